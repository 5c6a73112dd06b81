/*
 * Copies the title bar and feedback form views of a CouoleBackFragment layout into its fields, and
 * clears them again. bind must run on the inflated layout before the fragment reads them.
 */
package com.quarotro.customer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarotro.customer.R;

public class CouoleBackFragment$$ViewBinder<T extends com.quarotro.customer.fragment.CouoleBackFragment>
        implements ButterKnife.ViewBinder<T> {
  /**
   * Every id must be present in the layout, since findRequiredView makes ButterKnife fail with the
   * field's name otherwise. castView casts each view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_center, "field 'titleCenterTxt'");
    target.titleCenterTxt = finder.castView(view, R.id.title_center, "field 'titleCenterTxt'");
    view = (View) finder.findRequiredView(source, R.id.title_left, "field 'titleLeftTxt'");
    target.titleLeftTxt = finder.castView(view, R.id.title_left, "field 'titleLeftTxt'");
    view = (View) finder.findRequiredView(source, R.id.couple_back_edt, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.couple_back_edt, "field 'mEditText'");
    view = (View) finder.findRequiredView(source, R.id.couple_back_count_txt, "field 'mCountTx'");
    target.mCountTx = finder.castView(view, R.id.couple_back_count_txt, "field 'mCountTx'");
    view = (View) finder.findRequiredView(source, R.id.couple_back_btn, "field 'mButton'");
    target.mButton = finder.castView(view, R.id.couple_back_btn, "field 'mButton'");
  }

  /**
   * Nulls all five fields so no views outlive the layout.
   */
  @Override public void unbind(T target) {
    target.titleCenterTxt = null;
    target.titleLeftTxt = null;
    target.mEditText = null;
    target.mCountTx = null;
    target.mButton = null;
  }
}
