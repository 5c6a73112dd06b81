/*
 * Lets the user rate and comment on an order and submit it. onViewCreated reads the order and park
 * ids from the fragment arguments and tracks the star rating as the bar changes. Tapping OK sends
 * the ids, the stars and the trimmed comment text through HttpMethods, and the success listener
 * returns from the fragment.
 */
package com.quarotro.customer.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;

import com.quarotro.customer.R;
import com.quarotro.customer.http.HttpMethods;
import com.quarotro.customer.subscribers.ProgressSubscriber;
import com.quarotro.customer.subscribers.SubscriberOnNextListener;

/**
 * 订单 评论
 */
public class CommentFragment extends BaseFragment {
    @Bind(R.id.title_center)
    TextView titleCenterTxt;
    @Bind(R.id.title_left)
    TextView titleLeftTxt;
    @Bind(R.id.comment_edittext_et)
    EditText mEdText;
    @Bind(R.id.comment_ok_button)
    Button mOk;
    @Bind(R.id.comment_star_button)
    RatingBar mStar;
    @Bind(R.id.comment_score_value_tv)
    TextView mScore;
    private SubscriberOnNextListener mGetToComment;
    private Bundle mBundle;
    /**
     * Whole-star value sent with the comment; it stays 0 if the bar is never changed.
     */
    private byte mStars;
    private long mOrderId;

    private long mParkId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_comment, container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleCenterTxt.setText("评论");
        titleLeftTxt.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.back_img), null, null, null);
        titleLeftTxt.setOnClickListener(this);
        mOk.setOnClickListener(this);
        mStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                mScore.setText(mStar.getRating() + "分");
                // A rating of 3.5 shows "3.5分", but the cast stores 3 in mStars, dropping the
                // fraction.
                mStars = (byte) mStar.getRating();
            }
        });
        // The caller must set the arguments; a missing key makes getLong return 0 for that id.
        mBundle = getArguments();
        mOrderId = mBundle.getLong("orderId");
        mParkId = mBundle.getLong("parkId");
        mGetToComment = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String args) {

                backFragment(CommentFragment.this);
            }
        };
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.title_left:
                backFragment(this);
                break;
            case R.id.comment_ok_button:
                // The comment is trimmed and may be empty; no check runs before the request is
                // sent.
                getToComment(mOrderId, mParkId, mStars, mEdText.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * The ProgressSubscriber wraps mGetToComment, whose onNext pops this fragment without a
     * message.
     */
    public void getToComment(long order, long park, byte stars, String orderComplex) {
        HttpMethods.getInstance().getToComment(new ProgressSubscriber(mGetToComment, getActivity(), true)
                , order, park, stars, orderComplex);
    }
}
