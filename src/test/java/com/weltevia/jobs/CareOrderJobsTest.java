/*
 * Robolectric tests that drive the care-home screens end to end: booking seats, paying from a
 * package or in cash, listing and reopening orders, checking package balances and history,
 * checking tickets, and binding passports. Each test logs in through Host, then launches or
 * follows activities, taps views and waits with Host.waitFor for asynchronous answers before
 * asserting on texts, toasts and started intents. The private helpers at the end find list rows,
 * dialogs by fragment tag, fragments, web views and texts. Balances and seat sales carry from one
 * step to the next inside a test, so each test's steps run in order. One test overwrites the
 * static AppConfig.TOKEN.
 */
package com.weltevia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.weltevia.Host;
import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.mvp.model.BuyCourseModel;
import com.weltevia.net.req.BuyCourseReq;
import com.weltevia.ui.activity.AudioLanguageActivity;
import com.weltevia.ui.activity.BindPassportActivity;
import com.weltevia.ui.activity.ChooseSeatActivity;
import com.weltevia.ui.activity.LoginActivity;
import com.weltevia.ui.activity.MainActivity;
import com.weltevia.ui.activity.MyComboActivity;
import com.weltevia.ui.activity.MyComboInfoActivity;
import com.weltevia.ui.activity.NursingHomeActivity;
import com.weltevia.ui.activity.NursingHomeInfoActivity;
import com.weltevia.ui.activity.OrderConfirmationActivity;
import com.weltevia.ui.activity.OrderInfoActivity;
import com.weltevia.ui.activity.OrderListActivity;
import com.weltevia.ui.activity.ScanActivity;
import com.weltevia.ui.fragment.ConsultFragment;
import com.weltevia.ui.fragment.NewsFragment;
import com.weltevia.utils.BannerIntent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs under Robolectric so the Android activities, views and shadows used below work on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class CareOrderJobsTest {
    /**
     * JUnit runs this after every test, including a test that throws, so Host.settle is always
     * reached.
     */
    @After
    public void settle() {
        Host.settle();
    }


    /** Jobs 1, 2, 4, 5, 7, 8, 9: a booking paid from the package, its detail, balance, history, ticket check. */
    @Test
    public void seatsPaidFromPackageOpenOrderDetailAndTicketsCheckIn() {
        MainActivity main = Host.login();
        // Read before booking so the later assertion can measure exactly how much the booking
        // deducted.
        int before = nursingBalance();
        NursingHomeInfoActivity info = openHome(main, 0);
        assertTrue(Host.texts(info).contains("和平路88号"));
        ChooseSeatActivity seats = openSeats(info, 0);
        RecyclerView grid = seats.findViewById(R.id.gv_view);
        int first = freeSeat(grid, 0);
        // The search starts one past the first seat, so the two picks are always different cells.
        int second = freeSeat(grid, first + 1);
        Host.click(row(grid, first));
        Host.click(row(grid, second));
        // After this toggle only the first and third seats stay selected, which is why two ticket
        // codes and a deduction of 2 follow.
        Host.click(row(grid, second)); // a second tap gives the seat back
        // Searching past the second seat makes the third pick a seat not yet touched.
        int third = freeSeat(grid, second + 1);
        Host.click(row(grid, third));
        assertEquals("确认选座（¥60.00）", text(seats, R.id.tv_seat_selection));
        OrderConfirmationActivity confirm = confirm(seats);
        // The confirmation screen shows the balance read earlier, followed by the count suffix.
        assertTrue(Host.texts(confirm).contains(before + "次"));
        Host.click(confirm.findViewById(R.id.ll_pay));
        // The pay tap opens a dialog fragment, which is found by its tag NewMsgDialogFragment.
        Dialog use = dialog(confirm, "NewMsgDialogFragment");
        assertTrue(Host.texts(use.getWindow().getDecorView()).contains("将使用养老套餐抵扣（剩余" + before + "次），是否继续？"));
        Host.click(use.findViewById(R.id.positive));
        // Following is only possible once the confirm screen has queued the next activity, so the
        // test waits for that first.
        Host.waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        OrderInfoActivity order = Host.follow(confirm);
        RecyclerView codes = order.findViewById(R.id.rv_code);
        // One ticket code per booked seat: two seats give two rows.
        Host.waitFor(() -> codes.getAdapter().getItemCount() == 2);
        List<String> shown = Host.texts(order);
        assertTrue(shown.toString(), shown.contains("幸福里护理中心 康复理疗课"));
        assertTrue(shown.toString(), shown.contains("0元"));
        // The texts are joined with "|" so a single regex can span the classroom and seat labels,
        // which sit in separate views.
        assertTrue(String.join("|", shown).matches(".*教室：一号教室.*座位：\\d排\\d座,\\d排\\d座.*"));
        String ticket = text(row(codes, 0), R.id.tv_ticket_code_number);
        // A ticket code is exactly eight digits.
        assertTrue(ticket.matches("\\d{8}"));
        BitmapDrawable image = (BitmapDrawable) ((ImageView) row(codes, 0).findViewById(R.id.iv_qr_code)).getDrawable();
        // The expected width works out to 8 * 12 + 8 = 104 pixels.
        assertEquals(8 * 12 + 8, image.getBitmap().getWidth());

        // Two seats paid from the package lower the balance by 2.
        assertEquals(before - 2, nursingBalance());
        MyComboActivity combos = Host.launch(MyComboActivity.class, new Intent());
        Host.click(combos.findViewById(R.id.rl_nursing_home));
        MyComboInfoActivity history = Host.follow(combos);
        RecyclerView rows = history.findViewById(R.id.rv_details);
        Host.waitFor(() -> rows.getAdapter().getItemCount() > 1);
        assertTrue(Host.texts(row(rows, 0)).toString(), Host.texts(row(rows, 0)).contains("幸福里护理中心 康复理疗课"));

        OrderListActivity orders = Host.launch(OrderListActivity.class, new Intent());
        ((ViewPager) orders.findViewById(R.id.vp)).setCurrentItem(2);
        RecyclerView paid = page(orders, "养老院").findViewById(R.id.rv_order_list);
        Host.waitFor(() -> paid.getAdapter().getItemCount() > 1);
        Host.click(row(paid, 0));
        OrderInfoActivity again = Host.follow(orders);
        // The reopened detail must show the same order number as the screen reached after paying.
        Host.waitFor(() -> text(again, R.id.tv_order_number).equals(text(order, R.id.tv_order_number)));

        // Scanner type "2" is used for ticket checks, and type "1" for passport checks in another
        // test.
        ScanActivity scan = scanner("2");
        typeCode(scan, ticket);
        assertEquals("验票成功", ShadowToast.getTextOfLatestToast());
        // The same code checked a second time is refused as already used.
        typeCode(scan, ticket);
        assertEquals("该票已核销", ShadowToast.getTextOfLatestToast());
        // The permissions are granted before the scan tap, and the tap is then expected to start
        // an activity for result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host.click(scan.findViewById(R.id.btn_scan));
        Intent capture = shadowOf(scan).getNextStartedActivityForResult().intent;
        // Simulates the capture screen returning a scanned value in the "codedContent" extra; this
        // value is rejected as an invalid ticket.
        shadowOf(scan).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("codedContent", "00000000x"));
        Host.waitFor(() -> "票码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("com.yzq.zxinglibrary.android.CaptureActivity", capture.getComponent().getClassName());
    }

    /** Jobs 4, 5, 6: seat rules, an order the package doesn't cover stays unpaid, and is paid again from my orders. */
    @Test
    public void seatRulesThenUnpaidOrderIsListedAndPaidAgain() {
        // A second account, so this test's orders and balances are separate from the default
        // login.
        MainActivity main = Host.login("13800000002");
        NursingHomeInfoActivity info = openHome(main, 1);
        ChooseSeatActivity seats = openSeats(info, 0);
        assertEquals(View.GONE, seats.findViewById(R.id.tv_seat_selection).getVisibility()); // no seat chosen yet
        // Opened before anything is bought, so this screen keeps seat data from before the
        // purchase.
        ChooseSeatActivity stale = openSeats(info, 0);
        RecyclerView grid = seats.findViewById(R.id.gv_view);
        int seat = freeSeat(grid, 0);
        Host.click(row(grid, seat));
        OrderConfirmationActivity confirm = confirm(seats);
        // One seat at ¥15.00 is shown.
        assertTrue(Host.texts(confirm).contains("1* ¥15.00"));
        Host.click(confirm.findViewById(R.id.ll_pay));
        // In this flow the cash payment dialog is the fragment tagged GenderDialogFragment.
        Dialog pay = dialog(confirm, "GenderDialogFragment");
        assertTrue(Host.texts(pay.getWindow().getDecorView()).contains("现金支付：¥15.00"));
        Host.click(pay.findViewById(R.id.ll_aliPay));
        Host.click(pay.findViewById(R.id.tv_pay));
        // Choosing ll_aliPay and paying ends with the failure toast, and no next screen is
        // started.
        Host.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(confirm).peekNextStartedActivity());

        // The stale screen still offers the seat; the server refuses it on confirm.
        RecyclerView staleGrid = stale.findViewById(R.id.gv_view);
        Host.click(row(staleGrid, seat));
        Host.click(stale.findViewById(R.id.tv_seat_selection));
        // Confirming on the stale screen waits for a toast ending in the sold-out message and
        // starts nothing.
        Host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("已售出，请重新选择"));
        assertNull(shadowOf(stale).peekNextStartedActivity());

        ChooseSeatActivity fresh = openSeats(info, 0);
        RecyclerView freshGrid = fresh.findViewById(R.id.gv_view);
        Host.click(row(freshGrid, seat));
        // A freshly opened screen shows the seat as sold, so tapping it only raises the
        // seats_are_sold toast.
        assertEquals(fresh.getString(R.string.seats_are_sold), ShadowToast.getTextOfLatestToast());
        // Each pass moves pos one past the last pick, and freeSeat then skips sold cells, so there
        // are six taps on six distinct free seats; the sixth tap is refused.
        for (int i = 0, pos = 0; i < 6; i++, pos++) {
            pos = freeSeat(freshGrid, pos);
            Host.click(row(freshGrid, pos));
        }
        assertEquals("最多只能选择5个座位", ShadowToast.getTextOfLatestToast());
        RecyclerView chosen = fresh.findViewById(R.id.rv_selected);
        // Five seats are kept, and the sixth tap added nothing.
        assertEquals(5, chosen.getAdapter().getItemCount());
        Host.click(row(chosen, 0).findViewById(R.id.iv_cancel));
        // Cancelling the first selected row removes it, leaving 4.
        assertEquals(4, chosen.getAdapter().getItemCount());
        // 4 seats × ¥15.00 = ¥60.00.
        assertEquals("确认选座（¥60.00）", text(fresh, R.id.tv_seat_selection));

        // An audio lecture order, as the lecture screen's buy call makes it, opens the lectures.
        boolean[] bought = new boolean[1];
        // The call is made straight on the model; the flag is an array element so the lambda can
        // write it, and waitFor polls it.
        new BuyCourseModel().buyCourse(new BuyCourseReq("a1", "AJTALIPAY_APP", "AUDIO", null)).subscribe(b -> bought[0] = true);
        Host.waitFor(() -> bought[0]);
        OrderListActivity orders = Host.launch(OrderListActivity.class, new Intent());
        // The audio lecture page is found by its string-resource title.
        RecyclerView lectures = page(orders, orders.getString(R.string.audio_lecture)).findViewById(R.id.rv_order_list);
        Host.waitFor(() -> lectures.getAdapter().getItemCount() > 1);
        Host.click(row(lectures, 0));
        Intent opened = shadowOf(orders).getNextStartedActivity();
        assertEquals(AudioLanguageActivity.class.getName(), opened.getComponent().getClassName());
        // The opened lecture screen gets "0" as listen_num.
        assertEquals("0", opened.getStringExtra("listen_num"));
        ViewPager pager = orders.findViewById(R.id.vp);
        // Page 2 is selected before the nursing-home page is looked up; page() waits until that
        // page has a view.
        pager.setCurrentItem(2);
        View nursing = page(orders, "养老院");
        RecyclerView list = nursing.findViewById(R.id.rv_order_list);
        Host.waitFor(() -> list.getAdapter().getItemCount() > 1);
        View item = row(list, 0);
        assertTrue(Host.texts(item).toString(), Host.texts(item).contains("夕阳红养护院 合唱排练"));
        assertTrue(Host.texts(item).contains(orders.getString(R.string.unpaid)));
        assertEquals("", text(item, R.id.tv_end_time)); // not paid, so no pay time
        // Clears the earlier failure toast so the wait below only sees the toast raised by this
        // tap.
        ShadowToast.reset();
        Host.click(item);
        Host.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // On page 4, the health tourism page's refresh layout must end up hidden.
        pager.setCurrentItem(4);
        View tours = page(orders, orders.getString(R.string.health_tourism));
        Host.waitFor(() -> tours.findViewById(R.id.refreshLayout).getVisibility() == View.GONE);
    }

    /** News and consult tabs, map hand-off; a home the server doesn't know leaves no coordinates. */
    @Test
    public void homeDetailTabsAndNavigation() {
        MainActivity main = Host.login();
        NursingHomeInfoActivity info = openHome(main, 0);
        // The Monday of the current week in MM-dd form; the first week row must show the weekday
        // label and this date.
        String monday = LocalDate.now().with(DayOfWeek.MONDAY).format(DateTimeFormatter.ofPattern("MM-dd"));
        assertEquals(List.of("周一", monday), Host.texts(row(info.findViewById(R.id.rv_week), 0)));
        NewsFragment news = (NewsFragment) fragment(info, NewsFragment.class);
        RecyclerView newsList = news.getView().findViewById(R.id.rv_news);
        // Home 0 has exactly one news item.
        assertEquals(1, newsList.getAdapter().getItemCount());
        assertTrue(Host.texts(row(newsList, 0)).contains("护理中心开展秋季健康义诊"));
        ConsultFragment consult = (ConsultFragment) fragment(info, ConsultFragment.class);
        WebView web = web(consult.getView());
        // The consult web view's last loaded URL must end with the page path, a word-character
        // token and elderlyCareId e1.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl()
                .matches(".*pagepath=nursingInteractive&token=\\w+&elderlyCareId=e1"));
        Host.click(info.findViewById(R.id.ll_navigation));
        // The ll_gaode option hands off through an amapuri URI whose query carries the destination
        // latitude and name.
        Host.click(dialog(info, "NavigationDialogFragment").findViewById(R.id.ll_gaode));
        Uri map = shadowOf(info).getNextStartedActivity().getData();
        assertEquals("amapuri", map.getScheme());
        assertEquals("40.8183", map.getQueryParameter("dlat"));
        assertEquals("幸福里护理中心", map.getQueryParameter("dname"));

        // Home 1 has no news, so the empty-state view is visible.
        NursingHomeInfoActivity other = openHome(main, 1);
        NewsFragment none = (NewsFragment) fragment(other, NewsFragment.class);
        assertEquals(View.VISIBLE, none.getView().findViewById(R.id.tv_noData).getVisibility());

        // e9 is an id the server does not know, and the title is empty.
        Intent unknown = new Intent(main, NursingHomeInfoActivity.class).putExtra("elderlyCareId", "e9").putExtra("title", "");
        NursingHomeInfoActivity missing = Host.launch(NursingHomeInfoActivity.class, unknown);
        Host.waitFor(() -> "护理机构不存在".equals(ShadowToast.getTextOfLatestToast()));
        Host.click(missing.findViewById(R.id.ll_navigation));
        Host.click(dialog(missing, "NavigationDialogFragment").findViewById(R.id.ll_baidu));
        // Without coordinates the ll_baidu choice only shows the no_point toast, and no activity
        // is started.
        assertEquals(missing.getString(R.string.no_point), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(missing).getNextStartedActivity());
    }

    /** Buying a care package creates an order that ends unpaid; the balance is unchanged. */
    @Test
    public void carePackagePurchaseEndsUnpaid() {
        MainActivity main = Host.login();
        int before = nursingBalance();
        NursingHomeInfoActivity info = openHome(main, 0);
        // Tapping the first package row opens the purchase dialog.
        Host.click(row(info.findViewById(R.id.rv_send), 0));
        Dialog pay = dialog(info, "PackagePurchaseDialogFragment");
        assertTrue(Host.texts(pay.getWindow().getDecorView()).contains("购买套餐：普通次数10次，赠送次数2次，共12次"));
        Host.click(pay.findViewById(R.id.ll_aliPay));
        Host.click(pay.findViewById(R.id.tv_pay));
        Host.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed payment leaves the balance as it was.
        assertEquals(before, nursingBalance());
    }

    /** A package history with no entries shows its message. */
    @Test
    public void emptyPackageHistoryShowsMessage() {
        Host.login("13800000002");
        MyComboActivity combos = Host.launch(MyComboActivity.class, new Intent());
        // Waits until the count on the screen contains a 0 before opening that history.
        Host.waitFor(() -> text(combos, R.id.tv_dingshi).contains("0"));
        Host.click(combos.findViewById(R.id.rl_dingshi));
        MyComboInfoActivity history = Host.follow(combos);
        // The empty history shows the no_combo toast and hides the refresh layout.
        Host.waitFor(() -> history.getString(R.string.no_combo).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, history.findViewById(R.id.refreshLayout).getVisibility());
    }

    /** Passport code checked, then bound with photo and fields; missing ones are refused. */
    @Test
    public void passportCheckedThenBound() throws IOException {
        Host.login("13800000002");
        ScanActivity scan = scanner("1");
        // Three codes are tried in turn: an invalid one, one bound to another user, and a free one
        // that opens the bind screen.
        typeCode(scan, "HZ9999");
        assertEquals("护照编码无效", ShadowToast.getTextOfLatestToast());
        typeCode(scan, "HZ0001");
        assertEquals("该护照已被他人绑定", ShadowToast.getTextOfLatestToast());
        typeCode(scan, "HZ0002");
        BindPassportActivity bind = Host.follow(scan);
        assertEquals("HZ0002", text(bind, R.id.tv_number));
        // Binding without a photo is refused first.
        Host.click(bind.findViewById(R.id.btn_bind));
        assertEquals(bind.getString(R.string.p_select_profile_picture), ShadowToast.getTextOfLatestToast());

        Host.click(bind.findViewById(R.id.iv_avatar));
        // The ll_1 choice in the dialog tagged GenderDialogFragment starts the photo picker for a
        // result.
        Host.click(dialog(bind, "GenderDialogFragment").findViewById(R.id.ll_1));
        Intent pick = shadowOf(bind).getNextStartedActivityForResult().intent;
        // A small file in the cache directory is returned as the picked image's URI.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "id.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(bind).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ((EditText) bind.findViewById(R.id.tv_name)).setText("李建国");
        ((EditText) bind.findViewById(R.id.tv_id_card)).setText("150102195001011234");
        // A photo, name and ID number are not enough; the empty fields still give the p_input
        // toast.
        Host.click(bind.findViewById(R.id.btn_bind));
        assertEquals(bind.getString(R.string.p_input), ShadowToast.getTextOfLatestToast());
        Host.click(bind.findViewById(R.id.tv_nationality));
        // The nationality choices appear in a showing AlertDialog; the first one that has a list
        // view is used.
        ListView options = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog && d.isShowing())
                .map(d -> ((AlertDialog) d).getListView()).filter(l -> l != null).findFirst().get();
        // Clicks list position 8, then idles the main looper so the click's update reaches the
        // field before the assertion.
        options.performItemClick(null, 8, 8);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("蒙古族", text(bind, R.id.tv_nationality));
        ((EditText) bind.findViewById(R.id.tv_address)).setText("新华大街12号");
        Host.click(bind.findViewById(R.id.btn_bind));
        // A successful bind finishes the screen and shows bind_success.
        Host.waitFor(bind::isFinishing);
        assertEquals(bind.getString(R.string.bind_success), ShadowToast.getTextOfLatestToast());
        // Delivering result code 888 from the bind screen makes the scanner finish.
        shadowOf(scan).receiveResult(new Intent(scan, BindPassportActivity.class), 888, new Intent());
        assertTrue(scan.isFinishing());
        // A new scanner checking the same code now reports that this user has already bound it.
        typeCode(scanner("1"), "HZ0002");
        assertEquals("您已绑定该护照", ShadowToast.getTextOfLatestToast());
    }

    /** Code 424 from the care-home list sends the user to login. */
    @Test
    public void expiredTokenOpensLogin() {
        Host.login();
        // Overwrites the static token so the next request uses a token the server rejects.
        AppConfig.TOKEN = "Bearer expired";
        Host.launch(NursingHomeActivity.class, new Intent());
        Host.waitFor(() -> {
            // The application's started-activity queue is checked, and the wait ends only when the
            // next start is LoginActivity.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    // ---------------------------------------------------------------- helpers

    private static NursingHomeInfoActivity openHome(MainActivity main, int index) {
        // Navigation with "4" opens the nursing-home list from the main screen; the list must hold
        // exactly two homes, so index is 0 or 1. The detail screen is returned once its package
        // rows (rv_send) have loaded.
        BannerIntent.navigation(main, "4", null, null);
        NursingHomeActivity list = Host.follow(main);
        RecyclerView rv = list.findViewById(R.id.rv_nursing_home);
        Host.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        Host.click(row(rv, index));
        NursingHomeInfoActivity info = Host.follow(list);
        Host.waitFor(() -> ((RecyclerView) info.findViewById(R.id.rv_send)).getAdapter().getItemCount() > 0);
        return info;
    }

    /** Picks the first class time of the first week day that has one, and taps "book". */
    private static ChooseSeatActivity openSeats(NursingHomeInfoActivity info, int time) {
        RecyclerView weeks = info.findViewById(R.id.rv_week);
        RecyclerView times = info.findViewById(R.id.rv_time);
        // Taps successive week days until the time list is visible and has items; there is no
        // upper bound, but row() throws once the day index runs past the week rows.
        for (int day = 0; times.getVisibility() != View.VISIBLE || times.getAdapter().getItemCount() == 0; day++) {
            Host.click(row(weeks, day));
        }
        Host.click(row(times, time));
        Host.click(info.findViewById(R.id.ll_order));
        Host.waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        ChooseSeatActivity seats = Host.follow(info);
        // The seat grid's adapter is set asynchronously, so the screen is returned only after it
        // exists.
        Host.waitFor(() -> ((RecyclerView) seats.findViewById(R.id.gv_view)).getAdapter() != null);
        return seats;
    }

    /**
     * Taps the seat selection label, follows to the confirmation screen and waits until the total
     * fare is filled in.
     */
    private static OrderConfirmationActivity confirm(ChooseSeatActivity seats) {
        Host.click(seats.findViewById(R.id.tv_seat_selection));
        Host.waitFor(() -> shadowOf(seats).peekNextStartedActivity() != null);
        OrderConfirmationActivity confirm = Host.follow(seats);
        Host.waitFor(() -> !text(confirm, R.id.tv_total_fare).isEmpty());
        return confirm;
    }

    /** The position of the first seat at or after {@code from} that shows as free. */
    private static int freeSeat(RecyclerView grid, int from) {
        // A cell counts as free when its label image is visible and was created from
        // R.mipmap.optional; if no cell at or after from qualifies, an AssertionError is thrown.
        for (int i = from; i < grid.getAdapter().getItemCount(); i++) {
            View cell = row(grid, i).findViewById(R.id.iv_label_pic);
            if (cell.getVisibility() == View.VISIBLE && shadowOf(((ImageView) cell).getDrawable())
                    .getCreatedFromResId() == R.mipmap.optional) {
                return i;
            }
        }
        throw new AssertionError("no free seat");
    }

    /** The nursing package balance that "my packages" shows. */
    private static int nursingBalance() {
        // Launches a new MyComboActivity on every call and strips all non-digits from the label,
        // so a label like "12次" gives 12.
        MyComboActivity combos = Host.launch(MyComboActivity.class, new Intent());
        Host.waitFor(() -> !text(combos, R.id.tv_nursing_home).isEmpty());
        return Integer.parseInt(text(combos, R.id.tv_nursing_home).replaceAll("\\D", ""));
    }

    /**
     * The type extra selects the scanner mode: "1" for passports, "2" for tickets in these tests.
     */
    private static ScanActivity scanner(String type) {
        return Host.launch(ScanActivity.class, new Intent().putExtra("type", type));
    }

    /** Types a code into the app's input dialog and waits for the server's answer. */
    private static void typeCode(ScanActivity scan, String code) {
        // Clears the previous toast so an old message cannot end the wait below.
        ShadowToast.reset();
        Host.click(scan.findViewById(R.id.btn_input));
        Dialog dialog = dialog(scan, "InputCodeDialogFragment");
        ((EditText) dialog.findViewById(R.id.et_content)).setText(code);
        Host.click(dialog.findViewById(R.id.ll_determine));
        // && binds tighter than ||, so the wait ends on any toast, or when the queued start
        // matches BindPassportActivity under filterEquals, which ignores extras.
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null || shadowOf(scan).peekNextStartedActivity() != null
                && new Intent(scan, BindPassportActivity.class).filterEquals(shadowOf(scan).peekNextStartedActivity()));
    }

    /**
     * Finds the dialog fragment by tag and returns its Dialog; if no fragment has that tag, the
     * call fails instead of returning null.
     */
    private static Dialog dialog(FragmentActivity activity, String tag) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /**
     * Only the manager's top-level fragments are searched, and the first instance of cls is
     * returned.
     */
    private static Fragment fragment(FragmentActivity activity, Class<?> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Depth-first search in child order; returns the first WebView found, or null when the tree
     * has none.
     */
    private static WebView web(View root) {
        if (root instanceof WebView) {
            return (WebView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                WebView found = web(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Pages are matched by their "mTitle" argument; the wait makes sure the matching page has
     * created its view before the view is returned.
     */
    private static View page(FragmentActivity activity, String title) {
        Host.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> title.equals(f.getArguments().getString("mTitle")) && f.getView() != null));
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> title.equals(f.getArguments().getString("mTitle"))).findFirst().get().getView();
    }

    /**
     * Reads the text from the window's decor view, so any view in the activity can be found by id.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    /** The item view a list shows at {@code pos}, laid out as on a phone screen. */
    private static View row(RecyclerView rv, int pos) {
        // Measuring and laying out at a fixed 1080 × 6000 makes the RecyclerView bind its holders;
        // without a layout pass no holder exists for the position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(pos);
        // A position outside the laid-out area, or past the end of the adapter, has no holder and
        // fails here.
        if (holder == null) {
            throw new AssertionError("no row " + pos);
        }
        return holder.itemView;
    }
}
