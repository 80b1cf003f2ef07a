/*
 * Robolectric tests that drive the app's web screens, share panel, pay dialog, publish screen and
 * login prompts through the UI, with Host logging in against the local server and building each
 * screen from the intent the previous one started. No page really loads in the test WebViews, so
 * titles are fed through the shadow WebChromeClient and page hooks are called directly on the
 * object registered as "android". Point totals are read before and after by opening the points
 * screen, and every test ends in Host.settle so that no late answer reaches the next test.
 */
package com.weltevia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.weltevia.Host;
import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.ui.activity.HtmlActivity;
import com.weltevia.ui.activity.LoginActivity;
import com.weltevia.ui.activity.MainActivity;
import com.weltevia.ui.activity.PointConversionActivity;
import com.weltevia.ui.activity.PublishActivity;
import com.weltevia.ui.activity.PublishInfoActivity;
import com.weltevia.ui.activity.QRCodeActivity;
import com.weltevia.ui.activity.WebViewActivity;
import com.weltevia.ui.widgets.AndroidInterface;
import com.weltevia.utils.BannerIntent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebPublishJobsTest {
    /**
     * Runs after every test, pass or fail: it waits until no request is running and the main
     * looper is idle, then resets Glide.
     */
    @After
    public void settle() {
        Host.settle();
    }

    /**
     * Share dialogs already matched in this test; sharePanel passes this list so that a panel
     * matched once is never returned again. JUnit builds a new instance for each test method, so
     * the list starts empty in every test.
     */
    private final List<Dialog> panels = new ArrayList<>();
    /**
     * JSON handed to the travel page's pay hook; its price "1980.0" reappears as the cash line the
     * pay dialog must show, and the refusal test blanks the signup name to get the server's
     * refusal.
     */
    private static final String TRAVEL_FORM = "{\"signupName\":\"张秀兰\",\"signupSex\":\"2\",\"signupPhone\":\"13800000001\","
            + "\"signupIdcard\":\"\",\"tourId\":\"t1\",\"price\":\"1980.0\"}";

    /** Calendar, invite download and invite friends each add points on the server, then open the panel. */
    @Test
    public void shareButtonsAddPointsThenOpenTheSharePanel() {
        MainActivity main = Host.login();
        // Points are read before any share, so the final check compares totals rather than
        // depending on what earlier tests added on the shared server.
        int before = points();
        TextView calendar = main.findViewById(R.id.tv_calendar);
        // Waits until the calendar entry shows text, so the tap hits the filled entry.
        Host.waitFor(() -> calendar.getText().length() > 0);
        Host.click(calendar);
        WebViewActivity web = Host.follow(main);
        assertTrue(url(web).contains("pagepath=healthCalendar"));
        // Robolectric loads no page, so the title is reported by hand; the next assertion checks
        // that the screen copies it into its own title bar.
        title(web, "健康日历");
        assertEquals("健康日历", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        ((AlertDialog) shareFrom(web)).getListView().performItemClick(null, 2, 0);
        toast("分享失败");

        tab(main, R.id.rb_mine);
        // For each of the two profile rows the page reports the title "页面", yet the title bar must
        // keep the row's own text.
        for (String item : new String[]{"下载有礼", "邀请好友"}) {
            tap(main, item);
            WebViewActivity invite = Host.follow(main);
            title(invite, "页面");
            assertEquals(item, ((TextView) invite.findViewById(R.id.tv_title)).getText().toString());
            shareFrom(invite);
        }
        // The calendar share and the two invite shares are expected to add 10 points each: before
        // + 30.
        assertEquals(before + 30, points());
    }

    /** The wishing wall leads to my wishes and to publishing a wish; the page's share hook adds points. */
    @Test
    public void wishingWallOpensMyWishesPublishAndShare() {
        MainActivity main = Host.login();
        // Banner type "12" opens the wishing wall in a WebViewActivity.
        BannerIntent.navigation(main, "12", null, null);
        WebViewActivity wall = Host.follow(main);
        title(wall, "许愿墙");
        assertEquals(View.VISIBLE, wall.findViewById(R.id.tv_publish).getVisibility());
        Host.click(wall.findViewById(R.id.img_right));
        WebViewActivity mine = Host.follow(wall);
        // AppConfig.TOKEN begins with "Bearer " (7 characters, as the "Bearer expired" value below
        // shows), so substring(7) is the bare token the URL must carry.
        assertTrue(url(mine).contains("pagepath=myWish&token=" + AppConfig.TOKEN.substring(7) + "&userId=10001"));

        Host.click(wall.findViewById(R.id.tv_publish));
        PublishActivity publish = Host.follow(wall);
        assertEquals("发布心愿", ((TextView) publish.findViewById(R.id.tv_title)).getText().toString());
        // The wish publish screen hides the picture grid.
        assertEquals(View.GONE, publish.findViewById(R.id.rv_img).getVisibility());

        int before = points();
        // Calls the share hook as the page's script would, with type "3" and id "p1"; a panel must
        // open and 10 points are expected.
        js(wall).sharePage("3", "p1");
        sharePanel();
        assertEquals(before + 10, points());
    }

    /** The travel page's pay hook and the audio-book VIP hook create the order and reach payment, unpaid. */
    @Test
    public void payHooksCreateTheOrderAndReachPaymentUnpaid() {
        MainActivity main = Host.login();
        tap(main, "旅游保健");
        WebViewActivity travel = Host.follow(main);
        // The travel page's pay hook receives the form; the dialog's title and price line are
        // checked in pay().
        js(travel).pay(TRAVEL_FORM);
        // With Alipay chosen the payment is expected to fail with a toast while the travel screen
        // stays open.
        pay(travel, "活动报名", "现金支付：￥1980.0", true);
        toast("支付失败");
        assertFalse(travel.isFinishing());

        Bundle vip = new Bundle();
        vip.putString("url", RuntimeEnvironment.getApplication().getString(R.string.audio_book_vip_url,
                AppConfig.H5_Address, AppConfig.TOKEN.substring(7)));
        // The audio-book page is launched directly with its VIP URL built from the string
        // resource, the H5 address and the bare token.
        WebViewActivity book = Host.launch(WebViewActivity.class, new Intent().putExtras(vip));
        // Clears the earlier failure toast, so the check on the next payment waits for a new toast
        // instead of passing on the old text.
        ShadowToast.reset();
        // The last argument "99.0" is the price that must show as the cash line; this payment
        // keeps the dialog's default method.
        js(book).BookVipPay("b1", "书", "", "主播", "99.0");
        pay(book, "购买有声书", "现金支付：￥99.0", false);
        toast("支付失败");
    }

    /** The server's refusal is shown and the dialog stays; code 424 leads to login. */
    @Test
    public void payRefusedShowsTheMessageAndA424LeadsToLogin() {
        MainActivity main = Host.login();
        tap(main, "旅游保健");
        WebViewActivity travel = Host.follow(main);
        // With the name blanked the server's message is expected as a toast, and the pay dialog
        // must still be showing.
        js(travel).pay(TRAVEL_FORM.replace("张秀兰", ""));
        pay(travel, "活动报名", "现金支付：￥1980.0", true);
        toast("请填写报名人信息");
        assertTrue(((DialogFragment) travel.getSupportFragmentManager().findFragmentByTag("PayDialogFragment")).getDialog().isShowing());

        // With an expired token, the share request made by img_right on a page titled as the
        // calendar is expected to get code 424, after which the app starts the login screen.
        AppConfig.TOKEN = "Bearer expired";
        title(travel, "健康日历");
        Host.click(travel.findViewById(R.id.img_right));
        Intent login = waitForLogin();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /** Customer service (mine menu) opens the chat page with the account. */
    @Test
    public void customerServiceOpensTheChatPage() {
        MainActivity main = Host.login();
        tab(main, R.id.rb_mine);
        tap(main.findViewById(R.id.rv_server), "在线客服"); // the messages tab has a row of that name too
        HtmlActivity chat = Host.follow(main);
        // The chat URL must end with the logged-in account's phone as the customer parameter.
        assertTrue(url(chat).endsWith("chat.html?customer=手机号:13800000001"));
        Host.click(chat.findViewById(R.id.rl_back));
        assertTrue(chat.isFinishing());
    }

    /** The community page with the token, publish, and the page's share hook. */
    @Test
    public void comprehensionTabShowsTheCommunityPublishesAndShares() {
        MainActivity main = Host.login();
        tab(main, R.id.rb_comprehension);
        View tabView = main.findViewById(R.id.tv_publish);
        // The web view is searched only under tv_publish's parent, keeping the search inside the
        // community tab.
        WebView page = webView((View) tabView.getParent());
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("pagepath=comprehension&token=" + AppConfig.TOKEN.substring(7)));
        // Reporting the "感悟" title is what the next assertion expects to make the publish button
        // visible.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "感悟");
        assertEquals(View.VISIBLE, tabView.getVisibility());
        Host.click(tabView);
        PublishActivity publish = Host.follow(main);
        assertEquals("发布", ((TextView) publish.findViewById(R.id.tv_title)).getText().toString());

        int before = points();
        ((AndroidInterface) shadowOf(page).getJavascriptInterface("android")).sharePage("3", "p1");
        sharePanel();
        assertEquals(before + 10, points());
    }

    /** Jobs 9 and 10 without login: the community tab asks to log in; the shop tab's "no" goes home. */
    @Test
    public void withoutLoginTheWebTabsAskForLogin() {
        Host.server();
        // Only the server is started and nobody logs in, so the app holds no token and the web
        // tabs must ask for login.
        MainActivity main = Host.launch(MainActivity.class, new Intent());
        tab(main, R.id.rb_shop);
        DialogFragment ask = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("NotTokenDialogFragment");
        assertTrue(Host.texts(ask.getDialog().getWindow().getDecorView()).contains("您还未登录，登录后才能查看感悟，是否前往登录？"));
        // The negative button is expected to send the pager back to page 0, the home tab.
        Host.click(ask.getDialog().findViewById(R.id.negtive));
        assertEquals(0, ((ViewPager) main.findViewById(R.id.index_viewpager)).getCurrentItem());

        tab(main, R.id.rb_comprehension);
        ask = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("NotTokenDialogFragment");
        // The positive button starts the login screen; waitForLogin reads it from the
        // application's started activities.
        Host.click(ask.getDialog().findViewById(R.id.positive));
        assertEquals(LoginActivity.class.getName(), waitForLogin().getComponent().getClassName());
    }

    /** The shop tab loads its page with the token; an inner page hides the tabs and shows the back bar. */
    @Test
    public void shopTabLoadsItsPage() {
        MainActivity main = Host.login();
        tab(main, R.id.rb_shop);
        View shop = main.findViewById(R.id.rl_shop);
        WebView page = webView((View) shop.getParent());
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("token=" + AppConfig.TOKEN.substring(7)));
        // An inner page's title is expected to hide the bottom tabs, and the "感悟" title brings
        // them back.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "商品详情");
        assertEquals(View.GONE, main.findViewById(R.id.fm_navigation).getVisibility());
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "感悟");
        assertEquals(View.VISIBLE, main.findViewById(R.id.fm_navigation).getVisibility());
    }

    /** A post with text and pictures, previewed, uploaded, then in the home feed. */
    @Test
    public void publishPostWithPicturesShowsInTheHomeFeed() throws IOException {
        MainActivity main = Host.login();
        tab(main, R.id.rb_comprehension);
        // The same title report as in the community test, so that the publish button is visible
        // before the tap.
        shadowOf(webView((View) main.findViewById(R.id.tv_publish).getParent())).getWebChromeClient()
                .onReceivedTitle(webView((View) main.findViewById(R.id.tv_publish).getParent()), "感悟");
        Host.click(main.findViewById(R.id.tv_publish));
        PublishActivity publish = Host.follow(main);
        // The server lives for the whole JVM, so nanoTime makes the text unique and the feed check
        // cannot match a post left by an earlier test.
        String text = "今天去公园散步 " + System.nanoTime();
        ((EditText) publish.findViewById(R.id.tv_content)).setText(text);
        pick(publish, 2);
        RecyclerView grid = publish.findViewById(R.id.rv_img);
        // Two pictures plus the trailing add cell: 3 items.
        assertEquals(3, grid.getAdapter().getItemCount());

        Host.click(grid.getChildAt(0));
        PublishInfoActivity preview = Host.follow(publish);
        assertEquals("图片查看", ((TextView) preview.findViewById(R.id.tv_title)).getText().toString());
        // The preview pages hold only the 2 pictures, not the add cell.
        assertEquals(2, ((ViewPager) preview.findViewById(R.id.vp)).getAdapter().getCount());

        Host.click(publish.findViewById(R.id.btn_publish));
        Host.waitFor(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // A fresh MainActivity fetches the feed again; the test waits until the new post's text is
        // shown.
        MainActivity again = Host.launch(MainActivity.class, new Intent());
        Host.waitFor(() -> Host.texts(again).contains(text));
    }

    /** Nothing entered (feedback, cancellation, wish), more than 9 pictures, then a feedback sent. */
    @Test
    public void publishChecksInputAndPictureCount() throws IOException {
        MainActivity main = Host.login();
        tab(main, R.id.rb_mine);
        tap(main, "注销账号");
        PublishActivity cancel = Host.follow(main);
        // Opened from the cancellation row, the publish screen shows its tip.
        assertEquals(View.VISIBLE, cancel.findViewById(R.id.tv_tip).getVisibility());
        Host.click(cancel.findViewById(R.id.btn_publish));
        assertEquals("请输入注销账号的原因", ShadowToast.getTextOfLatestToast());

        Bundle wish = new Bundle();
        wish.putString("type", "12");
        // Type "12" gives the wish mode of the publish screen.
        PublishActivity wishing = Host.launch(PublishActivity.class, new Intent().putExtras(wish));
        Host.click(wishing.findViewById(R.id.btn_publish));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        tap(main, "意见反馈");
        PublishActivity feedback = Host.follow(main);
        Host.click(feedback.findViewById(R.id.btn_publish));
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());
        pick(feedback, 5);
        pick(feedback, 5);
        // 5 + 5 = 10 exceeds the limit of 9, so the second batch is refused with a toast.
        assertEquals("最多只能选择9张图片", ShadowToast.getTextOfLatestToast());
        // The whole second batch is dropped, not trimmed to 4: 5 pictures plus the add cell give 6
        // items.
        assertEquals(6, ((RecyclerView) feedback.findViewById(R.id.rv_img)).getAdapter().getItemCount());
        // The feedback has pictures but no text, yet this send is expected to succeed.
        Host.click(feedback.findViewById(R.id.btn_publish));
        Host.waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** Pictures picked while Android recreates the screen behind the album all reach the new screen. */
    @Test
    public void picturesPickedWhileTheScreenIsRecreatedAllArrive() throws IOException {
        MainActivity main = Host.login();
        tab(main, R.id.rb_mine);
        tap(main, "意见反馈");
        // The screen is built through an ActivityController so that it can be recreated while the
        // picker is open.
        ActivityController<PublishActivity> screen = Robolectric.buildActivity(PublishActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // The picker is started from the old instance, and the supplier recreates the screen just
        // before the result is delivered; 3 pictures plus the add cell must reach the new
        // instance: 4 items.
        pick(screen.get(), 3, () -> screen.recreate().get());
        assertEquals(4, ((RecyclerView) screen.get().findViewById(R.id.rv_img)).getAdapter().getItemCount());
    }

    /** The contact entry of the profile menu opens the QR page with the server's code. */
    @Test
    public void contactUsOpensTheQrPage() {
        MainActivity main = Host.login();
        tab(main, R.id.rb_mine);
        // The code comes with the profile's icon list: tap once that list is shown.
        Host.waitFor(() -> find(main.getWindow().getDecorView(), "我的订单") != null);
        tap(main, "联系我们");
        // Peeking leaves the intent in the queue, so Host.follow below still finds it.
        Intent next = shadowOf(main).peekNextStartedActivity();
        assertTrue(next.getStringExtra("contactQrcode").endsWith("/media/img/contact_qrcode.png"));
        QRCodeActivity qr = Host.follow(main);
        assertEquals("联系我们", ((TextView) qr.findViewById(R.id.tv_title)).getText().toString());
    }

    // ---- helpers ----

    /** The points the points-rule screen shows ("我的积分：N"), read from the server. */
    private static int points() {
        // Opens the points screen and waits until its text ends in a full-width colon and digits;
        // for example "我的积分：120" gives 120 once everything up to the colon is removed.
        PointConversionActivity rules = Host.launch(PointConversionActivity.class, new Intent());
        TextView number = rules.findViewById(R.id.tv_my_integral);
        Host.waitFor(() -> number.getText().toString().matches(".*：\\d+"));
        rules.finish();
        return Integer.parseInt(number.getText().toString().replaceAll(".*：", ""));
    }

    private Dialog shareFrom(WebViewActivity web) {
        // On these web screens the right-hand icon opens the share panel.
        Host.click(web.findViewById(R.id.img_right));
        return sharePanel();
    }

    /** Waits for a new shown share panel: the latest dialog may be the main screen's home popup. */
    private Dialog sharePanel() {
        return Host.shownDialog("分享到", panels);
    }

    /** Pays in the pay dialog with Alipay, or with WeChat (its default). */
    private static void pay(FragmentActivity activity, String title, String price, boolean ali) {
        // The dialog fragment is added asynchronously, so the test waits for its tag before
        // reading the dialog.
        Host.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("PayDialogFragment") != null);
        Dialog pay = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PayDialogFragment")).getDialog();
        assertEquals(title, ((TextView) pay.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(price, ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        if (ali) {
            // Alipay is tapped first only when asked; otherwise the dialog's default method is
            // used.
            Host.click(pay.findViewById(R.id.ll_aliPay));
        }
        Host.click(pay.findViewById(R.id.tv_pay));
    }

    /** Picks n new pictures through the add button, the album choice and the system picker's answer. */
    private static void pick(PublishActivity publish, int n) throws IOException {
        pick(publish, n, () -> publish);
    }

    /** As above; {@code answered} gives the screen that gets the picker's answer. */
    private static void pick(PublishActivity publish, int n, Supplier<PublishActivity> answered) throws IOException {
        // Marks external storage as mounted before the album choice is made.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RecyclerView grid = publish.findViewById(R.id.rv_img);
        // The add button sits in the grid's last cell.
        Host.click(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.ibAdd));
        DialogFragment choose = (DialogFragment) publish.getSupportFragmentManager().findFragmentByTag("GenderDialogFragment");
        // Picks the album option of the choice dialog, which starts the system picker for a
        // result.
        Host.click(choose.getDialog().findViewById(R.id.ll_2));
        // Taking the started-for-result entry also gives back the intent whose request code
        // receiveResult uses to route the answer.
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        ClipData clip = null;
        // Writes n real 8×8 PNG files to the cache directory and puts them into one ClipData, as a
        // multi-select picker returns them; the first item creates the clip and the rest are added
        // to it.
        for (int i = 0; i < n; i++) {
            File file = new File(publish.getCacheDir(), "pic" + System.nanoTime() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            if (clip == null) {
                clip = new ClipData("pics", new String[]{"image/png"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // answered.get() runs only here, after the picker was started, so a recreating supplier
        // hands the result to the new instance.
        shadowOf(answered.get()).receiveResult(picker, Activity.RESULT_OK, data);
        // A condition that is already true makes waitFor idle the main looper once, which delivers
        // the result.
        Host.waitFor(() -> true);
    }

    private static Intent waitForLogin() {
        Intent[] next = new Intent[1];
        // Loops until an activity start appears, taking it off the application's queue.
        Host.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void toast(String text) {
        Host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void tab(MainActivity main, int id) {
        Host.click(main.findViewById(id));
        // Idles the main looper once so that the tab's first work runs.
        Host.waitFor(() -> true);
    }

    /** Taps the list row (or view) showing {@code text}, once it is shown. */
    private static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    private static void tap(View root, String text) {
        Host.waitFor(() -> find(root, text) != null);
        View v = find(root, text);
        // Climbs from the matched text to the nearest ancestor with a click listener, stopping
        // below a RecyclerView, so a list row is tapped rather than the list itself.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        Host.click(v);
    }

    private static String url(Activity web) {
        // The last URL loaded by the first WebView found in the window.
        return shadowOf(webView(web.getWindow().getDecorView())).getLastLoadedUrl();
    }

    /** The page reports its title, as the loaded H5 page does. */
    private static void title(Activity web, String title) {
        WebView page = webView(web.getWindow().getDecorView());
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, title);
    }

    /** The "android" object the screen adds to its page, which the page's script calls. */
    private static AndroidInterface js(Activity web) {
        return (AndroidInterface) shadowOf(webView(web.getWindow().getDecorView())).getJavascriptInterface("android");
    }

    /**
     * Depth-first search for the first visible TextView whose text equals the given text exactly;
     * contentEquals also compares styled text, and hidden subtrees are skipped.
     */
    private static TextView find(View v, String text) {
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the first WebView regardless of visibility, or null when
     * there is none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
