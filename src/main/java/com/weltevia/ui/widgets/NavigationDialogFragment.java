/*
 * Bottom sheet offering two navigation rows and a cancel row. setData stores two texts and an
 * address. Tapping either map row passes all three to the matching MapUtils method when both texts
 * are non-empty, or shows the no_point toast otherwise. Every row dismisses the sheet.
 */
package com.weltevia.ui.widgets;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.weltevia.R;
import com.weltevia.utils.MapUtils;
import com.weltevia.utils.ToastManager;

/**
 * 底部导航
 */

public class NavigationDialogFragment extends AbsDialogFragment {

    private String mText1;
    private String mText2;
    private String mAddress;
    private ActionListener mActionListener;

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT, giving full width and content
        // height.
        params.width = -1;
        params.height = -2;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public void setData(String text1,String text2,String address){
        mText1 = text1;
        mText2 = text2;
        mAddress = address;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        findViewById(R.id.ll_cancel).setOnClickListener(v -> dismissAllowingStateLoss());

        findViewById(R.id.ll_gaode).setOnClickListener(v -> {

            // Both texts must be non-empty. The address is not checked and is passed as given,
            // even when null or empty.
            if (!TextUtils.isEmpty(mText1) && !TextUtils.isEmpty(mText2)){
                MapUtils.startNaviGao(getActivity(),mText1,mText2,mAddress);
            }else{
                ToastManager.showToast(getString(R.string.no_point));
            }
            // Dismisses whether or not navigation was started, so a failed check still closes the
            // sheet.
            dismissAllowingStateLoss();
        });

        findViewById(R.id.ll_baidu).setOnClickListener(v -> {
            // Same check and toast fallback as the other row; only the MapUtils entry point
            // differs.
            if (!TextUtils.isEmpty(mText1) && !TextUtils.isEmpty(mText2)){
                MapUtils.startNaviBaidu(getActivity(),mText1,mText2,mAddress);
            }else{
                ToastManager.showToast(getString(R.string.no_point));
            }
            dismissAllowingStateLoss();
        });

    }

    public void setActionListener(ActionListener mActionListener) {
        this.mActionListener = mActionListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_navigation;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.MyDialogStyle;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }
    public interface ActionListener {
        void getData(String data);
    }
}
