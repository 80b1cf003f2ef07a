/*
 * Callback interface that reports a single integer status to its implementer.
 */
package com.weltevia.ui.widgets;

public interface NavigationStatusListener {
    void getStatusListener(int status);
}
