package com.quarotro.customer;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quarotro.customer.activity.BaseActivity;

import java.util.HashSet;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import phone.Phone;
import server.ParkingServer;

/**
 * Runs the app under Robolectric against the server's stand-in, put back to its seed data, with
 * nothing stored on the phone, which has the start command's screen and stands in the middle of
 * the seeded car parks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    /**
     * Replaced in every setup, so each test talks to a server freshly put back to its seed data.
     */
    protected ParkingServer server;
    protected Phone phone = new Phone();

    @Before
    public void startFresh() throws Exception {
        // The home list's distances (0.1km, then 1.3km in MainActivityTest) are measured from this
        // point.
        System.setProperty("phone.location", "30.6586,104.0657");
        server = ParkingServer.start();
        // Tests change balances, orders, plates and coupons on the server; resetting keeps one
        // test's changes out of the next.
        server.reset();
        // An empty user JSON makes launch open the guide. A filled one leads to the login form or
        // to a silent login.
        App.getInstance().setUserJson(new JSONObject());
        // Cleared with the user, so no session carries over from an earlier test.
        App.getInstance().setCookie(new HashSet<String>());
    }

    /** Stores the seeded customer as the phone's user, as a past login did. */
    protected void storeUser(String password) {
        App.getInstance().setUserJson(JSONObject.parseObject("{\"loginName\":\"13800000000\",\"password\":\"" + password + "\"}"));
    }

    /** Starts the app as the seeded customer, logged in, on the home screen. */
    protected void loggedIn() throws Exception {
        // The seeded customer's password, as ChangePasswordFragmentTest reads it back from the
        // server.
        storeUser("123456");
        phone.launch();
    }

    /**
     * Runs the steps in order and settles the phone after each, so a step acts on the screen the
     * previous one left.
     */
    protected void steps(String... steps) throws Exception {
        for (String step : steps) {
            phone.step(step);
            phone.settle();
        }
    }

    /** The fragment shown last in the top activity's content. */
    protected Fragment shown() {
        // Throws ClassCastException if the top activity is not a BaseActivity.
        BaseActivity activity = (BaseActivity) phone.top();
        return activity.fragmentManager.findFragmentById(activity.getResourceId());
    }

    /** The text of a view of the top activity. */
    protected String text(int id) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) phone.top().findViewById(id)).getText().toString();
    }

    /**
     * Robolectric keeps the latest toast shown so far in the test, so a step that shows none
     * leaves an earlier text here. Null if no toast has been shown.
     */
    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
