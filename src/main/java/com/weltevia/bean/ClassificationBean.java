/*
 * Wraps an AudioBookListBean as a section list row: the two-argument constructor makes a header
 * row, and the other makes an item row.
 */
package com.weltevia.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ClassificationBean extends SectionEntity<AudioBookListBean> {

    public ClassificationBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ClassificationBean(AudioBookListBean t) {
        super(t);
    }

}
