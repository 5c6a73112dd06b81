/*
 * Hosts MainFragment in main_content and turns the back key into fragment-stack pops, asking for a
 * second press before the app closes.
 */
package com.quarotro.customer.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.quarotro.customer.R;
import com.quarotro.customer.fragment.MainFragment;
import com.quarotro.customer.utils.LogUtils;

/**
 * @Title: MainActivity
 * @Description: 主界面
 */
public class MainActivity extends BaseActivity {
	/**
	 * Time of the last back press that showed the exit tip; starting at 0 means the first press
	 * always shows it.
	 */
	private long currTime = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		setResourceId(R.id.main_content);
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(R.id.main_content, new MainFragment()).commit();
	}

	@Override
	public void onBackPressed() {
		LogUtils.debug("Activity onBackPressed");

		// Back first pops a fragment, and the exit logic runs only when the back stack is empty.
		if (!fragmentManager.popBackStackImmediate()) {
			// Example: the tip is shown at t; a press at t+1500 ms exits, while one at t+2500 ms
			// shows the tip again and resets the timer.
			if (System.currentTimeMillis() - currTime > 2000) {//双击返回退出程序
				Toast.makeText(this, R.string.exit_app_tip, Toast.LENGTH_SHORT).show();
				currTime = System.currentTimeMillis();
			} else {
				finish();
				super.onBackPressed();
			}
		}
	}


}
