package com.weltevia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.net.RetrofitManager;
import com.bumptech.glide.Glide;
import com.weltevia.stub.ApiServer;
import com.weltevia.ui.activity.LoginActivity;
import com.weltevia.ui.activity.MainActivity;
import com.weltevia.utils.ButtonDelayUtil;
import com.weltevia.utils.SPUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Retrofit;

/**
 * Runs the app the way its host does for the tests and the start command: the stand-in API server on
 * this machine, the app pointed at it, activities started from the intents the app itself sends.
 */
public final class Host {
    private static ApiServer server;

    private Host() {
    }

    /** Starts the stand-in server once per JVM and points the app's base-URL setting at it. */
    public static synchronized ApiServer server() {
        if (server == null) {
            server = ApiServer.start(Integer.getInteger("weltevia.server.port", 0));
            System.setProperty("weltevia.base.url", "http://127.0.0.1:" + server.port() + "/");
        }
        return server;
    }

    /**
     * Logs in with the seeded customer's phone and password through the login screen, and returns the
     * MainActivity it opens (which loads the session the app's other screens read).
     */
    public static MainActivity login(String phone) {
        server();
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("isFirstLogin", "1");
        LoginActivity login = launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_code)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        click(login.findViewById(R.id.ll_login));
        waitFor(login::isFinishing);
        MainActivity main = follow(login);
        // The home tab's answers (its popups, then its feed) arrive before the test goes on, so none
        // reaches a later screen, or the next test.
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.comprehension_list)).getAdapter().getItemCount() > 1);
        return main;
    }

    public static MainActivity login() {
        return login("13800000001");
    }

    /** A tap: the app ignores taps within 1.5 s of the last one (ButtonDelayUtil), a test taps at once. */
    public static void click(View view) {
        try {
            Field last = ButtonDelayUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Builds the activity that {@code from} started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        try {
            Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
            return launch(cls, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits until none of the app's requests is running and their answers have landed: a test calls it
     * when it ends, so no answer reaches the next test (whose application is not yet set up).
     */
    public static void settle() {
        try {
            Field field = RetrofitManager.class.getDeclaredField("apiService");
            field.setAccessible(true);
            Object api = field.get(null);
            if (api == null) {
                Glide.tearDown();
                return;
            }
            InvocationHandler handler = Proxy.getInvocationHandler(api);
            Field retrofit = handler.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
            // Quiet for 200 ms: no request running and nothing (an answer, a picture) posted to the main looper.
            long end = System.currentTimeMillis() + 5000;
            long quietSince = System.currentTimeMillis();
            while (System.currentTimeMillis() - quietSince < 200 && System.currentTimeMillis() < end) {
                if (calls.runningCallsCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) {
                    shadowOf(Looper.getMainLooper()).idle();
                    quietSince = System.currentTimeMillis();
                }
                Thread.sleep(20);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
        // Glide keeps the ending test's application in a static; the next test gets its own.
        Glide.tearDown();
    }

    /** Lets the main looper run (network answers, timers) until the condition holds. */
    public static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 5000);
    }

    /** The texts of the shown TextViews under {@code root}, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    /**
     * Waits for a shown dialog with {@code text} that is not one of {@code seen} (the latest dialog may be
     * another screen's: the home pop-ups arrive when their data does), and adds it to {@code seen}.
     */
    public static Dialog shownDialog(String text, Collection<Dialog> seen) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && !seen.contains(d) && texts(d.getWindow().getDecorView()).contains(text)) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        seen.add(found[0]);
        return found[0];
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
