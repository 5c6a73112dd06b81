/*
 * Fills a fixed row of EditText boxes in order from an on-screen KeyboardView, one character per
 * box, and clears them from the end backwards. Each key press goes from the listener set up in the
 * constructor to either append or deleteLast. Neither keeps a cursor: both find their place by
 * scanning the boxes, and both then call updateKeyboard, which picks the layout from that same
 * scan. The context must be the Activity whose layout holds keyboard_view.
 */
package com.quarotro.customer.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.EditText;

import com.quarotro.customer.R;
import com.quarotro.customer.activity.BindCarNumActivity;

/**
 * Drives the KeyboardView with id keyboard_view to fill a row of licence plate boxes. The first box
 * takes a province character, the others take letters and digits. When the last box is filled the
 * plate is broadcast with the action BindCarNumActivity.INPUT_LICENSE_COMPLETE.
 */
public class LicenseKeyboardUtil {

    /**
     * Kept only to send the completion broadcast.
     */
    private final Context mContext;
    private final EditText[] mEdits;
    private final KeyboardView mKeyboardView;
    private final Keyboard mProvinceKeyboard;
    private final Keyboard mLetterNumberKeyboard;

    public LicenseKeyboardUtil(Context ctx, EditText[] edits) {
        mContext = ctx;
        mEdits = edits;
        mProvinceKeyboard = new Keyboard(ctx, R.xml.keyboard_province);
        mLetterNumberKeyboard = new Keyboard(ctx, R.xml.keyboard_letter_number);
        // A context that is not an Activity fails this cast, and a layout without keyboard_view
        // leaves a null view that fails on the next line.
        mKeyboardView = (KeyboardView) ((Activity) ctx).findViewById(R.id.keyboard_view);
        mKeyboardView.setKeyboard(mProvinceKeyboard);
        mKeyboardView.setEnabled(true);
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                // The delete key code clears a box; any other key code is typed as text.
                if (primaryCode == Keyboard.KEYCODE_DELETE) {
                    deleteLast();
                } else {
                    // The key code is read as a Unicode code point, so one press always fills
                    // exactly one box with one character.
                    append(new String(Character.toChars(primaryCode)));
                }
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
    }

    /**
     * Index of the first empty box, or the number of boxes when all are filled.
     */
    private int filledCount() {
        // Stops at the first gap, so for boxes "A", "", "B" this returns 1 and the next key fills
        // the middle box.
        for (int i = 0; i < mEdits.length; i++) {
            if (mEdits[i].getText().length() == 0) {
                return i;
            }
        }
        return mEdits.length;
    }

    private void append(String character) {
        int index = filledCount();
        // Once every box is filled, further keys are ignored until something is deleted.
        if (index >= mEdits.length) {
            return;
        }
        mEdits[index].setText(character);
        // The layout is switched before the broadcast, so receivers see the keyboard already
        // matching the boxes.
        updateKeyboard();
        // Only the key that fills the last box sends the plate; with 7 boxes that is index 6.
        if (index == mEdits.length - 1) {
            StringBuilder plate = new StringBuilder();
            for (EditText edit : mEdits) {
                plate.append(edit.getText());
            }
            mContext.sendBroadcast(new Intent(BindCarNumActivity.INPUT_LICENSE_COMPLETE)
                    .putExtra(BindCarNumActivity.INPUT_LICENSE_KEY, plate.toString()));
        }
    }

    private void deleteLast() {
        // Walks back from the end, so only the last filled box is cleared; with all boxes empty
        // nothing changes.
        for (int i = mEdits.length - 1; i >= 0; i--) {
            if (mEdits[i].getText().length() > 0) {
                mEdits[i].setText("");
                break;
            }
        }
        updateKeyboard();
    }

    /**
     * Provinces while the first box is empty, letters and digits after that.
     */
    private void updateKeyboard() {
        // Example: after the province box is filled the count is 1 and the letter and number
        // layout is shown; deleting it brings the count to 0 and the province layout back.
        Keyboard keyboard = filledCount() == 0 ? mProvinceKeyboard : mLetterNumberKeyboard;
        if (mKeyboardView.getKeyboard() != keyboard) {
            mKeyboardView.setKeyboard(keyboard);
        }
    }

    public void showKeyboard() {
        // Reselects the layout first, so it matches boxes that changed while the keyboard was
        // hidden.
        updateKeyboard();
        mKeyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        mKeyboardView.setVisibility(View.GONE);
    }

    /**
     * Empties all boxes and goes back to the province keyboard.
     */
    public void clearKeyboard() {
        // Clearing sends no broadcast.
        for (EditText edit : mEdits) {
            edit.setText("");
        }
        updateKeyboard();
    }
}
