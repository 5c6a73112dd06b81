/*
 * Routes the user from the launch screen to the right next screen, based on the user JSON that App
 * keeps. With no stored user it opens IndicatorActivity, and with a user but no password it opens
 * LoginActivity. Otherwise it logs in silently through HttpMethods, whose reply reaches
 * getToLoginOnNext; that listener picks BindCarNumActivity or MainActivity and then reports the
 * push registration ID. Routing runs from onCreate and again from onRestart, which checks mLogin
 * so it does not start a second login while one is still in flight. Screens are closed through
 * AppManager, and onCreate registers this activity there first.
 */
package com.quarotro.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.quarotro.customer.App;
import com.quarotro.customer.AppManager;
import com.quarotro.customer.R;
import com.quarotro.customer.common.ConstantValue;
import com.quarotro.customer.http.HttpMethods;
import com.quarotro.customer.subscribers.ProgressSubscriber;
import com.quarotro.customer.subscribers.SubscriberOnNextListener;
import com.quarotro.customer.utils.DialogUtils;
import com.quarotro.customer.utils.LoadFileAsyncUtils;
import com.quarotro.customer.utils.LogUtils;
import com.quarotro.customer.utils.ToastUtil;
import com.quarotro.customer.utils.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

public class LauncherActivity extends BaseActivity {

	private final static int LOAD_DISPLAY_TIME = 2000; // 启动等待时间

	private DialogUtils dialogUtils;

	private SubscriberOnNextListener getToLoginOnNext;

	private SubscriberOnNextListener mJPushId;

	/**
	 * Subscriber of the current silent login; it stays null until getLogin runs, and onRestart
	 * reads it to tell whether that login is still pending.
	 */
	private ProgressSubscriber mLogin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launcher);
		AppManager.getInstance().addActivity(this);
		dialogUtils = new DialogUtils(this);

		App.getInstance().getPackageManager();

		getToLoginOnNext = new SubscriberOnNextListener<String>() {
			@Override
			public void onNext(String loginstate) {

				// Only the unbound-plate marker is special: "NULL_BOUND_PLATE_NUMBER" opens
				// BindCarNumActivity, and any other reply string counts as a successful login and
				// opens MainActivity.
				if (loginstate.equals("NULL_BOUND_PLATE_NUMBER")) {
					startActivity(new Intent(LauncherActivity.this, BindCarNumActivity.class));
					AppManager.getInstance().finishActivity(LauncherActivity.this);
				} else {// 登录成功
					startActivity(new Intent(LauncherActivity.this, MainActivity.class));
					AppManager.getInstance().finishActivity(LauncherActivity.this);
				}

				// Sent after either branch, so the push registration ID is reported on every
				// silent login that reaches onNext.
				getToJpushId();
			}
		};

		// The push-ID reply carries nothing this screen needs, so its listener ignores it.
		mJPushId = new SubscriberOnNextListener<String>() {

			@Override
			public void onNext(String s) {
			}

		};

		checkAndDirect();
	}

	/**
	 * Each branch starts exactly one screen and finishes this one. It runs again from onRestart,
	 * so coming back here routes the user again, unless a silent login is still pending.
	 */
	private void checkAndDirect() {
		JSONObject userInfo = App.getInstance().getUserJson();

		// 不记录密码等用户信息
		LogUtils.debug("userInfo loaded: " + (userInfo != null && !userInfo.isEmpty()));

		if (userInfo == null || userInfo.isEmpty()) { // 为空

			startActivity(new Intent(LauncherActivity.this, IndicatorActivity.class));
			AppManager.getInstance().finishActivity(LauncherActivity.this);
		} else {

			if (TextUtils.isEmpty(userInfo.getString("password"))) {
				// 登录
				startActivity(new Intent(LauncherActivity.this, LoginActivity.class));
				AppManager.getInstance().finishActivity(LauncherActivity.this);
			}

			else {
				// Reuses the stored login name and password; the next screen is chosen later in
				// getToLoginOnNext, not here.
				getLogin(userInfo.getString("loginName"), userInfo.getString("password"));
			}
		}
	}

	private void login(String phone, String pwd) {

		Map<String, Object> params = new HashMap<>();
		params.put("loginName", phone);
		params.put("password", pwd);

		// 增加手机唯一设备ID
		params.put("jpush_registration_id", ConstantValue.JPUSH_REGISTER_ID);

		// The response body is ignored: any success opens MainActivity, and any error shows the
		// message and falls back to LoginActivity, so each outcome leaves this screen.
		mVolleyUtils.postNoProgress("https://server.example/app/execute.do", ConstantValue.LOGIN_PATH, params, new VolleyUtils.RespListener<org.json.JSONObject>() {

			@Override
			public void onSuccess(org.json.JSONObject jsonObject) {
				startActivity(new Intent(LauncherActivity.this, MainActivity.class));
				AppManager.getInstance().finishActivity(LauncherActivity.this);
			}

			@Override
			public void onError(String err) {
				ToastUtil.showShort(context, err);

				startActivity(new Intent(LauncherActivity.this, LoginActivity.class));
				AppManager.getInstance().finishActivity(LauncherActivity.this);
			}
		});
	}

	private void checkUpgradeVersion(String appId, String version) {// 检查升级版本
		Map<String, Object> params = new HashMap<>();

		params.put("appId", appId);
		params.put("version", version);
		params.put("platform", "android");

		mVolleyUtils.postNoProgress("https://server.example/app/execute.do", ConstantValue.UPGRADE_VERSION, params, new VolleyUtils.RespListener<org.json.JSONObject>() {
			@Override
			public void onSuccess(org.json.JSONObject jsonObject) {
				try {
					// The server flag is compared as text, so only "1" offers the upgrade; any
					// other value goes on with the normal routing.
					if (jsonObject.getString("isUpdate").equals("1")) {  // 需要更新
						final String newVersionTitle = jsonObject.getString("versionCode");
						final String newUpgradeUrl = jsonObject.getString("downloadUrl");
						final long fileSize = jsonObject.getLong("fileSize");
						dialogUtils.showUpgradeDialog("有新版本" + newVersionTitle + "更新", jsonObject.getString("content"), new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialogUtils.dismiss();
								// The expected file size from the reply is passed to the
								// downloader along with the URL; this path does not call
								// checkAndDirect.
								new LoadFileAsyncUtils(LauncherActivity.this, fileSize).execute(newUpgradeUrl);
							}
						}, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialogUtils.dismiss();
								// Declining the upgrade resumes the usual routing.
								checkAndDirect();
							}
						});

					} else {
						checkAndDirect();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(String err) {
				// Only a toast is shown here; checkAndDirect is not called on this path.
				Toast.makeText(context, err, Toast.LENGTH_SHORT).show();
			}
		});
	}


	@Override
	protected void onRestart() {
		super.onRestart();
		// A finished or cancelled login subscriber reports isUnsubscribed, so routing runs again;
		// while a login is still pending, routing is skipped so no second request starts.
		if (mLogin == null || mLogin.isUnsubscribed()) {
			checkAndDirect();
		}
	}

	private void getLogin(String phone, String pwd) {
		mLogin = new ProgressSubscriber<>(getToLoginOnNext, this, true);
		HttpMethods.getInstance().getToLogin(mLogin, phone, pwd);
	}

	private void getToJpushId() {
		HttpMethods.getInstance().getToJPushId(new ProgressSubscriber<>(mJPushId, this, true), ConstantValue.JPUSH_REGISTER_ID);
	}
}
