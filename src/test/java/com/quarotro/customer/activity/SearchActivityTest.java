/*
 * Checks that the search box lists only the parks whose names hold the typed word. A result opens
 * its park page with the name passed along, and a word found nowhere empties the list.
 */
package com.quarotro.customer.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.quarotro.customer.AppTest;
import com.quarotro.customer.R;

import org.junit.Test;

public class SearchActivityTest extends AppTest {

    @Test
    public void aWordListsTheParksThatHoldIt() throws Exception {
        loggedIn();
        steps("tap main_map_search_edit", "type search_edit 南路");
        ListView list = (ListView) phone.top().findViewById(R.id.search_park_listview);
        assertEquals(1, list.getAdapter().getCount());
        steps("type search_edit 锦里");
        assertEquals(1, list.getAdapter().getCount());
        // The list is refilled after each typed word, so the same ListView is checked each time.
        steps("item search_park_listview 0");
        assertEquals(ParkDetailActivity.class, phone.top().getClass());
        assertEquals("锦里西路停车场", phone.top().getIntent().getStringExtra("parkName"));
        steps("back", "type search_edit 没有这个");
        assertEquals(0, list.getAdapter().getCount());
    }
}
