/*
 * Implemented by host activities so that each started BackHandleFragment can register itself.
 */
package com.weltevia.ui.widgets;

public interface BackHandleInterface {
    public void onSelectedFragment(BackHandleFragment backHandleFragment);
}
