/*
 * Shows the stored parking notifications as a vertical list of cards when the view is created.
 * onViewCreated sets up the title bar, broadcasts so the main page clears its message badge, and
 * resets the stored unread mark. It then reads the saved JSON list and inflates one card per entry
 * into mNewsLayout, filling each card according to the entry's title code. The back arrow in the
 * title bar leaves through backFragment.
 */
package com.quarotro.customer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.quarotro.customer.R;
import com.quarotro.customer.utils.FileUtils;

import java.io.IOException;
import java.util.Map;

public class NewsNotifyFragment extends BaseFragment{
    @Bind(R.id.title_center) TextView titleCenterTxt;
    @Bind(R.id.title_left) TextView titleLeftTxt;
    @Bind(R.id.news_linearlayout) LinearLayout mNewsLayout;
    private LayoutInflater mInflater;
    /**
     * Parsed copy of the saved notification list; each element is read as a string-to-string map.
     */
    private JSONArray mObjArray;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_news_notify, container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleCenterTxt.setText("消息通知");
        titleLeftTxt.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.back_img),
                null, null, null);
        titleLeftTxt.setOnClickListener(this);
        mInflater = LayoutInflater.from(context);
        //消除主页面私信徽章
        Intent markIconIntent = new Intent();
        markIconIntent.setAction(MainFragment.MESSAGE_RECEIVED_ACTION);
        context.getApplicationContext().sendBroadcast(markIconIntent);
        // An IOException from the file helpers is printed, while a NullPointerException ends the
        // work silently and keeps the cards already added.
        try {
            FileUtils mFileUtils = new FileUtils();
            // Resets the stored messageMark value to "0" once this screen is opened, before the
            // list itself is read.
            mFileUtils.saveData("messageMark","0");
            mObjArray = JSON.parseArray(mFileUtils.loadData("messageno"));
            // Walks the array from its last element to its first, so the last stored entry is
            // added first and ends up at the top of the layout.
            for(int i = mObjArray.size()-1;i >= 0;i --){
                Map<String, String> hashMap = (Map)mObjArray.get(i);
                View view1 = mInflater.inflate(R.layout.message_adapter, null);
                TextView title = (TextView)view1.findViewById(R.id.message_title_tv);
                TextView msgTime = (TextView)view1.findViewById(R.id.message_time_tv);
                TextView tv1 = (TextView)view1.findViewById(R.id.message_valie_1);
                TextView tv2 = (TextView)view1.findViewById(R.id.message_valie_2);
                TextView tv3 = (TextView)view1.findViewById(R.id.message_valie_3);
                TextView tv4 = (TextView)view1.findViewById(R.id.message_valie_4);
                TextView tv5 = (TextView)view1.findViewById(R.id.message_valie_5);
                TextView tv6 = (TextView)view1.findViewById(R.id.message_valie_6);

                // The card is attached before its text is filled, so a card whose title is neither
                // "3" nor "4" still appears, showing the layout's own text.
                mNewsLayout.addView(view1);

                // Title "3" is a purchase success notice with four lines, so the fifth and sixth
                // lines are hidden.
                if("3".equals(hashMap.get("title"))){
                    tv5.setVisibility(View.GONE);
                    tv6.setVisibility(View.GONE);
                    title.setText("购买成功提醒");
                    msgTime.setText(hashMap.get("msgTime"));
                    tv1.setText("尊敬的用户，你的爱车" + hashMap.get("plateNumber")
                            + "已驶入" + hashMap.get("parkName") + hashMap.get("code") + "泊位号。");
                    tv2.setText("入场时间:" + hashMap.get("startTime"));
                    tv3.setText("购买时长:" + hashMap.get("buyTime") + "分钟");
                    // Amounts are stored in fen and shown in yuan: payMoney "1250" gives 1250 /
                    // 100.0F = 12.5.
                    tv4.setText("已缴停车费:" + (Integer.parseInt(hashMap.get("payMoney")) / 100.0F) + "元");
                }else if("4".equals(hashMap.get("title"))){
                    title.setText("车辆出场提醒");
                    msgTime.setText(hashMap.get("msgTime"));
                    tv1.setText("尊敬的用户，你的爱车" + hashMap.get("plateNumber")
                            + "已驶出" + hashMap.get("parkName") + hashMap.get("code") + "泊位号。");
                    tv2.setText("入场时间:" + hashMap.get("startTime"));
                    tv3.setText("出场时间:" + hashMap.get("endTime"));
                    tv4.setText("已缴停车费:" + (Integer.parseInt(hashMap.get("payMoney")) / 100.0F) + "元");
                    tv5.setText("应收停车费:" + (Integer.parseInt(hashMap.get("receivable")) / 100.0F) + "元");
                    // The sixth line shows the arrearage when it is positive. Otherwise it shows
                    // the difference when paid exceeds receivable, e.g. payMoney 1500 and
                    // receivable 1200 give 3.0. If neither holds, the line keeps the layout's
                    // text.
                    if (Integer.parseInt(hashMap.get("arrearage")) > 0) {
                        tv6.setText("差额退补:欠费" + (Integer.parseInt(hashMap.get("arrearage")) / 100.0F) + "元");
                    } else if (Integer.parseInt(hashMap.get("payMoney")) - Integer.parseInt(hashMap.get("receivable")) > 0) {
                        tv6.setText("差额退补:" + ((Integer.parseInt(hashMap.get("payMoney")) - Integer.parseInt(hashMap.get("receivable"))) / 100.0F) + "元");
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }catch (NullPointerException e){

        }
    }

    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            // The back arrow in the title bar pops this fragment through backFragment.
            case R.id.title_left :
                //在自己页面点击返回
                backFragment(this);
                break;
            default:
                break;
        }
    }
}
