/*
 * Shows one image whose path is read from the "img_path" argument in initView and loaded through
 * GlideUtils in initData. Without arguments the path stays null. The binding is cleared when the
 * view is destroyed.
 */
package com.weltevia.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltevia.base.BaseFragment;
import com.weltevia.databinding.FragmentImageBinding;
import com.weltevia.utils.GlideUtils;

public class ImageListFragment extends BaseFragment {
    private String imagePath;
    private FragmentImageBinding binding;

    @Override
    protected View getLayoutId(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentImageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key must match the one the creator puts in the argument Bundle.
            imagePath = bundle.getString("img_path");
        }
    }

    @Override
    protected void initData() {
        GlideUtils.loadImage(getActivity(), binding.ivImg, imagePath);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding here keeps the fragment from holding its destroyed views.
        binding = null;
    }
}
