/*
 * Opens the login screen. It shows the main_activity layout, registers itself with AppManager so
 * other code can find it, records main_content as the fragment container and puts a LoginFragment
 * there.
 */
package com.quarotro.customer.activity;

import android.os.Bundle;

import com.quarotro.customer.AppManager;
import com.quarotro.customer.R;
import com.quarotro.customer.fragment.LoginFragment;

/**
 * @Title: LoginActivity
 * @Description: 登录界面
 */
public class LoginActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		AppManager.getInstance().addActivity(this);
		setResourceId(R.id.main_content);
		fragmentManager.beginTransaction().add(R.id.main_content, new LoginFragment()).commit();
	}
}
