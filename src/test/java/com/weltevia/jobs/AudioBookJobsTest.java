/*
 * Covers the audio book screens against the Host server while logged in as READER: the tab's
 * recommend, classification and bookshelf pages, category and book detail screens, buying,
 * playback through MyAudioBookService and the mini bar. setUp registers 90-second media for the
 * five chapter files and resets the shared play state in MusicCacheList and AppConfig. tearDown
 * destroys the service created by the playback tests and unregisters every screen recorded in
 * screens from RxBus. Lists are found by id, laid out at a fixed size and read row by row. Dialogs
 * are found by their text through Host.shownDialog.
 */
package com.weltevia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hwangjr.rxbus.RxBus;
import com.weltevia.Host;
import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.bean.MusicCacheList;
import com.weltevia.mvp.model.OrderListModel;
import com.weltevia.net.req.OrderListReq;
import com.weltevia.service.MyAudioBookService;
import com.weltevia.utils.BannerIntent;
import com.weltevia.ui.activity.AudioBookActivity;
import com.weltevia.ui.activity.AudioBookInfoActivity;
import com.weltevia.ui.activity.AudioBookPlayActivity;
import com.weltevia.ui.activity.LoginActivity;
import com.weltevia.ui.activity.MainActivity;
import com.weltevia.ui.activity.MoreAudioBookActivity;
import com.weltevia.ui.activity.WebViewActivity;
import com.weltevia.ui.fragment.AudioBookMineFragment;
import com.weltevia.ui.fragment.ClassificationFragment;
import com.weltevia.ui.fragment.RecommendFragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioBookJobsTest {
    /** Seeded customer 2 owns book b3 and chapter ch2 (of b1, whose ch1 is free and ch3 unbought). */
    private static final String READER = "13800000002";
    /**
     * Built and created only in the two playback tests so that media() can read its player; null
     * elsewhere.
     */
    private ServiceController<MyAudioBookService> player;
    /**
     * Screens opened through detail() and open(); tearDown unregisters each one from RxBus.
     */
    private final List<Object> screens = new ArrayList<>();

    @Before
    public void setUp() {
        // The chapter files are URLs under the Host server's /media/audio/ path, which
        // ShadowMediaPlayer can prepare once they are registered.
        String media = "http://127.0.0.1:" + Host.server().port() + "/media/audio/";
        for (String file : new String[]{"b1_1", "b1_2", "b1_3", "b2_1", "b3_1"}) {
            // MediaInfo(90000, 0) is a duration of 90000 ms with no preparation delay: a 90-second
            // chapter, which the play screen shows as "01:30".
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media + file + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(90000, 0));
        }
        // The play type, play flag, current chapter and position live in shared objects and static
        // fields. Resetting them keeps one test's playback from reaching the next.
        MusicCacheList.getInstance(RuntimeEnvironment.getApplication()).setType("");
        MusicCacheList.getInstance(RuntimeEnvironment.getApplication()).isPlay("1");
        AppConfig.chaptersId = "";
        AppConfig.pos = 0;
    }

    @After
    public void tearDown() {
        Host.settle();
        if (player != null) {
            player.destroy();
        }
        for (Object screen : screens) {
            try {
                // Screens that never registered throw IllegalArgumentException here, and the
                // exception is ignored.
                RxBus.get().unregister(screen);
            } catch (IllegalArgumentException e) {
                // not registered
            }
        }
    }

    @Test
    public void audioBookTabShowsRecommendClassificationAndBookshelf() {
        MainActivity main = Host.login(READER);
        Host.click(main.findViewById(R.id.rb_book));
        RecommendFragment recommend = fragment(main, RecommendFragment.class);
        // At least two rows on the recommend list; the three titles checked are spread across its
        // lists.
        waitRows(recommend.getView(), R.id.rv_recommend, 2);
        assertTrue(Host.texts(recommend.getView()).containsAll(List.of("三国演义选读", "成语故事一百则", "四季养生经")));

        View classes = tab(main, 1, ClassificationFragment.class);
        // The five rows alternate between category headers and books. Row 0 is the 历史故事 header
        // with its 更多, rows 1 and 2 are its books, row 3 is the 养生保健 header and row 4 is its book.
        waitRows(classes, R.id.rv_classification, 5);
        assertEquals(List.of("历史故事", "更多", "三国演义选读", "成语故事一百则", "养生保健", "更多", "四季养生经"),
                Host.texts(classes));

        View mine = tab(main, 2, AudioBookMineFragment.class);
        // Row 0 is the membership offer and row 2 opens b3. 成语故事一百则 (b2), of which READER owns
        // nothing, is absent.
        waitRows(mine, R.id.rv_bookshelf, 4);
        List<String> shelf = Host.texts(mine);
        assertTrue(shelf.toString(), shelf.containsAll(List.of("开通会员，畅听全部有声书", "三国演义选读", "四季养生经")));
        assertFalse(shelf.contains("成语故事一百则"));

        Host.click(row(mine, R.id.rv_bookshelf, 0));
        Intent vip = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), vip.getComponent().getClassName());
        assertTrue(vip.getStringExtra("url").contains("pagepath=audioBookVip"));
        Host.click(row(mine, R.id.rv_bookshelf, 2));
        assertEquals("b3", shadowOf(main).getNextStartedActivity().getStringExtra("bookId"));

        // the same tabs as a screen of their own (route 13, as the mine banner opens it)
        BannerIntent.navigation(main, "13", null, null);
        AudioBookActivity screen = open(main);
        View own = fragment(screen, RecommendFragment.class).getView();
        waitRows(own, R.id.rv_recommend, 2);
        assertTrue(Host.texts(own).contains("成语故事一百则"));
    }

    @Test
    public void moreAndBookTapsOpenTheirCategoryAndBook() {
        MainActivity main = Host.login(READER);
        Host.click(main.findViewById(R.id.rb_book));
        View recommend = fragment(main, RecommendFragment.class).getView();
        waitRows(recommend, R.id.rv_recommend, 2);
        Host.click(row(recommend, R.id.rv_recommend, 1));
        assertEquals("b2", next(main, AudioBookInfoActivity.class).getStringExtra("bookId"));
        Host.click(row(recommend, R.id.rv_hottest, 1));
        assertEquals("b3", next(main, AudioBookInfoActivity.class).getStringExtra("bookId"));

        View classes = tab(main, 1, ClassificationFragment.class);
        waitRows(classes, R.id.rv_classification, 5);
        // Row 3 is the second category's header, whose 更多 opens category bc2. Row 2 is a book row
        // that opens b2.
        Host.click(row(classes, R.id.rv_classification, 3).findViewById(R.id.tv_more));
        assertEquals("bc2", next(main, MoreAudioBookActivity.class).getStringExtra("classifyId"));
        Host.click(row(classes, R.id.rv_classification, 2).findViewById(R.id.cl_book_item));
        assertEquals("b2", next(main, AudioBookInfoActivity.class).getStringExtra("bookId"));

        Host.click(recommend.findViewById(R.id.tv_more));
        MoreAudioBookActivity more = open(main);
        // The recommend page's 更多 opens a list holding only the first category's two books.
        waitRows(more.getWindow().getDecorView(), R.id.rv_more, 2);
        assertTrue(Host.texts(more).containsAll(List.of("三国演义选读", "成语故事一百则")));
        assertFalse(Host.texts(more).contains("四季养生经"));
        Host.click(row(more.getWindow().getDecorView(), R.id.rv_more, 0));
        assertEquals("b1", next(more, AudioBookInfoActivity.class).getStringExtra("bookId"));
    }

    @Test
    public void leavingWithinASecondOfAPullToRefreshDoesNotCrash() {
        Host.login(READER);
        ActivityController<MoreAudioBookActivity> more = Robolectric.buildActivity(MoreAudioBookActivity.class,
                new Intent().putExtra("classifyId", "bc2")).setup();
        // Starts a refresh and lets its request finish, then tears the screen down before the
        // delayed task runs.
        more.get().onRefresh();
        Host.settle();
        more.pause().stop().destroy();
        // The refresh's one-second task must not run against the destroyed screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void emptyCategoryShowsItsMessageAndALostSessionGoesToLogin() {
        Host.login(READER);
        // Category "none" has no books: the screen shows the 暂无数据 toast and hides its refresh
        // layout.
        MoreAudioBookActivity more = Host.launch(MoreAudioBookActivity.class,
                new Intent().putExtra("classifyId", "none"));
        Host.waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, more.findViewById(R.id.refreshLayout).getVisibility());

        // Expires only the in-memory token, so the detail screen's requests get 424.
        AppConfig.TOKEN = "Bearer expired";
        Host.launch(AudioBookInfoActivity.class, new Intent().putExtra("bookId", "b1"));
        // Both of its requests (book, chapters) are refused, each leading to login: wait for both, so
        // no answer is left to reach the next test.
        int[] logins = {0};
        Host.waitFor(() -> {
            // Each poll drains the queue and adds up the login starts, because the two refusals
            // may arrive on different polls.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                logins[0] += LoginActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
            }
            return logins[0] == 2;
        });
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp") // a screen tall enough to lay out every chapter row
    public void bookDetailShowsInfoAndChaptersAndRefreshes() {
        Host.login(READER);
        AudioBookInfoActivity info = detail("b1");
        List<String> texts = Host.texts(info);
        assertTrue(texts.toString(), texts.containsAll(List.of("三国演义选读", "经典名著，名家演播", "整本购买 ¥19.90",
                "第一回 ：宴桃园豪杰三结义", "第二回 ：张翼德怒鞭督邮", "第三回 ：议温明董卓叱丁原", "￥1.00")));

        // idleFor runs the refresh's one-second task, and the wait then covers the reload.
        info.onRefresh();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Host.waitFor(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout)
                info.findViewById(R.id.refreshLayout)).isRefreshing(), 3000);
        // After the refresh the adapter holds five items, more than the three detail() waited for.
        assertEquals(5, ((RecyclerView) info.findViewById(R.id.rv_audio_book)).getAdapter().getItemCount());
    }

    @Test
    public void buyingABookOrChapterCreatesAnOrderAndEndsUnpaid() {
        Host.login(READER);
        AudioBookInfoActivity info = detail("b1");
        // The buy button shows a pay dialog titled with the book and a price ending in ￥19.90.
        Host.click(info.findViewById(R.id.ll_buy));
        Dialog pay = dialog("三国演义选读");
        List<String> texts = Host.texts(pay.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.endsWith("￥19.90")));
        Host.click(pay.findViewById(R.id.ll_aliPay));
        Host.click(pay.findViewById(R.id.tv_pay));
        // Payment ends with 支付失败, yet the book's order is still created and appears in the
        // AUDIOBOOK order list.
        Host.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(orders().contains("三国演义选读"));

        // Row 3 is the third chapter, which READER has not bought. Tapping it shows a dialog
        // naming that chapter and starts no screen.
        Host.click(row(info.getWindow().getDecorView(), R.id.rv_audio_book, 3));
        dialog("议温明董卓叱丁原");
        assertNull(shadowOf(info).getNextStartedActivity());

        AudioBookInfoActivity owned = detail("b3");
        assertTrue(Host.texts(owned).contains("已购买"));
        // For an owned book, the buy button only shows the 已购买 toast.
        Host.click(owned.findViewById(R.id.ll_buy));
        assertEquals("已购买", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playingAChapterPlaysPausesSeeksStepsAndRefusesAnUnpaidOne() throws Exception {
        Host.login(READER);
        // The service must exist before playback so that media() can reach its player.
        player = Robolectric.buildService(MyAudioBookService.class).create();
        AudioBookInfoActivity info = detail("b1");
        // A screen started late by an earlier test (the mini bar's player) is not this tap's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Row 1 is chapter one, which is free.
        Host.click(row(info.getWindow().getDecorView(), R.id.rv_audio_book, 1));
        AudioBookPlayActivity play = open(info);
        TextView chapter = play.findViewById(R.id.tv_book_chapter_name);
        Host.waitFor(() -> "01:30".equals(text(play, R.id.tv_duration)));
        assertEquals("三国演义选读", ((TextView) play.findViewById(R.id.toolbar).findViewById(R.id.tv_title)).getText().toString());
        assertTrue(media().isPlaying());

        SeekBar seek = play.findViewById(R.id.seek_bar);
        // Sets the bar to 30000 ms; onStopTrackingTouch is what performs the seek, after which the
        // current time reads 00:30.
        seek.setProgress(30000);
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        Host.waitFor(() -> "00:30".equals(text(play, R.id.tv_currentTime)), 3000);

        // The play button toggles between pause and play.
        Host.click(play.findViewById(R.id.iv_play_chapter));
        assertFalse(media().isPlaying());
        Host.click(play.findViewById(R.id.iv_play_chapter));
        assertTrue(media().isPlaying());

        // The play screen writes chapter titles with " : " where the list uses "：". Next and then
        // previous return to chapter one.
        Host.click(play.findViewById(R.id.iv_next_chapter));
        Host.waitFor(() -> "第二回 : 张翼德怒鞭督邮".equals(chapter.getText().toString()), 3000);
        Host.click(play.findViewById(R.id.iv_previous_chapter));
        Host.waitFor(() -> "第一回 : 宴桃园豪杰三结义".equals(chapter.getText().toString()), 3000);
        Host.click(play.findViewById(R.id.iv_next_chapter));
        // Chapter two is owned, so it becomes the current chapter.
        Host.waitFor(() -> "ch2".equals(AppConfig.chaptersId));
        // Chapter three is not bought: stepping to it shows the buy prompt and leaves playback
        // stopped.
        Host.click(play.findViewById(R.id.iv_next_chapter));
        dialog("当前章节尚未购买，请购买后收听");
        assertFalse(media().isPlaying());
    }

    @Test
    public void aPlayingBookShowsTheMiniBarAndThePlayScreenOffersCommentsAndShare() {
        Host.login(READER);
        player = Robolectric.buildService(MyAudioBookService.class).create();
        AudioBookInfoActivity info = detail("b3");
        // cl_2 is the mini bar, which stays hidden while nothing is playing.
        assertEquals(View.GONE, info.findViewById(R.id.cl_2).getVisibility());
        Host.click(row(info.getWindow().getDecorView(), R.id.rv_audio_book, 1));
        AudioBookPlayActivity play = open(info);
        Host.waitFor(() -> "ch5".equals(AppConfig.chaptersId));
        // the last chapter of the page fetches the next page
        assertEquals(2, AppConfig.bookPage);
        // The play screen's comments are a WebView inside fl_frame that loads the audioBookComment
        // page for this book.
        String comments = shadowOf(webView(play)).getLastLoadedUrl();
        assertTrue(comments, comments.contains("pagepath=audioBookComment") && comments.endsWith("bookId=b3"));

        Host.click(play.findViewById(R.id.img_right));
        dialog("分享到");

        MoreAudioBookActivity more = Host.launch(MoreAudioBookActivity.class, new Intent().putExtra("classifyId", "bc2"));
        // While b3 plays, another audio book screen shows the mini bar. Tapping it returns to the
        // play screen for b3 at position "0".
        assertEquals(View.VISIBLE, more.findViewById(R.id.cl_2).getVisibility());
        Host.click(more.findViewById(R.id.cl_2));
        Intent back = shadowOf(more).getNextStartedActivity();
        assertEquals(AudioBookPlayActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("b3", back.getStringExtra("bookId"));
        assertEquals("0", back.getStringExtra("pos"));
    }

    // ---------------------------------------------------------------- helpers

    private AudioBookInfoActivity detail(String bookId) {
        AudioBookInfoActivity info = Host.launch(AudioBookInfoActivity.class, new Intent().putExtra("bookId", bookId));
        screens.add(info);
        // Three chapter rows and a non-empty title mean both the chapter request and the book
        // request have answered.
        waitRows(info.getWindow().getDecorView(), R.id.rv_audio_book, 3);
        // The book's own answer fills the title bar (the chapter rows have a tv_price of their own).
        Host.waitFor(() -> !"".contentEquals(((TextView) info.findViewById(R.id.toolbar).findViewById(R.id.tv_title)).getText()));
        return info;
    }

    private <T extends Activity> T open(Activity from) {
        // Recorded so that tearDown unregisters it from RxBus.
        T next = Host.follow(from);
        screens.add(next);
        return next;
    }

    private static Intent next(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // When nothing was started, intent is null and this line throws a NullPointerException.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity main, Class<T> cls) {
        return fragment(main.getSupportFragmentManager(), cls);
    }

    /** Looks through the manager's fragments and the pages they hold in their own managers. */
    private static <T extends Fragment> T fragment(androidx.fragment.app.FragmentManager manager, Class<T> cls) {
        for (Fragment f : manager.getFragments()) {
            // A fragment is checked before its child manager, so an outer match wins over a nested
            // one; the result is null when nothing matches.
            T found = cls.isInstance(f) ? (T) f : fragment(f.getChildFragmentManager(), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Selects a page of the audio book tab's pager and returns its fragment's view once loaded. */
    private static View tab(MainActivity main, int page, Class<? extends Fragment> cls) {
        ((ViewPager) fragment(main, com.weltevia.ui.fragment.AudioBookFragment.class).getView().findViewById(R.id.vp))
                .setCurrentItem(page);
        // A selected page's fragment is created later, so the wait covers both the fragment and
        // its view.
        Host.waitFor(() -> fragment(main, cls) != null && fragment(main, cls).getView() != null);
        return fragment(main, cls).getView();
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        // Measuring and laying out at exactly 1080 by 4000 px makes the list bind its rows now, so
        // findViewHolderForAdapterPosition can find them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static void waitRows(View root, int id, int rows) {
        // Uses >= so a list that already holds more rows also passes. The list is laid out again
        // after the wait, so rows that arrived on the last poll are bound.
        Host.waitFor(() -> list(root, id).getAdapter().getItemCount() >= rows);
        list(root, id);
    }

    private static View row(View root, int id, int position) {
        // Throws a NullPointerException when that position has no laid-out holder, for example a
        // row below the 4000 px height.
        return list(root, id).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Waits for the shown dialog with {@code text}: the latest dialog may be another screen's (the main
     * screen's home popups arrive when its data does).
     */
    private static Dialog dialog(String text) {
        return Host.shownDialog(text, new ArrayList<>());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static android.webkit.WebView webView(Activity activity) {
        // Returns the first WebView found depth-first under fl_frame, or null if there is none.
        return (android.webkit.WebView) find(activity.findViewById(R.id.fl_frame), android.webkit.WebView.class);
    }

    private static View find(View view, Class<?> cls) {
        if (cls.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private MediaPlayer media() throws ReflectiveOperationException {
        // Reads the service's private mMediaPlayer by reflection, so player must already have been
        // created in the test.
        Field field = MyAudioBookService.class.getDeclaredField("mMediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(player.get());
    }

    /** The audio book orders the app's order list reads for the logged-in user. */
    private static String orders() {
        AtomicReference<String> out = new AtomicReference<>();
        // Queries the order list with the current session using the arguments 10, 1 and
        // "AUDIOBOOK". The answer may arrive on another thread, hence the AtomicReference and the
        // wait.
        new OrderListModel().getOrderListData(new OrderListReq(10, 1, "AUDIOBOOK")).subscribe(bean -> {
            StringBuilder names = new StringBuilder();
            for (OrderListModel.Bean.DataBean.RecordsBean r : bean.getData().getRecords()) {
                // Joins the titles with ';' so that contains() can look for one title.
                names.append(r.getGoodsName()).append(';');
            }
            out.set(names.toString());
        });
        Host.waitFor(() -> out.get() != null);
        return out.get();
    }
}
