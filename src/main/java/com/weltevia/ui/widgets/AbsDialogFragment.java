package com.weltevia.ui.widgets;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs. The subclass names its layout, dialog style and window attributes;
 * the layout is inflated into the dialog here, and the subclass finds its views with findViewById
 * from onActivityCreated on.
 */
public abstract class AbsDialogFragment extends DialogFragment {
    private View mRootView;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), getDialogStyle());
        mRootView = LayoutInflater.from(dialog.getContext()).inflate(getLayoutId(), null);
        dialog.setContentView(mRootView);
        // The fragment applies its own cancelable setting to the dialog after this, so canCancel()
        // goes into that setting; a setCancelable(false) made before show still holds.
        setCancelable(isCancelable() && canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        setWindowAttributes(dialog.getWindow());
        return dialog;
    }

    protected abstract int getLayoutId();

    protected abstract int getDialogStyle();

    protected abstract boolean canCancel();

    protected abstract void setWindowAttributes(Window window);

    protected View findViewById(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }
}
