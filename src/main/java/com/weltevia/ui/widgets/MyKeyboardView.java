/*
 * Draws a fixed 4×3 grid of text keys from one static key table and forwards each tap's key text
 * to a single listener. All keys are plain TextViews built in code, with a pressed-state
 * background. The gray layout background shows through the margins between keys.
 */
package com.weltevia.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.weltevia.utils.DisplayUtils;

/**
 * The ID-card keypad: digits, "X" and a delete key in four rows of three. It only reports which
 * key was tapped; CustomKeyboard writes into the field.
 */
public class MyKeyboardView extends LinearLayout {
    public static final String KEY_DELETE = "删除";
    /**
     * The table is read row by row at index row*3+column. For example, row 3 column 0 is index 9
     * ("X"), and row 3 column 2 is index 11 (KEY_DELETE).
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "X", "0", KEY_DELETE};

    private OnKeyListener mOnKeyListener;

    public MyKeyboardView(Context context) {
        this(context, null);
    }

    public MyKeyboardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The 1 dp margins around each white key let this gray show through as the grid lines.
        setBackgroundColor(Color.parseColor("#D1D5DB"));
        int gap = DisplayUtils.dip2px(context, 1);
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (int column = 0; column < 3; column++) {
                // Each pass captures its own key, so every click listener reports its own text.
                String key = KEYS[row * 3 + column];
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextColor(Color.BLACK);
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                StateListDrawable background = new StateListDrawable();
                background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#9CA3AF")));
                background.addState(new int[]{}, new ColorDrawable(Color.WHITE));
                keyView.setBackground(background);
                keyView.setOnClickListener(v -> {
                    // Until a listener is set, taps do nothing.
                    if (mOnKeyListener != null) {
                        mOnKeyListener.onKey(key);
                    }
                });
                // Width 0 with weight 1 gives each of the three keys an equal third of the row,
                // and each key is 50 dp high.
                LayoutParams params = new LayoutParams(0, DisplayUtils.dip2px(context, 50), 1);
                params.setMargins(gap, gap, gap, gap);
                line.addView(keyView, params);
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one, and null turns key
     * reports off.
     */
    public void setOnKeyListener(OnKeyListener listener) {
        mOnKeyListener = listener;
    }

    public interface OnKeyListener {
        /**
         * key is the tapped key's text, KEY_DELETE for the delete key.
         */
        void onKey(String key);
    }
}
