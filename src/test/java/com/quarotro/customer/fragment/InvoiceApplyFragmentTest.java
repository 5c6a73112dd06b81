/*
 * Checks the invoice application from the mine tab. The rules link opens the rules, and the name,
 * phone and address are each required, refused in that order. A full form is stored on the server
 * for the customer before the home fragment returns.
 */
package com.quarotro.customer.fragment;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.quarotro.customer.AppTest;

import org.junit.Test;

public class InvoiceApplyFragmentTest extends AppTest {

    @Test
    public void everyFieldIsNeededAndTheApplicationIsStored() throws Exception {
        loggedIn();
        steps("tap main_mine_layout", "tap mine_apply_for_invoice", "tap invoice_rule_txt");
        assertEquals(InvoiceRuleFragment.class, shown().getClass());
        steps("back", "tap invoice_apply_btn");
        assertEquals("姓名不能为空!", toast());
        steps("type invoice_apply_name 王五", "tap invoice_apply_btn");
        assertEquals("手机号不能为空!", toast());
        steps("type invoice_apply_phone 13900000000", "tap invoice_apply_btn");
        assertEquals("地址不能为空!", toast());
        steps("type invoice_apply_address 成都市人民南路一段18号", "tap invoice_apply_btn");
        // Once all fields are filled, the confirming toast shows and the application is stored
        // with customer id 1.
        assertEquals("我们会在7个工作日内根据您的地址寄出发票", toast());
        JSONObject invoice = server.data.getJSONArray("invoices").getJSONObject(0);
        assertEquals("王五 13900000000 成都市人民南路一段18号 1", invoice.getString("name") + " " + invoice.getString("mobilePhone")
                + " " + invoice.getString("address") + " " + invoice.getLongValue("customer"));
        assertEquals(MainFragment.class, shown().getClass());
    }
}
