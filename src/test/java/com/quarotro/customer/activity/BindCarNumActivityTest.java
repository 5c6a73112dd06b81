/*
 * Checks the plate-binding screen that a silent login opens when the customer has no plates. Keyed
 * plates reach the server, and either binding or skipping leads home.
 */
package com.quarotro.customer.activity;

import static org.junit.Assert.assertEquals;

import com.quarotro.customer.AppTest;

import org.junit.Test;

public class BindCarNumActivityTest extends AppTest {

    @Test
    public void thePlateKeyboardFillsTheBoxesAndBindingOpensHome() throws Exception {
        // Emptying the plates makes the silent login stop at binding rather than at home.
        server.customer("13800000000").getJSONArray("plates").clear();
        storeUser("123456");
        phone.launch();
        // Opening the plate keyboard and pressing one key per character fills the seven boxes that
        // make up the plate checked below.
        steps("tap front_view", "key 川", "key A", "key 8", "key 8", "key 7", "key 6", "key 5", "tap bind_car_btn");
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals("川A88765", server.customer("13800000000").getJSONArray("plates").getJSONObject(0).getString("plate_number"));
    }

    @Test
    public void skippingOpensHome() throws Exception {
        server.customer("13800000000").getJSONArray("plates").clear();
        storeUser("123456");
        phone.launch();
        steps("tap jump_next_tv");
        assertEquals(MainActivity.class, phone.top().getClass());
    }
}
