/*
 * Shows the reminder settings screen: a title bar with a back arrow, five toggle switches, and two
 * rows for the alert lead time and the notification sound. onViewCreated reads the stored
 * lead-time choice from App as an index and shows its label. It also turns every switch on and
 * gives each one a listener that only logs the new state. onClick routes taps by view id. The
 * lead-time row opens SettingAlarmTimeFragment and gets the new choice back through a callback.
 * The sound row launches the system ringtone picker, whose result onActivityResult only logs.
 */
package com.quarotro.customer.fragment;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;

import com.quarotro.customer.App;
import com.quarotro.customer.R;
import com.quarotro.customer.utils.LogUtils;

public class SettingFragment extends BaseFragment {
    @Bind(R.id.title_center)
    TextView titleCenterTxt;
    @Bind(R.id.title_left)
    TextView titleLeftTxt;
    @Bind(R.id.setting_news_switch)
    Switch newsSwitch;
    @Bind(R.id.setting_voice_switch)
    Switch voiceSwitch;
    @Bind(R.id.setting_shock_switch)
    Switch shockSwitch;
    @Bind(R.id.setting_alarm_switch)
    Switch alarmSwitch;
    @Bind(R.id.setting_time_lyt)
    RelativeLayout alarmTimeLyt;
    @Bind(R.id.setting_time_txt)
    TextView alarmTimeTxt;
    @Bind(R.id.setting_voice_lyt)
    RelativeLayout alarmVoiceLyt;
    @Bind(R.id.setting_voice_txt)
    TextView alarmVoiceTxt;
    @Bind(R.id.setting_alarm_shock_switch)
    Switch alarmShockSwitch;

    /**
     * Index of the chosen lead time; labels exist for 0, 1 and 2. It starts at 0, is replaced from
     * App's config in onViewCreated, and is updated by the picker callback, so the next tap on the
     * row passes the latest choice.
     */
    private int alarmTimeIndex = 0;

    public SettingFragment() {
    }

    /**
     * Keeps the inflated root in the inherited parentView as well as returning it. attachToRoot is
     * false because the fragment manager adds the view to container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        parentView = inflater.inflate(R.layout.fragment_setting, container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Every @Bind field used below is null until bound, so binding must already have happened
        // by the time this runs.
        super.onViewCreated(view, savedInstanceState);
        titleCenterTxt.setText("提醒设置");
        titleLeftTxt.setCompoundDrawablesWithIntrinsicBounds(
                context.getResources().getDrawable(R.drawable.back_img), null, null, null);
        titleLeftTxt.setOnClickListener(this);
        // The config is stored as text and parsed here. If it is not a number, the exception is
        // swallowed and the index keeps its current value, which is 0 on a new fragment.
        try {
            alarmTimeIndex = Integer.parseInt(App.getInstance().getAlertTimeConfig());
        } catch (NumberFormatException e) {

        }
        // Only 0, 1 and 2 map to labels, for 20, 15 and 10 minutes ahead. Any other parsed value,
        // for example 3, leaves alarmTimeTxt unchanged while the index still holds 3.
        if (0 == alarmTimeIndex) {
            alarmTimeTxt.setText("提前20分钟");
        } else if (1 == alarmTimeIndex) {
            alarmTimeTxt.setText("提前15分钟");
        } else if (2 == alarmTimeIndex) {
            alarmTimeTxt.setText("提前10分钟");
        }
        // Each switch is set on before its listener is attached, so this initial setChecked
        // produces no log line. The on state is fixed here rather than read from any stored
        // setting.
        newsSwitch.setChecked(true);
        newsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.debug("The newsSwitch isChecked is :" + isChecked);
            }
        });

        voiceSwitch.setChecked(true);
        voiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.debug("The voiceSwitch isChecked is :" + isChecked);
            }
        });

        shockSwitch.setChecked(true);
        shockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.debug("The shockSwitch isChecked is :" + isChecked);
            }
        });

        alarmSwitch.setChecked(true);
        alarmSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.debug("The alarmSwitch isChecked is :" + isChecked);
            }
        });

        alarmShockSwitch.setChecked(true);
        alarmShockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.debug("The alarmShockSwitch isChecked is :" + isChecked);
            }
        });
        // Both rows share this fragment's onClick with the back arrow; onClick tells them apart by
        // view id.
        alarmVoiceLyt.setOnClickListener(this);
        alarmTimeLyt.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.title_left:
                backFragment(this);
                break;
            case R.id.setting_time_lyt:
                // A fresh picker is built on each tap and receives the current index under the key
                // index.
                SettingAlarmTimeFragment settingAlarmTimeFragment = new SettingAlarmTimeFragment();
                Bundle args = new Bundle();
                args.putInt("index", alarmTimeIndex);
                // The callback writes back both the chosen index and the label text supplied by
                // the picker. For example, choosing index 1 sets alarmTimeIndex to 1 and shows the
                // picker's content string. The App config is not touched here.
                settingAlarmTimeFragment.setAlarmTimeCallBack(new SettingAlarmTimeFragment.AlarmTimeCallBack() {
                    @Override
                    public void calLBack(int indexChoose, String content) {
                        alarmTimeIndex = indexChoose;
                        alarmTimeTxt.setText(content);
                    }
                });
                goFragment(settingAlarmTimeFragment, args, false);
                break;
            case R.id.setting_voice_lyt:
                Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);//只显示通知音
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "选择铃声");
                // A null existing URI opens the picker with no sound marked as current.
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, (Uri) null);
                // Request code 5 tags this picker, and its result arrives in onActivityResult
                // below.
                startActivityForResult(intent, 5);
                break;
            default:
                break;
        }
    }

    /**
     * Receives results for this fragment, including the ringtone picker's under request code 5. It
     * only logs the two codes and does not read the chosen sound from data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.debug("requestCode is " + requestCode + ", resultCode is :" + resultCode);
    }
}
