package com.quarotro.customer.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.Scroller;

import com.quarotro.customer.widget.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker. It shows {@link #setVisibleItems(int)} rows of its adapter around the current
 * item, which sits in the middle on a highlighted band. The user drags or flings it, and it snaps
 * onto the row nearest the middle once the movement ends.
 * <p>
 * Scroll animation steps run from a Handler on the main looper, one every {@link #FRAME_DELAY}
 * ms, so they do not depend on the view being drawn.
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final float TEXT_SIZE_SP = 18f;
    /** Row height used when the view's own height does not decide it, as a multiple of text size. */
    private static final float DEFAULT_ROW_HEIGHT_FACTOR = 2.2f;
    private static final float HORIZONTAL_PADDING_DP = 16f;
    private static final float LINE_WIDTH_DP = 1f;
    /**
     * About 60 scroll steps per second.
     */
    private static final int FRAME_DELAY = 16;
    private static final int JUSTIFY_DURATION = 250;
    /**
     * The bounds are large enough that the scroller never stops on them; doScroll handles the
     * ends. Half of Integer.MAX_VALUE keeps start plus range from overflowing.
     */
    private static final int FLING_RANGE = Integer.MAX_VALUE / 2;

    private static final int CURRENT_TEXT_COLOR = 0xFF333333;
    private static final int OTHER_TEXT_COLOR = 0xFF999999;
    private static final int BAND_COLOR = 0xFFF2F2F2;
    private static final int LINE_COLOR = 0xFFCCCCCC;

    private WheelViewAdapter mAdapter;
    private int mCurrentItem;
    private int mVisibleItems = DEFAULT_VISIBLE_ITEMS;
    private boolean mCyclic;

    /** How far, in pixels, the rows are drawn below their resting place. Below one row height. */
    private int mScrollingOffset;
    /** True from the scrolling-started notification until the scrolling-finished one. */
    private boolean mScrollingPerformed;
    /** True while the finger moves the wheel, after the touch slop has been passed. */
    private boolean mDragging;
    /** True while the scroller runs the final snap rather than a fling. */
    private boolean mJustifying;
    private float mDownY;
    private float mLastTouchY;
    private int mLastScrollY;

    private final Paint mTextPaint;
    private final Paint mBandPaint;
    private final Paint mLinePaint;
    private final int mDefaultRowHeight;
    private final int mHorizontalPadding;

    private final Scroller mScroller;
    private final Handler mHandler;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;

    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();

    private final Runnable mScrollStep = new Runnable() {
        @Override
        public void run() {
            onScrollStep();
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        float lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, LINE_WIDTH_DP,
                getResources().getDisplayMetrics());

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(CURRENT_TEXT_COLOR);

        mBandPaint = new Paint();
        mBandPaint.setStyle(Paint.Style.FILL);
        mBandPaint.setColor(BAND_COLOR);

        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        // Kept at least 1 px so the band lines stay visible on low-density screens.
        mLinePaint.setStrokeWidth(Math.max(1f, lineWidth));
        mLinePaint.setColor(LINE_COLOR);

        // For example, 18 sp at density 2 is 36 px text, giving round(36 * 2.2) = 79 px rows.
        mDefaultRowHeight = Math.round(textSize * DEFAULT_ROW_HEIGHT_FACTOR);
        mHorizontalPadding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                HORIZONTAL_PADDING_DP, getResources().getDisplayMetrics()));

        mScroller = new Scroller(context);
        mHandler = new Handler(Looper.getMainLooper());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Sets the items to show. The current item is kept if it is still in range, otherwise it moves
     * to the last item.
     */
    public void setViewAdapter(WheelViewAdapter adapter) {
        mAdapter = adapter;
        int count = getItemsCount();
        // With an empty adapter the current index is left as it is. A move here notifies changing
        // listeners.
        if (count > 0 && mCurrentItem >= count) {
            setCurrentItem(count - 1);
        }
        requestLayout();
        invalidate();
    }

    /**
     * @param cyclic true to wrap from the last item to the first one and back
     */
    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    /**
     * @param count how many rows fit in the view's height; an odd number keeps the current item
     *              in the middle row
     */
    public void setVisibleItems(int count) {
        // Zero or negative counts become 1, which keeps getRowHeight from dividing by zero.
        mVisibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    /**
     * Moves to an item at once, without animation. Out-of-range indexes wrap around on a cyclic
     * wheel and are clamped otherwise. Changing listeners are told if the item differs.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (mCyclic) {
            index = wrap(index, count);
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        // The offset is cleared before listeners run, so they see the wheel at rest on the new
        // item.
        mScrollingOffset = 0;
        changeCurrentItem(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private static int wrap(int index, int count) {
        // Java's % keeps the sign of the index, so count is added back: wrap(-1, 5) = 4, wrap(7,
        // 5) = 2.
        return ((index % count) + count) % count;
    }

    private int getRowHeight() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // For example, 500 px of content and 5 visible items give 100 px rows. Before layout the
        // height is 0, and the default row height applies.
        int rowHeight = height / mVisibleItems;
        return rowHeight > 0 ? rowHeight : mDefaultRowHeight;
    }

    private void changeCurrentItem(int index) {
        if (index == mCurrentItem) {
            return;
        }
        int old = mCurrentItem;
        mCurrentItem = index;
        // Iterates over a copy, so a listener may add listeners from inside its callback.
        for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        int count = getItemsCount();
        for (int i = 0; i < count; i++) {
            CharSequence text = mAdapter.getItemText(i);
            if (text != null) {
                textWidth = Math.max(textWidth, mTextPaint.measureText(text, 0, text.length()));
            }
        }
        int width = (int) Math.ceil(textWidth) + 2 * mHorizontalPadding
                + getPaddingLeft() + getPaddingRight();
        // Asks for the default row height per visible row. When the parent imposes another height,
        // getRowHeight splits that height instead.
        int height = mDefaultRowHeight * mVisibleItems + getPaddingTop() + getPaddingBottom();
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) {
            return;
        }
        int rowHeight = getRowHeight();
        float centerX = (left + right) / 2f;
        float centerY = (top + bottom) / 2f;
        float bandTop = centerY - rowHeight / 2f;
        float bandBottom = centerY + rowHeight / 2f;

        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        canvas.drawRect(left, bandTop, right, bandBottom, mBandPaint);
        canvas.drawLine(left, bandTop, right, bandTop, mLinePaint);
        canvas.drawLine(left, bandBottom, right, bandBottom, mLinePaint);

        int count = getItemsCount();
        if (count > 0) {
            Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
            // Ascent is negative and descent positive, so this centres the glyphs on rowCenter.
            // For example, ascent -30 and descent 8 give a shift of 11.
            float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
            // One extra row on each side covers the row sliding in while the wheel moves.
            int half = mVisibleItems / 2 + 1;
            for (int i = -half; i <= half; i++) {
                int index = mCurrentItem + i;
                if (mCyclic) {
                    index = wrap(index, count);
                } else if (index < 0 || index >= count) {
                    continue;
                }
                CharSequence text = mAdapter.getItemText(index);
                if (text == null) {
                    continue;
                }
                float rowCenter = centerY + i * rowHeight + mScrollingOffset;
                // A row turns the current colour once its centre is within half a row of the
                // middle.
                boolean inBand = Math.abs(rowCenter - centerY) <= rowHeight / 2f;
                mTextPaint.setColor(inBand ? CURRENT_TEXT_COLOR : OTHER_TEXT_COLOR);
                canvas.drawText(text, 0, text.length(), centerX, rowCenter + baselineShift, mTextPaint);
            }
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are not consumed while disabled or empty, so they reach the views behind.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                mDownY = event.getY();
                mLastTouchY = mDownY;
                mDragging = false;
                // A touch stops a running fling or snap; the wheel stays "scrolling" until the
                // finger is lifted and it has settled again.
                stopAnimation();
                ViewParent parent = getParent();
                if (parent != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                    // Starts measuring from here, so the touch slop already travelled does not
                    // make the rows jump.
                    mLastTouchY = y;
                    startScrolling();
                }
                if (mDragging) {
                    // The int cast drops the fraction. Advancing mLastTouchY by the same whole
                    // amount carries the remainder into the next move.
                    int delta = (int) (y - mLastTouchY);
                    if (delta != 0) {
                        mLastTouchY += delta;
                        doScroll(delta);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    float velocity = mVelocityTracker.getYVelocity();
                    if (!Float.isNaN(velocity) && Math.abs(velocity) > mMinFlingVelocity) {
                        fling((int) velocity);
                    } else {
                        justify();
                    }
                } else if (mScrollingPerformed) {
                    justify();
                } else {
                    performClick();
                }
                mDragging = false;
                releaseVelocityTracker();
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                if (mScrollingPerformed) {
                    justify();
                }
                mDragging = false;
                releaseVelocityTracker();
                break;
            }
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops any scroll in progress without notifying; the wheel rests on its current item.
        stopAnimation();
        releaseVelocityTracker();
        mDragging = false;
        mScrollingPerformed = false;
        mScrollingOffset = 0;
        super.onDetachedFromWindow();
    }

    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void startScrolling() {
        if (mScrollingPerformed) {
            return;
        }
        mScrollingPerformed = true;
        for (OnWheelScrollListener listener : new ArrayList<>(mScrollingListeners)) {
            listener.onScrollingStarted(this);
        }
    }

    private void finishScrolling() {
        mScrollingOffset = 0;
        invalidate();
        if (!mScrollingPerformed) {
            return;
        }
        mScrollingPerformed = false;
        for (OnWheelScrollListener listener : new ArrayList<>(mScrollingListeners)) {
            listener.onScrollingFinished(this);
        }
    }

    /**
     * Moves the rows down by delta pixels (up if negative), changing the current item each time a
     * whole row has passed the middle.
     *
     * @return true if a non-cyclic wheel hit its first or last item and could not move further
     */
    private boolean doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return true;
        }
        int rowHeight = getRowHeight();
        mScrollingOffset += delta;
        // Division truncates toward zero. With 100 px rows, an offset of 250 gives shift 2 and
        // leaves 50; -250 gives shift -2 and leaves -50. Rows moving down bring earlier items into
        // the middle.
        int shift = mScrollingOffset / rowHeight;
        int position = mCurrentItem - shift;
        boolean hitEnd = false;
        if (mCyclic) {
            position = wrap(position, count);
        } else if (position < 0) {
            // A non-cyclic wheel stops on its first item. Only the rows actually passed are taken
            // out of the offset.
            shift = mCurrentItem;
            position = 0;
        } else if (position >= count) {
            shift = mCurrentItem - (count - 1);
            position = count - 1;
        }
        mScrollingOffset -= shift * rowHeight;
        if (!mCyclic) {
            // At the first item the rows may not move further down, nor at the last further up.
            // The offset is dropped and the end reported.
            if (position == 0 && mScrollingOffset > 0) {
                mScrollingOffset = 0;
                hitEnd = true;
            }
            if (position == count - 1 && mScrollingOffset < 0) {
                mScrollingOffset = 0;
                hitEnd = true;
            }
        }
        changeCurrentItem(position);
        invalidate();
        return hitEnd;
    }

    private void fling(int velocity) {
        stopAnimation();
        mLastScrollY = 0;
        // The scroller starts at 0 and each step feeds doScroll the change in its position since
        // the last step.
        mScroller.fling(0, 0, 0, velocity, 0, 0, -FLING_RANGE, FLING_RANGE);
        scheduleStep();
    }

    /**
     * Animates the rows onto the nearest resting place, then reports the end of scrolling.
     */
    private void justify() {
        stopAnimation();
        int rowHeight = getRowHeight();
        int distance;
        // Snaps to the nearer row. With 100 px rows, an offset of 60 moves 40 further, and
        // doScroll then advances the item; an offset of 30 moves back 30.
        if (mScrollingOffset > rowHeight / 2) {
            distance = rowHeight - mScrollingOffset;
        } else if (mScrollingOffset < -rowHeight / 2) {
            distance = -rowHeight - mScrollingOffset;
        } else {
            distance = -mScrollingOffset;
        }
        // Even with nothing to animate, listeners still get scrolling-finished.
        if (distance == 0) {
            finishScrolling();
            return;
        }
        mJustifying = true;
        mLastScrollY = 0;
        mScroller.startScroll(0, 0, 0, distance, JUSTIFY_DURATION);
        scheduleStep();
    }

    private void stopAnimation() {
        mHandler.removeCallbacks(mScrollStep);
        mScroller.forceFinished(true);
        mJustifying = false;
    }

    private void scheduleStep() {
        mHandler.removeCallbacks(mScrollStep);
        // Delayed rather than immediate, so each step waits for the clock to move on.
        mHandler.postDelayed(mScrollStep, FRAME_DELAY);
    }

    private void onScrollStep() {
        mScroller.computeScrollOffset();
        int y = mScroller.getCurrY();
        int delta = y - mLastScrollY;
        mLastScrollY = y;
        // A fling that reaches a non-cyclic end is stopped at once. During the snap the end is
        // ignored, since the snap only moves toward a resting place.
        boolean hitEnd = delta != 0 && doScroll(delta);
        if (hitEnd && !mJustifying) {
            mScroller.forceFinished(true);
        }
        // Order: a fling that ends leads into justify, and only a finished snap reports
        // scrolling-finished.
        if (!mScroller.isFinished()) {
            scheduleStep();
        } else if (mJustifying) {
            mJustifying = false;
            finishScrolling();
        } else {
            justify();
        }
    }
}
