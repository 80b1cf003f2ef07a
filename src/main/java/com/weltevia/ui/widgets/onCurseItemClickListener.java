/*
 * Callback for a tapped list item, passing its read-record bean, its playlist bean and its
 * position.
 */
package com.weltevia.ui.widgets;

import com.weltevia.bean.HaveReadBean;
import com.weltevia.bean.PlayListBean;

public interface onCurseItemClickListener {
    void onCurseItemClick(HaveReadBean model, PlayListBean ml, int position);
}
