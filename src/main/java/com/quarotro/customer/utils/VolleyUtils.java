/*
 * Sends JSON POST requests through Volley and turns the server's reply into success or error
 * callbacks. init must create the instance, binding the request queue, the context and one
 * progress dialog. The four public overloads differ only in whether a spinner is shown and whether
 * parameters are also encoded into the URL, and all of them funnel into post. post builds a
 * JsonObjectRequest whose response listener checks the reply's code field, whose error listener
 * maps Volley failures to messages, and whose headers carry the session cookie. The session value
 * lives in ConstantValue.session: a success reply carrying a sessionId updates it, and every later
 * request sends it.
 */
package com.quarotro.customer.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.quarotro.customer.activity.LoginActivity;
import com.quarotro.customer.common.ConstantValue;
import com.quarotro.customer.request.RequestDataFormat;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**使用Volley进行http请求的帮助类
 * 已经配置好全局cookie、header和参数
 */
public class VolleyUtils  {
    private RequestQueue requestQueue;
    /**
     * Built once per instance in init and shared by every request on this instance that asks for a
     * spinner.
     */
    private ProgressDialog progressDialog;
    private Gson gson = new Gson();
    private Context context;

    /**
     * Private so that instances come only from init, which fills every field.
     */
    private VolleyUtils() {

    }

    public static VolleyUtils init(RequestQueue requsetQueue, Context context) {
        VolleyUtils volleyUtils = new VolleyUtils();
        volleyUtils.requestQueue = requsetQueue;
        volleyUtils.context = context;
        volleyUtils.progressDialog = new ProgressDialog(context);
        return volleyUtils;
    }

    /**不显示进度框
     * json格式化打开
     * @param apiName
     * @param method
     * @param params
     * @param respLis
     */
    public <T> void postNoProgress(final String apiName, final String method,
                                   final Map<String, Object> params,
                                   final RespListener<JSONObject> respLis) {
        // Delegates with needFormat true, so the parameters are also encoded into the URL.
        postNoProgress(apiName, method, params, true, respLis);
    }

    /**不显示进度框
     * @param apiName
     * @param method
     * @param params
     * @param needFormat json格式化是否打开
     * @param respLis
     */
    public <T> void postNoProgress(final String apiName, final String method,
                                   final Map<String, Object> params,final boolean needFormat,
                                   final RespListener<JSONObject> respLis) {
        post(apiName, method, params, false,needFormat, respLis);
    }

    /**显示进度框
     * json格式化打开
     * @param apiName
     * @param method
     * @param params
     * @param respLis
     */
    public <T> void postWithProgress(final String apiName, final String method,
                                     final Map<String, Object> params,
                                     final RespListener<JSONObject> respLis) {
        postWithProgress(apiName, method, params, true, respLis);
    }

    /**显示进度框
     * @param apiName
     * @param method
     * @param params
     * @param needFormat json格式化是否打开
     * @param respLis
     */
    public <T> void postWithProgress(final String apiName, final String method,
                                     final Map<String, Object> params,final boolean needFormat,
                                     final RespListener<JSONObject> respLis) {
        post(apiName, method, params, true,needFormat, respLis);
    }

