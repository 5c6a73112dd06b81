/*
 * Checks the alarm lead time setting. Each chosen row shows its label and is stored as the alert
 * config. The choice is still shown after leaving the screen and opening it again. The ringtone
 * row starts the system picker. A choice made after the activity is recreated is still stored.
 */
package com.quarotro.customer.fragment;

import static org.junit.Assert.assertEquals;

import android.media.RingtoneManager;
import android.widget.TextView;

import com.quarotro.customer.AppTest;
import com.quarotro.customer.R;
import com.quarotro.customer.utils.LocalUserUtil;

import org.junit.Test;

public class SettingFragmentTest extends AppTest {

    /**
     * The text is read from the currently shown fragment's view, so it reflects the screen open at
     * that moment.
     */
    private String leadTime() {
        return ((TextView) shown().getView().findViewById(R.id.setting_time_txt)).getText().toString();
    }

    @Test
    public void theChosenLeadTimeIsStoredAndShownAndTheRingtoneRowOpensThePicker() throws Exception {
        loggedIn();
        steps("tap main_mine_layout", "tap mine_setting_lyt", "tap setting_time_lyt", "tap setting_alarm_time_1_lyt");
        assertEquals("提前15分钟", leadTime());
        // Row 1 stores "1" and row 2 stores "2". The stored value is the row's number, not the
        // minutes shown.
        assertEquals("1", LocalUserUtil.getInstance().getAlertConfig());
        steps("tap setting_time_lyt", "tap setting_alarm_time_2_lyt", "back", "tap mine_setting_lyt");
        assertEquals("提前10分钟", leadTime());
        assertEquals("2", LocalUserUtil.getInstance().getAlertConfig());
        steps("tap setting_voice_lyt");
        // The picker intent names no activity of the app, so the phone records it in handedOut
        // instead of starting it. It is the first intent recorded there in this test.
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, phone.handedOut.get(0).getAction());
    }

    @Test
    public void aLeadTimeChosenOnARecreatedScreenIsStored() throws Exception {
        loggedIn();
        steps("tap main_mine_layout", "tap mine_setting_lyt", "tap setting_time_lyt");
        // The activity is recreated while the time choices are open. The following tap must reach
        // the rebuilt screen and still store its value.
        phone.top().recreate();
        phone.settle();
        steps("tap setting_alarm_time_2_lyt");
        assertEquals("2", LocalUserUtil.getInstance().getAlertConfig());
    }
}
