/*
 * Covers the profile screen. The nickname dialog refuses an empty entry and saves a name to the
 * server, the screen and the app's user. It also opens prefilled the next time. Logout returns to
 * login and clears the stored password. After logout, server calls answer with a login prompt, and
 * the next launch stops at login.
 */
package com.quarotro.customer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.quarotro.customer.App;
import com.quarotro.customer.AppTest;
import com.quarotro.customer.R;
import com.quarotro.customer.activity.LoginActivity;
import com.quarotro.customer.http.HttpMethods;
import com.quarotro.customer.subscribers.ProgressSubscriber;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class UserProfileFragmentTest extends AppTest {

    private void openProfile() throws Exception {
        loggedIn();
        steps("tap main_mine_layout", "tap mine_to_userset");
    }

    @Test
    public void theNicknameRowChangesTheNicknameOnTheServerAndOnScreen() throws Exception {
        openProfile();
        steps("tap user_profile_nickname_lyt", "tap common_input_confirm_btn");
        // Confirming while the box is still empty must show the warning text inside the dialog.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.common_input_warning_txt).getVisibility());
        steps("type common_input_edt 小李", "tap common_input_confirm_btn");
        assertEquals("小李", server.customer("13800000000").getString("nickname"));
        assertEquals("小李", text(R.id.user_profile_nickname_txt));
        // The app's cached user must also carry the new name, not only the view.
        assertEquals("小李", App.getInstance().getUserJson().getString("nickname"));
        steps("tap user_profile_nickname_lyt");
        // Reopening the row must prefill the dialog with the saved name.
        assertEquals("小李", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.common_input_edt)).getText().toString());
    }

    @Test
    public void logoutEndsTheSessionAndLaterStartsAskForThePassword() throws Exception {
        openProfile();
        steps("tap user_profile_btn", "tap dialog_ok");
        assertEquals(LoginActivity.class, phone.top().getClass());
        // Logout keeps the user JSON but sets its password to an empty string.
        assertEquals("", App.getInstance().getUserJson().getString("password"));
        // A balance request made directly after logout must end in the login prompt toast once
        // settle has let the reply in.
        HttpMethods.getInstance().getToBalance(new ProgressSubscriber<Integer>(null, RuntimeEnvironment.getApplication(), false));
        phone.settle();
        assertEquals("请先登录", toast());
        phone.launch();
        assertEquals(LoginActivity.class, phone.top().getClass());
        // Two presses of Back must finish every activity left on the stack, so topOrNull gives
        // null.
        steps("back", "back");
        assertNull(phone.topOrNull());
    }
}
