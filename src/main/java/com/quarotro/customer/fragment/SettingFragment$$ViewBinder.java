/*
 * Fills each view field of a SettingFragment from a view tree and clears those fields again. bind
 * looks up each field's view by its resource id through the Finder, then casts the view to the
 * field's type. The quoted field name is only passed along for the Finder's error message when a
 * lookup or cast fails. unbind sets the same eleven fields back to null, so a field added to one
 * method needs the matching line in the other.
 */
package com.quarotro.customer.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class SettingFragment$$ViewBinder<T extends com.quarotro.customer.fragment.SettingFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * source is whatever root the Finder searches, such as an Activity or a View. A required id
     * that is missing from it stops binding with an exception, so every id here must exist in the
     * inflated layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The one local view is reused for each lookup. castView returns it typed as the receiving
        // field, so a view of the wrong class under this id fails here instead of at first use.
        view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenterTxt'");
        target.titleCenterTxt = finder.castView(view, R.id.title_center, "field 'titleCenterTxt'");
        view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeftTxt'");
        target.titleLeftTxt = finder.castView(view, R.id.title_left, "field 'titleLeftTxt'");
        view = finder.findRequiredView(source, R.id.setting_news_switch, "field 'newsSwitch'");
        target.newsSwitch = finder.castView(view, R.id.setting_news_switch, "field 'newsSwitch'");
        view = finder.findRequiredView(source, R.id.setting_voice_switch, "field 'voiceSwitch'");
        target.voiceSwitch = finder.castView(view, R.id.setting_voice_switch, "field 'voiceSwitch'");
        view = finder.findRequiredView(source, R.id.setting_shock_switch, "field 'shockSwitch'");
        target.shockSwitch = finder.castView(view, R.id.setting_shock_switch, "field 'shockSwitch'");
        view = finder.findRequiredView(source, R.id.setting_alarm_switch, "field 'alarmSwitch'");
        target.alarmSwitch = finder.castView(view, R.id.setting_alarm_switch, "field 'alarmSwitch'");
        // The two row layouts are cast to RelativeLayout and the labels to TextView, following the
        // declared field types in SettingFragment.
        view = finder.findRequiredView(source, R.id.setting_time_lyt, "field 'alarmTimeLyt'");
        target.alarmTimeLyt = finder.castView(view, R.id.setting_time_lyt, "field 'alarmTimeLyt'");
        view = finder.findRequiredView(source, R.id.setting_time_txt, "field 'alarmTimeTxt'");
        target.alarmTimeTxt = finder.castView(view, R.id.setting_time_txt, "field 'alarmTimeTxt'");
        view = finder.findRequiredView(source, R.id.setting_voice_lyt, "field 'alarmVoiceLyt'");
        target.alarmVoiceLyt = finder.castView(view, R.id.setting_voice_lyt, "field 'alarmVoiceLyt'");
        view = finder.findRequiredView(source, R.id.setting_voice_txt, "field 'alarmVoiceTxt'");
        target.alarmVoiceTxt = finder.castView(view, R.id.setting_voice_txt, "field 'alarmVoiceTxt'");
        view = finder.findRequiredView(source, R.id.setting_alarm_shock_switch, "field 'alarmShockSwitch'");
        target.alarmShockSwitch = finder.castView(view, R.id.setting_alarm_shock_switch, "field 'alarmShockSwitch'");
    }

    /**
     * Drops every reference taken in bind so the fragment no longer holds the view tree. Any field
     * read after this point is null.
     */
    @Override public void unbind(T target) {
        target.titleCenterTxt = null;
        target.titleLeftTxt = null;
        target.newsSwitch = null;
        target.voiceSwitch = null;
        target.shockSwitch = null;
        target.alarmSwitch = null;
        target.alarmTimeLyt = null;
        target.alarmTimeTxt = null;
        target.alarmVoiceLyt = null;
        target.alarmVoiceTxt = null;
        target.alarmShockSwitch = null;
    }
}
