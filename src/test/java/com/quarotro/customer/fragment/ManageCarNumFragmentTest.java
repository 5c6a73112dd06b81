/*
 * Checks the plate list reached from the profile screen. The seeded customer starts with one
 * plate, which is the default. The tests add a plate with the on-screen keyboard, switch the
 * default and delete a plate. They also check that a plate past the limit is refused and that the
 * add form still opens after the list failed to load. Plates are seeded and read through the
 * customer's plates array on the server, so a test can add plates before any screen opens.
 */
package com.quarotro.customer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quarotro.customer.AppTest;
import com.quarotro.customer.R;
import com.quarotro.customer.activity.MainActivity;

import org.junit.Test;

public class ManageCarNumFragmentTest extends AppTest {

    /**
     * Tests that seed plates call addPlate before this.
     */
    private void openPlates() throws Exception {
        loggedIn();
        steps("tap main_mine_layout", "tap mine_to_userset", "tap user_profile_car_lyt");
    }

    /**
     * getChildAt counts only the rows currently laid out, so position 0 is the first row on
     * screen.
     */
    private TextView row(int position, int id) {
        return (TextView) ((ListView) phone.top().findViewById(R.id.manage_carnum_lv)).getChildAt(position).findViewById(id);
    }

    /**
     * The array is looked up again on every call, so reads see whatever the app has written
     * through the server since the last call.
     */
    private JSONArray plates() {
        return server.customer("13800000000").getJSONArray("plates");
    }

    /**
     * The id is the array size plus one, taken before the add. With one seeded plate, the first
     * call gives id 2 and the second gives id 3.
     */
    private void addPlate(String number) {
        JSONObject plate = new JSONObject();
        plate.put("id", plates().size() + 1);
        plate.put("plate_number", number);
        plates().add(plate);
    }

    @Test
    public void addingAPlateOnTheKeyboardReturnsToTheListWithIt() throws Exception {
        openPlates();
        assertEquals("川A12345", row(0, R.id.band_car_num_detail_tv).getText().toString());
        assertEquals("默认", row(0, R.id.bind_car_num_stuta_tv).getText().toString());
        // Each key step presses the keyboard key with that label. The seven presses spell the
        // plate that is expected in row 1 after the bind button.
        steps("tap add_carnum_tv", "tap front_view", "key 川", "key A", "key 8", "key 8", "key 7", "key 6", "key 5", "tap bind_car_btn");
        assertEquals("川A88765", row(1, R.id.band_car_num_detail_tv).getText().toString());
        // A newly added plate is not the default, so its status cell offers to make it one.
        assertEquals("设为默认", row(1, R.id.bind_car_num_stuta_tv).getText().toString());
        assertEquals(2, plates().size());
    }

    @Test
    public void setDefaultSwitchesTheDefaultAndDeleteRemovesThePlate() throws Exception {
        addPlate("川B11111");
        openPlates();
        // Clicking row 1's status cell and then settling lets the server reply arrive. Both the
        // labels and the stored default_type values are checked after that.
        row(1, R.id.bind_car_num_stuta_tv).performClick();
        phone.settle();
        assertEquals("设为默认", row(0, R.id.bind_car_num_stuta_tv).getText().toString());
        assertEquals("默认", row(1, R.id.bind_car_num_stuta_tv).getText().toString());
        assertEquals(0, plates().getJSONObject(0).getIntValue("default_type"));
        assertEquals(1, plates().getJSONObject(1).getIntValue("default_type"));
        ((ListView) phone.top().findViewById(R.id.manage_carnum_lv)).getChildAt(0).findViewById(R.id.delete_banded_carnum).performClick();
        // Row 0, which holds the seeded plate and is no longer the default, was deleted. One row
        // and one stored plate must remain, and that plate must be the one added.
        phone.settle();
        assertEquals(1, ((ListView) phone.top().findViewById(R.id.manage_carnum_lv)).getChildCount());
        assertEquals("川B11111", plates().getJSONObject(0).getString("plate_number"));
    }

    @Test
    public void aFourthPlateIsRefused() throws Exception {
        // The seeded plate plus these two gives three plates. The add button must then refuse with
        // a toast and add no bind form.
        addPlate("川B11111");
        addPlate("川B22222");
        openPlates();
        steps("tap add_carnum_tv");
        assertEquals("已超过车牌绑定数!", toast());
        assertNull(((MainActivity) phone.top()).fragmentManager.findFragmentByTag(BindCarNumFragment.class.getName()));
    }

    @Test
    public void addingAPlateWorksWhenThePlateListFailedToLoad() throws Exception {
        loggedIn();
        steps("tap main_mine_layout", "tap mine_to_userset");
        // The reset falls after the profile screen opens and before the plate row is tapped, so it
        // is the plate list's load that meets it. The add button must still open the bind form.
        server.reset();
        steps("tap user_profile_car_lyt", "tap add_carnum_tv");
        assertEquals(BindCarNumFragment.class, shown().getClass());
    }
}
