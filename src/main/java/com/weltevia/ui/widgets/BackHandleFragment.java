/*
 * Abstract fragment whose host activity must implement BackHandleInterface. onCreate checks the
 * host and keeps a reference to it, and onStart hands this fragment to that host, so the host
 * holds the most recently started instance. Subclasses supply onBackPressed.
 */
package com.weltevia.ui.widgets;

import android.os.Bundle;

import com.weltevia.base.BaseFragment;

/**
 * 带回退的抽象基类
 */

public abstract class BackHandleFragment extends BaseFragment {

    private BackHandleInterface backHandleInterface;

    public abstract boolean onBackPressed();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null activity also fails this instanceof test, so creation throws unless an
        // implementing host is attached.
        if (!(getActivity() instanceof BackHandleInterface)) {
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        } else {
            backHandleInterface = (BackHandleInterface) getActivity();
        }
    }

         /*告诉宿主Activity当前Fragment在栈顶*/
    @Override
    public void onStart() {
        super.onStart();
        backHandleInterface.onSelectedFragment(this);
    }
}
