/*
 * Sends every backend call the app makes through one place. It builds one OkHttp client and one
 * Retrofit instance, creates ConnectionService from them, and offers one void method per endpoint
 * that takes a Subscriber. Each method takes the Observable of HttpResult from ConnectionService,
 * maps it through HttpResultFunc to unwrap the payload or raise an error, and hands it to
 * toSubscribe. toSubscribe runs the request on the IO scheduler and calls the Subscriber back on
 * the Android main thread. Callers reach the shared instance only through getInstance, and each
 * method returns before its request finishes.
 */
package com.quarotro.customer.http;

import com.alibaba.fastjson.JSONObject;
import com.quarotro.customer.bean.BillBean;
import com.quarotro.customer.bean.CarNumBean;
import com.quarotro.customer.bean.HistoryBean;
import com.quarotro.customer.bean.HttpResult;
import com.quarotro.customer.bean.IssueBean;
import com.quarotro.customer.bean.ParkAreaDetail;
import com.quarotro.customer.bean.ParkFeeDetailBean;
import com.quarotro.customer.bean.ParkListResponseBean;
import com.quarotro.customer.bean.WxBean;
import com.quarotro.customer.cookie.ReadCookieinterCeptor;
import com.quarotro.customer.cookie.SaveCookieInterCeptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Every public method follows one pattern: call the matching ConnectionService method, map with a
 * new HttpResultFunc, then subscribe. To add an endpoint, declare it in ConnectionService and add
 * a wrapper here in the same pattern.
 */
public class HttpMethods {
    /**
     * Retrofit resolves each relative path in ConnectionService, such as "login/", against this
     * root. The root must end in a slash, or Retrofit's builder rejects it.
     */
    public static final String BASE_URL = "https://service.example/";

    //超时时间
    private static final int DEFAULT_TIMEOUT = 15;
    /**
     * Set once in the private constructor and only read afterwards. Every public method sends its
     * request through it.
     */
    private ConnectionService connectionService;
    /**
     * Holds the built Retrofit instance that connectionService was created from.
     */
    private Retrofit retrofit;

    //构造方法私有
    private HttpMethods() {
        // Both cookie interceptors are application interceptors. OkHttp runs them in the order
        // added on the way out and in reverse on the way back. The timeout covers only connecting
        // (15 seconds here), so read and write timeouts keep OkHttp's defaults.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new SaveCookieInterCeptor())
                .addInterceptor(new ReadCookieinterCeptor())
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();

        // The converter from ResponseConvertFactory decodes response bodies into the declared
        // HttpResult types. RxJavaCallAdapterFactory lets ConnectionService methods return rx
        // Observables instead of Call objects, and without it Retrofit.create would reject those
        // methods.
        retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ResponseConvertFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
        //创建接口实例
        connectionService = retrofit.create(ConnectionService.class);
    }

    //在访问HttpMethods时创建单例
    private static class SingletonHolder {
        /**
         * The JVM initializes this holder class on the first getInstance call and not before. The
         * constructor therefore runs once, even when several threads call getInstance at the same
         * time.
         */
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    //获取单例
    public static HttpMethods getInstance() {
        // Every caller gets this one instance, so all requests share one OkHttp client, its
        // connection pool and its interceptors.
        return SingletonHolder.INSTANCE;
    }

    /*******************************登录模块**********************************/

    /**
     * 登录接口(极光推送的Id传空字符串)
     *
     * @param phone    电话
     * @param psd      密码
     */
    public void getToLogin(Subscriber<String> observer, String phone, String psd) {
        // registrationId is always sent as an empty string here. The push id reaches the server
        // separately through getToJPushId.
        Observable observable = connectionService.getToLogin(phone, psd, "").map(new HttpResultFunc<String>());
        toSubscribe(observable, observer);
    }

