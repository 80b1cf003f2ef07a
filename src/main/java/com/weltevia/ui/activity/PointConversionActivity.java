/*
 * Shows the user's point balance, the rule explanations and a two-column grid of redemption rules,
 * all loaded through the presenter. PointConversionInfo stores the response in mBean and refills
 * the list that the adapter shares. When the user taps a rule that the balance covers, the rule
 * goes back to the calling activity with result code 999 and the screen closes. A balance that is
 * too low shows a toast instead.
 */
package com.weltevia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.base.BaseActivity;
import com.weltevia.base.BaseApplication;
import com.weltevia.databinding.ActivityPointConversionBinding;
import com.weltevia.mvp.contract.PointConversionContract;
import com.weltevia.mvp.model.PointConversionModel;
import com.weltevia.mvp.presenter.PointConversionPresenter;
import com.weltevia.ui.adapter.PointConversionAdapter;
import com.weltevia.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class PointConversionActivity extends BaseActivity implements PointConversionContract.IView {

    private ActivityPointConversionBinding binding;

    private PointConversionPresenter mPresenter;

    /**
     * The adapter shares this list instance, so it is cleared and refilled in place.
     */
    private List<PointConversionModel.PointConversionBean.DataBean.RuleListBean> beanList = new ArrayList<>();

    private PointConversionAdapter adapter;
    /**
     * Null until a successful response with data arrives. The item click handler reads the balance
     * from it.
     */
    private PointConversionModel.PointConversionBean mBean;

    @Override
    protected View getLayoutId() {
        mPresenter = new PointConversionPresenter();
        mPresenter.attachView(this);
        binding = ActivityPointConversionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        binding.toolbar.tvTitle.setText(getString(R.string.point_conversion));

        mPresenter.setActionBarHeight(this,binding.toolbar.rlActionBar);

        GridLayoutManager manager = new GridLayoutManager(this,2);
        binding.rvExchange.setLayoutManager(manager);
        // 设置Item增加、移除动画
        binding.rvExchange.setItemAnimator(new DefaultItemAnimator());
        adapter = new PointConversionAdapter(beanList, this);
        binding.rvExchange.setAdapter(adapter);
    }

    @Override
    protected void initParam(Bundle bundle) {
    }

    @Override
    protected void initData() {
        showDialog(getString(R.string.requesting));

        mPresenter.getPointConversionInfo();

    }

    @Override
    protected void initListener() {
        binding.toolbar.imgLeft.setOnClickListener(view->{
            finish();
        });

        // 积分说明
        binding.ivIntegralRule.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The URL comes from the integral_specification_url resource, filled with the H5
            // address and the token minus its first seven characters.
            bundle.putString("url", getString(R.string.integral_specification_url, AppConfig.H5_Address, AppConfig.TOKEN.substring(7)));
            startActivity(new Intent(BaseApplication.applicationContext, WebViewActivity.class).putExtras(bundle));
        });

        adapter.setOnItemClickListener(bean -> {
            try {
                // The comparison is inclusive, so a balance of 100 can redeem a rule valued "100".
                // A non-numeric value is caught and the tap is ignored.
                if (mBean.getData().getIntegralNum() >= Integer.parseInt(bean.getValue())){
                    Intent intent = new Intent();
                    intent.putExtra("integral",bean);
                    // Result code 999 and the "integral" extra carry the chosen rule back to the
                    // activity that started this one.
                    setResult(999,intent);
                    finish();
                }else{
                    ToastManager.showToast(getString(R.string.underintegration));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        // The presenter was created and attached in getLayoutId.
        mPresenter.detachView();
        binding = null;
    }

    @Override
    public void showError(Throwable e) {
        dismissDialog();
    }

    //积分兑换首页信息
    @Override
    public void PointConversionInfo(PointConversionModel.PointConversionBean pointConversionBean) {
        dismissDialog();
        // Code 0 with null data changes nothing on screen. Code 424 hands the message to
        // goToLogin, and any other code shows it as a toast.
        if (pointConversionBean.getCode() == 0){
            if (pointConversionBean.getData() != null){
                mBean = pointConversionBean;
                //当前积分
                binding.tvMyIntegral.setText(getString(R.string.mine) + getString(R.string.my_integral) + "：" + pointConversionBean.getData().getIntegralNum());

                //积分规则说明  集合转字符串
                StringBuilder builder = new StringBuilder();
                // Every explanation line is followed by a newline, so ["a", "b"] becomes "a\nb\n".
                for (int i = 0; i < pointConversionBean.getData().getExplainList().size(); i++){
                    builder.append(pointConversionBean.getData().getExplainList().get(i));
                    builder.append("\n");
                }
                binding.tvDescription.setText(builder.toString());
                //积分规则列表
                if (pointConversionBean.getData().getRuleList() != null){
                    beanList.clear();
                    beanList.addAll(pointConversionBean.getData().getRuleList());
                    adapter.notifyDataSetChanged();
                }
            }
        }else if (pointConversionBean.getCode() == 424){
            mPresenter.goToLogin(pointConversionBean.getMsg());
        }else{
            ToastManager.showToast(pointConversionBean.getMsg());
        }
    }


}
