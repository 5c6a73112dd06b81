/*
 * Fills each view field of a UserProfileFragment from a view tree and clears those fields again.
 * bind resolves ten ids in turn through the Finder and casts each view to its field's type. It
 * stops with an exception at the first id that is missing or has the wrong view class, and the
 * quoted field name goes into that exception's message. unbind nulls the same ten fields, so it
 * must list every field that bind sets.
 */
package com.quarotro.customer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class UserProfileFragment$$ViewBinder<T extends com.quarotro.customer.fragment.UserProfileFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each required lookup must succeed for the layout that source holds. Any id absent from it
     * ends binding with an exception before later fields are set.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenterTxt'");
        target.titleCenterTxt = finder.castView(view, R.id.title_center, "field 'titleCenterTxt'");
        view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeftTxt'");
        target.titleLeftTxt = finder.castView(view, R.id.title_left, "field 'titleLeftTxt'");
        view = finder.findRequiredView(source, R.id.user_profile_header_lyt, "field 'headerLyt'");
        target.headerLyt = finder.castView(view, R.id.user_profile_header_lyt, "field 'headerLyt'");
        view = finder.findRequiredView(source, R.id.user_profile_phone_txt, "field 'phoneTxt'");
        target.phoneTxt = finder.castView(view, R.id.user_profile_phone_txt, "field 'phoneTxt'");
        view = finder.findRequiredView(source, R.id.user_profile_nickname_lyt, "field 'nicknameLyt'");
        target.nicknameLyt = finder.castView(view, R.id.user_profile_nickname_lyt, "field 'nicknameLyt'");
        view = finder.findRequiredView(source, R.id.user_profile_nickname_txt, "field 'nicknameTxt'");
        target.nicknameTxt = finder.castView(view, R.id.user_profile_nickname_txt, "field 'nicknameTxt'");
        view = finder.findRequiredView(source, R.id.user_profile_password_lyt, "field 'passwordLyt'");
        target.passwordLyt = finder.castView(view, R.id.user_profile_password_lyt, "field 'passwordLyt'");
        view = finder.findRequiredView(source, R.id.user_profile_car_lyt, "field 'carNumLyt'");
        target.carNumLyt = finder.castView(view, R.id.user_profile_car_lyt, "field 'carNumLyt'");
        view = finder.findRequiredView(source, R.id.user_profile_car_txt, "field 'carNumTxt'");
        target.carNumTxt = finder.castView(view, R.id.user_profile_car_txt, "field 'carNumTxt'");
        // The logout control is cast to Button, so the layout must use a Button, or a subclass of
        // it, under this id.
        view = finder.findRequiredView(source, R.id.user_profile_btn, "field 'logoutBtn'");
        target.logoutBtn = finder.castView(view, R.id.user_profile_btn, "field 'logoutBtn'");
    }

    /**
     * Releases every view reference taken in bind. Touching these fields afterwards gives null.
     */
    @Override public void unbind(T target) {
        target.titleCenterTxt = null;
        target.titleLeftTxt = null;
        target.headerLyt = null;
        target.phoneTxt = null;
        target.nicknameLyt = null;
        target.nicknameTxt = null;
        target.passwordLyt = null;
        target.carNumLyt = null;
        target.carNumTxt = null;
        target.logoutBtn = null;
    }
}
