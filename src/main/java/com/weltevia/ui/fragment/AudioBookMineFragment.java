/*
 * Shows the user's audiobook shelf as a three-column grid that loads ten books per page and
 * reflects VIP status. initData requests page one and the VIP data through the presenter, and the
 * results come back through bookShelfData and myVipData. Scrolling to the last item requests the
 * next page after a short delay, and pull-to-refresh goes back to page one. mCurrentPage and
 * mLoadingMore are shared by the scroll listener, the refresh handler and the response callbacks.
 * In both responses a code of 424 leads to login, and any other nonzero code shows the server
 * message.
 */
package com.weltevia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseFragment;
import com.weltevia.databinding.FragmentAudioBookMineBinding;
import com.weltevia.mvp.contract.AudioBookContract;
import com.weltevia.mvp.model.AudioBookModel;
import com.weltevia.mvp.presenter.AudioBookPresenter;
import com.weltevia.net.req.MoreBookReq;
import com.weltevia.ui.activity.AudioBookInfoActivity;
import com.weltevia.ui.activity.WebViewActivity;
import com.weltevia.ui.adapter.MineAudioBookAdapter;
import com.weltevia.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class AudioBookMineFragment extends BaseFragment implements AudioBookContract.IView, SwipeRefreshLayout.OnRefreshListener {
  private FragmentAudioBookMineBinding binding;
  private MineAudioBookAdapter adapter;
  private final int PAGE_SIZE = 10;
  /**
   * One-based page index for the next shelf request: raised by load-more, reset by refresh, and
   * lowered again when a load-more fails.
   */
  private int mCurrentPage = 1;
  /**
   * Set from the moment a load-more is scheduled until a response or error arrives, so the scroll
   * listener does not stack requests.
   */
  private boolean mLoadingMore;
  private AudioBookPresenter mPresenter;
  /**
   * Position of the last visible grid cell, updated on every scroll and compared with the item
   * count once scrolling stops.
   */
  private int lastVisibleItem;
  private Handler mHandler = new Handler(Looper.getMainLooper());
  private List<AudioBookModel.bookshlefBean.DataBean.RecordsBean> listBeans = new ArrayList<>();

  @Override public View getLayoutId(LayoutInflater inflater, ViewGroup container) {
    // The presenter is created and attached here, before initData uses it, and detached in
    // onDestroy.
    mPresenter = new AudioBookPresenter();
    mPresenter.attachView(this);
    binding = FragmentAudioBookMineBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override protected void initView(View view, Bundle savedInstanceState) {
    binding.refreshLayout.setOnRefreshListener(this);
    GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
    binding.rvBookshelf.setLayoutManager(mLayoutManager);
    binding.rvBookshelf.setItemAnimator(new DefaultItemAnimator());
    // listBeans is still empty at this point, so the adapter starts with its flag false.
    adapter = new MineAudioBookAdapter(listBeans, getActivity(), listBeans.size() > 0, "0");
    binding.rvBookshelf.setAdapter(adapter);
    // Load the next page once scrolling stops at the last item
    binding.rvBookshelf.addOnScrollListener(new RecyclerView.OnScrollListener() {

      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Example: with 12 items, lastVisibleItem 11 gives 11 + 1 == 12, so the next page is
        // requested; a true isFadeTips also blocks further loads.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !mLoadingMore && !adapter.isFadeTips() && lastVisibleItem + 1 == adapter.getItemCount()) {
          mLoadingMore = true;
          // The flag is set before the delay, so further idle events during the 500 ms wait do not
          // schedule a second request.
          mHandler.postDelayed(() -> {
            mCurrentPage++;
            mPresenter.getBookShelfData(new MoreBookReq(mCurrentPage, PAGE_SIZE));
          }, 500);
        }
      }

      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
      }
    });
  }

  @Override protected void initData() {
    showDialog(getString(R.string.requesting));
    mPresenter.getBookShelfData(new MoreBookReq(mCurrentPage, PAGE_SIZE));
    mPresenter.getVipData();
  }

  @Override protected void initListener() {
    adapter.setOnItemClickListener(new MineAudioBookAdapter.OnItemClickListener() {

      @Override public void onItemClick(AudioBookModel.bookshlefBean.DataBean.RecordsBean data) {
        if (!TextUtils.isEmpty(data.getBookId())) {
          Bundle bundle = new Bundle();
          bundle.putString("bookId", data.getBookId());
          startActivity(new Intent(getActivity(), AudioBookInfoActivity.class).putExtras(bundle));
        }
      }

      @Override public void onVip(String condition) {
        Bundle bundle = new Bundle();
        // When a token exists, its first seven characters are dropped before it goes into the URL;
        // an empty token passes an empty string.
        bundle.putString("url", getString(R.string.audio_book_vip_url, AppConfig.H5_Address, (TextUtils.isEmpty(AppConfig.TOKEN) ? "" : AppConfig.TOKEN.substring(7))));
        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
      }

      @Override public void noData() {

      }
    });
  }

  @Override protected void initPrepare() {

  }

  @Override protected void onInvisible() {

  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Removing pending callbacks stops delayed page loads and spinner resets from running after
    // the binding is nulled.
    mHandler.removeCallbacksAndMessages(null);
    mPresenter.detachView();
    binding = null;
  }

  @Override public void onRefresh() {
    binding.refreshLayout.setRefreshing(true);
    mCurrentPage = 1;
    mPresenter.getBookShelfData(new MoreBookReq(mCurrentPage, PAGE_SIZE));
    // The spinner is hidden after a fixed second, whether or not the shelf response has arrived.
    mHandler.postDelayed(() -> {
      binding.refreshLayout.setRefreshing(false);
    }, 1000);
  }

  @Override public void showError(Throwable e) {
    dismissDialog();
    // Only a failed load-more undoes the page step, for example from 3 back to 2, so the next
    // scroll retries the same page; a failed first load or refresh leaves the page number
    // unchanged.
    if (mLoadingMore) {
      mLoadingMore = false;
      mCurrentPage--;
    }
  }

  @Override public void recommendData(AudioBookModel.RecommendBean recommendBean) {

  }

  @Override public void bookShelfData(AudioBookModel.bookshlefBean bookshlefBean) {
    dismissDialog();
    mLoadingMore = false;
    if (bookshlefBean.getCode() == 0) {
      listBeans.clear();
      // The response's records become the current page's list.
      listBeans = bookshlefBean.getData().getRecords();
      // Page one resets the adapter before adding rows, so an empty first page leaves the grid
      // empty.
      if (mCurrentPage == 1) {
        adapter.clearDataList();
        if (listBeans.size() != 0) {
          adapter.updateList(listBeans, true);
        }
      } else {
        if (listBeans.size() > 0) {
          adapter.updateList(listBeans, true);
        } else {
          // An empty later page calls updateList with null and false instead of adding rows.
          adapter.updateList(null, false);
        }
      }
    } else if (bookshlefBean.getCode() == 424) {
      mPresenter.goToLogin(bookshlefBean.getMsg());
    } else {
      ToastManager.showToast(bookshlefBean.getMsg());
    }
  }

  @Override public void myVipData(AudioBookModel.MyVipData myVipData) {
    dismissDialog();
    if (myVipData.getCode() == 0) {
      // VIP state is updated only when the response carries a non-empty isVip value.
      if (myVipData.getData() != null && !TextUtils.isEmpty(myVipData.getData().getIsVip())) {
        adapter.updataVip(myVipData.getData().getIsVip(), myVipData.getData().getAudioBookVipDate());
      }
    } else if (myVipData.getCode() == 424) {
      mPresenter.goToLogin(myVipData.getMsg());
    } else {
      ToastManager.showToast(myVipData.getMsg());
    }
  }

  @Override public void classificationData(AudioBookModel.ClassificationBean classificationBean) {

  }
}
