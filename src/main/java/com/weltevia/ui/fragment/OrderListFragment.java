/*
 * Lists a user's orders for one category, loads them page by page through the presenter, and lets
 * unpaid nursing orders be paid again through WeChat Pay or Alipay. initView maps the mTitle
 * argument to a type string, and that string picks one of two adapter and list pairs and one of
 * two presenter requests. initData builds the RecyclerView and requests page 1; scrolling to the
 * end requests the next page, and pull-to-refresh restarts at page 1. OrderListData and
 * NursingOrderListData clear mLoadingMore and pass the records to the matching adapter. A
 * broadcast receiver registered in initView and unregistered in onDestroy turns payment results
 * into toasts.
 */
package com.weltevia.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.weltevia.R;
import com.weltevia.base.BaseFragment;
import com.weltevia.bean.PayBean;
import com.weltevia.databinding.FragmentOrderListBinding;
import com.weltevia.mvp.contract.OrderListContract;
import com.weltevia.mvp.model.OrderListModel;
import com.weltevia.mvp.presenter.OrderListPresenter;
import com.weltevia.net.req.BuyAgainReq;
import com.weltevia.net.req.OrderListReq;
import com.weltevia.pay.AliPay;
import com.weltevia.pay.ApiCallBack;
import com.weltevia.pay.WxPay;
import com.weltevia.ui.activity.AudioLanguageActivity;
import com.weltevia.ui.activity.HealthTalkActivity;
import com.weltevia.ui.activity.OrderInfoActivity;
import com.weltevia.ui.adapter.NursingOrderListAdapter;
import com.weltevia.ui.adapter.OrderListAdapter;
import com.weltevia.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment implements OrderListContract.IView, SwipeRefreshLayout.OnRefreshListener {
    private FragmentOrderListBinding binding;
    private String mTitle;
    private OrderListPresenter mPresenter;
    private GridLayoutManager mLayoutManager;
    /**
     * Records per page in every OrderListReq. mCurrentPage starts at 1, grows by one per load-more
     * and is reset to 1 by onRefresh.
     */
    private final int PAGE_SIZE = 10;
    private int mCurrentPage = 1;
    /**
     * Blocks overlapping load-more requests. It is set when a next-page request is scheduled and
     * cleared by each data callback and by showError, so a failed load still lets a later scroll
     * try again.
     */
    private boolean mLoadingMore;
    /**
     * Refreshed on every scroll event and compared with the adapter's item count once scrolling
     * stops.
     */
    private int lastVisibleItem;
    /**
     * Set to one of AUDIO, VIDEO, NURSING, COURSEGIVE, HEALTH_TOURISM or AUDIOBOOK when mTitle
     * matches one of six string resources. If no resource matches, it stays null.
     */
    private String type;
    /**
     * Main-thread handler that delays load-more requests and ends the refresh spinner.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private MyBroadCastReceiver receiver;
    private OrderListAdapter adapter;
    /**
     * Backing list for the generic adapter. OrderListData replaces it with each response's
     * records.
     */
    private List<OrderListModel.Bean.DataBean.RecordsBean> orderList = new ArrayList<>();
    private NursingOrderListAdapter nursingAdapter;
    /**
     * Backing list for the nursing adapter. NursingOrderListData replaces it with each response's
     * records.
     */
    private List<OrderListModel.NursingBean.DataBean.RecordsBean> nursingOrderList = new ArrayList<>();

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        // The presenter is created and attached before the view is inflated, so it already exists
        // for every later callback. onDestroy detaches it.
        mPresenter = new OrderListPresenter();
        mPresenter.attachView(this);
        binding = FragmentOrderListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTitle = bundle.getString("mTitle");
        }
        // The title is compared with localized string resources, so the mapping follows the
        // current language. For example, a title equal to R.string.nursing_home gives NURSING,
        // which switches the whole fragment to the nursing adapter and the nursing request.
        if (mTitle.equals(getString(R.string.audio_lecture))) {
            type = "AUDIO";
        } else if (mTitle.equals(getString(R.string.health_talk))) {
            type = "VIDEO";
        } else if (mTitle.equals(getString(R.string.nursing_home))) {
            type = "NURSING";
        } else if (mTitle.equals(getString(R.string.gift_order))) {
            type = "COURSEGIVE";
        } else if (mTitle.equals(getString(R.string.health_tourism))) {
            type = "HEALTH_TOURISM";
        } else if (mTitle.equals(getString(R.string.audio_book_title))) {
            type = "AUDIOBOOK";
        }

        // Receives payment-result broadcasts with this action. The receiver is registered on
        // mContext, and onDestroy unregisters it from the same context.
        IntentFilter intentFilter = new IntentFilter("com.wxpay.ajt");
        receiver = new MyBroadCastReceiver();
        mContext.registerReceiver(receiver, intentFilter);
    }

    /**
     * Builds only one of the two adapters, chosen by type; the other stays null, so every later
     * use of adapter or nursingAdapter repeats the same type check. The third constructor argument
     * is false when called from initData, because both lists start empty.
     */
    public void initRecyclerView() {
        if (type.equals("NURSING")) {
            nursingAdapter = new NursingOrderListAdapter(nursingOrderList, getActivity(), nursingOrderList.size() > 0);
            binding.rvOrderList.setAdapter(nursingAdapter);
            nursingAdapter.setOnItemClickListener(new NursingOrderListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(OrderListModel.NursingBean.DataBean.RecordsBean bean) {
                    // A paid nursing order ("1") opens the order details with its id and a
                    // position of "2". An unpaid order ("0") whose isRefund is "0" asks the
                    // presenter for a new payment, passing the order number and its payment type.
                    // Any other isRefund value only shows a toast, and any other isPay value does
                    // nothing.
                    if (bean.getIsPay().equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", bean.getId());
                        bundle.putString("position", "2");
                        startActivity(new Intent(getActivity(), OrderInfoActivity.class).putExtras(bundle));
                    } else if (bean.getIsPay().equals("0")) {/*待支付*/
                        if (bean.getIsRefund().equals("0")) {
                            showDialog(getString(R.string.requesting));
                            mPresenter.buyAgain(new BuyAgainReq(bean.getOrderNo()), bean.getPaymentType());
                        } else {
                            ToastManager.showToast(getString(R.string.look_over));
                        }
                    }
                }

                @Override
                public void noData() {

                }
            });
        } else {
            adapter = new OrderListAdapter(orderList, getActivity(), orderList.size() > 0, mTitle);
            binding.rvOrderList.setAdapter(adapter);
            // Only VIDEO and AUDIO orders react to a tap; all other order types ignore it. AUDIO
            // opens the audio lecture screen with an empty type and zero counts.
            adapter.setOnItemClickListener(bean -> {
                if (bean.getOrderType().equals("VIDEO")) {
                    startActivity(new Intent(getActivity(), HealthTalkActivity.class));
                } else if (bean.getOrderType().equals("AUDIO")) {
                    Intent intent = new Intent(getActivity(), AudioLanguageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "");
                    bundle.putString("listen_num", "0");
                    bundle.putString("regular_num", "0");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }

        // With one column, findLastVisibleItemPosition in the scroll listener gives the index of
        // the last visible row.
        mLayoutManager = new GridLayoutManager(getActivity(), 1);
        binding.rvOrderList.setLayoutManager(mLayoutManager);
        binding.rvOrderList.setItemAnimator(new DefaultItemAnimator());


        binding.rvOrderList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (type.equals("NURSING")) {
                    // Loads more only when scrolling has stopped, no load is pending, the adapter
                    // is not showing its fade tip, and the last row is visible. For example, with
                    // 11 items the last visible position must be 10.
                    if ((newState == RecyclerView.SCROLL_STATE_IDLE) && !mLoadingMore && !nursingAdapter.isFadeTips() && lastVisibleItem + 1 == nursingAdapter.getItemCount()) {
                        mLoadingMore = true;
                        // The page counter is increased inside the delayed task, 500 ms later, so
                        // it changes only together with the request that uses it.
                        mHandler.postDelayed(() -> {
                            mCurrentPage++;
                            mPresenter.getNursingOrderListData(new OrderListReq(PAGE_SIZE, mCurrentPage, null, "2"));
                        }, 500);
                    }
                } else {
                    if ((newState == RecyclerView.SCROLL_STATE_IDLE) && !mLoadingMore && !adapter.isFadeTips() && lastVisibleItem + 1 == adapter.getItemCount()) {
                        mLoadingMore = true;
                        mHandler.postDelayed(() -> {
                            mCurrentPage++;
                            mPresenter.getOrderListData(new OrderListReq(PAGE_SIZE, mCurrentPage, type));
                        }, 500);
                    }
                }
            }
        });
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void initData() {
        // Builds the list before the first request so the response callbacks find an adapter. The
        // first request always asks for page 1.
        initRecyclerView();
        showDialog(getString(R.string.requesting));
        if (type.equals("NURSING")) {
            mPresenter.getNursingOrderListData(new OrderListReq(PAGE_SIZE, 1, null, "2"));
        } else {
            mPresenter.getOrderListData(new OrderListReq(PAGE_SIZE, 1, type));
        }
    }

    @Override
    protected void initListener() {
        binding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void showError(Throwable e) {
        // Ends the pending load and the progress dialog, so a later scroll to the bottom can
        // request again.
        mLoadingMore = false;
        dismissDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initView registered the receiver.
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
        }

        mPresenter.detachView();
        binding = null;
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the callback clear the adapter and treat the response as a
        // fresh first page. Only the generic list is cleared here; the nursing list is replaced
        // when its response arrives.
        binding.refreshLayout.setRefreshing(true);
        mCurrentPage = 1;
        if (type.equals("NURSING")) {
            mPresenter.getNursingOrderListData(new OrderListReq(PAGE_SIZE, mCurrentPage, null, "2"));
        } else {
            orderList.clear();
            mPresenter.getOrderListData(new OrderListReq(PAGE_SIZE, mCurrentPage, type));
        }
        // Hides the spinner after a fixed second, whether or not the response has arrived. The
        // binding check covers a view that was destroyed within that second.
        mHandler.postDelayed(() -> {
            if (binding != null) {
                binding.refreshLayout.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void OrderListData(OrderListModel.Bean bean) {
        mLoadingMore = false;
        dismissDialog();
        // Code 0 is success, code 424 sends the user to login through the presenter, and any other
        // code shows the server message.
        if (bean.getCode() == 0) {
            if (type.equals("AUDIO")) {
                // The header shows the response total, formatted with a string resource that
                // depends on type. NURSING has its own callback, so it has no branch here.
                binding.tvTitle.setText(getString(R.string.attend_class_num, bean.getData().getTotal()));
            } else if (type.equals("VIDEO")) {
                binding.tvTitle.setText(getString(R.string.watch_num, bean.getData().getTotal()));
            } else if (type.equals("COURSEGIVE")) {
                binding.tvTitle.setText(getString(R.string.send_num, bean.getData().getTotal()));
            } else if (type.equals("HEALTH_TOURISM")) {
                binding.tvTitle.setText(getString(R.string.travel_num, bean.getData().getTotal()));
            } else if (type.equals("AUDIOBOOK")) {
                binding.tvTitle.setText(getString(R.string.audio_book_num, bean.getData().getTotal()));
            }
            orderList.clear();
            // After the previous page's list is cleared, the field is replaced by this response's
            // records, so each updateList call receives only the newly fetched page.
            orderList = bean.getData().getRecords();
            // On page 1 the adapter is emptied first, and an empty first page hides the whole
            // refresh layout and shows a no-orders toast. On later pages an empty result calls
            // updateList with null and false instead of an empty list.
            if (mCurrentPage == 1) {
                adapter.clearDataList();
                if (orderList.size() == 0) {
                    binding.refreshLayout.setVisibility(View.GONE);
                    ToastManager.showToast(getString(R.string.no_order));
                } else {
                    adapter.updateList(orderList, type, true);
                }
            } else {
                if (orderList.size() > 0) {
                    adapter.updateList(orderList, type, true);
                } else {
                    adapter.updateList(null, type, false);
                }
            }
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    @Override
    public void NursingOrderListData(OrderListModel.NursingBean bean) {
        mLoadingMore = false;
        dismissDialog();
        if (bean.getCode() == 0) {
            // The nursing total arrives as a string and is shown as "0" when it is empty.
            binding.tvTitle.setText(getString(R.string.nursing_num, TextUtils.isEmpty(bean.getData().getTotal()) ? "0" : bean.getData().getTotal()));
            nursingOrderList.clear();
            nursingOrderList = bean.getData().getRecords();
            if (mCurrentPage == 1) {
                nursingAdapter.clearDataList();
                if (nursingOrderList.size() == 0) {
                    binding.refreshLayout.setVisibility(View.GONE);
                    ToastManager.showToast(getString(R.string.no_order));
                } else {
                    nursingAdapter.updateList(nursingOrderList, true);
                }
            } else {
                if (nursingOrderList.size() > 0) {
                    nursingAdapter.updateList(nursingOrderList, true);
                } else {
                    nursingAdapter.updateList(null, false);
                }
            }
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    @Override
    public void buyAgainWXSuccess(PayBean.WXBean bean) {
        dismissDialog();
        if (bean.getCode() == 0) {
            // The WeChat payment parameters are serialized with Gson into the JSON string that
            // WXPayV2 accepts.
            String json = new Gson().toJson(bean.getData().getParams());
            new WxPay(getActivity()).WXConfig().WXPayV2(json);
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    @Override
    public void buyAgainAliSuccess(PayBean.Bean bean) {
        dismissDialog();
        if (bean.getCode() == 0) {
            // Alipay reports its result through this callback. Each toast first checks isAdded(),
            // because the result can arrive after the fragment has left its activity.
            AliPay aliPay = new AliPay(getActivity(), new ApiCallBack() {
                @Override
                public void onResult(String data) {
                    if (isAdded()) {
                        ToastManager.showToast(getActivity().getString(R.string.pay_success));
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    if (isAdded()) {
                        ToastManager.showToast(getString(R.string.pay_fail));
                    }
                }
            });
            aliPay.payV2(bean.getData().getParams());
        } else if (bean.getCode() == 424) {
            mPresenter.goToLogin(bean.getMsg());
        } else {
            ToastManager.showToast(bean.getMsg());
        }
    }

    /**
     * Maps the errorcode extra to a toast: -2 shows pay_cancel and 0 shows pay_success. Any other
     * value, including the -1 default when the extra is missing, shows pay_fail. Each toast waits
     * on isAdded(), because it reads getActivity().
     */
    class MyBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: ");
            int errorCode = intent.getIntExtra("errorcode", -1);
            if (errorCode == -2) {
                if (isAdded()) {
                    ToastManager.showToast(getActivity().getString(R.string.pay_cancel));
                }
            } else if (errorCode == 0) {
                if (isAdded()) {
                    Log.d(TAG, "onResult: ");
                    ToastManager.showToast(getActivity().getString(R.string.pay_success));
                }
            } else if (isAdded()) {
                ToastManager.showToast(getActivity().getString(R.string.pay_fail));
            }
        }
    }
}
