/*
 * Builds a loading dialog from the rp_progressdialog layout and later shows or dismisses it
 * through the same builder. The setters only record options. create() inflates the view, applies
 * those options and keeps the new dialog inside the builder. setshow() and dismissDialog() act on
 * that stored dialog, so create() must run before either of them.
 */
package com.weltevia.Progress;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weltevia.R;

public class CPProgressDialog extends Dialog {

    public CPProgressDialog(Context context) {
        super(context);
    }

    public CPProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        /**
         * The message is shown by default; a caller has to call setShowMessage(false) to hide it.
         */
        private boolean isShowMessage = true;

        private Context context;
        private String message;
        /**
         * Both cancel flags default to false, so a dialog made without changing them can only be
         * closed by code.
         */
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;
        private CPProgressDialog loadingDailog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 是否显示提示信息
         */
        public Builder setShowMessage(boolean isShowMessage) {
            this.isShowMessage = isShowMessage;
            return this;
        }

        /**
         * 设置是否可以按返回键取消
         */
        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        /**
         * 设置点击屏幕外部是否可以取消
         */
        public Builder setCancelOutside(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        /**
         * Makes a new dialog with the MyDialogStyle theme on each call and replaces the stored
         * reference with it.
         */
        public CPProgressDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.rp_progressdialog, null);
            loadingDailog = new CPProgressDialog(context, R.style.MyDialogStyle);

            TextView tvMsg = (TextView) view.findViewById(R.id.id_tv_loadingmsg);

            // When the message is turned off, the text view is set to GONE rather than left with
            // empty text, so it takes no space in the layout.
            if (isShowMessage) {
                tvMsg.setText(message);
            } else {
                tvMsg.setVisibility(View.GONE);
            }

            loadingDailog.setContentView(view);
            loadingDailog.setCancelable(isCancelable); //按退出键是否可以对话框
            loadingDailog.setCanceledOnTouchOutside(isCancelOutside); //点击屏幕区域外
            return loadingDailog;
        }
        /**
         * Requires an earlier create(), because it shows the dialog that create() stored.
         */
        public Builder setshow(){
            loadingDailog.show();
            return this;
        }
        /**
         * Acts on the dialog stored by create(), so it has the same precondition as setshow().
         */
        public Builder dismissDialog(){
            loadingDailog.dismiss();
            return this;
        }
    }
}
