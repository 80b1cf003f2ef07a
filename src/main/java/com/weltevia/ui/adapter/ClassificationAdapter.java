/*
 * Binds ClassificationBean sections through BaseSectionQuickAdapter. Header entries show their
 * title and register a "more" click target. Content entries unwrap the AudioBookListBean and show
 * its title and a rounded cover.
 */
package com.weltevia.ui.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltevia.R;
import com.weltevia.base.BaseApplication;
import com.weltevia.bean.AudioBookListBean;
import com.weltevia.bean.ClassificationBean;
import com.weltevia.utils.GlideUtils;

import java.util.List;

/*
 * 图书分类界面adapter
 */

public class ClassificationAdapter extends BaseSectionQuickAdapter<ClassificationBean, BaseViewHolder> {

    public ClassificationAdapter(int layoutResId, int sectionHeadResId, List<ClassificationBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ClassificationBean item) {
        helper.setText(R.id.tv_classification_title, item.header);
        // Registers tv_more as a child click view, so taps reach the adapter's child click
        // listener instead of the item click.
        helper.addOnClickListener(R.id.tv_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassificationBean item) {

        AudioBookListBean mData = item.t;
        // 设置图书名字
        helper.setText(R.id.tv_book_name, mData.getTitle());
        // The whole book item is a child click target; the cover below is loaded with the
        // application context.
        helper.addOnClickListener(R.id.cl_book_item);
        // 设置封面图
        GlideUtils.loadRoundImage(BaseApplication.applicationContext, helper.getView(R.id.iv_book_cover), mData.getFaceUrl());
    }
}
