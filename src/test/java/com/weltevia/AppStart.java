package com.weltevia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.weltevia.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): the stand-in API server on this machine, then the manifest's launcher
 * activity in the host, the splash handing over to MainActivity, and what the screen shows printed.
 * Not one of the tests: run it with {@code mvn -q test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Host.server();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        Class<?> cls = Class.forName(launchers.get(0).activityInfo.name);
        Activity splash = Host.launch(cls.asSubclass(Activity.class), main.setClassName(
                RuntimeEnvironment.getApplication(), cls.getName()));
        System.out.println("== " + splash.getClass().getSimpleName() + ": " + Host.texts(splash));
        Host.waitFor(splash::isFinishing);
        Activity home = Host.follow(splash);
        // The home page's answers land (its popups, then its feed, as Host.login waits) before it is shown.
        Host.waitFor(() -> ((RecyclerView) home.findViewById(R.id.comprehension_list)).getAdapter().getItemCount() > 1);
        Host.settle();
        System.out.println("== " + home.getClass().getSimpleName() + ": " + Host.texts(home));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== dialog: " + dialog.getClass().getName() + " " + Host.texts(dialog.getWindow().getDecorView()));
            }
        }
    }
}
