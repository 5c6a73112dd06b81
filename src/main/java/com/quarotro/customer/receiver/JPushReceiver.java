/*
 * Acts only on JPush's custom-message action. It parses the extras as a JSON object, stamps the
 * local time as yyyy-MM-dd HH:mm:ss, appends the message to the stored array and bumps the stored
 * counter. It then notifies MainFragment's action. An IOException while storing is printed, and
 * the broadcasts still go out.
 */
package com.quarotro.customer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quarotro.customer.fragment.BillingFragment;
import com.quarotro.customer.fragment.MainFragment;
import com.quarotro.customer.utils.FileUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Receives JPush's custom messages: keeps each, with the time it came, in "messageno", counts it
 * in "messageMark" for the badges, and tells the billing page when a car has left ("4").
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        JSONObject message = JSON.parseObject(intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
        message.put("msgTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        FileUtils fileUtils = new FileUtils();
        try {
            String stored = fileUtils.loadData("messageno");
            // With nothing stored yet the list starts empty, so the first message makes an array
            // of one.
            JSONArray messages = stored == null ? new JSONArray() : JSON.parseArray(stored);
            messages.add(message);
            fileUtils.saveData("messageno", messages.toJSONString());
            String mark = fileUtils.loadData("messageMark");
            // With no stored mark this writes "1"; a stored "3" becomes "4".
            fileUtils.saveData("messageMark", String.valueOf(mark == null ? 1 : Integer.parseInt(mark) + 1));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Sent after the save, so receivers that read the stored data see this message.
        context.sendBroadcast(new Intent(MainFragment.MESSAGE_RECEIVED_ACTION));
        if ("4".equals(message.getString("title"))) {
            context.sendBroadcast(new Intent(BillingFragment.MESSAGE_RECEIVED_ACTION).putExtra("rytMsgType", "4"));
        }
    }
}
