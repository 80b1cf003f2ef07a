/*
 * Stand-in for AndroidPicker's cn.qqtheme.framework.picker.OptionPicker: lists the options in a dialog and
 * reports the one picked with its index.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

public class OptionPicker {

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    private final Activity activity;
    private final List<String> options;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, List<String> options) {
        this.activity = activity;
        this.options = options;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    /**
     * Lists the options in a plain dialog, and tapping a row reports it at once; the AndroidPicker
     * class instead shows a wheel and reports the selection only when its confirm button is
     * pressed.
     */
    public void show() {
        new AlertDialog.Builder(activity)
                .setItems(options.toArray(new String[0]), (dialog, which) -> {
                    if (listener != null) {
                        listener.onOptionPicked(which, options.get(which));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
