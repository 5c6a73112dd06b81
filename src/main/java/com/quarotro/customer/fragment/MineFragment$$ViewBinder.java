/*
 * Binds the fifteen views of MineFragment's layout into its annotated fields, and clears them
 * again. bind finds each ID in the source view and casts it to the field's type. A missing ID or a
 * view of another type stops binding with an error quoting the field description string. unbind
 * nulls the same fields, after which the fragment must not use them.
 */
package com.quarotro.customer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each value is needed only until the next cast stores
    // it in the target.
    View view;
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenterTxt'");
    target.titleCenterTxt = (TextView) finder.castView(view, R.id.title_center, "field 'titleCenterTxt'");
    view = finder.findRequiredView(source, R.id.mine_simpleDraweeView, "field 'headImg'");
    target.headImg = (ImageView) finder.castView(view, R.id.mine_simpleDraweeView, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.mine_phone, "field 'phoneTxt'");
    target.phoneTxt = (TextView) finder.castView(view, R.id.mine_phone, "field 'phoneTxt'");
    view = finder.findRequiredView(source, R.id.mine_purse_lyt, "field 'purseLyt'");
    target.purseLyt = (LinearLayout) finder.castView(view, R.id.mine_purse_lyt, "field 'purseLyt'");
    view = finder.findRequiredView(source, R.id.mine_purse_txt, "field 'purseTxt'");
    target.purseTxt = (TextView) finder.castView(view, R.id.mine_purse_txt, "field 'purseTxt'");
    view = finder.findRequiredView(source, R.id.mine_coupon_lyt, "field 'couponLyt'");
    target.couponLyt = (LinearLayout) finder.castView(view, R.id.mine_coupon_lyt, "field 'couponLyt'");
    view = finder.findRequiredView(source, R.id.mine_coupon_txt, "field 'couponTxt'");
    target.couponTxt = (TextView) finder.castView(view, R.id.mine_coupon_txt, "field 'couponTxt'");
    view = finder.findRequiredView(source, R.id.mine_to_userset, "field 'mToUserSet'");
    target.mToUserSet = (LinearLayout) finder.castView(view, R.id.mine_to_userset, "field 'mToUserSet'");
    // These IDs are named like layouts, but the target fields are TextView. The views under these
    // IDs in the layout must therefore be TextView instances or subclasses for the cast to
    // succeed.
    view = finder.findRequiredView(source, R.id.mine_park_lyt, "field 'parkTxt'");
    target.parkTxt = (TextView) finder.castView(view, R.id.mine_park_lyt, "field 'parkTxt'");
    view = finder.findRequiredView(source, R.id.mine_notify_lyt, "field 'notifyTxt'");
    target.notifyTxt = (TextView) finder.castView(view, R.id.mine_notify_lyt, "field 'notifyTxt'");
    view = finder.findRequiredView(source, R.id.mine_about_lyt, "field 'aboutTxt'");
    target.aboutTxt = (TextView) finder.castView(view, R.id.mine_about_lyt, "field 'aboutTxt'");
    view = finder.findRequiredView(source, R.id.mine_apply_for_invoice, "field 'mApplyForInvoice'");
    target.mApplyForInvoice = (TextView) finder.castView(view, R.id.mine_apply_for_invoice, "field 'mApplyForInvoice'");
    view = finder.findRequiredView(source, R.id.mine_recommend_awrad, "field 'mRecommendAerad'");
    target.mRecommendAerad = (TextView) finder.castView(view, R.id.mine_recommend_awrad, "field 'mRecommendAerad'");
    view = finder.findRequiredView(source, R.id.mine_about_help, "field 'mHelp'");
    target.mHelp = (TextView) finder.castView(view, R.id.mine_about_help, "field 'mHelp'");
    // The description string passed with each ID appears only in the error raised when that view
    // is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.mine_msg_mark_icon, "field 'markIcon'");
    target.markIcon = (TextView) finder.castView(view, R.id.mine_msg_mark_icon, "field 'markIcon'");
  }

  @Override
  public void unbind(T target) {
    // Fields are nulled in the order they are bound. mine_setting_lyt is not among them because
    // MineFragment looks it up directly with findViewById.
    target.titleCenterTxt = null;
    target.headImg = null;
    target.phoneTxt = null;
    target.purseLyt = null;
    target.purseTxt = null;
    target.couponLyt = null;
    target.couponTxt = null;
    target.mToUserSet = null;
    target.parkTxt = null;
    target.notifyTxt = null;
    target.aboutTxt = null;
    target.mApplyForInvoice = null;
    target.mRecommendAerad = null;
    target.mHelp = null;
    target.markIcon = null;
  }
}