    /**http请求
     * @param apiName   请求地址
     * @param method    接口方法标识
     * @param params    请求参数
     * @param progressDisplay    是否显示进度框
     * @param needFormat    是否将请求格式化为json参数拼接到url
     * @param respLis
     */
    private <T> void post(final String apiName, final String method,
                          final Map<String, Object> params, final boolean progressDisplay, final boolean needFormat,
                          final RespListener<JSONObject> respLis) {
        // When the connection flag is off, the listener fails at once and no request is queued.
        if (!ConstantValue.isConnection) {
            respLis.onError("服务器正在维护,请稍后再试");
            return;
        }
        // With needFormat the parameters go into the query string; the body below is built from
        // params either way.
        final String url = (needFormat ? transformUrl(apiName, method, params) : apiName);
        LogUtils.debug("The request url is :" + url+", the params is :"+gson.toJson(params));
        Log.w("The request url is :",  url);
        // The spinner is shown before queueing and dismissed in whichever callback runs; with
        // overlapping requests on one instance, the first callback dismisses it.
        if (progressDisplay) {
            progressDialog.setMessage("正在加载...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                url, new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        //先关闭进度框
                        if (progressDisplay) {
                            progressDialog.dismiss();
                        }
                        LogUtils.debug("The response is :"+jsonObject.toString());
                        try {
                            // A missing code field throws JSONException and ends in the
                            // parse-error message. On success, a null data field yields
                            // onSuccess(null).
                            if (jsonObject.getString("code").equals(ConstantValue.RESPONSE_SUCCESS)) {
                                JSONObject jsonResult = null;
                                if (!jsonObject.isNull("data")) {
                                    // A sessionId in data replaces the global cookie value before
                                    // onSuccess runs, so requests made from the listener already
                                    // send it.
                                    if(!jsonObject.getJSONObject("data").isNull("sessionId")){
                                        ConstantValue.session = "ryt.session.id="+jsonObject.getJSONObject("data").getString("sessionId");
                                    }
                                    jsonResult = jsonObject.getJSONObject("data");
                                }
                                respLis.onSuccess(jsonResult);

                            } else if(jsonObject.getString("code").equals(ConstantValue.SISSION_PASTDUE_6001)||jsonObject.getString("code").equals(ConstantValue.SISSION_PASTDUE_6002)){
                                //重新登录
                                Intent intent = new Intent(context,LoginActivity.class);
                                context.startActivity(intent);
                                respLis.onError(jsonObject.getString("msg"));
                            }
                            else {
                                respLis.onError(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            respLis.onError("数据解析错误，服务端异常");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //先关闭进度框
                if (progressDisplay&&progressDialog!=null) {
                    progressDialog.dismiss();
                }
                if (error != null) {
                    LogUtils.debug("The VolleyUtils error is "+error.getMessage());
                    // A network response means the server answered with an error status; its body
                    // is only logged, and the listener gets the error's toString. Without one, the
                    // maintenance message is sent.
                    if(error.networkResponse != null) {
                        byte[] htmlBodyBytes = error.networkResponse.data;
                        LogUtils.debug(new String(htmlBodyBytes));
                        respLis.onError(error.toString());
                    }else{
                        respLis.onError("服务器正在维护,请稍后再试");
                    }
                } else {
                    respLis.onError("网络超时,请退出重试");
                }
            }
        }) {// headers
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=UTF-8");
                // Volley asks for headers when it sends, so the session value read here is the
                // latest one stored by a success reply.
                headers.put("Cookie", ConstantValue.session+";jpushRegisterId="+ ConstantValue.JPUSH_REGISTER_ID);
                return headers;
            }
        };
        request.setRetryPolicy(getRetryPolicy());
        requestQueue.add(request);
    }


    /**
     * Callback pair for post: onSuccess gets the data object or null, and onError gets message
     * text from the server, from Volley or a fixed string.
     */
    public interface RespListener<T> {
        public void onSuccess(T data);
        public void onError(String error);
    }
    private RetryPolicy getRetryPolicy(){
        // The first attempt times out after 10 seconds, with one retry; DefaultRetryPolicy grows
        // the timeout by timeout times multiplier, so the retry waits 20 seconds.
        RetryPolicy retryPolicy = new DefaultRetryPolicy(
                10*1000, 1, 1.0f);
        return retryPolicy;
    }

    private String transformUrl(String requestUrl, String method, Map<String, Object> params) {
        // Wraps method, params and the platform tag, then Gson serialises the wrapper as the json
        // query value, so apiName becomes apiName?json={...}.
        RequestDataFormat requestDataFormat = new RequestDataFormat(method,params,"android");
        // RequestDataFormat has URL-encoded each value; the JSON around them is appended as it is.
        requestUrl += "?json=" + gson.toJson(requestDataFormat);
        return requestUrl;
    }
}
