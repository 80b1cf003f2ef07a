/*
 * Drives the course screens under Robolectric the way a user would, starting each test from a
 * logged-in main screen from Host.login. Tests tap rows found by their shown text, follow each
 * screen that opens, and wait with Host.waitFor for loads that finish later. They check toasts,
 * dialog texts, prices and the listening record that GreenDao stores under key "a1". Before every
 * test, media() starts the server and registers every media file with ShadowMediaPlayer so
 * playback can prepare. After every test, settle() hands cleanup to Host.settle. The helpers find
 * views by text, shown dialog fragments by class, and the page the visible web view loaded.
 */
package com.weltevia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.weltevia.Host;
import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.bean.HaveReadBean;
import com.weltevia.greendao.HaveReadBeanDao;
import com.weltevia.ui.activity.AudioLanguageActivity;
import com.weltevia.ui.activity.AudioLectureActivity;
import com.weltevia.ui.activity.AudioLectureInfoActivity;
import com.weltevia.ui.activity.ComboActivity;
import com.weltevia.ui.activity.HealthTalkActivity;
import com.weltevia.ui.activity.LoginActivity;
import com.weltevia.ui.activity.PayForAnotherActivity;
import com.weltevia.ui.activity.PointConversionActivity;
import com.weltevia.ui.activity.VideoPlayActivity;
import com.weltevia.ui.widgets.BuyVideoDialogFragment;
import com.weltevia.ui.widgets.GenderDialogFragment;
import com.weltevia.ui.widgets.NewMsgDialogFragment;
import com.weltevia.ui.widgets.PayDialogFragment;
import com.weltevia.utils.GreenDaoHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Audio courses, lecture list, course playback, health talks, video playback, gifts, packages, points. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CourseJobsTest {
    @After
    public void settle() {
        Host.settle();
    }

    /**
     * Share panels that Host.shownDialog has already returned, passed on each call so the next
     * call waits for a panel not yet seen. JUnit builds a new instance for each test, so the list
     * starts empty in every test.
     */
    private final List<Dialog> panels = new ArrayList<>();
    /**
     * Media paths relative to "<base>media/". media() registers each one with ShadowMediaPlayer so
     * the player can prepare these exact URLs.
     */
    private static final String[] MEDIA = {"audio/a1_1.mp3", "audio/a1_2.mp3", "audio/a3_1.mp3", "audio/a4_1.mp3",
            "audio/a5_1.mp3", "audio/a6_1.mp3", "video/a2_1.mp4", "video/v1_1.mp4", "video/v2_1.mp4", "video/v3_1.mp4"};

    @Before
    public void media() {
        // Host.server() is called before the base URL property is read.
        Host.server();
        // For example, the first entry becomes the base URL followed by "media/audio/a1_1.mp3".
        // ShadowMediaPlayer matches a data source by this full string, so a file plays only if the
        // app asks for the same URL.
        String base = System.getProperty("weltevia.base.url") + "media/";
        for (String m : MEDIA) {
            // MediaInfo(60000, 0) gives each file a 60 000 ms duration and no preparation delay,
            // so a lesson can start at once and run long enough for the timed checks below.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + m), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    /** Jobs 1-3: hub, Chinese list, a package lesson deducted, lessons played, switched, kept and resumed. */
    @Test
    public void packageLessonPlaysSwitchesAndResumes() {
        AudioLanguageActivity hub = tapAndFollow(Host.login(), "科普音频");
        Host.click(hub.findViewById(R.id.ll_chinese_language));
        AudioLectureActivity lectures = Host.follow(hub);
        tapRow(lectures, "高血压的日常管理");
        // The text must contain the package offer with any count of remaining uses, so "\\d+"
        // accepts whatever count the account has left.
        Dialog combo = dialog(lectures, NewMsgDialogFragment.class);
        assertTrue(Host.texts(combo.getWindow().getDecorView()).toString().matches(".*使用随时听套餐收听本课程（剩余\\d+次）.*"));
        Host.click(combo.findViewById(R.id.positive));
        waitToast("购买成功");
        // After the package use, the same row changes its label to the listen label. The test
        // waits for this because the row updates only after the purchase reply arrives.
        Host.waitFor(() -> Host.texts(row(lectures, "高血压的日常管理")).contains("收听"));

        tapRow(lectures, "高血压的日常管理");
        AudioLectureInfoActivity info = Host.follow(lectures);
        // The pause label shows only while the player is playing, so waiting for it confirms that
        // playback started.
        Host.waitFor(() -> Host.texts(info).contains("暂停"));
        assertTrue(Host.texts(info).containsAll(List.of("高血压的日常管理", "课程", "官方", "互动", "1", "2")));
        // The record keeps the played lesson ids as a list with a comma before and after each id.
        // After lesson 2, ",a1-1," becomes ",a1-1,a1-2,".
        assertEquals(",a1-1,", history().getId());

        tapRow(info, "2");
        assertEquals("a1-2", history().getLastPlay());
        assertEquals(",a1-1,a1-2,", history().getId());
        // Lessons are stepped by posting on RxBus with the tags "PRE" and "NEXT", which is the
        // same path the player controls use.
        RxBus.get().post("PRE", "pre");
        Host.waitFor(() -> "a1-1".equals(history().getLastPlay()));
        RxBus.get().post("NEXT", "next");
        Host.waitFor(() -> "a1-2".equals(history().getLastPlay()) && Host.texts(info).contains("暂停"));
        // Moves the main looper clock 3 s ahead while lesson 2 plays. The stored position must
        // then be at least 2000 ms, which leaves 1 s of slack for when the position was last
        // saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        long kept = history().getLaseTime();
        assertTrue(kept >= 2000);
        // "NEXT" on the last lesson stops playback, so the play label returns and the last played
        // lesson stays a1-2.
        RxBus.get().post("NEXT", "next");
        Host.waitFor(() -> Host.texts(info).contains("播放"));
        assertEquals("a1-2", history().getLastPlay());

        // Reopening the course resumes lesson a1-2. After one more second the stored time must be
        // greater than kept, which shows that playback continued from the saved position and did
        // not restart at zero.
        tapRow(lectures, "高血压的日常管理");
        AudioLectureInfoActivity again = Host.follow(lectures);
        Host.waitFor(() -> Host.texts(again).contains("暂停"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("a1-2", history().getLastPlay());
        assertTrue(history().getLaseTime() > kept);
        tapRow(again, "官方");
        Host.waitFor(() -> Host.texts(again).contains("主讲：王医生，心内科主任医师"));
        tapRow(again, "互动");
        // The interactive tab shows a web page whose URL contains the course id "a1".
        Host.waitFor(() -> loaded(again).contains("a1"));
    }

    /** Lecture list branches, buying and sharing: unpaid purchases, ended, not started, trial offer. */
    @Test
    public void lectureListBranchesAndUnpaidPurchases() {
        // The second account, which has no package, so tapping a course opens cash payment instead
        // of the package dialog.
        AudioLanguageActivity hub = tapAndFollow(Host.login("13800000002"), "科普音频");
        Host.waitFor(() -> Host.texts(hub).contains("2024-10-01:冬季养生定时课"));
        Host.click(hub.findViewById(R.id.ll_meng_language));
        AudioLectureActivity mongolian = Host.follow(hub);
        Host.waitFor(() -> Host.texts(mongolian).containsAll(List.of("9.9", "19.9")));
        // The Mongolian list has exactly one row, and that row shows both prices, 9.9 and 19.9.
        assertEquals(1, ((RecyclerView) mongolian.findViewById(R.id.rv_audio_lecture)).getAdapter().getItemCount());
        Host.click(hub.findViewById(R.id.ll_chinese_language));
        AudioLectureActivity lectures = Host.follow(hub);

        tapRow(lectures, "高血压的日常管理");
        Dialog pay = dialog(lectures, PayDialogFragment.class);
        assertEquals("现金支付：￥9.90", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        Host.click(pay.findViewById(R.id.ll_aliPay));
        Host.click(pay.findViewById(R.id.tv_pay));
        // The payment is expected to fail here, so the test waits for the failure toast.
        waitToast("支付失败");
        tapRow(lectures, "夏季防暑定时课");
        // This toast is read at once without waiting, so an ended or not-yet-started course must
        // toast on the tap itself, with no server round trip.
        assertEquals("课程已结束", ShadowToast.getTextOfLatestToast());
        tapRow(lectures, "冬季养生定时课");
        assertEquals("课程尚未开始", ShadowToast.getTextOfLatestToast());
        Host.click(lectures.findViewById(R.id.img_right));
        sharePanel();

        // Confirming the buy-video dialog moves from the lecture list to the health talk list.
        Host.click(dialog(lectures, BuyVideoDialogFragment.class).findViewById(R.id.positive));
        HealthTalkActivity talks = Host.follow(lectures);
        tapRow(talks, "糖尿病饮食指导");
        Dialog buy = dialog(talks, PayDialogFragment.class);
        assertEquals("现金支付：￥19.90", ((TextView) buy.findViewById(R.id.tv_price)).getText().toString());
        Host.click(buy.findViewById(R.id.ll_aliPay));
        Host.click(buy.findViewById(R.id.tv_pay));
        waitToast("支付失败");
        Host.click(talks.findViewById(R.id.iv_share));
        sharePanel();
    }

    /** Jobs 4-5: a bought talk by its live status, a live one and a free one play. */
    @Test
    public void healthTalksOpenByStatusAndPlay() {
        HealthTalkActivity talks = tapAndFollow(Host.login(), "健康讲堂");
        tapRow(talks, "骨质疏松的预防");
        Dialog tip = dialog(talks, NewMsgDialogFragment.class);
        // The text includes the start time of the live talk, in the same date format that the
        // server sends.
        assertTrue(Host.texts(tip.getWindow().getDecorView()).contains("直播尚未开始，开始时间：2025-12-01 09:00:00"));
        Host.click(tip.findViewById(R.id.positive));

        tapRow(talks, "糖尿病饮食指导");
        VideoPlayActivity video = Host.follow(talks);
        Host.waitFor(() -> Host.texts(video).contains("暂停"));
        assertTrue(Host.texts(video).containsAll(List.of("糖尿病饮食指导", "营养科李医生主讲", "官方", "互动", "小贴士")));
        tapRow(video, "小贴士");
        Host.waitFor(() -> loaded(video).contains("v1"));

        // Switches to the free list. The free row is checked only through the intent it starts: id
        // "v3" and status "1". getNextStartedActivity consumes that intent.
        Host.click(talks.findViewById(R.id.ll_free));
        tapRow(talks, "居家安全小常识");
        Intent free = shadowOf(talks).getNextStartedActivity();
        assertEquals("v3", free.getStringExtra("id"));
        assertEquals("1", free.getStringExtra("status"));
    }

    /** Jobs 6 and 8: gift checks, recipient found, points rule lowers the price, too few points refused. */
    @Test
    public void giftACourseWithAPointsRule() {
        HealthTalkActivity talks = tapAndFollow(Host.login(), "健康讲堂");
        // The order of checks matters: an empty phone number, then an unregistered number, then a
        // found recipient with no course chosen. Each one blocks submit with its own toast.
        Host.click(talks.findViewById(R.id.tv_PayForAnother));
        PayForAnotherActivity gift = Host.follow(talks);
        Host.waitFor(() -> Host.texts(gift).containsAll(List.of("糖尿病饮食指导", "骨质疏松的预防")));
        Host.click(gift.findViewById(R.id.btn_submit));
        assertEquals("请先输入被赠送人手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) gift.findViewById(R.id.et_phone)).setText("13900000000");
        Host.click(gift.findViewById(R.id.btn_search));
        waitToast("该手机号未注册");
        Host.click(gift.findViewById(R.id.btn_submit));
        assertEquals("请先通知对方注册阿吉泰APP", ShadowToast.getTextOfLatestToast());
        ((TextView) gift.findViewById(R.id.et_phone)).setText("13800000002");
        Host.click(gift.findViewById(R.id.btn_search));
        Host.waitFor(() -> Host.texts(gift).contains("受赠人：李大爷"));
        Host.click(gift.findViewById(R.id.btn_submit));
        assertEquals("请选择赠送课程", ShadowToast.getTextOfLatestToast());

        tapRow(gift, "糖尿病饮食指导");
        Host.click(gift.findViewById(R.id.btn_submit));
        Dialog pay = dialog(gift, PayDialogFragment.class);
        Host.click(pay.findViewById(R.id.ll_jifen));
        // Peeks without consuming, so Host.follow can still start the rules screen. The intent is
        // kept so that receiveResult later delivers to the matching request.
        Intent toRules = shadowOf(gift).peekNextStartedActivityForResult().intent;
        PointConversionActivity rules = Host.follow(gift);
        Host.waitFor(() -> Host.texts(rules).toString().matches("(?s).*我的积分：\\d+.*"));
        assertTrue(Host.texts(rules).toString().contains("3. 积分不可转让。"));
        // Choosing 1000 points with too few points toasts and leaves the screen open. Choosing 100
        // points finishes it with a result.
        tapRow(rules, "1000积分");
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertFalse(rules.isFinishing());
        tapRow(rules, "100积分");
        assertTrue(rules.isFinishing());
        // Robolectric does not return results between screens by itself, so the rules screen's
        // result code and intent are handed to the gift screen here.
        shadowOf(gift).receiveResult(toRules, shadowOf(rules).getResultCode(), shadowOf(rules).getResultIntent());
        Host.waitFor(() -> true);
        // With 100 points worth 1 yuan, 19.90 becomes 18.90, and the points line states the rule.
        assertEquals("现金支付：￥18.90", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("100积分抵扣1元", ((TextView) pay.findViewById(R.id.tv_intrgral)).getText().toString());
        Host.click(pay.findViewById(R.id.ll_aliPay));
        Host.click(pay.findViewById(R.id.tv_pay));
        waitToast("支付失败");
    }

    /** A package for oneself (phone filled and locked) or a relative (recipient required). */
    @Test
    public void lessonPackageForSelfOrRelative() {
        AudioLanguageActivity hub = tapAndFollow(Host.login(), "科普音频");
        Host.click(hub.findViewById(R.id.tv_right));
        Host.click(dialog(hub, GenderDialogFragment.class).findViewById(R.id.ll_1));
        ComboActivity self = Host.follow(hub);
        TextView recipient = self.findViewById(R.id.et_recipient_id);
        // For oneself, the recipient is filled with the logged-in account's phone and cannot be
        // edited.
        assertEquals("13800000001", recipient.getText().toString());
        assertFalse(recipient.isEnabled());
        Host.waitFor(() -> Host.texts(self).contains("赠送8次"));
        Host.click(self.findViewById(R.id.rb_scheduled));
        // Switching the package type replaces the list. The wait requires both that the new offer
        // appears and that the old offer is gone.
        Host.waitFor(() -> Host.texts(self).contains("赠送1次") && !Host.texts(self).contains("赠送8次"));
        tapRow(self, "赠送1次");
        Dialog pay = dialog(self, PayDialogFragment.class);
        assertEquals("现金支付：￥40.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        Host.click(pay.findViewById(R.id.ll_aliPay));
        Host.click(pay.findViewById(R.id.tv_pay));
        waitToast("支付失败");

        Host.click(hub.findViewById(R.id.tv_right));
        Host.click(dialog(hub, GenderDialogFragment.class).findViewById(R.id.ll_2));
        ComboActivity relative = Host.follow(hub);
        // For a relative, the recipient field can be edited, and choosing a package with it empty
        // is refused by a toast.
        assertTrue(relative.findViewById(R.id.et_recipient_id).isEnabled());
        tapRow(relative, "赠送2次");
        assertEquals("请输入受赠人的账号", ShadowToast.getTextOfLatestToast());
    }

    /** Code 424 from each list these jobs load leads to the login screen. */
    @Test
    public void expiredSessionLeadsToLogin() {
        Host.login();
        Intent[] screens = {
                new Intent(RuntimeEnvironment.getApplication(), AudioLanguageActivity.class).putExtra("type", ""),
                new Intent(RuntimeEnvironment.getApplication(), AudioLectureActivity.class).putExtra("courseLanguage", "1"),
                new Intent(RuntimeEnvironment.getApplication(), HealthTalkActivity.class),
                new Intent(RuntimeEnvironment.getApplication(), PayForAnotherActivity.class).putExtra("isFree", "0"),
                new Intent(RuntimeEnvironment.getApplication(), ComboActivity.class).putExtra("type", "2"),
                new Intent(RuntimeEnvironment.getApplication(), PointConversionActivity.class)};
        for (Intent screen : screens) {
            // Set again on every pass, so each screen starts its load with the same expired token,
            // whatever the previous pass left.
            AppConfig.TOKEN = "Bearer expired";
            Class<? extends Activity> cls = classOf(screen);
            Host.launch(cls, screen);
            Host.waitFor(() -> {
                // Screens started from the application context are read from the application
                // shadow. Each read consumes one intent, so any other starts are skipped until the
                // login screen appears.
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
            });
            assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Turns the intent's component name back into the activity class for Host.launch. A
            // missing class fails the test as an AssertionError.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The page the shown web view of the screen loaded last. */
    private static String loaded(Activity activity) {
        WebView web = first(activity.getWindow().getDecorView());
        // Returns "" when no visible web view exists or it has loaded nothing yet, so contains()
        // checks simply stay false while Host.waitFor polls.
        return web == null || shadowOf(web).getLastLoadedUrl() == null ? "" : shadowOf(web).getLastLoadedUrl();
    }

    /**
     * A depth-first search for the first WebView. Subtrees that are INVISIBLE or GONE are skipped,
     * so a web view in a hidden tab is never returned.
     */
    private static WebView first(View root) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof WebView) {
            return (WebView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            WebView found = first(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static HaveReadBean history() {
        // detachAll empties the DAO's identity scope, so load reads the row from the database
        // again. Without it, a repeated load could return the cached entity and the waits on
        // lastPlay would never see a change.
        HaveReadBeanDao dao = GreenDaoHelper.getInstance().getDaoSession().getHaveReadBeanDao();
        dao.detachAll();
        HaveReadBean bean = dao.load("a1");
        assertNotNull(bean);
        return bean;
    }

    private static void waitToast(String text) {
        Host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static <T extends Activity> T tapAndFollow(Activity from, String text) {
        tapRow(from, text);
        return Host.follow(from);
    }

    /** The shown dialog of the screen's dialog fragment of this class. */
    private static Dialog dialog(FragmentActivity activity, Class<? extends DialogFragment> cls) {
        // Looks up the dialog a second time after the wait, because find only returns a dialog
        // that is currently showing.
        Host.waitFor(() -> find(activity, cls) != null);
        return find(activity, cls);
    }

    private static Dialog find(FragmentActivity activity, Class<? extends DialogFragment> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only a fragment of the class whose dialog exists and is showing counts. If there are
            // several, the first in the fragment manager's list is used.
            if (cls.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return ((DialogFragment) f).getDialog();
            }
        }
        return null;
    }

    /**
     * Climbs from the matching text view to the nearest ancestor with a click listener, which is
     * the list row. The text must be shown, or v is null. An exception is thrown if nothing up to
     * the decor view is clickable.
     */
    private static View row(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the list row (or other clickable parent) that shows the text, once it is shown. */
    private static void tapRow(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // Waits for the text itself, because rows often appear only after a list loads.
        Host.waitFor(() -> find(root, text) != null);
        Host.click(row(activity, text));
    }

    /**
     * Matches the whole text exactly, and contentEquals also works for spanned text. The search is
     * depth-first in child order and skips views that are not VISIBLE.
     */
    private static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for a new shown share panel: the latest dialog may be the main screen's home popup. */
    private void sharePanel() {
        // Matches the dialog by its title text, and panels records which share dialogs were
        // already seen.
        Host.shownDialog("分享到", panels);
    }
}
