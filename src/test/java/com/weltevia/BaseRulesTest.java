package com.weltevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weltevia.app.AppConfig;
import com.weltevia.app.AppManager;
import com.weltevia.bean.HaveReadBean;
import com.weltevia.bean.PlayListBean;
import com.weltevia.greendao.HaveReadBeanDao;
import com.weltevia.ui.activity.LoginActivity;
import com.weltevia.ui.activity.MainActivity;
import com.weltevia.utils.GreenDaoHelper;
import com.weltevia.utils.SPUtils;
import com.weltevia.utils.TimeFormater;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The rules of the app's base that the screens rest on: the activity stack that BaseApplication
 * feeds, the stored session, the price and course-time formats, the SMS button's countdown and the
 * course history in the greenDAO database.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

    @After
    public void resetSchedulers() {
        Host.settle();
        RxJavaPlugins.reset();
    }

    @Test
    public void activityStackSeesEveryLiveActivity() {
        MainActivity main = Host.login();
        assertSame(main, AppManager.getInstance().currentActivity());

        ActivityController<LoginActivity> second = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup();
        assertSame(second.get(), AppManager.getInstance().currentActivity());
        // As OrderConfirmationActivity closes the booking screens: only that class finishes.
        AppManager.getInstance().finishActivity(LoginActivity.class);
        assertTrue(second.get().isFinishing());
        assertFalse(main.isFinishing());
        second.pause().stop().destroy();
        assertSame(main, AppManager.getInstance().currentActivity());

        // The main screen's second back press within 2 s closes every screen of the app.
        LoginActivity other = Host.launch(LoginActivity.class, new Intent());
        main.onBackPressed();
        assertFalse(other.isFinishing());
        main.onBackPressed();
        assertTrue(other.isFinishing());
        assertTrue(main.isFinishing());
        assertEquals(null, AppConfig.TOKEN);
    }

    @Test
    public void sessionStoredAtLoginIsReadBackByTheScreens() {
        Host.login("13800000002");
        String token = AppConfig.TOKEN;
        String userId = AppConfig.user_id;
        assertFalse(userId.isEmpty());
        // A later start of the app reads the session from the settings, not from memory.
        AppConfig.TOKEN = null;
        AppConfig.user_id = null;
        AppConfig.phone = null;
        Host.launch(MainActivity.class, new Intent());
        assertEquals(token, AppConfig.TOKEN);
        assertEquals(userId, AppConfig.user_id);
        assertEquals("13800000002", AppConfig.phone);
        // The login screen offers the account last used.
        LoginActivity login = Host.launch(LoginActivity.class, new Intent());
        assertEquals("13800000002", ((EditText) login.findViewById(R.id.et_phone)).getText().toString());
    }

    @Test
    public void smsButtonCountsDownSixtySecondsThenOffersAgain() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        Host.server();
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("isFirstLogin", "1");
        LoginActivity login = Host.launch(LoginActivity.class, new Intent());
        Host.click(login.findViewById(R.id.tv_code_login));
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        TextView button = login.findViewById(R.id.tv_get_code);
        Host.click(button);
        Host.waitFor(() -> {
            clock.triggerActions();
            return "60秒后重新获取".equals(button.getText().toString());
        });
        assertFalse(button.isEnabled());
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        Host.waitFor(() -> "1秒后重新获取".equals(button.getText().toString()));
        assertFalse(button.isEnabled());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        Host.waitFor(() -> "获取验证码".equals(button.getText().toString()));
        assertTrue(button.isEnabled());
    }

    @Test
    public void pricesAndCourseTimesAsTheScreensShowThem() {
        // Seat totals multiply a count by a price (ChooseSeatActivity); a free order reads "0.00".
        assertEquals("59.70", TimeFormater.getFromat(3 * 19.9));
        assertEquals("12.50", TimeFormater.getFromat(12.5));
        assertEquals("0.00", TimeFormater.getFromat(0));
        assertTrue(TimeFormater.getDate().matches("\\d{4}-\\d{2}-\\d{2}"));

        // Lecture rows: 1 not started, 2 on now, 3 over; 0 (label hidden) when a time is missing.
        SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long now = System.currentTimeMillis();
        String yesterday = full.format(new Date(now - 86400000L));
        String tomorrow = full.format(new Date(now + 86400000L));
        assertEquals(1, TimeFormater.checkTime(tomorrow, tomorrow));
        assertEquals(2, TimeFormater.checkTime(yesterday, tomorrow));
        assertEquals(3, TimeFormater.checkTime(yesterday, yesterday));
        assertEquals(0, TimeFormater.checkTime("", ""));
        // A time of day alone is today's: the daily course "00:00"-"23:59".
        boolean beforeLastMinute = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date()).compareTo("23:59") < 0;
        assertEquals(beforeLastMinute ? 2 : 3, TimeFormater.checkTime("00:00", "23:59"));
    }

    @Test
    public void courseHistoryKeepsOneRowPerCourse() {
        HaveReadBeanDao dao = GreenDaoHelper.getInstance().getDaoSession().getHaveReadBeanDao();
        Gson gson = new Gson();
        // As CourseFragment builds the row: a JSON copy of the play item, then the played ids.
        HaveReadBean first = gson.fromJson(gson.toJson(lesson("c1", "3")), HaveReadBean.class);
        first.setId(",3,");
        first.setLastPlay("3");
        dao.insertOrReplace(first);
        HaveReadBean other = gson.fromJson(gson.toJson(lesson("c2", "9")), HaveReadBean.class);
        other.setId(",9,");
        dao.insertOrReplace(other);

        HaveReadBean next = gson.fromJson(gson.toJson(lesson("c1", "5")), HaveReadBean.class);
        next.setId(",3,5,");
        next.setLastPlay("5");
        dao.insertOrReplace(next);

        List<HaveReadBean> rows = dao.queryRaw(" where COURSE_ID = ?", "c1");
        assertEquals(1, rows.size());
        assertEquals(",3,5,", rows.get(0).getId());
        assertEquals("5", rows.get(0).getLastPlay());
        assertEquals(",9,", dao.queryRaw(" where COURSE_ID = ?", "c2").get(0).getId());
        assertTrue(dao.queryRaw(" where COURSE_ID = ?", "c3").isEmpty());
    }

    private static PlayListBean lesson(String courseId, String id) {
        return new Gson().fromJson("{\"courseId\":\"" + courseId + "\",\"id\":\"" + id + "\",\"courseLanguage\":2}", PlayListBean.class);
    }
}
