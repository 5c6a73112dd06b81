/*
 * Screen for choosing one of three reminder lead times. onViewCreated marks the option given in
 * the "index" argument as selected and listens for taps on the three rows and the cancel image.
 * Tapping a row reports its index and label to the callback when one is set, and stores the index
 * as a string in the App-wide alert time setting. Every tap, cancel included, then closes the
 * screen. Index 0, 1 and 2 go with the 20, 15 and 10 minute labels.
 */
package com.quarotro.customer.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.quarotro.customer.App;
import com.quarotro.customer.R;

/**
 * 设置提醒时间
 */
public class SettingAlarmTimeFragment extends BaseFragment {
    @Bind(R.id.setting_alarm_time_0_lyt)
    RelativeLayout imageLyt0;
    @Bind(R.id.setting_alarm_time_1_lyt)
    RelativeLayout imageLyt1;
    @Bind(R.id.setting_alarm_time_2_lyt)
    RelativeLayout imageLyt2;
    @Bind(R.id.setting_alarm_time_0_img)
    ImageView imageView0;
    @Bind(R.id.setting_alarm_time_1_img)
    ImageView imageView1;
    @Bind(R.id.setting_alarm_time_2_img)
    ImageView imageView2;
    @Bind(R.id.alarm_time_cancel)
    ImageView cancelImg;

    /**
     * Set through setAlarmTimeCallBack by the settings screen; it is null once this screen is
     * recreated by the system, and then a tap only stores the choice.
     */
    private AlarmTimeCallBack alarmTimeCallBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_setting_alarm_time, container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // getInt gives 0 when the key is absent, so a bundle without "index" marks the first
            // option; any value outside 0 to 2 marks none.
            int index=getArguments().getInt("index");
            switch (index){
                case 0:
                    imageView0.setSelected(true);
                    break;
                case 1:
                    imageView1.setSelected(true);
                    break;
                case 2:
                    imageView2.setSelected(true);
                    break;
            }
        }
        cancelImg.setOnClickListener(this);
        imageLyt0.setOnClickListener(this);
        imageLyt1.setOnClickListener(this);
        imageLyt2.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The cancel image matches no case here, so it changes nothing and only reaches the close
        // below.
        switch (view.getId()) {
            case R.id.setting_alarm_time_0_lyt:
                if (alarmTimeCallBack != null)
                    alarmTimeCallBack.calLBack(0, "提前20分钟");
                // The setting is stored even when no callback is set, with the same index the
                // callback receives, as text.
                App.getInstance().setAlertTimeConfig("0");
                break;
            case R.id.setting_alarm_time_1_lyt:
                if (alarmTimeCallBack != null)
                    alarmTimeCallBack.calLBack(1, "提前15分钟");
                App.getInstance().setAlertTimeConfig("1");
                break;
            case R.id.setting_alarm_time_2_lyt:
                if (alarmTimeCallBack != null)
                    alarmTimeCallBack.calLBack(2, "提前10分钟");
                App.getInstance().setAlertTimeConfig("2");
                break;
        }
        // Runs for every tap handled here, so choosing a row and cancelling both close the screen.
        backFragment(this);
    }

    /**
     * 回调接口
     */
    public interface AlarmTimeCallBack {
        /**
         * index is 0 to 2, and time is the label shown for that choice.
         */
        void calLBack(int index, String time);
    }

    /**
     * 设置接口
     *
     * @param alarmTimeCallBack 接口对象
     */
    public void setAlarmTimeCallBack(AlarmTimeCallBack alarmTimeCallBack) {
        // Must be called before the user taps a row, or that choice is only stored and not
        // reported.
        this.alarmTimeCallBack = alarmTimeCallBack;
    }
}
