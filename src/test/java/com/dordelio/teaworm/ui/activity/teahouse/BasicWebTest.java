/*
 * Runs the app under Robolectric against a local AppServer and follows two routes into
 * BasicWebActivity. First the home list's banner pager is tapped and the started intent is
 * checked. Then that same intent is replayed to build the web page. Second, a topic item is
 * clicked and the share button on the page it opens is tapped. setUp starts the server and logs
 * out; tearDown passes the still-running server to HomeScreen.settle before stopping it. The tap
 * and loadedUrl helpers are static and share no state with the test.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.fragment.HomeScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;

/** Job B7: web pages: a banner ad opens its page through the app's web action; a topic page can be shared. */
@RunWith(AppTestRunner.class)
public class BasicWebTest {

    /**
     * Set fresh in setUp for each test; the tests read its base url to build the web addresses
     * they expect.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Logs out so the home screen loads as a guest, whatever an earlier test left behind.
        TeawormApplication.getInstance().logout();
    }

    @After
    public void tearDown() throws Exception {
        // Runs before stop because settle is handed the server it waits on.
        HomeScreen.settle(server);
        server.stop();
    }

    /**
     * Sends a real touch sequence rather than performClick, so a view that reacts to touch events,
     * not only to a click listener, gets the tap.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up share one timestamp and the point (10,10) inside the view, so the pair
            // reads as a single quick tap.
            MotionEvent event = MotionEvent.obtain(now, now, action, 10, 10, 0);
            view.dispatchTouchEvent(event);
            // Each obtained event goes back to the pool once it has been dispatched.
            event.recycle();
        }
    }

    /**
     * Searches the view tree depth-first and returns the last URL loaded by the first WebView that
     * reports one, or null if none does.
     */
    private static String loadedUrl(View view) {
        if (view instanceof WebView) {
            return shadowOf((WebView) view).getLastLoadedUrl();
        }
        // The instanceof test in the loop condition lets leaf views and null skip the loop and
        // fall through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String url = loadedUrl(((ViewGroup) view).getChildAt(i));
            // A WebView that has loaded nothing gives null, so the search goes on with its
            // siblings.
            if (url != null) {
                return url;
            }
        }
        return null;
    }

    @Test
    public void bannerAdOpensItsPageAndTopicsShare() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View list = HomeScreen.list(main);
        // The banner is filled from the server after startup, so the test polls until the pager
        // exists and holds at least one page.
        HomeScreen.until(() -> list.findViewById(R.id.ad_viewpager) != null
                && ((ViewGroup) list.findViewById(R.id.ad_viewpager)).getChildCount() > 0);
        ViewGroup banner = (ViewGroup) list.findViewById(R.id.ad_viewpager);
        tap(banner.getChildAt(0));
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals("com.dordelio.teaworm.Intent_Basic_WebView", ad.getAction());
        // Resolving the intent through the package manager checks that the manifest maps this
        // action to BasicWebActivity.
        assertEquals(BasicWebActivity.class.getName(), main.getPackageManager().resolveActivity(ad, 0).activityInfo.name);

        BasicWebActivity page = Robolectric.buildActivity(BasicWebActivity.class, ad).setup().get();
        assertEquals("详情", ((TextView) page.findViewById(R.id.txt_title)).getText().toString());
        // The expected address is the server base url followed by the ad's page path.
        assertEquals(server.url() + "activity/spring-tea.html", loadedUrl(page.findViewById(R.id.webview)));
        // The ad page keeps its share button hidden; the topic page below uses it.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.imgbtn_share).getVisibility());

        AppTestSupport.click(HomeScreen.item(main, "专题：春茶上新"));
        BasicWebActivity topic = Robolectric.buildActivity(BasicWebActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(server.url() + "topicList/spring-2017.html", loadedUrl(topic.findViewById(R.id.webview)));
        AppTestSupport.click(topic.findViewById(R.id.imgbtn_share));
        // Sharing is shown as a fragment tagged "blur_sample" on the topic page.
        assertNotNull(topic.getFragmentManager().findFragmentByTag("blur_sample"));
    }
}