    /**
     * 获取验证码接口
     *
     * @param phone    电话
     * @param type     验证码的类型
     */
    public void getToSMS(Subscriber<String> observer, String phone, String type) {
        // The type argument is passed through unchanged. The same kind of value is later sent as
        // the type in getToFindPsd.
        Observable observable = connectionService.getToSMS(phone, type).map(new HttpResultFunc<String>());
        toSubscribe(observable, observer);
    }

    /**
     * 客户注册接口
     *
     * @param phone        电话
     * @param password     密码
     * @param validateCode 验证码
     * @param referAccount 推荐码(没有时为null)
     */
    public void getRegister(Subscriber<String> observer, String phone, String password, String validateCode, String referAccount) {
        // A null referAccount leaves the parameter out of the URL, because Retrofit drops null
        // @Query values.
        Observable observable = connectionService.getToRister(phone, password, validateCode, referAccount).map(new HttpResultFunc<String>());
        toSubscribe(observable, observer);
    }

    /*******************************停车模块**********************************/

    /**
     * 停车场列表接口(不带搜索条件)
     *
     * @param lat      纬度
     * @param lot      经度
     */
    public void getToParkList(Subscriber<ParkListResponseBean> observer, double lat, double lot, String condition) {
        // The condition query is always sent as an empty string here. getToSearchParkList is the
        // variant that forwards the caller's condition to the same endpoint.
        Observable observable = connectionService.getToParkList(lat, lot, "").map(new HttpResultFunc<ParkListResponseBean>());
        toSubscribe(observable, observer);
    }

    /**
     * 停车场列表查询接口
     *
     * @param lat       纬度
     * @param lot       经度
     * @param condition 搜索的类型
     */
    public void getToSearchParkList(Subscriber<ParkListResponseBean> observer, double lat, double lot, String condition) {
        // Uses the same endpoint as getToParkList but passes condition as given.
        Observable observable = connectionService.getToParkList(lat, lot, condition).map(new HttpResultFunc<ParkListResponseBean>());
        toSubscribe(observable, observer);
    }

    /**
     * 获取用户余额接口
     */
    public void getToBalance(Subscriber<Integer> observer) {
        // The balance arrives as an Integer payload. Any unit is set by the server, as nothing
        // here converts it.
        Observable observable = connectionService.getToBalance().map(new HttpResultFunc<Integer>());
        toSubscribe(observable, observer);
    }

    /**
     * 获取停车区域的接口
     *
     * @param lat     纬度
     * @param lot     经度
     * @param subcrib 订阅者
     */
    public void getToParkArea(Subscriber<Long[]> subcrib, double lat, double lot) {
        // lat and lot become path segments in their Java string form, so lat 31.5 gives the
        // segment "31.5" in home/area/{lat}/{lot}.
        Observable observable = connectionService.getToParkArea(lat, lot).map(new HttpResultFunc<Long[]>());
        toSubscribe(observable, subcrib);
    }

    /**
     * 获取停车区域详情的接口
     *
     * @param subcrib 订阅者
     */
    public void getToParkAreaDetail(Subscriber<List<ParkAreaDetail>> subcrib, long areaId, long code) {
        // areaId and code fill the two path segments of parking/berth/{areaId}/{code}, and the
        // payload is a list of berth details.
        Observable observable = connectionService.getToParkAreaDetail(areaId, code).map(new HttpResultFunc<List<ParkAreaDetail>>());
        toSubscribe(observable, subcrib);
    }

    /**
     * 请求下单的接口
     */
    public void getToOrder(Subscriber<String> observer, long areaId, int code, int carType, int duration, String payWay) {
        // The carType argument is sent as the carTypeId query parameter. The server answers with a
        // plain String payload.
        Observable observable = connectionService.getToOrder(areaId, code, carType, duration, payWay).map(new HttpResultFunc<String>());
        toSubscribe(observable, observer);
    }

