/*
 * Loads a classroom's seat map for a course and lets the user pick up to five free seats, showing
 * them in a strip with a running total. The confirm button checks the chosen seats with the server
 * and then opens OrderConfirmationActivity. Seats carry a string status: "1" free, "2" sold and
 * "3" chosen here. updataSeat and the strip click move seats between "1" and "3" and keep
 * listBeans, selectListBean and both adapters in step. initData asks for the seat data, SeatData
 * builds the grid and labels, and the confirm request is answered in SeatStatus.
 */
package com.weltevia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;
import com.weltevia.base.BaseActivity;
import com.weltevia.databinding.ActivityChooseSeatBinding;
import com.weltevia.mvp.contract.ChooseSeatContract;
import com.weltevia.mvp.model.ChooseSeatModel;
import com.weltevia.mvp.presenter.ChooseSeatPresenter;
import com.weltevia.net.req.GetSeatDataReq;
import com.weltevia.net.req.GetSeatStatusReq;
import com.weltevia.ui.adapter.SeatAdapter;
import com.weltevia.ui.adapter.SeatColumnsAdapter;
import com.weltevia.ui.adapter.SeatSelectAdapter;
import com.weltevia.utils.TimeFormater;
import com.weltevia.utils.ToastManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseSeatActivity extends BaseActivity implements ChooseSeatContract.IView {

    private ActivityChooseSeatBinding binding;
    private ChooseSeatPresenter mPresenter;
    private String courseId;
    private String elderlyCareId;
    /**
     * Passed unchanged to the order screen; it is 0 when the bundle lacks it.
     */
    private int type;
    /**
     * Every seat in the room, flattened row after row from the response; backs SeatAdapter and
     * holds the statuses that taps change.
     */
    private List<ChooseSeatModel.Bean.DataBean.ListBean.ListBeans> listBeans = new ArrayList<>();
    /**
     * Seats chosen so far, in tap order, at most five; backs the horizontal strip and is sent to
     * the order screen as "seats".
     */
    private List<ChooseSeatModel.Bean.DataBean.ListBean.ListBeans> selectListBean = new ArrayList<>();
    private SeatAdapter adapter;
    private SeatSelectAdapter seatSelectAdapter;
    /**
     * Price of one seat from the response; totals are the number of chosen seats times this.
     */
    private double price;

    @Override
    protected void initParam(Bundle savedInstanceState) {
        courseId = savedInstanceState.getString("courseId");
        elderlyCareId = savedInstanceState.getString("elderlyCareId");
        type = savedInstanceState.getInt("type", 0);
    }

    @Override
    protected View getLayoutId() {
        mPresenter = new ChooseSeatPresenter();
        mPresenter.attachView(this);
        binding = ActivityChooseSeatBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        LinearLayoutManager selectLayoutManager = new LinearLayoutManager(this);
        selectLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rvSelected.setLayoutManager(selectLayoutManager);
        // The strip starts empty and hidden views are shown only once a seat is chosen.
        seatSelectAdapter = new SeatSelectAdapter(selectListBean, this);
        binding.rvSelected.setAdapter(seatSelectAdapter);
        binding.rvSelected.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void initData() {
        showDialog(getString(R.string.requesting));
        // The dialog is closed in SeatData or showError.
        mPresenter.getSeatData(new GetSeatDataReq(courseId, elderlyCareId));
    }

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(v -> finish());
        // A tap in the strip deselects that seat. It is removed, its grid entry found by id goes
        // back to "1", the strip and button hide once none remain, and the total is recomputed.
        // Example at price 20.0: going from 3 seats to 2 shows the formatted 40.0.
        seatSelectAdapter.setOnItemClickListener(value -> {
            //删除已选中座位
            seatSelectAdapter.deleteData(value);
            //将总座位状态还原
            for (int i = 0; i < listBeans.size(); i++) {
                // break stops at the first grid seat with the same id.
                if (value.getId().equals(listBeans.get(i).getId())) {
                    listBeans.get(i).setStatus("1");
                    break;
                }
            }
            //判断是否显示已选中座位
            if (selectListBean.size() == 0) {
                binding.rvSelected.setVisibility(View.GONE);
                binding.tvSeatSelection.setVisibility(View.GONE);
            }
            // The strip can only hold seats after SeatData has created adapter, so adapter is set
            // by this point.
            adapter.notifyDataSetChanged();
            //设置总价
            binding.tvSeatSelection.setText(getString(R.string.confirm, TimeFormater.getFromat((double) selectListBean.size() * price)));
        });

        binding.tvSeatSelection.setOnClickListener(v -> {
            showDialog(getString(R.string.requesting));
            // Only a non-empty selection sends the request, with ids in selection order.
            if (selectListBean.size() != 0) {
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < selectListBean.size(); i++) {
                    ids.add(selectListBean.get(i).getId());
                }
                mPresenter.getSeatStatus(new GetSeatStatusReq(elderlyCareId, ids, courseId));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        binding = null;
    }

    @Override
    public void showError(Throwable e) {
        dismissDialog();
    }

    @Override
    public void SeatData(ChooseSeatModel.Bean data) {
        dismissDialog();
        if (data.getCode() == 0) {
            // Clearing first makes a repeated load replace the seats rather than append to them.
            listBeans.clear();
            for (int i = 0; i < data.getData().getList().size(); i++) {
                // Each row's seats are appended in turn, so listBeans is in row-major order.
                listBeans.addAll(data.getData().getList().get(i).getList());
            }
            price = data.getData().getPrice();

            //设置教室座位
            GridLayoutManager layoutManager = new GridLayoutManager(this, data.getData().getMaxRow());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            binding.gvView.setLayoutManager(layoutManager);
            GridLayoutManager layoutManager1 = new GridLayoutManager(this, data.getData().getMaxColumns());
            layoutManager1.setOrientation(RecyclerView.VERTICAL);
            // The manager set last replaces the horizontal one, so seats fill rows of
            // getMaxColumns() cells from top to bottom. Example: 4 columns and 12 seats give 3
            // rows of 4.
            binding.gvView.setLayoutManager(layoutManager1);
            binding.gvView.setItemAnimator(new DefaultItemAnimator());
            adapter = new SeatAdapter(listBeans, this);
            binding.gvView.setAdapter(adapter);
            adapter.setOnItemClickListener((bean, position) -> {
                // Grid taps go to updataSeat; the position is not used.
                updataSeat(bean);
            });

            //行号列表
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.seatColumns.setLayoutManager(linearLayoutManager);
            // Row-number list with getMaxRow() entries beside the grid.
            SeatColumnsAdapter seatColumnsAdapter = new SeatColumnsAdapter(data.getData().getMaxRow(), this);
            binding.seatColumns.setAdapter(seatColumnsAdapter);
            binding.seatColumns.setItemAnimator(new DefaultItemAnimator());
            // When the scroll view is at least as wide as the screen, so the grid scrolls
            // sideways, the second row-number column is shown; otherwise it is hidden. The check
            // runs on every layout pass.
            binding.hsv.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                if (binding.hsv.getMeasuredWidth() >= getResources().getDisplayMetrics().widthPixels) {
                    binding.seatColumn.setVisibility(View.VISIBLE);
                } else {
                    binding.seatColumn.setVisibility(View.GONE);
                }
            });
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.seatColumn.setLayoutManager(linearLayoutManager1);

            SeatColumnsAdapter seatColumnsAdapter1 = new SeatColumnsAdapter(data.getData().getMaxRow(), this);
            binding.seatColumn.setAdapter(seatColumnsAdapter1);
            binding.seatColumn.setItemAnimator(new DefaultItemAnimator());
            // The strip adapter also gets the per-seat price.
            seatSelectAdapter.setPrice(price);

            binding.toolbar.tvTitle.setText(data.getData().getName());
            binding.tvLectureTitle.setText(data.getData().getTitle());
            binding.tvLectureTime.setText(data.getData().getTimeFormat());
            // These labels are read back by SeatStatus when it builds the order bundle.
            binding.tvSeatNumber.setText(getString(R.string.total_seats, data.getData().getSeatNum()));
            binding.tvClassroom.setText(data.getData().getRoomName());
        } else if (data.getCode() == 424) {
            mPresenter.goToLogin(data.getMsg());
        } else {
            ToastManager.showToast(data.getMsg());
        }
    }

    @Override
    public void SeatStatus(ChooseSeatModel.SeatStatusBean data) {
        dismissDialog();
        if (data.getCode() == 0) {
            Bundle bundle = new Bundle();
            // Order details come from the labels set by the last successful SeatData, and "price"
            // is the formatted price of one seat.
            bundle.putString("buy_unit", binding.toolbar.tvTitle.getText().toString());
            bundle.putString("buy_a_course", binding.tvLectureTitle.getText().toString());
            bundle.putString("start_time", binding.tvLectureTime.getText().toString());
            bundle.putString("classroom", binding.tvClassroom.getText().toString());
            bundle.putString("price", TimeFormater.getFromat(price));
            bundle.putInt("type", type);
            bundle.putString("courseId", courseId);
            // Bundle needs a Serializable, so the list is cast; the backing ArrayList is
            // serializable.
            bundle.putSerializable("seats", (Serializable) selectListBean);
            startActivity(new Intent(this, OrderConfirmationActivity.class).putExtras(bundle));
        } else if (data.getCode() == 424) {
            mPresenter.goToLogin(data.getMsg());
        } else {
            ToastManager.showToast(data.getMsg());
        }
    }

    //更新座位
    private void updataSeat(ChooseSeatModel.Bean.DataBean.ListBean.ListBeans bean) {
        // A free seat is added while fewer than five are chosen. It is marked "3", and the grid,
        // strip and total are refreshed. With five already chosen, another tap shows the limit
        // toast instead.
        if (bean.getStatus().equals("1")) {//可选
            if (selectListBean.size() < 5) {//最大可选五个
                selectListBean.add(bean);
                bean.setStatus("3");
                adapter.notifyDataSetChanged();
                seatSelectAdapter.notifyDataSetChanged();
                binding.tvSeatSelection.setText(getString(R.string.confirm, TimeFormater.getFromat((double) selectListBean.size() * price)));
            } else {
                ToastManager.showToast(getString(R.string.max_select));
            }
            // These become visible even after the limit toast, since five seats are chosen at that
            // point.
            binding.rvSelected.setVisibility(View.VISIBLE);
            binding.tvSeatSelection.setVisibility(View.VISIBLE);

        } else if (bean.getStatus().equals("2")) {
            // Sold seats are only reported and stay unchanged.
            ToastManager.showToast(getString(R.string.seats_are_sold));
        } else if (bean.getStatus().equals("3")) {
            //删除已选中座位
            seatSelectAdapter.deleteData(bean);
            //将总座位状态还原
            for (int i = 0; i < listBeans.size(); i++) {
                // A second tap on a chosen seat undoes it the same way a strip tap does; this loop
                // sets its grid entry back to "1".
                if (bean.getId().equals(listBeans.get(i).getId())) {
                    listBeans.get(i).setStatus("1");
                    break;
                }
            }
            //判断是否显示已选中座位
            if (selectListBean.size() == 0) {
                binding.rvSelected.setVisibility(View.GONE);
                binding.tvSeatSelection.setVisibility(View.GONE);
            }
            // Redraws the grid so the seat shows as free again before the total is updated.
            adapter.notifyDataSetChanged();
            //设置总价
            binding.tvSeatSelection.setText(getString(R.string.confirm,
                    TimeFormater.getFromat((double) selectListBean.size() * price)));
        }
    }
}
