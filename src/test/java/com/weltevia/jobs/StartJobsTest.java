/*
 * Tests the app's start under Robolectric: the launcher intent resolves to the splash, which hands
 * off to the main screen, whose bottom buttons switch the pager and whose back press leaves only
 * on the second try. The first-start policy dialog is driven through its two links, accept and
 * decline. Consent lives in SPUtils under "isFirstLogin": consent() clears it, accepting stores
 * "1" and declining leaves it empty. Each test ends with Host.settle(), and the first also
 * unregisters the main screen's tabs from the bus.
 */
package com.weltevia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hwangjr.rxbus.RxBus;
import com.umeng.commonsdk.UMConfigure;
import com.weltevia.Host;
import com.weltevia.R;
import com.weltevia.ui.activity.MainActivity;
import com.weltevia.ui.activity.WebViewActivity;
import com.weltevia.ui.activity.WelcomeActivity;
import com.weltevia.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    @After
    public void settle() {
        Host.settle();
    }

    @Test
    public void splashOpensMainWhoseButtonsSwitchTabsAndBackTwiceLeaves() {
        Host.login();
        Intent start = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity answering the launcher intent within this package must be the splash.
        assertEquals(WelcomeActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(start, 0).get(0).activityInfo.name);
        WelcomeActivity splash = Host.launch(WelcomeActivity.class, start);
        Host.waitFor(splash::isFinishing);
        // Runs once the splash is finishing and picks up the main screen it started.
        MainActivity main = Host.follow(splash);
        assertTrue(Host.texts(main).containsAll(java.util.Arrays.asList("首页", "我的")));
        ViewPager pager = main.findViewById(R.id.index_viewpager);
        // Parallel arrays: buttons[i] must select page pages[i]. Home comes last, so the return to
        // page 0 is checked after the pager has moved away.
        int[] buttons = {R.id.rb_book, R.id.rb_comprehension, R.id.rb_shop, R.id.rb_msg, R.id.rb_home};
        int[] pages = {1, 2, 3, 4, 0};
        for (int i = 0; i < buttons.length; i++) {
            Host.click(main.findViewById(buttons[i]));
            assertEquals(pages[i], pager.getCurrentItem());
        }
        main.onBackPressed();
        // The first back only shows the exit toast and keeps the screen open.
        assertEquals(main.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // The screen is finished but was never destroyed, so its tabs are removed from the bus
        // here.
        leaveBus(main);
    }

    @Test
    public void firstStartPolicyDialogLinksAcceptAndDecline() {
        Host.login();
        // Clears the stored consent so the dialog appears.
        consent();
        MainActivity main = Host.launch(MainActivity.class, new Intent());
        DialogFragment policy = policy(main);
        TextView content = policy.getDialog().findViewById(R.id.tv_content);
        // Collects every clickable span over the whole text; the first opens the agreement and the
        // second the privacy policy.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("pagepath=agreement"));
        links[1].onClick(content);
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("url").contains("pagepath=privacyPolicy"));

        Host.click(policy.getDialog().findViewById(R.id.positive));
        assertEquals("1", SPUtils.getInstance(main).get("isFirstLogin"));
        assertTrue(UMConfigure.isInit());
        assertFalse(main.isFinishing());
        // Once "1" is stored, a new launch adds no policy fragment.
        assertNull(policy(Host.launch(MainActivity.class, new Intent())));

        // Clears consent again so the decline path can be tested.
        consent();
        MainActivity again = Host.launch(MainActivity.class, new Intent());
        Host.click(policy(again).getDialog().findViewById(R.id.negtive));
        assertTrue(again.isFinishing());
        // Declining finishes the screen, records the policy as not granted and keeps consent
        // empty.
        assertEquals(Boolean.FALSE, UMConfigure.getPolicyGranted());
        assertEquals("", SPUtils.getInstance(again).get("isFirstLogin"));
    }

    /** As on a first start: no consent stored yet (a session is, so the tabs load). */
    private static void consent() {
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("isFirstLogin", "");
    }

    private static DialogFragment policy(MainActivity main) {
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PolicyDialogFragment");
    }

    /** The left main screen's tabs leave the bus, as its destruction would: later test classes share it. */
    private static void leaveBus(MainActivity main) {
        // The fragments are unregistered individually; one that never registered throws
        // IllegalArgumentException, which is ignored.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            try {
                RxBus.get().unregister(tab);
            } catch (IllegalArgumentException e) {
                // not registered
            }
        }
    }
}
