/*
 * Keeps the content view's height equal to the visible part of the window, so the soft keyboard
 * does not cover inputs at the bottom. The constructor hooks a global layout listener on the first
 * child of android.R.id.content. On each layout pass, possiblyResizeChildOfContent compares the
 * visible frame's bottom with the last value seen. When the value changes, it writes a new layout
 * height and requests a relayout.
 */
package com.weltevia.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class    AndroidBug5497Workaround {//解决Android软键盘挡住底部输入框的问题

    // hook activity下的View树下的最顶层视图（包括虚拟按钮和状态栏部分）
    // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.
    public static void assistActivity (Activity activity) {
        new AndroidBug5497Workaround(activity);
    }
  
    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass resizes the view unless the visible bottom is 0.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
  
    private AndroidBug5497Workaround(Activity activity) {
        // setContentView must be called first: the first child of the content frame is the
        // inflated layout, and getChildAt(0) is null before it exists.
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }
  // 用于获取可视区域，重绘视图边界重绘高度，重绘可视区域
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();//获取视图最底部的Y值
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;//计算出被遮挡的高度
            // Example: root 2000 px and visible bottom 1200 px give a difference of 800, which is
            // above 2000/4 = 500, so the height becomes 1200. A difference of 100 takes the else
            // branch, which sets the visible bottom as well.
            if (heightDifference > (usableHeightSansKeyboard/4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;//设置可视区域高度到布局上
            } else {
                // keyboard probably just became hidden//没键盘
                frameLayoutParams.height = usableHeightNow;//设置可视区域高度到布局上
            }
            mChildOfContent.requestLayout();//重绘布局
            usableHeightPrevious = usableHeightNow;
        }
    }
  //用于获取可视区域的Y值
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }

}
