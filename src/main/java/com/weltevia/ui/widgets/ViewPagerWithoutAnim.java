package com.weltevia.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The main tabs' pager. Pages change only through the tab bar (nothing follows a swipe back to the
 * tab bar, and the web tabs need their own swipes), and they change at once, without the sliding
 * animation.
 */
public class ViewPagerWithoutAnim extends ViewPager {

    public ViewPagerWithoutAnim(Context context) {
        super(context);
    }

    public ViewPagerWithoutAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
