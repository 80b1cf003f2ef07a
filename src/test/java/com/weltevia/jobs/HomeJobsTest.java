/*
 * Exercises the home screen and every route out of it, under Robolectric. home() logs in, waits
 * until the notice and the feed are loaded, and clears the recorded starts, so next() returns only
 * what each later tap opens. Web destinations are checked through the "url" extra of
 * WebViewActivity, read by url(). Some tests reach into the server returned by Host.server()
 * through reflection, to edit posts and the "cat" catalog or read "logs", and restore the data in
 * finally blocks. Pop-up ids and search history are stored through SPUtils preferences, which the
 * relaunch checks depend on.
 */
package com.weltevia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;
import com.weltevia.Host;
import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.bean.HomeItemBean;
import com.weltevia.stub.ApiServer;
import com.weltevia.ui.activity.ActiveMessageActivity;
import com.weltevia.ui.activity.AudioBookActivity;
import com.weltevia.ui.activity.AudioLanguageActivity;
import com.weltevia.ui.activity.CareModelActivity;
import com.weltevia.ui.activity.HealthTalkActivity;
import com.weltevia.ui.activity.LoginActivity;
import com.weltevia.ui.activity.MainActivity;
import com.weltevia.ui.activity.MessagesActivity;
import com.weltevia.ui.activity.MusicActivity;
import com.weltevia.ui.activity.NursingHomeActivity;
import com.weltevia.ui.activity.QuestionnaireSurveyActivity;
import com.weltevia.ui.activity.SearchActivity;
import com.weltevia.ui.activity.WebViewActivity;
import com.weltevia.ui.fragment.HomeFragment;
import com.weltevia.utils.BannerIntent;
import com.weltevia.utils.SPUtils;
import com.youth.banner.Banner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Runs after every test, passed or failed, and hands shared cleanup to Host.settle.
     */
    @After
    public void settle() {
        Host.settle();
    }

    /**
     * The title of the notice the server sends. Its appearance on screen is the sign that home
     * data has arrived.
     */
    private static final String NOTICE = "重阳节健康讲座报名开始";

    @Test
    public void homeShowsItsPartsAndPopsUpNoticeAndActivityOncePerId() {
        MainActivity main = home();
        List<String> texts = Host.texts(main);
        for (String s : new String[]{"健康讲堂", "关怀模式", NOTICE, "近期活动", "秋季养生讲座", "太极晨练营",
                "听了秋季养生讲座，学会了煮银耳羹，分享给大家。", "今天跟着太极晨练营练了一套拳，浑身舒坦。"}) {
            assertTrue(s, texts.contains(s));
        }
        assertTrue(texts.stream().anyMatch(t -> t.contains("今日宜")));
        // Preferences store the ids of pop-ups already shown, with commas around each id. Because
        // notice 2 and activity 1 are recorded here, the relaunch below shows neither pop-up.
        assertEquals(",2,", SPUtils.getInstance(main).get("notice"));
        assertEquals(",1,", SPUtils.getInstance(main).get("active"));
        assertNotNull(dialog(main, "NewMsgDialogFragment"));
        // The activity pop-up's picture leads where the first activity leads (code 1).
        Host.click(dialog(main, "NewActiveDialogFragment").getDialog().findViewById(R.id.iv_active_img));
        assertEquals(HealthTalkActivity.class.getName(), next(main).getComponent().getClassName());
        // The notice pop-up opens the notice page of that id.
        Host.click(dialog(main, "NewMsgDialogFragment").getDialog().findViewById(R.id.positive));
        // substring(7) removes the 7 characters of "Bearer " from the token, because page URLs
        // carry the bare token.
        assertTrue(url(next(main)).contains("pagepath=notice&token=" + AppConfig.TOKEN.substring(7) + "&id=2"));

        MainActivity again = Host.launch(MainActivity.class, new Intent());
        Host.waitFor(() -> Host.texts(again).contains(NOTICE));
        // Gives any delayed pop-up 1.5 s to appear before the test asserts that none did.
        idle(1500);
        assertNull(dialog(again, "NewMsgDialogFragment"));
        assertNull(dialog(again, "NewActiveDialogFragment"));
        // The health calendar line opens the calendar page.
        Host.click(again.findViewById(R.id.tv_calendar));
        assertTrue(url(next(again)).endsWith("pagepath=healthCalendar"));
    }

    @Test
    public void homeFeedLoadsTheNextPageAtTheEndAndRefreshesToTheFirst() {
        List<JsonObject> posts = server("posts");
        List<JsonObject> added = new ArrayList<>();
        // Adds 11 posts at the front, so the first two pages hold at least 11 of them plus more,
        // enough to fill page 2 partly or wholly.
        for (int i = 0; i < 11; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("id", "t" + i);
            p.addProperty("userId", "10002");
            p.addProperty("content", "测试感悟" + i);
            p.addProperty("createTime", "2024-10-10 10:00:00");
            p.addProperty("isTop", "0");
            added.add(p);
        }
        posts.addAll(0, added);
        // Pages of 10 and a footer row; other tests may have published posts before this one.
        int twoPages = Math.min(posts.size(), 20) + 1;
        try {
            MainActivity main = home();
            RecyclerView feed = main.findViewById(R.id.comprehension_list);
            // The first page is 10 posts plus the footer, which makes 11 rows.
            Host.waitFor(() -> feed.getAdapter().getItemCount() == 11);
            // Reaching the end of the page loads page 2 under page 1.
            View scroll = main.findViewById(R.id.scrollview);
            // Scrolls far past the end of the page to reach the bottom, then idles so the scroll
            // handling runs before the wait.
            scroll.scrollTo(0, 100000);
            idle(600);
            Host.waitFor(() -> feed.getAdapter().getItemCount() == twoPages);
            // Pull to refresh starts again at page 1.
            HomeFragment home = (HomeFragment) tab(main, 0);
            // Calls the refresh callback directly instead of simulating a pull gesture.
            home.onRefresh();
            Host.waitFor(() -> feed.getAdapter().getItemCount() == 11);
            idle(1100);
        } finally {
            // Removes the added posts again. JsonObject equality is structural, so the same 11
            // objects are matched, and later tests see the original list.
            posts.removeAll(added);
        }
    }

    @Test
    public void loggedOutHomeOpensAPostAndTheNotice() {
        // No login happens here, so the token is empty and the URLs carry "token=&".
        Host.server();
        MainActivity main = Host.launch(MainActivity.class, new Intent());
        RecyclerView feed = main.findViewById(R.id.comprehension_list);
        // More than 1 row means at least one post besides the footer.
        Host.waitFor(() -> feed.getAdapter().getItemCount() > 1 && dialog(main, "NewMsgDialogFragment") != null);
        Host.click(item(feed, 0));
        assertTrue(url(next(main)).contains("pagepath=comprehensionInfo&token=&id="));
        Host.click(dialog(main, "NewMsgDialogFragment").getDialog().findViewById(R.id.positive));
        assertTrue(url(next(main)).contains("pagepath=notice&token=&id=2"));
    }

    @Test
    public void homeIconsAndCodesOpenTheirScreens() {
        MainActivity main = home();
        RecyclerView icons = main.findViewById(R.id.home_list);
        String[] expected = {HealthTalkActivity.class.getName(), AudioLanguageActivity.class.getName(),
                NursingHomeActivity.class.getName(), QuestionnaireSurveyActivity.class.getName(),
                WebViewActivity.class.getName(), AudioBookActivity.class.getName(), MusicActivity.class.getName(),
                CareModelActivity.class.getName()};
        // Icons are tapped in order, and each next() consumes the start it checks. Icon 1 opens
        // the audio hub with empty type and listen count "0", icon 4 opens a web page, and icon 7
        // opens care mode with all 9 icons.
        for (int i = 0; i < expected.length; i++) {
            Host.click(item(icons, i));
            Intent next = next(main);
            assertEquals(expected[i], next.getComponent().getClassName());
            if (i == 1) {
                assertEquals("", next.getStringExtra("type"));
                assertEquals("0", next.getStringExtra("listen_num"));
            } else if (i == 4) {
                assertTrue(url(next).endsWith("pagepath=healthTravel&token=" + AppConfig.TOKEN.substring(7)));
            } else if (i == 7) {
                List<?> list = (List<?>) next.getSerializableExtra("listBean");
                assertEquals(9, list.size());
            }
        }
        // Banners: skip type 2 routes by its code (1), skip type 1 opens its address.
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        // The first child of ViewPager2 is its inner RecyclerView, so banner pages can be tapped
        // by adapter position through item().
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        banner.setCurrentItem(1, false);
        Host.click(item(pages, 1));
        assertEquals(HealthTalkActivity.class.getName(), next(main).getComponent().getClassName());
        banner.setCurrentItem(3, false);
        Host.click(item(pages, 3));
        assertTrue(url(next(main)).endsWith("/h5/index.html#/activity?id=1"));
        String token = AppConfig.TOKEN.substring(7);
        // Pairs of navigation code and the expected end of the page URL. Codes 7, 10 and 12 end
        // with the bare token.
        String[][] webCodes = {{"6", "pagepath=healthRecord"}, {"7", "token=" + token}, {"10", "token=" + token},
                {"12", "token=" + token}};
        for (String[] code : webCodes) {
            BannerIntent.navigation(main, code[0], null, null);
            assertTrue(code[0], url(next(main)).endsWith(code[1]));
        }
        // Code 3 switches the host to the comprehension tab; an unknown code does nothing.
        BannerIntent.navigation(main, "3", main, null);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.index_viewpager)).getCurrentItem());
        BannerIntent.navigation(main, "8", main, null);
        assertNull(shadowOf(main).getNextStartedActivity());
        // The main screen is not destroyed here, so its tabs are taken off the shared bus by hand.
        leaveBus(main);
    }

    @Test
    public void codesThatNeedLoginAskForItWithoutToken() {
        Host.server();
        // Clears the token to act as logged out. Code 1 still opens its screen, while code 9 needs
        // login.
        AppConfig.TOKEN = "";
        // Grid position 0 holds the travel icon with code 9, and position 1 holds the health talk
        // icon with code 1.
        ActivityController<CareModelActivity> care = careMode(icon("旅游保健", "9"), icon("健康讲堂", "1"));
        try {
            RecyclerView grid = care.get().findViewById(R.id.rv_care_model);
            Host.click(item(grid, 1));
            assertEquals(HealthTalkActivity.class.getName(), next(care.get()).getComponent().getClassName());
            Host.click(item(grid, 0));
            assertNull(shadowOf(care.get()).getNextStartedActivity());
            DialogFragment prompt = dialog(care.get(), "NotTokenDialogFragment");
            assertTrue(Host.texts(prompt.getDialog().getWindow().getDecorView())
                    .contains(care.get().getString(R.string.tip_travel)));
            Host.click(prompt.getDialog().findViewById(R.id.positive));
            // The login screen is started through the application context, so it is read from the
            // application shadow and not from the care-mode activity.
            Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        } finally {
            care.destroy();
        }
    }

    @Test
    public void searchByLabelAndKeywordOpensTheScreen() {
        MainActivity main = home();
        Host.click(main.findViewById(R.id.tv_search));
        SearchActivity search = Host.follow(main);
        ViewGroup labels = search.findViewById(R.id.labels_recommend);
        // The five recommended labels arrive asynchronously, and the fifth opens the music screen.
        Host.waitFor(() -> labels.getChildCount() == 5);
        Host.click(labels.getChildAt(4));
        assertEquals(MusicActivity.class.getName(), next(search).getComponent().getClassName());
        // The keyword with an inner space still finds the audio hub and is shown in the history as
        // it was typed.
        assertEquals(AudioLanguageActivity.class.getName(), searchFor(search, "音 频"));
        assertTrue(Host.texts(search).contains("音 频"));
        type(search, "不存在");
        Host.waitFor(() -> "未找到相关内容".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void searchHistoryKeepsEntriesOnceDeletesOneAndClears() {
        MainActivity main = home();
        Host.click(main.findViewById(R.id.tv_search));
        SearchActivity search = Host.follow(main);
        // Input of only spaces is not recorded, so the history stays empty.
        type(search, "   ");
        assertEquals("[]", history(search).toString());
        searchFor(search, "讲堂");
        searchFor(search, "音频");
        // Searching 讲堂, then 音频, then 讲堂 again gives [讲堂, 音频]. A repeated entry is kept once and
        // moves to the front, and the list is stored as a JSON array under "search_history".
        assertEquals(HealthTalkActivity.class.getName(), searchFor(search, "讲堂"));
        assertEquals(2, history(search).size());
        assertEquals("[\"讲堂\",\"音频\"]", SPUtils.getInstance(search).get("search_history"));

        // A new search screen reads the history back from preferences.
        SearchActivity again = Host.launch(SearchActivity.class, new Intent());
        assertEquals("[讲堂, 音频]", history(again).toString());
        RecyclerView list = again.findViewById(R.id.lv_history);
        // An entry searches again.
        Host.click(item(list, 1));
        assertEquals(AudioLanguageActivity.class.getName(), opened(again));
        // The delete icon inside row 0 removes only that entry, and the preference is updated to
        // match.
        Host.click(item(list, 0).findViewById(R.id.iv_del));
        assertEquals("[音频]", history(again).toString());
        assertEquals("[\"音频\"]", SPUtils.getInstance(again).get("search_history"));
        Host.click(again.findViewById(R.id.tv_clear));
        assertEquals("[]", history(again).toString());
        assertEquals("[]", SPUtils.getInstance(again).get("search_history"));
    }

    @Test
    public void noticesOpenFromTheNoticeLineAndTheMessagesTab() {
        MainActivity main = home();
        Host.click(main.findViewById(R.id.tv_new_msg));
        MessagesActivity notices = Host.follow(main);
        Host.waitFor(() -> Host.texts(notices).contains("平台服务升级公告"));
        assertTrue(Host.texts(notices).contains(NOTICE));
        RecyclerView list = notices.findViewById(R.id.rv_msg_list);
        Host.click(item(list, 1));
        assertTrue(url(next(notices)).endsWith("token=" + AppConfig.TOKEN.substring(7) + "&id=1"));

        ((ViewPager) main.findViewById(R.id.index_viewpager)).setCurrentItem(4);
        Host.waitFor(() -> true);
        View tab = tab(main, 4).getView();
        Host.click(tab.findViewById(R.id.cl_1));
        assertEquals(MessagesActivity.class.getName(), next(main).getComponent().getClassName());
        Host.click(tab.findViewById(R.id.cl_2));
        assertEquals(ActiveMessageActivity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(Host.texts(tab.findViewById(R.id.cl_3)).contains("在线客服"));
        Host.click(tab.findViewById(R.id.cl_3));
        assertTrue(url(next(main)).endsWith("customer=手机号:13800000001"));
    }

    @Test
    public void activityMessagesListOpenOneAndShowEmpty() {
        MainActivity main = home();
        ((ViewPager) main.findViewById(R.id.index_viewpager)).setCurrentItem(4);
        Host.waitFor(() -> true);
        Host.click(tab(main, 4).getView().findViewById(R.id.cl_2));
        ActiveMessageActivity messages = Host.follow(main);
        Host.waitFor(() -> Host.texts(messages).contains("太极晨练营"));
        RecyclerView list = messages.findViewById(R.id.rv_msg_list);
        Host.click(item(list, 1));
        Intent page = next(messages);
        // An activity message opens its picture URL in the web screen, with the title "详情".
        assertTrue(url(page).endsWith("/media/img/act2_pop.png"));
        assertEquals("详情", page.getStringExtra("title"));

        JsonObject cat = server("cat");
        // The real activities are kept and replaced by an empty array, then put back in the
        // finally block so later tests see them again.
        JsonElement activities = cat.remove("activities");
        try {
            cat.add("activities", new JsonArray());
            ActiveMessageActivity empty = Host.launch(ActiveMessageActivity.class, new Intent());
            Host.waitFor(() -> "当前无消息".equals(ShadowToast.getTextOfLatestToast()));
            // The home page shows the no-activity picture instead of the list, and says so when tapped.
            MainActivity again = Host.launch(MainActivity.class, new Intent());
            Host.waitFor(() -> again.findViewById(R.id.iv_empty_active).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, again.findViewById(R.id.rv_recent_active).getVisibility());
            Host.click(again.findViewById(R.id.iv_empty_active));
            assertEquals("暂无活动", ShadowToast.getTextOfLatestToast());
        } finally {
            cat.add("activities", activities);
        }
    }

    @Test
    public void expiredLoginOnAListLeadsToLogin() {
        home();
        // A token that the server no longer accepts. Loading any list with it toasts and sends the
        // user to login.
        AppConfig.TOKEN = "Bearer expired-token";
        Host.launch(ActiveMessageActivity.class, new Intent());
        Host.waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void questionnaireNotTakenOpensAndTakenIsRefused() {
        MainActivity main = home();
        Host.click(item(((RecyclerView) main.findViewById(R.id.home_list)), 3));
        QuestionnaireSurveyActivity survey = Host.follow(main);
        Host.waitFor(() -> Host.texts(survey).contains("社区服务满意度调查"));
        RecyclerView list = survey.findViewById(R.id.rv_list);
        // Row 1 is a survey already taken, which toasts and opens nothing. Row 0 opens its survey
        // page.
        Host.click(item(list, 1));
        assertEquals("您已参与过该问卷", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(survey).getNextStartedActivity());
        Host.click(item(list, 0));
        assertTrue(url(next(survey)).endsWith("/h5/index.html#/wenjuan?id=1"));
    }

    @Test
    public void careModeRoutesItsIconsAndReportsTheMiniProgramLead() {
        MainActivity main = home();
        Host.click(item(((RecyclerView) main.findViewById(R.id.home_list)), 7));
        Intent open = next(main);
        // next() only records the start, so the care-mode screen is built from that intent by hand
        // and destroyed in finally.
        ActivityController<CareModelActivity> care = Robolectric.buildActivity(CareModelActivity.class, open).setup();
        try {
            Host.waitFor(() -> true);
            RecyclerView grid = care.get().findViewById(R.id.rv_care_model);
            assertEquals(8, grid.getAdapter().getItemCount());
            assertEquals("[礼乐悠扬]", Host.texts(item(grid, 6)).toString());
            assertEquals("[微信商城]", Host.texts(item(grid, 7)).toString());
            Host.click(item(grid, 6));
            assertEquals(MusicActivity.class.getName(), next(care.get()).getComponent().getClassName());
            List<JsonObject> logs = server("logs");
            // The count is taken before the tap, so the wait below notices a new log entry even if
            // the list already had some.
            int before = logs.size();
            Host.click(item(grid, 7));
            Host.click(dialog(care.get(), "NotTokenDialogFragment").getDialog().findViewById(R.id.positive));
            Host.waitFor(() -> logs.size() > before);
            // The newest entry must be a "drainage" report from user 10001, with type "2" in its
            // body.
            JsonObject lead = logs.get(logs.size() - 1);
            assertEquals("drainage", lead.get("kind").getAsString());
            assertEquals("10001", lead.get("userId").getAsString());
            assertEquals("2", lead.getAsJsonObject("body").get("type").getAsString());
        } finally {
            care.destroy();
        }
    }

    private static MainActivity home() {
        MainActivity main = Host.login();
        // Waits for the notice and for at least one post besides the footer, so every test starts
        // from a loaded home.
        Host.waitFor(() -> Host.texts(main).contains(NOTICE)
                && ((RecyclerView) main.findViewById(R.id.comprehension_list)).getAdapter().getItemCount() > 1);
        // Clears the starts caused by loading, so next() sees only what the test taps.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** The row at {@code position}, scrolled into view as a user would before tapping it. */
    private static View item(RecyclerView list, int position) {
        // Scrolling first makes the list create a view holder for the position. An off-screen
        // position has none, and findViewHolderForAdapterPosition would return null.
        list.scrollToPosition(position);
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Fragment tab(MainActivity main, int index) {
        // Uses the tag that FragmentPagerAdapter gives its pages: "android:switcher:<pager
        // id>:<index>".
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.index_viewpager + ":" + index);
    }

    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        // Returns null when no fragment has the tag, and does not check whether its dialog is
        // showing.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static Intent next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Consumes the oldest recorded start of this activity and fails if nothing was started.
        assertNotNull("no screen opened", next);
        return next;
    }

    private static String url(Intent intent) {
        // Fails unless the intent opens the web screen, then returns its "url" extra.
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void type(SearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.et_search)).setText(text);
        Host.click(search.findViewById(R.id.btn_search));
        Host.waitFor(() -> true);
    }

    /** Searches and returns the screen the answer opened (started screens are recorded app-wide). */
    private static String searchFor(SearchActivity search, String text) {
        type(search, text);
        return opened(search);
    }

    private static String opened(Activity activity) {
        // The search answer arrives later, so the test waits with peek, which does not consume,
        // and then next takes the start.
        Host.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return next(activity).getComponent().getClassName();
    }

    @SuppressWarnings("unchecked")
    private static List<String> history(SearchActivity search) {
        try {
            // Reads the private "history" list of the search screen. The same list object is
            // returned, so later reads show its changes.
            Field f = SearchActivity.class.getDeclaredField("history");
            f.setAccessible(true);
            return (List<String>) f.get(search);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static HomeItemBean icon(String label, String value) {
        // Builds an icon from JSON with only the label and the value code, as the server would
        // send it.
        return new Gson().fromJson("{\"label\": \"" + label + "\", \"value\": \"" + value + "\"}", HomeItemBean.class);
    }

    /** Opens care mode the way BannerIntent code 15 does: the home icons as the "listBean" extra. */
    private static ActivityController<CareModelActivity> careMode(HomeItemBean... icons) {
        ArrayList<HomeItemBean> list = new ArrayList<>(List.of(icons));
        Bundle bundle = new Bundle();
        bundle.putSerializable("listBean", list);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CareModelActivity.class).putExtras(bundle);
        ActivityController<CareModelActivity> care = Robolectric.buildActivity(CareModelActivity.class, intent).setup();
        // Lets the screen's startup work run before the grid is used.
        Host.waitFor(() -> true);
        return care;
    }

    /** The stand-in server's state (catalog, posts, logs), read the way a test inspects what it holds. */
    @SuppressWarnings("unchecked")
    private static <T> T server(String name) {
        try {
            // Reads the private field with this name from the server instance that Host.server()
            // returns. The live object comes back, so edits change what the server answers. A
            // wrong T fails only where the caller uses the value.
            Field f = ApiServer.class.getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(Host.server());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The left main screen's tabs leave the bus, as its destruction would: later test classes share it. */
    private static void leaveBus(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            try {
                // RxBus throws IllegalArgumentException for an object that is not registered, so
                // tabs that never joined the bus are skipped.
                RxBus.get().unregister(tab);
            } catch (IllegalArgumentException e) {
                // not registered
            }
        }
    }
}
