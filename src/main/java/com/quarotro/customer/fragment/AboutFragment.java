/*
 * Shows the About screen: a title bar with a back button, an upgrade row, a rating row and a
 * feedback row. Clicks go through onClick, which navigates back, opens feedback, or shows an
 * upgrade dialog that starts a download. The upgrade data comes from getCustomerVersion, which
 * fills the shared version fields and makes the upgrade row clickable when an update exists.
 * getInvoiceAddress fetches an address and then opens the invoice screen with it.
 */
package com.quarotro.customer.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.quarotro.customer.R;
import com.quarotro.customer.common.ConstantValue;
import com.quarotro.customer.utils.LoadFileAsyncUtils;
import com.quarotro.customer.utils.ToastUtil;
import com.quarotro.customer.utils.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 关于我们界面
 */
public class AboutFragment extends BaseFragment {
    @Bind(R.id.title_center)
    TextView titleCenterTxt;
    @Bind(R.id.title_left)
    TextView titleLeftTxt;

    @Bind(R.id.about_upgrade_lyt)
    RelativeLayout upgradeLyt;
    @Bind(R.id.about_upgrade_txt)
    TextView upgradeTxt;

    @Bind(R.id.app_comment_scroe)
    RelativeLayout mAppCommentScore;

    @Bind(R.id.about_feedback_lyt)
    RelativeLayout feedbackLyt;

    /**
     * Null until a version check reports an update; the upgrade dialog and the download read them.
     */
    private String newVersionTitle, newVersionContent, newUpgradeUrl; //新版本数据
    /**
     * Taken from the server's fileSize field and passed to LoadFileAsyncUtils together with the
     * URL.
     */
    private long fileSize; //文件大小

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        /************处理界面信息*****************/
        parentView = inflater.inflate(R.layout.fragment_about, parent, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /************初始化界面资源*****************/
        /** set title text and btn image **/
        titleCenterTxt.setText("关于我们");
        // Sets the back icon at the left of the title; intrinsic bounds keep the drawable's own
        // size.
        Drawable backDrawable = context.getResources().getDrawable(R.drawable.back_img);
        titleLeftTxt.setCompoundDrawablesWithIntrinsicBounds(backDrawable, null, null, null);
        // The upgrade row gets no listener here; getCustomerVersion adds one only when an update
        // exists.
        titleLeftTxt.setOnClickListener(this);
        mAppCommentScore.setOnClickListener(this);
        feedbackLyt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first, then the cases below run.
        super.onClick(v);
        /************处理界面点击*****************/
        switch (v.getId()) {
            case R.id.title_left:
                backFragment(this);
                break;
            // Reachable only after getCustomerVersion found an update, so the fields hold server
            // values; for versionCode "2.0" the title reads "有新版本2.0更新".
            case R.id.about_upgrade_lyt:
                dialogUtils.showUpgradeDialog("有新版本" + newVersionTitle + "更新", newVersionContent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogUtils.dismiss();
                        // The dialog closes first, then the download starts with the stored URL
                        // and size.
                        new LoadFileAsyncUtils(getActivity(), fileSize).execute(newUpgradeUrl); //下载新版本
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismiss only; nothing is downloaded and the version fields keep their
                        // values.
                        dialogUtils.dismiss();
                    }
                });
                break;
            case R.id.about_feedback_lyt:
                goFragmentBackRefresh(this,new CouoleBackFragment());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 检查版本更新(异步请求)
     */
    private void getCustomerVersion(String appid, String version) {
        // Request body for UPGRADE_VERSION: the app ID, the current version and a fixed platform
        // name.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", appid); // 应用ID
        map.put("version", version); // 版本号
        map.put("platform", "android"); // 平台
        volleyUtils.postWithProgress(ConstantValue.SERVER_INTERFACE_URL, ConstantValue.UPGRADE_VERSION, map, new VolleyUtils.RespListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // getString throws if a key is missing, and that exception is caught below,
                    // leaving the row unchanged; only the exact string "1" counts as an update.
                    if (response.getString("isUpdate").equals("1")) {
                        // With versionCode "2.0" the row reads "有新版本V2.0" and is recoloured with
                        // color_e76857.
                        upgradeTxt.setText("有新版本V" + response.getString("versionCode"));
                        upgradeTxt.setTextColor(context.getResources().getColor(R.color.color_e76857));
                        upgradeLyt.setOnClickListener(AboutFragment.this);
                        newVersionTitle = response.getString("versionCode");
                        newVersionContent = response.getString("content");
                        newUpgradeUrl = response.getString("downloadUrl");
                        fileSize = response.getLong("fileSize");
                        upgradeLyt.setOnClickListener(AboutFragment.this);
                    } else {
                        // No update: shows the version passed in and disables the row so it
                        // ignores touches.
                        upgradeTxt.setText("当前版本V" + version);
                        upgradeLyt.setEnabled(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String error) {
                // Errors only appear as a short toast; the row keeps its previous text.
                ToastUtil.showShort(context, error);
            }
        });
    }

    /***查询申请发票地址**/
    private void getInvoiceAddress() {
        // Sent with no parameters; the request code alone selects the query.
        Map<String, Object> map = new HashMap<String, Object>();
        volleyUtils.postNoProgress(ConstantValue.SERVER_INTERFACE_URL, ConstantValue.INVOICE_APPLY_ADDRESS, map, new VolleyUtils.RespListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                // The bundle stays null when invoiceAddress is absent, empty or unparsable, and
                // the invoice screen still opens, just without an address.
                Bundle bundle = null;
                if (!response.isNull("invoiceAddress")) {
                    try {
                        JSONArray arrays = response.getJSONArray("invoiceAddress");
                        if (arrays != null && arrays.length() > 0) {
                            bundle = new Bundle();
                            // Only the first address is used, passed on as its JSON text.
                            JSONObject object = arrays.getJSONObject(0);
                            bundle.putString("invoiceAddress", object.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                goFragmentBackRefresh(AboutFragment.this, new InvoiceApplyFragment(), bundle);
            }

            @Override
            public void onError(String error) {
                // On error nothing is opened.
                ToastUtil.showShort(context, error);
            }
        });
    }
}
