/*
 * Runs LaunchActivity's splash and reads which screen it starts next. The splash helper builds the
 * launch screen, advances the main looper by SPLASH_DELAY_MS and returns the intent it started.
 * The first test keeps the default preferences, so the guide is shown and the test walks it to the
 * main screen. The second test marks the app as opened before and logs in, then checks the chat
 * login, the service start and the version request.
 */
package com.dordelio.teaworm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormService;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.utils.PreferenceKeys;

import io.rong.imkit.RongIM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Jobs A1 (start the app) and A2 (first-run guide), from LaunchActivity. */
@RunWith(AppTestRunner.class)
public class StartTest {

    /**
     * Started before each test and stopped after it.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A new launch screen on each call; advancing the looper by the splash delay lets its delayed
     * start run.
     */
    private Intent splash() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowLooper.idleMainLooper(LaunchActivity.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
        return shadowOf(launch).getNextStartedActivity();
    }

    /** A2: the first start shows the four guide pages; the last page's button enters the app. */
    @Test
    public void firstStartShowsGuideThenMain() {
        // With fresh preferences the splash starts the guide.
        Intent next = splash();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_view);
        assertEquals(4, pager.getAdapter().getCount());
        // The enter button is tapped on the last of the four pages, index 3.
        pager.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        AppTestSupport.click(guide.findViewById(R.id.imgbtn_enter));

        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // A second splash in the same test goes straight to MainActivity, so having passed the
        // guide is remembered.
        assertEquals(MainActivity.class.getName(), splash().getComponent().getClassName());
    }

    /** A1: a later start goes to the main screen, logs the user into chat, starts the service and checks the version. */
    @Test
    public void laterStartLogsInAndStartsTheApp() throws Exception {
        // Marking the app as opened before makes the splash skip the guide.
        SharePrefUtil.saveBoolean(RuntimeEnvironment.getApplication(), PreferenceKeys.firstOpenAppKey, false);
        AppTestSupport.loginAs(server, "1");

        Intent next = splash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The chat client appears once the stored login has been used to connect, and its user is
        // uid 1.
        AppTestSupport.waitFor(() -> RongIM.getInstance().getRongIMClient() != null);
        assertEquals("1", RongIM.getInstance().getRongIMClient().getCurrentUserId());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Advancing the looper two seconds lets the main screen's delayed startup work run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Application app = RuntimeEnvironment.getApplication();
        // The service is recorded as started on the application.
        assertEquals(TeawormService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        AppTestSupport.waitFor(() -> server.requests.contains(ApiConfig.appVersionPath));
        // The short sleep and idle let the handling of the version reply reach the main looper
        // before the dialog check.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        // the server's version (210) is not newer: no update dialog
        assertNull(main.getFragmentManager().findFragmentByTag(main.getPackageName()));
        assertNotNull(main.findViewById(R.id.main_viewpager));
    }
}
