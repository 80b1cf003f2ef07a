/*
 * Drives the login and main screens against HTTP servers to check how the network layer reports
 * results. A successful login answer fills AppConfig and the saved settings, a 424 answer ends the
 * screen and opens login, and failures appear as "code:message" toasts. Each test starts the Host
 * server, sets isFirstLogin and launches a screen through Host. The error test points the base URL
 * system property first at a closed port and then at a local HttpServer, whose reply is set before
 * each click through the status and body fields. The @After method undoes both.
 */
package com.weltevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;
import com.weltevia.app.AppConfig;
import com.weltevia.net.RetrofitManager;
import com.weltevia.ui.activity.LoginActivity;
import com.weltevia.ui.activity.MainActivity;
import com.weltevia.utils.SPUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The network layer as the presenters use it: answers reach the views, code 424 leads to login,
 * and failed requests reach BasePresenter.showInternetError with its codes.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * Only the error test creates this server, so it stays null otherwise and teardown stops it
     * only when it exists.
     */
    private HttpServer faulty;
    /**
     * The faulty server's handler reads these on every request, so calling answer() before a click
     * sets that click's reply.
     */
    private int status;
    private String body;

    @After
    public void backToTheStandInServer() {
        Host.settle();
        if (faulty != null) {
            faulty.stop(0);
        }
        // Points the base URL back at the Host server, because the error test leaves it on a
        // closed port or on the stopped faulty server.
        System.setProperty(RetrofitManager.BASE_URL_PROPERTY, "http://127.0.0.1:" + Host.server().port() + "/");
    }

    @Test
    public void answerReachesTheLoginScreen() {
        Host.server();
        SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());
        sp.put("isFirstLogin", "1");
        // Cleared so that the wait below ends only once the login screen has written a fresh
        // value.
        AppConfig.H5_Address = null;
        Host.launch(LoginActivity.class, new Intent());
        Host.waitFor(() -> AppConfig.H5_Address != null);
        // LoginModel.WebBean.getData().getH5Url() / getCheckcode(), as the login screen reads them.
        String h5 = "http://127.0.0.1:" + Host.server().port() + "/h5/index.html#/loading?version=6.1.13";
        // The address kept in AppConfig carries a trailing "&" that the saved "url" setting lacks.
        assertEquals(h5 + "&", AppConfig.H5_Address);
        assertEquals(h5, sp.get("url"));
        assertEquals("weltevia", sp.get("user_code"));
    }

    @Test
    public void code424AtStartSendsTheUserToLogin() {
        Host.server();
        SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());
        sp.put("isFirstLogin", "1");
        // Only the saved setting holds the expired token; the main screen's first request sends it
        // and gets 424.
        sp.put("user_token", "Bearer expired");
        MainActivity main = Host.launch(MainActivity.class, new Intent());
        Host.waitFor(main::isFinishing);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The expired token is dropped from the settings, so the next start does not send it again.
        assertEquals("", sp.get("user_token"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void networkErrorsReachShowInternetErrorWithTheirCodes() throws IOException {
        Host.server();
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("isFirstLogin", "1");
        int closed;
        // Port 0 lets the system pick a free port. Closing the socket at the end of the try leaves
        // nothing listening there, so the login request cannot connect and reports -100.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        pointAt(closed);
        LoginActivity login = Host.launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_code)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        assertEquals("-100:连接服务器失败，请稍后重试", toastAfterLogin(login));

        faulty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The lambda reads the status and body fields when a request arrives, not when the context
        // is created.
        faulty.createContext("/", ex -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        faulty.start();
        pointAt(faulty.getAddress().getPort());
        // A 200 reply whose JSON lacks the shape the login model reads is reported as a parse
        // error, -103.
        answer(200, "{\"code\":\"ok\"}");
        assertEquals("-103:数据解析异常", toastAfterLogin(login));
        answer(500, "{}");
        assertEquals("500:网络异常", toastAfterLogin(login));

        // Unlike the other codes, 424 also finishes the login screen and starts a new
        // LoginActivity.
        answer(424, "{}");
        assertEquals("424:登录已失效，请重新登录", toastAfterLogin(login));
        assertTrue(login.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    private void answer(int status, String body) {
        this.status = status;
        this.body = body;
    }

    private static void pointAt(int port) {
        System.setProperty(RetrofitManager.BASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
    }

    private static String toastAfterLogin(LoginActivity login) {
        // After the reset, getTextOfLatestToast returns null until the click produces a toast, so
        // the wait can tell this toast from the previous one.
        ShadowToast.reset();
        Host.click(login.findViewById(R.id.ll_login));
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }
}
