package com.quarotro.customer.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of seven boxes that take one digit each. The digits are typed into an EditText that lies
 * underneath the boxes and are mirrored into the boxes, either as they are or masked as dots.
 */
public class GridPasswordView extends FrameLayout {

    /**
     * Number of boxes and the most digits accepted; onInputFinish fires once this many are
     * entered.
     */
    private static final int PASSWORD_LENGTH = 7;
    private static final String MASK = "\u25CF";

    private final TextView[] mBoxes = new TextView[PASSWORD_LENGTH];
    private EditText mInputView;
    private boolean mPasswordVisible = false;
    /**
     * Text last acted on, so repeating the same text fires no listener.
     */
    private String mLastPassword = "";
    private OnPasswordChangedListener mListener;

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        float density = getResources().getDisplayMetrics().density;

        // The input view comes first so the boxes are drawn over it.
        mInputView = new EditText(context);
        mInputView.setBackgroundDrawable(null);
        mInputView.setPadding(0, 0, 0, 0);
        // Typed text is transparent, so only the boxes show it.
        mInputView.setTextColor(Color.TRANSPARENT);
        mInputView.setHighlightColor(Color.TRANSPARENT);
        // No cursor, selection or long-press menu, so the text cannot be edited in the middle.
        mInputView.setCursorVisible(false);
        mInputView.setLongClickable(false);
        // At most seven characters and only digits, also for pasted text or text set in code.
        mInputView.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(PASSWORD_LENGTH), DigitsKeyListener.getInstance()});
        mInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keep typing at the end, also after setText moved the cursor to the start.
                mInputView.setSelection(s.length());
                String password = s.toString();
                // Nothing to do when the text equals the last one handled.
                if (password.equals(mLastPassword)) {
                    return;
                }
                mLastPassword = password;
                refreshBoxes();
                if (mListener != null) {
                    mListener.onTextChanged(password);
                    // Comes after onTextChanged; deleting a digit and typing it again fires it
                    // once more.
                    if (password.length() == PASSWORD_LENGTH) {
                        mListener.onInputFinish(password);
                    }
                }
            }
        });
        addView(mInputView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout boxesLayout = new LinearLayout(context);
        boxesLayout.setOrientation(LinearLayout.HORIZONTAL);
        // 4 dp rounded to pixels: at density 2.0, (int) 8.5 gives 8.
        int gap = (int) (4 * density + 0.5f);
        // At least 1 px: at density 0.75, (int) 1.25 gives 1; at 3.0 it is 3.
        int stroke = Math.max(1, (int) (density + 0.5f));
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.BLACK);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(stroke, Color.GRAY);
            box.setBackgroundDrawable(border);
            // Width 0 with weight 1 shares the width evenly among the seven boxes.
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            // Gap only between boxes, none before the first.
            if (i > 0) {
                lp.leftMargin = gap;
            }
            boxesLayout.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(boxesLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // requestFocus on this view hands the focus to the input view.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    /**
     * Reads the input view itself, so a toggle shows the current text; boxes past the text are
     * cleared.
     */
    private void refreshBoxes() {
        String password = mInputView.getText().toString();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            if (i < password.length()) {
                mBoxes[i].setText(mPasswordVisible ? String.valueOf(password.charAt(i)) : MASK);
            } else {
                mBoxes[i].setText("");
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch is handled here, so the cursor cannot be moved into the middle of the text.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lifting counts as a click; down and move are just consumed.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        // Focus first, then the cursor at the end, then the soft keyboard for the input view.
        mInputView.requestFocus();
        mInputView.setSelection(mInputView.length());
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without an input method service the keyboard is not shown, but the view still takes
        // focus.
        if (imm != null) {
            imm.showSoftInput(mInputView, InputMethodManager.SHOW_IMPLICIT);
        }
        return super.performClick();
    }

    /**
     * Returns the characters entered so far.
     */
    public String getPassWord() {
        return mInputView.getText().toString();
    }

    public void setPasswordType(PasswordType type) {
        mInputView.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * Switches the boxes between showing the characters and masking them as dots. They start
     * masked.
     */
    public void togglePasswordVisibility() {
        mPasswordVisible = !mPasswordVisible;
        refreshBoxes();
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        mListener = listener;
    }

    public interface OnPasswordChangedListener {
        /**
         * Called whenever the entered characters change.
         */
        void onTextChanged(String psw);

        /**
         * Called when all boxes are filled.
         */
        void onInputFinish(String psw);
    }
}
