/*
 * Shows the details of one order whose id comes from the launch extras. initData asks the
 * presenter for the order, and OrderInfoData fills the text views. The order's list items go into
 * beanList, which the RecyclerView adapter shares, so updating it in place and notifying refreshes
 * the rows.
 */
package com.weltevia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.weltevia.R;
import com.weltevia.base.BaseActivity;
import com.weltevia.databinding.ActivityOrderInfoBinding;
import com.weltevia.mvp.contract.OrderInfoContract;
import com.weltevia.mvp.model.OrderInfoModel;
import com.weltevia.mvp.presenter.OrderInfoPresenter;
import com.weltevia.net.req.OrderInfoReq;
import com.weltevia.ui.adapter.OrderInfoCodeAdapter;
import com.weltevia.utils.TimeFormater;
import com.weltevia.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoActivity extends BaseActivity implements OrderInfoContract.IView {
    private OrderInfoPresenter mPresenter;
    private ActivityOrderInfoBinding binding;
    private String orderId;
    /**
     * The adapter holds this same list object, so it must be changed in place and never
     * reassigned.
     */
    private List<OrderInfoModel.Bean.DataBean.ListBean> beanList=new ArrayList<>();
    private OrderInfoCodeAdapter adapter;
    @Override
    protected void initParam(Bundle extras) {
        orderId=extras.getString("orderId");
    }

    @Override
    protected View getLayoutId() {
        mPresenter=new OrderInfoPresenter();
        mPresenter.attachView(this);
        binding=ActivityOrderInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        mPresenter.setActionBarHeight(this,binding.toolbar.rlActionBar);
        binding.toolbar.tvTitle.setText(getString(R.string.order_info));
        adapter = new OrderInfoCodeAdapter(beanList, this);
        // A span count of 1 lays the codes out as a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        binding.rvCode.setLayoutManager(layoutManager);
        binding.rvCode.setAdapter(adapter);
        binding.rvCode.setItemAnimator(new DefaultItemAnimator());

    }

    @Override
    protected void initData() {
        showDialog(getString(R.string.requesting));
        // The reply arrives in OrderInfoData, or in showError on failure; both dismiss the loading
        // dialog shown here.
        mPresenter.getOrderInfo(new OrderInfoReq(orderId));
    }

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(view -> finish());
    }

    @Override
    public void showError(Throwable e) {
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        binding=null;
    }

    @Override
    public void OrderInfoData(OrderInfoModel.Bean bean) {
        dismissDialog();
        if (bean.getCode()==0){
           // A success reply with null data leaves every view untouched.
           if (bean.getData()!=null){
               // Null or empty fields are shown as an empty string, and labelled fields keep their
               // label prefix.
               binding.tvName.setText(TextUtils.isEmpty(bean.getData().getName())?"":bean.getData().getName());
               binding.tvDate.setText(getString(R.string.start_class)+(TextUtils.isEmpty(bean.getData().getTimeFormat())?"":bean.getData().getTimeFormat()));
               binding.tvRoom.setText(getString(R.string.room)+(TextUtils.isEmpty(bean.getData().getRoomName())?"":bean.getData().getRoomName()));
               binding.tvSeat.setText(getString(R.string.seat)+(TextUtils.isEmpty(bean.getData().getSeatNames())?"":bean.getData().getSeatNames()));
               binding.tvOrderNumber.setText(TextUtils.isEmpty(bean.getData().getOrderNo())?"":bean.getData().getOrderNo());
               binding.tvOrderTime.setText(!TextUtils.isEmpty(bean.getData().getCreateTime())?bean.getData().getCreateTime():"");
               // The formatted amount is compared to "0.00": a zero amount shows "0" plus the
               // currency unit, any other amount shows its formatted value plus the unit.
               binding.tvTotalPrice.setText(TimeFormater.getFromat(bean.getData().getPayAmount()).equals("0.00")?"0"+getString(R.string.yuan):TimeFormater.getFromat(bean.getData().getPayAmount())+getString(R.string.yuan));
               // The rows are replaced only when the reply has a non-empty list; a null or empty
               // list leaves the earlier rows in place.
               if (bean.getData().getList()!=null&&bean.getData().getList().size()!=0){
                   beanList.clear();
                   beanList.addAll(bean.getData().getList());
                   adapter.notifyDataSetChanged();
               }
            }

        }else if (bean.getCode()==424){
            mPresenter.goToLogin(bean.getMsg());
        }else{
            ToastManager.showToast(bean.getMsg());
        }
    }
}
