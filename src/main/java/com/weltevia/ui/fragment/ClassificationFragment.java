/*
 * Loads audiobook categories and shows them in a three-column grid in which each category name is
 * a header row followed by its books. classificationData flattens the nested response into
 * beanList, with one header entry per category followed by one entry per book, and hands that list
 * to the adapter. Child clicks index into the same beanList by position: a book cell opens that
 * book's detail page, and a header's more button opens the full list for its category.
 * Pull-to-refresh asks the presenter again and hides the spinner after a fixed second.
 */
package com.weltevia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltevia.R;
import com.weltevia.base.BaseFragment;
import com.weltevia.bean.AudioBookListBean;
import com.weltevia.bean.ClassificationBean;
import com.weltevia.databinding.FragmentAudioBookClassificationBinding;
import com.weltevia.mvp.contract.AudioBookContract;
import com.weltevia.mvp.model.AudioBookModel;
import com.weltevia.mvp.presenter.AudioBookPresenter;
import com.weltevia.ui.activity.AudioBookInfoActivity;
import com.weltevia.ui.activity.MoreAudioBookActivity;
import com.weltevia.ui.adapter.ClassificationAdapter;
import com.weltevia.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class ClassificationFragment extends BaseFragment implements AudioBookContract.IView, SwipeRefreshLayout.OnRefreshListener {
  private FragmentAudioBookClassificationBinding binding;
  private ClassificationAdapter adapter;
  private AudioBookPresenter mPresenter;
  private Handler mHandler = new Handler(Looper.getMainLooper());
  /**
   * Flat list of headers and books in display order; the click handlers depend on its positions
   * matching the adapter's.
   */
  private List<ClassificationBean> beanList = new ArrayList<>();

  @Override public View getLayoutId(LayoutInflater inflater, ViewGroup container) {
    mPresenter = new AudioBookPresenter();
    mPresenter.attachView(this);
    binding = FragmentAudioBookClassificationBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override protected void initView(View view, Bundle savedInstanceState) {
    GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
    // The adapter is given one layout for book cells and another for header rows.
    adapter = new ClassificationAdapter(R.layout.audio_book_item, R.layout.calssification_item_header, beanList);
    binding.rvClassification.setLayoutManager(manager);
    binding.rvClassification.setAdapter(adapter);
    binding.rvClassification.setItemAnimator(new DefaultItemAnimator());
  }

  @Override protected void initData() {
    showDialog(getString(R.string.requesting));
    mPresenter.getClassificationData();
  }

  @Override protected void initListener() {
    binding.refreshLayout.setOnRefreshListener(this);
    adapter.setOnItemChildClickListener((adapter, view, position) -> {
      switch (view.getId()) {
      case R.id.cl_book_item: {
        // The book comes from the t field of the entry at the clicked position.
        AudioBookListBean bookListBean = beanList.get(position).t;
        Bundle bundle = new Bundle();
        bundle.putString("bookId", bookListBean.getBookId());
        startActivity(new Intent(getActivity(), AudioBookInfoActivity.class).putExtras(bundle));
      }
      break;
      case R.id.tv_more: {
        // The header itself carries no book; the category id is taken from the first book after it
        if (position + 1 >= beanList.size() || beanList.get(position + 1).t == null) {
          break;
        }
        AudioBookListBean bookListBean = beanList.get(position + 1).t;
        Bundle bundle = new Bundle();
        bundle.putString("classifyId", bookListBean.getClassifyId());
        startActivity(new Intent(getActivity(), MoreAudioBookActivity.class).putExtras(bundle));
      }
      break;
      }
    });
  }

  @Override protected void initPrepare() {

  }

  @Override protected void onInvisible() {

  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Detaching the presenter and clearing delayed posts keeps late callbacks away from the
    // destroyed view.
    mPresenter.detachView();
    mHandler.removeCallbacksAndMessages(null);
    binding = null;
  }

  @Override public void showError(Throwable e) {
    dismissDialog();
  }

  @Override public void recommendData(AudioBookModel.RecommendBean recommendBean) {

  }

  @Override public void bookShelfData(AudioBookModel.bookshlefBean bookshlefBean) {

  }

  @Override public void myVipData(AudioBookModel.MyVipData myVipData) {

  }

  @Override public void classificationData(AudioBookModel.ClassificationBean bean) {
    dismissDialog();
    if (bean.getCode() == 0) {
      if (bean.getData() != null && bean.getData().getList() != null) {
        // The old entries are cleared only inside this check, so a response with no list keeps
        // what is already shown.
        beanList.clear();
        for (int i = 0; i < bean.getData().getList().size(); i++) {
          // Example: category A with two books and category B with one flatten to five entries:
          // header A, A1, A2, header B, B1; tapping more on header B at index 3 reads B1 at index
          // 4.
          beanList.add(new ClassificationBean(true, bean.getData().getList().get(i).getClassifyName()));
          for (int j = 0; j < bean.getData().getList().get(i).getAudioBookList().size(); j++) {
            // Each book entry also stores its category's classifyId, which the header's more
            // button reads back from the first book after it.
            beanList.add(new ClassificationBean(new AudioBookListBean(bean.getData().getList().get(i).getAudioBookList().get(j).getBookId(),
                bean.getData().getList().get(i).getAudioBookList().get(j).getTitle(),
                bean.getData().getList().get(i).getAudioBookList().get(j).getDescription(),
                bean.getData().getList().get(i).getAudioBookList().get(j).getFaceUrl(),
                bean.getData().getList().get(i).getAudioBookList().get(j).getSort(),
                bean.getData().getList().get(i).getAudioBookList().get(j).getPrice(),
                bean.getData().getList().get(i).getAudioBookList().get(j).getVipFree(),
                bean.getData().getList().get(i).getAudioBookList().get(j).getIsBuy(),
                bean.getData().getList().get(i).getAudioBookList().get(j).getCreateTime(),
                bean.getData().getList().get(i).getClassifyId())));
          }
        }
        adapter.replaceData(beanList);
      }
    } else if (bean.getCode() == 424) {
      mPresenter.goToLogin(bean.getMsg());
    } else {
      ToastManager.showToast(bean.getMsg());
    }
  }

  @Override public void onRefresh() {
    binding.refreshLayout.setRefreshing(true);
    // A refresh requests all categories again without showing the loading dialog.
    mPresenter.getClassificationData();
    mHandler.postDelayed(() -> {
      binding.refreshLayout.setRefreshing(false);
    }, 1000);
  }
}
