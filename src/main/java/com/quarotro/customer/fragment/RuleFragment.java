/*
 * Subclasses pass a title and a string resource id through the package-private constructor.
 * onCreateView inflates fragment_rule into parentView, and onViewCreated then fills the title bar
 * and the body from those two values.
 */
package com.quarotro.customer.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarotro.customer.R;

/**
 * A page of text under the title bar, whose back returns to the page that opened it.
 */
public class RuleFragment extends BaseFragment {

    private final String title;
    private final int textId;

    /**
     * Package-private. The subclasses' public no-argument constructors call it, and those
     * constructors are what Android needs to recreate a fragment.
     */
    RuleFragment(String title, int textId) {
        this.title = title;
        this.textId = textId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_rule, container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.title_center)).setText(title);
        TextView titleLeftTxt = (TextView) view.findViewById(R.id.title_left);
        titleLeftTxt.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.back_img), null, null, null);
        titleLeftTxt.setOnClickListener(this);
        ((TextView) view.findViewById(R.id.rule_text)).setText(textId);
    }

    @Override
    public void onClick(View v) {
        // Any click reaching this listener goes back, because title_left is the only view this
        // class registers.
        super.onClick(v);
        backFragment();
    }
}
