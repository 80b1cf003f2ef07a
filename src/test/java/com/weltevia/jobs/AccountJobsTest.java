/*
 * Exercises the account flows end to end against the Host server: password and SMS login,
 * registration and password reset, the profile tab, profile editing, avatar upload, log-out and
 * expired sessions. Screens are opened through Host and driven by setting field text and clicking
 * views. Results are read back from AppConfig, the SPUtils settings, toasts, dialogs and the
 * activities Robolectric records as started. SMS codes come from what the server prints to
 * standard output while smsCode copies System.out into a buffer. The helpers at the end find views
 * by id or shown text, reach dialogs by fragment tag and drain the queue of started activities.
 */
package com.weltevia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.Host;
import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.mvp.model.MineModel;
import com.weltevia.ui.activity.LoginActivity;
import com.weltevia.ui.activity.MainActivity;
import com.weltevia.ui.activity.MineInfoModifyActivity;
import com.weltevia.ui.activity.NextActivity;
import com.weltevia.ui.activity.OrderListActivity;
import com.weltevia.ui.activity.PublishActivity;
import com.weltevia.ui.activity.WebViewActivity;
import com.weltevia.ui.fragment.MineFragment;
import com.weltevia.utils.SPUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    @After
    public void settle() {
        Host.settle();
    }

    @Test
    public void passwordLoginOpensMainWithTheSession() {
        MainActivity main = Host.login();
        assertTrue(AppConfig.TOKEN.startsWith("Bearer "));
        assertEquals("13800000001", AppConfig.phone);
        assertEquals("10001", AppConfig.user_id);
        assertEquals(AppConfig.TOKEN, sp().get("user_token"));
        assertTrue(Host.texts(main).contains("首页"));
    }

    @Test
    public void loginChecksStopTheRequestWithTheirMessages() {
        LoginActivity login = openLogin();
        // The local checks run in order: phone, then the password typed into et_code, then the
        // protocol box. Each message is asserted right after the click with no wait.
        type(login, R.id.et_phone, "");
        Host.click(login.findViewById(R.id.ll_login));
        assertEquals(login.getString(R.string.phone_hint), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13800000001");
        Host.click(login.findViewById(R.id.ll_login));
        assertEquals(login.getString(R.string.password_hint), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_code, "654321");
        Host.click(login.findViewById(R.id.ll_login));
        // With the box unchecked, the screen asks for the protocol in a dialog rather than a
        // toast.
        assertTrue(Host.dialogTexts().contains(login.getString(R.string.protocol_select)));
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        Host.click(login.findViewById(R.id.ll_login));
        // Once past all checks, the request reaches the server, which refuses 654321 for this
        // phone. The answer arrives asynchronously, so it needs a wait.
        Host.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // With no active network, the next click fails the network check locally and the screen
        // stays open.
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Host.click(login.findViewById(R.id.ll_login));
        assertEquals(login.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void smsLoginCountsDownRefusesAWrongCodeAndLogsIn() {
        LoginActivity login = openLogin();
        // Switches the screen to SMS-code login, where et_code holds the code received.
        Host.click(login.findViewById(R.id.tv_code_login));
        type(login, R.id.et_phone, "13800000002");
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        TextView getCode = login.findViewById(R.id.tv_get_code);
        // Tapping get-code also starts the countdown: the button stays disabled while its text
        // shows the seconds left.
        String code = smsCode("13800000002", getCode);
        Host.waitFor(() -> !getCode.isEnabled());
        assertTrue(getCode.getText().toString().matches("\\d+秒后重新获取"));
        // Picks a code certain to differ from the real one: "111111" if the server sent "000000",
        // otherwise "000000".
        type(login, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        Host.click(login.findViewById(R.id.ll_login));
        Host.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        type(login, R.id.et_code, code);
        Host.click(login.findViewById(R.id.ll_login));
        Host.waitFor(login::isFinishing);
        // Host.follow returns the activity the login screen started, here MainActivity.
        assertTrue(Host.follow(login) instanceof MainActivity);
        assertEquals("10002", sp().get("user_id"));
    }

    @Test
    public void registerLogsInAsTheNewCustomer() {
        MainActivity main = next("register", "13912340001", "abc123");
        assertEquals("13912340001", sp().get("user_account"));
        assertTrue(sp().get("user_token").startsWith("Bearer "));
        // A new customer has no passport grade, so the grade row shows the passport tip. Tapping
        // it (cl_3) repeats the tip as a toast instead of opening a screen.
        View mine = mine(main);
        assertEquals("13912340001", text(mine, R.id.tv_phone_number));
        assertEquals(main.getString(R.string.passport_tip), text(mine, R.id.tv_passport_grade));
        Host.click(mine.findViewById(R.id.cl_3));
        assertEquals(main.getString(R.string.passport_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void resetPasswordLogsInWithTheNewPassword() {
        // Registers with 111111, then resets the password to 222222 through the forget flow, which
        // also ends on the main screen with a fresh token.
        next("register", "13912340002", "111111");
        next("forget", "13912340002", "222222");
        assertEquals("13912340002", AppConfig.phone);
        assertTrue(sp().get("user_token").startsWith("Bearer "));
    }

    @Test
    public void registerChecksStopTheRequestWithTheirMessages() {
        LoginActivity login = openLogin();
        Host.click(login.findViewById(R.id.tv_register));
        NextActivity next = Host.follow(login);
        assertTrue(Host.texts(next).contains(next.getString(R.string.register_title)));
        // Each row holds the field to type into, the text to type and the message expected. Typed
        // values stay in their fields, so each row passes the checks before it. For example, row
        // four types "12345" into et_password and gets min_pwd_length, and row five types "123456"
        // and is then asked for the repeated password.
        Object[][] steps = {{R.id.et_phone, "", R.string.phone_hint}, {R.id.et_phone, "13912340009", R.string.verification_code_hint},
                {R.id.et_code, "000000", R.string.password_hint}, {R.id.et_password, "12345", R.string.min_pwd_length},
                {R.id.et_password, "123456", R.string.password_hint_again}, {R.id.et_password_again, "1234567", R.string.pwd_different}};
        for (Object[] step : steps) {
            type(next, (Integer) step[0], (String) step[1]);
            Host.click(next.findViewById(R.id.tv_next));
            assertEquals(next.getString((Integer) step[2]), ShadowToast.getTextOfLatestToast());
        }
        // With matching passwords, only the unchecked protocol box is left. The screen asks
        // through a NewMsgDialogFragment whose positive button checks the box.
        type(next, R.id.et_password_again, "123456");
        Host.click(next.findViewById(R.id.tv_next));
        DialogFragment ask = (DialogFragment) next.getSupportFragmentManager().findFragmentByTag("NewMsgDialogFragment");
        assertTrue(Host.texts(ask.getDialog().getWindow().getDecorView()).contains(next.getString(R.string.protocol_select)));
        Host.click(ask.getDialog().findViewById(R.id.positive));
        assertTrue(((CheckBox) next.findViewById(R.id.cb_protocol)).isChecked());
        Host.click(next.findViewById(R.id.tv_next));
        // No code was requested for this phone in this test, and the server refuses "000000", so
        // the screen stays open.
        Host.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(next.isFinishing());
    }

    @Test
    public void profileShowsTheCustomerAndItsRowsOpenTheirScreens() {
        MainActivity main = Host.login();
        // Shows the profile of Host.login's customer: the name, a one-digit passport grade and,
        // once the extend info arrives, the following and fan counts.
        View mine = mine(main);
        assertEquals("张阿姨", text(mine, R.id.tv_name));
        assertTrue(text(mine, R.id.tv_passport_grade).matches("\\d级通行证"));
        // The counts come with the extend info, asked for once the profile has arrived.
        Host.waitFor(() -> "3".equals(text(mine, R.id.tv_focus_on_number)));
        assertEquals("5", text(mine, R.id.tv_fans_number));
        assertTrue(text(mine, R.id.tv_integral_number).matches("\\d+"));
        // The service row labels arrive later than the profile itself.
        Host.waitFor(() -> find(mine, "我的订单") != null);
        // and its pictures, so no late one reaches the next test
        RecyclerView icons = mine.findViewById(R.id.rv_server);
        // The check succeeds only when at least one row exists and every row's icon has a
        // drawable; an empty list keeps it waiting.
        Host.waitFor(() -> {
            for (int i = 0; i < icons.getChildCount(); i++) {
                if (((ImageView) icons.getChildAt(i).findViewById(R.id.iv_item_icon)).getDrawable() == null) {
                    return false;
                }
            }
            return icons.getChildCount() > 0;
        });
        tap(mine, "我的订单");
        assertEquals(OrderListActivity.class.getName(), next(main).getComponent().getClassName());
        tap(mine, main.getString(R.string.my_feedback));
        Intent feedback = next(main);
        assertEquals(PublishActivity.class.getName(), feedback.getComponent().getClassName());
        // The feedback row opens PublishActivity with type "1".
        assertEquals("1", feedback.getStringExtra("type"));
        Host.click(mine.findViewById(R.id.cl_3));
        Intent passport = next(main);
        assertEquals(WebViewActivity.class.getName(), passport.getComponent().getClassName());
        // substring(7) drops the seven-character "Bearer " prefix, so the passport page receives
        // the bare token.
        assertTrue(passport.getStringExtra("url").endsWith("pagepath=passport&token=" + AppConfig.TOKEN.substring(7)));
    }

    @Test
    public void editedProfileFieldsAreSavedAndShown() {
        MainActivity main = next("register", "13912340003", "123456");
        MineInfoModifyActivity edit = editor(main);
        Host.click(edit.findViewById(R.id.et_nick_name));
        input(edit, "小王");
        Host.waitFor(() -> "小王".equals(text(edit, R.id.et_nick_name)));
        Host.click(edit.findViewById(R.id.et_id_card));
        // Clicking the id-card field opens a KeyboardDialogFragment keypad instead of typing
        // directly.
        View keys = ((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("KeyboardDialogFragment"))
                .getDialog().getWindow().getDecorView();
        // Traced: "1", "1", "0", "X" give "110X", "删除" removes the last character to leave "110",
        // and "9" makes "1109".
        for (String key : new String[]{"1", "1", "0", "X", "删除", "9"}) {
            tap(keys, key);
        }
        // null confirms the input dialog without overwriting what the keypad entered.
        input(edit, null);
        Host.waitFor(() -> "1109".equals(text(edit, R.id.et_id_card)));
        Host.click(edit.findViewById(R.id.tv_gender));
        // The second option (ll_2) of GenderDialogFragment is 女.
        Host.click(dialog(edit, "GenderDialogFragment").findViewById(R.id.ll_2));
        Host.waitFor(() -> "女".equals(text(edit, R.id.tv_gender)));
        Host.click(edit.findViewById(R.id.et_phone));
        // The phone field is not editable; clicking it only shows the phone_no_change toast.
        assertEquals(edit.getString(R.string.phone_no_change), ShadowToast.getTextOfLatestToast());

        // A fresh main screen and editor load the profile again, which shows the edits were saved
        // and not just displayed.
        MineInfoModifyActivity again = editor(Host.launch(MainActivity.class, new Intent()));
        assertEquals("小王", text(again, R.id.et_nick_name));
        assertEquals("1109", text(again, R.id.et_id_card));
        assertEquals("女", text(again, R.id.tv_gender));
        assertEquals("13912340003", text(again, R.id.et_phone));
    }

    @Test
    public void pickedAvatarIsUploadedAndShownOnTheProfile() throws Exception {
        MainActivity main = next("register", "13912340004", "123456");
        MineInfoModifyActivity edit = editor(main);
        Host.click(edit.findViewById(R.id.iv_photo));
        // The photo button reuses the GenderDialogFragment tag for its picker. Its second option
        // starts an ACTION_GET_CONTENT request for a result.
        Host.click(dialog(edit, "GenderDialogFragment").findViewById(R.id.ll_2));
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = File.createTempFile("face", ".png");
        // Four bytes from the start of the PNG signature are written; the assert below checks only
        // the file name.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The editor's upload dialog, not a later one (the main screen's popups arrive with its data).
        Dialog uploading = ShadowDialog.getLatestDialog();
        Host.waitFor(() -> !uploading.isShowing());
        MainActivity again = Host.launch(MainActivity.class, new Intent());
        View mine = mine(again);
        Host.click(mine.findViewById(R.id.iv_setting));
        // The settings icon passes the loaded profile as the "mine" extra, which carries the
        // avatar path.
        MineModel.Bean.DataBean shown = (MineModel.Bean.DataBean) next(again).getSerializableExtra("mine");
        // The uploaded file is stored under /media/upload/ and keeps the temp file's name.
        assertTrue(shown.getAvatar(), shown.getAvatar().contains("/media/upload/") && shown.getAvatar().endsWith(photo.getName()));
    }

    @Test
    public void logOutClearsTheTokenAndShowsLogin() {
        MainActivity main = Host.login();
        View mine = mine(main);
        // Logging out clears AppConfig.TOKEN and the saved token, finishes the main screen and
        // opens login.
        tap(mine, main.getString(R.string.login_out));
        assertTrue(opened(LoginActivity.class));
        assertTrue(main.isFinishing());
        assertNull(AppConfig.TOKEN);
        assertEquals("", sp().get("user_token"));
    }

    @Test
    public void expiredTokenOnAnyScreenLeadsToLogin() {
        Host.login();
        String token = sp().get("user_token");
        sp().put("user_token", "Bearer expired");
        MainActivity main = Host.launch(MainActivity.class, new Intent());
        Host.waitFor(main::isFinishing);
        assertTrue(opened(LoginActivity.class));
        assertEquals("", sp().get("user_token"));

        // Restores the valid token so the editor can open. Then only the in-memory AppConfig.TOKEN
        // is expired, so the request made by choosing a gender (ll_1) is refused.
        sp().put("user_token", token);
        MineInfoModifyActivity edit = editor(Host.launch(MainActivity.class, new Intent()));
        AppConfig.TOKEN = "Bearer expired";
        Host.click(edit.findViewById(R.id.tv_gender));
        Host.click(dialog(edit, "GenderDialogFragment").findViewById(R.id.ll_1));
        // The editor finishes too, so the 424 handling reaches beyond the main screen.
        Host.waitFor(edit::isFinishing);
        assertTrue(opened(LoginActivity.class));
    }

    private static SPUtils sp() {
        return SPUtils.getInstance(RuntimeEnvironment.getApplication());
    }

    private static LoginActivity openLogin() {
        Host.server();
        sp().put("isFirstLogin", "1");
        return Host.launch(LoginActivity.class, new Intent());
    }

    /** Register ("register") or reset the password ("forget") from the login screen, with the SMS code. */
    private static MainActivity next(String mode, String phone, String password) {
        LoginActivity login = openLogin();
        // The forget flow starts from the login screen's tv_get_code view; both flows lead to
        // NextActivity.
        Host.click(login.findViewById(mode.equals("register") ? R.id.tv_register : R.id.tv_get_code));
        NextActivity next = Host.follow(login);
        type(next, R.id.et_phone, phone);
        ((CheckBox) next.findViewById(R.id.cb_protocol)).setChecked(true);
        // Fills in the code the server printed for this phone after NextActivity's get-code button
        // was tapped.
        type(next, R.id.et_code, smsCode(phone, next.findViewById(R.id.tv_get_code)));
        type(next, R.id.et_password, password);
        type(next, R.id.et_password_again, password);
        Host.click(next.findViewById(R.id.tv_next));
        // NextActivity finishes after logging in and starts MainActivity, which Host.follow
        // returns.
        Host.waitFor(next::isFinishing);
        return Host.follow(next);
    }

    /** Taps the button that sends the code and reads it from the server's output. */
    private static String smsCode(String phone, View button) {
        // Kept so every captured byte is still printed and the stream can be restored.
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        // Each byte goes both to the buffer and to the real output; the PrintStream flushes
        // automatically.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                seen.write(b);
                out.write(b);
            }
        }, true));
        try {
            // The phone is inserted into the pattern as is; digits have no regex meaning. Group 1
            // captures the code's digits.
            Pattern sms = Pattern.compile("\\[SMS] " + phone + " 验证码: (\\d+)");
            Host.click(button);
            // The server's output arrives asynchronously, so the buffer is polled until the line
            // appears.
            Host.waitFor(() -> sms.matcher(seen.toString(StandardCharsets.UTF_8)).find());
            // A new matcher is needed because the one inside the wait is not kept; find() has
            // already been seen to succeed.
            Matcher m = sms.matcher(seen.toString(StandardCharsets.UTF_8));
            m.find();
            return m.group(1);
        } finally {
            // Restored in finally, so later output is not captured even when the wait fails.
            System.setOut(out);
        }
    }

    /** Opens the mine tab and waits for the profile; returns the tab's view. */
    private static View mine(MainActivity main) {
        Host.click(main.findViewById(R.id.rb_mine));
        // Looks for the MineFragment among the activity's fragments. Its phone number text becomes
        // non-empty only once the profile has loaded.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                View view = f.getView();
                Host.waitFor(() -> !text(view, R.id.tv_phone_number).isEmpty());
                return view;
            }
        }
        // Reached when no MineFragment is attached after the tab click.
        throw new AssertionError("no mine tab");
    }

    private static MineInfoModifyActivity editor(MainActivity main) {
        // opened() is called only to empty the queue of started activities, so intents from
        // earlier steps are gone before the settings click.
        opened(Activity.class);
        Host.click(mine(main).findViewById(R.id.iv_setting));
        return Host.follow(main);
    }

    /** Types into the open input dialog (null keeps what the keypad typed) and confirms. */
    private static void input(MineInfoModifyActivity edit, String value) {
        View dialog = dialog(edit, "InputDialogFragment");
        if (value != null) {
            ((EditText) dialog.findViewById(R.id.et_content)).setText(value);
        }
        Host.click(dialog.findViewById(R.id.ll_determine));
    }

    private static View dialog(Activity activity, String tag) {
        // A missing tag gives a null fragment, and getDialog() then throws a NullPointerException.
        Fragment f = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        return ((DialogFragment) f).getDialog().getWindow().getDecorView();
    }

    private static Intent next(Activity from) {
        // Takes the next intent started from this activity off the queue.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("nothing started");
        }
        return intent;
    }

    /** Whether the app started this screen since the last look (reads all started activities). */
    private static boolean opened(Class<?> cls) {
        boolean found = false;
        // Each call removes one intent from the application's queue, so the loop empties it. Any
        // intent with a matching class gives true, and later calls see only newer starts.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            found |= i.getComponent().getClassName().equals(cls.getName());
        }
        return found;
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view showing this text, or its nearest clickable parent (a list row). */
    private static void tap(View root, String label) {
        View v = find(root, label);
        if (v == null) {
            throw new AssertionError("no " + label);
        }
        // Walks up to the nearest view with a click listener. If none has one, the walk stops at
        // the root, whose parent is not a View, and the root is clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        Host.click(v);
    }

    private static View find(View view, String label) {
        // Only an exact match of the whole text counts.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Searches depth-first in child order and returns the first match.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
