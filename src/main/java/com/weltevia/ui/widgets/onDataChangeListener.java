/*
 * Callback that receives the new list of ServiceFragmentModel content beans when the data changes.
 */
package com.weltevia.ui.widgets;

import com.weltevia.mvp.model.ServiceFragmentModel;

import java.util.List;

public interface onDataChangeListener {
    void onDataChange(List<ServiceFragmentModel.Bean.DataBean.ContentBean> list);
}
