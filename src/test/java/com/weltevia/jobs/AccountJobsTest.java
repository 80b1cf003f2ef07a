package com.weltevia.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weltevia.Host;
import com.weltevia.app.AppConfig;
import com.weltevia.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    @Test
    public void passwordLoginOpensMainWithTheSession() {
        MainActivity main = Host.login();
        assertTrue(AppConfig.TOKEN.startsWith("Bearer "));
        assertEquals("13800000001", AppConfig.phone);
        assertTrue(Host.texts(main).contains("首页"));
    }
}
