/*
 * Shows a centred agreement dialog whose body has two tappable phrases, the agreement string and
 * the protocol string, each opening WebViewActivity with its own URL. onActivityCreated wraps the
 * policy text in a SpannableString and puts a ClickableSpan on the first occurrence of each
 * phrase. It then enables LinkMovementMethod so taps reach the spans. The two buttons notify the
 * ActionListener and then dismiss, so setActionListener must be called before either is tapped.
 */
package com.weltevia.ui.widgets;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.ui.activity.WebViewActivity;

public class PolicyDialogFragment extends AbsDialogFragment {
    private TextView tv_content;
    private Button negtive;
    private Button positive;
    private ActionListener mActionListener;

    @Override
    protected int getDialogStyle() {
        return R.style.MyDialogStyle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_policy_msg;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String content = getString(R.string.policy_content);
        SpannableString spString = new SpannableString(content);
        tv_content = (TextView) findViewById(R.id.tv_content);
        negtive = (Button) findViewById(R.id.negtive);
        positive = (Button) findViewById(R.id.positive);
        // Both spans draw in a fixed blue with no underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xff60a4ff);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The URL is built from the agreement_url format with the H5 address and the token
                // minus its first seven characters, or an empty string when no token is set.
                bundle.putString("url", getString(R.string.agreement_url, AppConfig.H5_Address, TextUtils.isEmpty(AppConfig.TOKEN) ? "" : AppConfig.TOKEN.substring(7)));
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
            }
        };
        String user = getString(R.string.agreement);
        // indexOf finds only the first occurrence, so a phrase that appears more than once is
        // clickable only the first time.
        int index = content.indexOf(user);
        // For example, in "Read the Agreement" with user "Agreement", index is 9 and the span
        // covers 9 to 18. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spString.setSpan(clickableSpan, index, index + user.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xff60a4ff);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Built the same way as the agreement link, but from the privacyPolicy_url format.
                bundle.putString("url", getString(R.string.privacyPolicy_url, AppConfig.H5_Address, TextUtils.isEmpty(AppConfig.TOKEN) ? "" : AppConfig.TOKEN.substring(7)));
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtras(bundle));
            }
        };
        String policy = getString(R.string.protocol);
        int index1 = content.indexOf(policy);
        spString.setSpan(clickableSpan1, index1, index1 + policy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.setText(spString);
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpans.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        // The transparent highlight stops a coloured box from flashing over a tapped span.
        tv_content.setHighlightColor(0x00000000);
        negtive.setOnClickListener(view -> {
            mActionListener.negtive();
            dismissAllowingStateLoss();
        });
        positive.setOnClickListener(view -> {
            mActionListener.positive();
            dismissAllowingStateLoss();
        });
    }

    public void setActionListener(ActionListener mActionListener) {
        this.mActionListener = mActionListener;
    }

    public interface ActionListener {
        void negtive();

        void positive();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The state-loss variant dismisses without the check that throws once the host's state has
        // been saved.
        dismissAllowingStateLoss();
    }
}