    /**
     * 请求下单的接口
     */
    public void getToOrderWX(Subscriber<WxBean> observer, long areaId, int code, int carType, int duration, String payWay) {
        // Same request as getToOrder. The payload is decoded as a WxBean, which the caller uses
        // for the WeChat payment step.
        Observable observable = connectionService.getToOrderWX(areaId, code, carType, duration, payWay).map(new HttpResultFunc<WxBean>());
        toSubscribe(observable, observer);
    }

    /*******************************我的模块**********************************/

    /**
     * 用户退出登录的接口
     */
    public void getLogOut(Subscriber<String> observer) {
        // A GET with no arguments. The session the server ends is whatever the cookie interceptors
        // attach to the request.
        Observable observable = connectionService.getLogout().map(new HttpResultFunc<String>());
        toSubscribe(observable, observer);
    }

    /**
     * 请求修改密码的接口
     *
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     */
    public void getUpDatePsd(Subscriber<String> observer, String oldPassword, String newPassword) {
        // Sent as a PUT with both passwords as query parameters.
        Observable observable = connectionService.getUpDatePsd(oldPassword, newPassword).map(new HttpResultFunc<String>());
        toSubscribe(observable, observer);
    }

    /**
     * 请求找回密码的接口
     *
     * @param phone        电话
     * @param password     密码
     * @param validateCode 验证码
     * @param type         验证码的类型
     */
    public void getToFindPsd(Subscriber<String> observer, String phone, String password, String validateCode, String type) {
        // All four values travel as query parameters on login/forgetPassword.
        Observable observable = connectionService.getToFindPsd(phone, password, validateCode, type).map(new HttpResultFunc<String>());
        toSubscribe(observable, observer);
    }

    /**
     * 请求车牌号列表接口
     */
    public void getPlateCarNum(Subscriber<List<CarNumBean>> observer) {
        // Calls getPlageCarNums, whose name differs from this method's, and unwraps a list of
        // CarNumBean.
        Observable observable = connectionService.getPlageCarNums().map(new HttpResultFunc<List<CarNumBean>>());
        toSubscribe(observable, observer);
    }

    /**
     * 请求设置车牌号为主要车牌号的接口
     *
     * @param carNumId 车牌号Id
     */
    public void getToSetPlateCarNum(Subscriber<String> observer, long carNumId) {
        // carNumId is sent as the plateId query parameter of a PUT to plateNumber/.
        Observable observable = connectionService.getToSetPalte(carNumId).map(new HttpResultFunc<String>());
        toSubscribe(observable, observer);
    }

    /**
     * 请求删除车牌号的接口
     *
     * @param carNumId 车牌号Id
     */
    public void getToDeleteCarNum(Subscriber<String> observer, long carNumId) {
        // Deletion is a POST to plateNumber/delete with plateId as a query parameter, not an HTTP
        // DELETE.
        Observable observable = connectionService.getToDeleteCarNum(carNumId).map(new HttpResultFunc<String>());
        toSubscribe(observable, observer);
    }

    /**
     * 请求车牌号绑定车牌号的接口
     *
     * @param carNum   车牌号
     */
    public void getToBindCarNum(Subscriber<String> observer, String carNum) {
        // Adds a plate by its text. The method name speaks of binding, but the request only sends
        // plateNumber.
        Observable observable = connectionService.getToBindCarNum(carNum).map(new HttpResultFunc<String>());
        toSubscribe(observable, observer);
    }

    /**
     * 请求订单接口
     */
    public void getToBuyOrder(Subscriber<BillBean> observer) {
        // Fetches the billing information for the user's order as a BillBean.
        Observable observable = connectionService.getToBuyOrder().map(new HttpResultFunc<BillBean>());
        toSubscribe(observable, observer);
    }

    /**
     * 请求更多小时的接口
     */
    public void getToRenew(Subscriber<String> observer, int duration, String payWay) {
        // Renewal sends only the duration and payWay, with no order id among the arguments.
        Observable observable = connectionService.getToRenew(duration, payWay).map(new HttpResultFunc<String>());
        toSubscribe(observable, observer);
    }

