/*
 * Stand-in for RxLifecycle's com.trello.rxlifecycle2.components.support.RxFragment (the served 2.2.2
 * build extends the old support library): the androidx Fragment that BaseFragment extends.
 */
package com.trello.rxlifecycle2.components.support;

import androidx.fragment.app.Fragment;

public class RxFragment extends Fragment {
}
