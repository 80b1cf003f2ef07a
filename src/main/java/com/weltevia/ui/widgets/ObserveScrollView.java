/*
 * Passes a ScrollView's scroll changes to one optional listener. Each onScrollChanged call is
 * handled normally first and then forwarded with the new x and y followed by the old x and y.
 */
package com.weltevia.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObserveScrollView extends ScrollView {
    private ScrollViewListener listener;

    public ObserveScrollView(Context context) {
        super(context);
    }

    public ObserveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObserveScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(ScrollViewListener listener) {
        this.listener = listener;
    }

    public interface ScrollViewListener {
        void onScroll(ScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    @Override
    protected void onScrollChanged(int i, int i1, int i2, int i3) {
        super.onScrollChanged(i, i1, i2, i3);
        // With no listener set, the view scrolls like a plain ScrollView.
        if (listener != null) {
            listener.onScroll(this, i, i1, i2, i3);
        }
    }
}