    /**
     * 请求更多小时的接口
     */
    public void getToRenewWX(Subscriber<WxBean> observer, int duration, String payWay) {
        // Same endpoint as getToRenew, with the payload decoded as a WxBean for WeChat payment.
        Observable observable = connectionService.getToRenewWX(duration, payWay).map(new HttpResultFunc<WxBean>());
        toSubscribe(observable, observer);
    }

    /**
     * 请求每个停车场的价格信息
     */
    public void getToParkDetail(Subscriber<ParkFeeDetailBean> observer, long parkId) {
        // parkId fills the single path segment of home/details/{parkId}.
        Observable observable = connectionService.getParkDetail(parkId).map(new HttpResultFunc<ParkFeeDetailBean>());
        toSubscribe(observable, observer);
    }

    /**
     * 请求停车历史记录的接口
     */
    public void getToParkHistory(Subscriber<List<HistoryBean>> observer, int pageIndex, int pageSize, String status) {
        // Pagination lives in the path, so pageIndex 1, pageSize 10 and status "A" request
        // order/parkingRecord/1/10/A.
        Observable observable = connectionService.getToParkHisTory(pageIndex, pageSize, status).map(new HttpResultFunc<List<HistoryBean>>());
        toSubscribe(observable, observer);
    }

    /**
     * 请求评价的接口
     */
    public void getToComment(Subscriber<String> observer, long orderId, long parkId, byte start, String detail) {
        // The byte start is sent as its decimal text in the start query parameter.
        Observable observable = connectionService.getToComment(orderId, parkId, start, detail).map(new HttpResultFunc<String>());
        toSubscribe(observable, observer);
    }

    /**
     * 请求缴纳欠费的接口
     */
    public void getToArrearage(Subscriber<String> observer, String orderId, String payWay) {
        // orderId is a single String sent as the orderIds parameter. Any joining of several ids
        // has to be done by the caller before this call.
        Observable observable = connectionService.getToArrearage(orderId, payWay).map(new HttpResultFunc<String>());
        toSubscribe(observable, observer);
    }

    /**
     * 请求缴纳欠费的接口(微信)
     *
     * @param orderId 订单Id
     */
    public void getToWx(Subscriber<WxBean> observer, String orderId, String payWay) {
        // Despite its general name, this pays arrears through getToArrearageWX and yields a
        // WxBean.
        Observable observable = connectionService.getToArrearageWX(orderId, payWay).map(new HttpResultFunc<WxBean>());
        toSubscribe(observable, observer);
    }

    /**
     * 请求推送JPushId的接口
     *
     * @param pushId   极光推送ID
     */
    public void getToJPushId(Subscriber<String> observer, String pushId) {
        // Sends the push registration id on its own, since getToLogin always passes an empty one.
        Observable observable = connectionService.getToJPushId(pushId).map(new HttpResultFunc<String>());
        toSubscribe(observable, observer);
    }

    /**
     * 获取价格的接口
     */
    public void getToFee(Subscriber<Integer> observer, long areaId, String type, long parkId, int carType, int hours) {
        // The five arguments fill the path
        // order/arithmetic/{areaId}/{type}/{parkId}/{carType}/{hours} in that order, and the fee
        // comes back as an Integer.
        Observable observable = connectionService.getToFee(areaId, type, parkId, carType, hours).map(new HttpResultFunc<Integer>());
        toSubscribe(observable, observer);
    }

    /**
     * 延时停车的停车费
     */
    public void getToGoOnFee(Subscriber<Integer> observer, int hours) {
        // Asks for the fee of extending parking by the given hours. The amount comes back as an
        // Integer.
        Observable observable = connectionService.getGoOnFee(hours).map(new HttpResultFunc<Integer>());
        toSubscribe(observable, observer);
    }
    /*******************************订单模块**********************************/

