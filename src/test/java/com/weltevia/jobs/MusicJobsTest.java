/*
 * Drives the music screens end to end under Robolectric: a logged-in user reaches the music home
 * through route "14", then plays, collects and shares tracks, steers playback from the
 * notification and opens the collections page. Before each test, media info is registered for
 * twelve track URLs so the shadow media player can prepare them. open() builds whatever screen the
 * previous one started and records its controller in opened, so close() can tear the screens down
 * in reverse order. notificationPlayer() must run after a play screen has started the player
 * service; notificationView(), layoutBytes() and playIcon() then read that service's notification
 * 1.
 */
package com.weltevia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.weltevia.Host;
import com.weltevia.R;
import com.weltevia.app.AppConfig;
import com.weltevia.service.MyPlayerService;
import com.weltevia.ui.activity.LoginActivity;
import com.weltevia.ui.activity.MainActivity;
import com.weltevia.ui.activity.MusicActivity;
import com.weltevia.ui.activity.MusicInfoActivity;
import com.weltevia.ui.activity.MyCollectActivity;
import com.weltevia.utils.BannerIntent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MusicJobsTest {
    /**
     * Kept across sharePanel calls and handed to Host.shownDialog together with the panel's title.
     */
    private final List<Dialog> panels = new ArrayList<>();
    /**
     * The duration in ms given to every registered track, so listen(TRACK_MS + 500) runs half a
     * second past a track's end.
     */
    private static final int TRACK_MS = 3000;
    /**
     * Controllers in the order open() built them; the notification test removes its last one to
     * close that screen early, so close() never touches it again.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Set only by notificationPlayer, so it stays null in tests that never reach the notification.
     */
    private ServiceController<MyPlayerService> service;
    /**
     * The logged-in main screen; home(phone) sets it and the expired-session test navigates from
     * it again.
     */
    private MainActivity main;

    @Before
    public void tracks() {
        // Runs before the loop, which builds each track's URL from the weltevia.base.url property.
        Host.server();
        // The seeded tracks mu1..mu12 sit on the stand-in server as /media/audio/muN.mp3.
        for (int i = 1; i <= 12; i++) {
            // MediaInfo takes the duration and then the preparation delay: each track is 3000 ms
            // long and prepares at once. For i = 3 the source is the base URL followed by
            // media/audio/mu3.mp3.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(System.getProperty("weltevia.base.url")
                    + "media/audio/mu" + i + ".mp3"), new ShadowMediaPlayer.MediaInfo(TRACK_MS, 0));
        }
    }

    @After
    public void close() {
        // Settles first and only then destroys the service and the screens.
        Host.settle();
        if (service != null) {
            service.destroy();
        }
        // Walks back from the newest screen, so each screen closes before the one that opened it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            // The instance is read before destroy so it can still be unregistered afterwards.
            Activity a = opened.get(i).get();
            opened.get(i).pause().stop().destroy();
            try {
                RxBus.get().unregister(a);
            } catch (RuntimeException ignored) {
                // not registered, or the screen unregistered itself
            }
        }
    }

    @Test
    public void musicHomeShowsTheChosenCategory() {
        MusicActivity music = home();
        List<String> shown = Host.texts(music);
        assertTrue(shown.containsAll(List.of("音乐", "经典民乐", "红色歌曲", "春江花月夜", "2024-07-01")));
        RecyclerView list = music.findViewById(R.id.rv_music_home);
        // With one header row, position 10 is the tenth and last track of the first page.
        assertEquals(12, list.getAdapter().getItemCount()); // header, first page of 10, footer
        assertTrue(Host.texts(row(list, 10)).contains("广陵散"));

        // The returned row is ignored; the call only scrolls position 0, the header, back into the
        // layout before the category list is clicked.
        row(list, 0);
        // Chooses the second category.
        Host.click(row(music.findViewById(R.id.rv_classification), 1));
        Host.waitFor(() -> Host.texts(music).contains("歌唱祖国"));
        assertFalse(Host.texts(music).contains("春江花月夜"));
        // Besides the header and footer, one track remains in the chosen category.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void playingStepsThroughTheListAndFetchesTheNextPage() {
        MusicActivity music = home();
        Host.click(row(music.findViewById(R.id.rv_music_home), 10)); // the last track of page 1
        // The click on the row started the play screen, which open() builds from main's started
        // intent.
        MusicInfoActivity info = open(music);
        playing(info, "广陵散");
        assertEquals("2024-07-11", text(info, R.id.tv_date));
        // The comment page loaded for the playing track ends with that track's id.
        assertTrue(commentPage(info).endsWith("musicId=mu11"));
        assertTrue(Host.texts(info).contains("暂停"));

        // At its end the next track plays: the first of page 2, fetched when the last one started.
        listen(TRACK_MS + 500);
        playing(info, "彩云追月");
        // Paging on completion also moves the comment page to the new track's id.
        assertTrue(commentPage(info).endsWith("musicId=mu12"));

        // Next past the end stays on the last track, so previous goes to the one before it.
        View buttons = notificationView(notificationPlayer(info));
        // Next is pressed on the last track, so playback stays put and previous then lands on the
        // track before it.
        Host.click(buttons.findViewById(R.id.iv_music_next_song));
        Host.click(buttons.findViewById(R.id.iv_music_last_song));
        playing(info, "广陵散");

        // Share for points: the server grants them, then the share panel opens.
        Host.click(info.findViewById(R.id.img_right));
        sharePanel();
    }

    @Test
    public void collectedTrackIsKeptOnTheServerAndListedInMyCollections() {
        MusicActivity music = home();
        // Position 2 is the second track, since position 0 is the header.
        Host.click(row(music.findViewById(R.id.rv_music_home), 2));
        MusicInfoActivity info = open(music);
        playing(info, "高山流水");
        Host.click(info.findViewById(R.id.iv_collect));
        Host.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // Refreshes the home so the collection count is fetched again.
        music.onRefresh();
        Host.waitFor(() -> Host.texts(music).contains("1人收藏"));
        Host.click(music.findViewById(R.id.tv_right));
        MyCollectActivity mine = open(music);
        Host.waitFor(() -> Host.texts(mine).contains("高山流水"));
        // Opened from the music home, the page shows no 心灵鸡汤 tab, unlike when it is opened from
        // the profile.
        assertFalse(Host.texts(mine).contains("心灵鸡汤"));

        Host.click(row(mine.findViewById(R.id.rv_music_collect), 0));
        MusicInfoActivity again = open(mine);
        playing(again, "高山流水");
        Host.click(again.findViewById(R.id.iv_collect));
        Host.waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));

        // After uncollecting there are no collections left, so the refresh ends with the layout
        // hidden.
        mine.onRefresh();
        Host.waitFor(() -> mine.findViewById(R.id.refreshLayout).getVisibility() == View.GONE);
    }

    @Test
    public void notificationShowsThePlayingTrackAndItsButtonsReachThePlayer() {
        MusicActivity music = home();
        // A play screen left with back no longer follows the notification's buttons.
        Host.click(row(music.findViewById(R.id.rv_music_home), 3));
        playing(open(music), "二泉映月");
        // Closes the first play screen now, as leaving it with back would, and drops it from
        // opened.
        opened.remove(opened.size() - 1).pause().stop().destroy();
        Host.click(row(music.findViewById(R.id.rv_music_home), 1));
        MusicInfoActivity info = open(music);
        // Taken before waiting on the title so the service start intent is read while it is still
        // pending.
        MyPlayerService player = notificationPlayer(info);
        playing(info, "春江花月夜");
        View buttons = notificationView(player);
        Host.click(buttons.findViewById(R.id.iv_music_last_song)); // before the first: stays on it
        Host.click(buttons.findViewById(R.id.iv_music_next_song));
        playing(info, "高山流水");
        listen(1100); // the notification's refresh delay
        assertFalse(Host.texts(info).contains("二泉映月")); // the closed screen's track
        View shown = notificationView(player);
        assertEquals("高山流水", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("音乐正在播放", ((TextView) shown.findViewById(R.id.tv_content)).getText().toString());
        // The play button shows the stop icon while a track plays and the play icon once paused.
        assertEquals(R.mipmap.stop, playIcon(player));
        // Back to the first track and on again: the notification sends no more than the first time.
        int sent = layoutBytes(player);
        Host.click(shown.findViewById(R.id.iv_music_last_song));
        playing(info, "春江花月夜");
        Host.click(shown.findViewById(R.id.iv_music_next_song));
        playing(info, "高山流水");
        listen(1100);
        assertEquals(sent, layoutBytes(player));

        Host.click(shown.findViewById(R.id.iv_music_play));
        assertTrue(Host.texts(info).contains("播放")); // paused
        assertEquals(R.mipmap.play, playIcon(player));
    }

    @Test
    public void profileCollectionsOpenOnTheSoulNectarPage() {
        main = Host.login();
        Host.click(main.findViewById(R.id.rb_mine));
        RecyclerView icons = main.findViewById(R.id.rv_server);
        // Waits for more than one icon so that position 1 exists.
        Host.waitFor(() -> icons.getAdapter().getItemCount() > 1);
        Host.click(row(icons, 1)); // the seeded second icon: 我的收藏 (102)
        MyCollectActivity mine = open(main);
        WebView page = webView(mine.findViewById(R.id.ll_layout));
        // substring(7) drops the 7-character "Bearer " prefix the token is stored with, leaving
        // the bare token that the page URL carries.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("pagepath=myCollect&token=" + AppConfig.TOKEN.substring(7)));
        // The page opens on the web tab, with the music list hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.rv_music_collect).getVisibility());

        // Each tab shows its own content and hides the other's.
        Host.click(mine.findViewById(R.id.cl_music));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rv_music_collect).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_layout).getVisibility());
        assertTrue(Host.texts(mine).containsAll(List.of("心灵鸡汤", "音乐"))); // the tabs stay
        Host.click(mine.findViewById(R.id.cl_soul_nectar));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_layout).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.rv_music_collect).getVisibility());
    }

    @Test
    public void expiredSessionLeadsToLoginAndNoCollectionsHideTheList() {
        // A second account, whose collections are expected to be empty.
        MusicActivity music = home("13800000002");
        Host.click(music.findViewById(R.id.tv_right));
        MyCollectActivity mine = open(music);
        Host.waitFor(() -> mine.findViewById(R.id.refreshLayout).getVisibility() == View.GONE);

        // From here on requests carry a token the server answers as expired.
        AppConfig.TOKEN = "Bearer expired";
        BannerIntent.navigation(main, "14", null, null);
        // Builds the music screen that the repeated navigation started; its request meets the
        // expired token.
        open(main);
        Host.waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /** The app's start, then the home icon with route 14. */
    private MusicActivity home() {
        // The default account, whose collections the collect test fills.
        return home("13800000001");
    }

    private MusicActivity home(String phone) {
        main = Host.login(phone);
        BannerIntent.navigation(main, "14", null, null);
        MusicActivity music = open(main);
        // The first track's title shows once the home's first page has arrived.
        Host.waitFor(() -> Host.texts(music).contains("春江花月夜"));
        return music;
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no activity", next);
        try {
            Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(cls, next).setup();
            opened.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            // Turns an unknown class name into a test failure.
            throw new AssertionError(e);
        }
    }

    /**
     * Scrolls the position into view and waits until a holder is bound for it before reading its
     * item view.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets the track play on for {@code ms} of the clock, network answers arriving meanwhile. */
    private static void listen(long ms) {
        // Advances the main looper 100 ms per step, so listen(1100) takes 11 steps. The 10 ms real
        // sleep in each step gives background network answers time to arrive.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the track's title on the screen and for the player to have it prepared. */
    private static void playing(MusicInfoActivity info, String title) {
        // Needs the title view, the title anywhere on the screen and the 暂停 label, which shows
        // only while a track plays.
        Host.waitFor(() -> title.equals(text(info, R.id.tv_music_name)) && Host.texts(info).contains(title)
                && Host.texts(info).contains("暂停"));
    }

    private String commentPage(MusicInfoActivity info) {
        // The comment page is the web view somewhere inside fl_frame.
        return shadowOf(webView(info.findViewById(R.id.fl_frame))).getLastLoadedUrl();
    }

    /**
     * Searches depth-first; when several web views exist, the last one in child order is returned.
     */
    private static WebView webView(View root) {
        if (root instanceof WebView) {
            return (WebView) root;
        }
        WebView found = null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) root).getChildAt(i));
                found = w == null ? found : w;
            }
        }
        return found;
    }

    /** The service the play screen started through BaseApplication, as Android would create it. */
    private MyPlayerService notificationPlayer(MusicInfoActivity info) {
        // Discards started services until one for MyPlayerService is found.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (started != null && !MyPlayerService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull("the play screen started no notification player", started);
        // Creates the service, then delivers that intent with flags 0 and start id 1.
        service = Robolectric.buildService(MyPlayerService.class, started).create().startCommand(0, 1);
        return service.get();
    }

    /** The foreground notification's player as the status bar shows it. */
    private static View notificationView(MyPlayerService player) {
        NotificationManager nm = (NotificationManager) player.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(1);
        // Applying the remote views into a fresh parent inflates them with the texts and icons
        // last set on them.
        return shown.contentView.apply(player, new FrameLayout(player));
    }

    /** The bytes of the notification's player layout, as they go to the status bar on each notify. */
    private static int layoutBytes(MyPlayerService player) {
        NotificationManager nm = (NotificationManager) player.getSystemService(Context.NOTIFICATION_SERVICE);
        Parcel parcel = Parcel.obtain();
        // The parcel's data size is the byte count; recycle returns the parcel to the pool.
        shadowOf(nm).getNotification(1).contentView.writeToParcel(parcel, 0);
        int size = parcel.dataSize();
        parcel.recycle();
        return size;
    }

    private static int playIcon(MyPlayerService player) {
        ImageView icon = notificationView(player).findViewById(R.id.iv_music_play);
        // Resolves which resource the shown drawable was created from.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** Waits for a new shown share panel: the latest dialog may be the main screen's home popup. */
    private void sharePanel() {
        Host.shownDialog("分享到", panels);
    }
}
