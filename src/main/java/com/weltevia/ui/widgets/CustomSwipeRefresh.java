/*
 * SwipeRefreshLayout whose progress indicator uses the app's main color. The one-argument
 * constructor delegates with null attributes, so both constructors set the color.
 */
package com.weltevia.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltevia.R;

/**
 * 下拉刷新
 */

public class CustomSwipeRefresh extends SwipeRefreshLayout {
    public CustomSwipeRefresh(Context context) {
        this(context,null);
    }

    public CustomSwipeRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(R.color.app_main_color);
    }

}