    /**
     * 请求最近的停车订单
     */
    public void getToLatelyOrder(Subscriber<HistoryBean> observer) {
        // Returns a single HistoryBean, the same type that getToParkHistory returns in a list.
        Observable observable = connectionService.getToLatelyOrder().map(new HttpResultFunc<HistoryBean>());
        toSubscribe(observable, observer);
    }

    /*******************************帮助模块**********************************/

    /**
     * 请求反馈模块的列表
     */
    public void getToFeedList(Subscriber<List<IssueBean>> observer) {
        // The IssueBean list holds the categories whose type is later sent as helpType in
        // getToSendAppeal.
        Observable observable = connectionService.getToFeedList().map(new HttpResultFunc<List<IssueBean>>());
        toSubscribe(observable, observer);
    }

    /**
     * 请求申诉的接口
     */
    public void getToSendAppeal(Subscriber<String> observer, String helpType, long orderId, String content) {
        // helpType is sent under the query name type together with the order id and the text.
        Observable observable = connectionService.getToSendAppeal(helpType, orderId, content).map(new HttpResultFunc<String>());
        toSubscribe(observable, observer);
    }

    /**
     * 请求意见反馈
     *
     * @param content  内容
     */
    public void getToSendFeedBack(Subscriber<String> observer, String content) {
        // The content is sent as a query parameter, so it travels in the URL rather than in a
        // request body.
        Observable observable = connectionService.getToSendFeedBack(content).map(new HttpResultFunc<String>());
        toSubscribe(observable, observer);
    }

    /*******************************账户模块**********************************/

    /**
     * 请求充值余额的接口
     *
     * @param amount    金额
     * @param payWay    支付类型
     */
    public void getToRecharge(Subscriber<String> observer, int amount, String payWay) {
        // The amount is sent as an int query parameter together with the payment type.
        Observable observable = connectionService.getToRecharge(amount, payWay).map(new HttpResultFunc<String>());
        toSubscribe(observable, observer);
    }

    /**
     * 请求充值余额的接口(微信支付)
     *
     * @param amount    金额
     * @param payType   支付类型
     */
    public void getToRechargeWX(Subscriber<WxBean> observer, int amount, String payType) {
        // Same endpoint as getToRecharge. payType goes into the payWay parameter and the payload
        // is decoded as a WxBean.
        Observable observable = connectionService.getToRechargeWX(amount, payType).map(new HttpResultFunc<WxBean>());
        toSubscribe(observable, observer);
    }

    /**
     * 请求充值历史记录的接口
     */
    public void getToRechargeHistory(Subscriber<List<JSONObject>> observer) {
        // The history comes back as untyped fastjson JSONObjects, so callers read the fields by
        // key.
        Observable observable = connectionService.getToRechargeHistory().map(new HttpResultFunc<List<JSONObject>>());
        toSubscribe(observable, observer);
    }

    /*******************************其他**********************************/

    private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        // subscribeOn(io) runs the request off the main thread. observeOn(mainThread) delivers
        // onNext, onError and onCompleted on the Android main thread. unsubscribeOn(io) runs the
        // cancellation that unsubscribing triggers on an IO thread as well.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * This is an inner class, so each instance holds a reference to the HttpMethods singleton,
     * which lives for the whole process anyway.
     */
    private class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {

        /**
         * Runs on the IO thread as part of map, before observeOn hands the result to the main
         * thread.
         */
        @Override
        public T call(HttpResult<T> httpResult) {
            // A thrown exception inside map ends the stream, and the Subscriber gets it through
            // onError instead of onNext.
            if (httpResult.getStatus().equals("ERROR")) {
                // The server's message becomes the exception message, so onError handlers can show
                // it through getMessage.
                throw new RuntimeException(httpResult.getMessage());
            }
            // On any other status the payload is passed on as the single onNext value.
            return httpResult.getSubjects();
        }
    }
}
