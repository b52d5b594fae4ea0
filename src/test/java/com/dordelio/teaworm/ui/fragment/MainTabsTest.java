/*
 * Drives MainActivity under Robolectric against a local AppServer started fresh for each test,
 * checking tab switching, the back-to-exit sequence, and the forced logout when the stored user's
 * device differs. Each test begins logged out. tearDown waits in HomeScreen.settle until the
 * server's request count stops growing before stopping it, so late replies do not land in the next
 * test's views. mainBar and page find views by walking the pager's parent and the pager's children
 * rather than by id alone, because ids such as btn_teaworm appear on more than one page.
 */
package com.dordelio.teaworm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.widgets.alertdialog.ConfirmDialog;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.view.BottomNavigationLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Jobs B1 (the four main tabs) and A10 (logged out when the account signs in elsewhere), from MainActivity. */
@RunWith(AppTestRunner.class)
public class MainTabsTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // The server comes first and the logout second, so the app starts with no token whatever
        // an earlier test left behind.
        server = AppTestSupport.startServer();
        TeawormApplication.getInstance().logout();
    }

    @After
    public void tearDown() throws Exception {
        // settle loops on a 300 ms sleep and a full main-looper drain until no new request
        // arrives; stopping the server first would leave those pending calls failing against a
        // dead server.
        HomeScreen.settle(server);
        server.stop();
    }

    /** The bottom bar of the main screen itself (every other tab page has its own, its button selected). */
    static View mainBar(Activity main) {
        // The bar is a sibling of the pager, so the pager's parent is searched, and the first
        // BottomNavigationLayout child found is returned.
        ViewGroup coordinator = (ViewGroup) main.findViewById(R.id.main_viewpager).getParent();
        for (int i = 0; i < coordinator.getChildCount(); i++) {
            if (coordinator.getChildAt(i) instanceof BottomNavigationLayout) {
                return coordinator.getChildAt(i);
            }
        }
        // Reached only when no child of the pager's parent is a BottomNavigationLayout.
        throw new AssertionError("no bottom bar");
    }

    /** The page of the main pager that holds the view. */
    private static View page(ViewGroup pager, int viewId) {
        // Pager children are matched by a view they contain rather than by index, and the first
        // page holding viewId wins.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(viewId) != null) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no such page");
    }

    /** B1: the bottom bar switches pages; the current tab's button scrolls its page to the top; double back exits. */
    @Test
    public void bottomBarSwitchesTabsAndBackTwiceExits() throws Exception {
        // setup() takes the activity through create, start, resume and visible, which starts the
        // home feed request.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup pager = (ViewGroup) main.findViewById(R.id.main_viewpager);
        View bar = mainBar(main);
        // Two waits: the list must exist before its adapter can be read, and more than 20 items
        // are needed so that position 10 sits off the top and the list can scroll back.
        HomeScreen.until(() -> page(pager, R.id.tab_xt_home).findViewById(R.id.recycler_view) != null);
        RecyclerView homeList = (RecyclerView) page(pager, R.id.tab_xt_home).findViewById(R.id.recycler_view);
        HomeScreen.until(() -> homeList.getAdapter().getItemCount() > 20);

        // scrollToPosition only applies on the next layout, which idleMainLooper runs;
        // canScrollVertically(-1) is true while content lies above.
        homeList.scrollToPosition(10);
        ShadowLooper.idleMainLooper();
        assertTrue(homeList.canScrollVertically(-1));
        // Tapping the button of the tab already shown scrolls its list to the top; five seconds of
        // looper time let that scroll finish.
        AppTestSupport.click(bar.findViewById(R.id.btn_teaworm));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(homeList.canScrollVertically(-1));

        // Nearby is pager item 2 and hides the main bar. Its map page carries its own btn_teaworm,
        // which returns to item 0 and shows the bar again.
        AppTestSupport.click(bar.findViewById(R.id.btn_nearby));
        assertEquals(2, ((ViewPager) pager).getCurrentItem());
        assertEquals(View.GONE, bar.getVisibility());
        AppTestSupport.click(page(pager, R.id.map_btn).findViewById(R.id.btn_teaworm));
        assertEquals(0, ((ViewPager) pager).getCurrentItem());
        assertEquals(View.VISIBLE, bar.getVisibility());
        AppTestSupport.click(bar.findViewById(R.id.btn_community));
        assertEquals(1, ((ViewPager) pager).getCurrentItem());

        // The same key event is sent twice with no looper time in between. The first shows the
        // exit toast and keeps the activity; the second finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.getString(R.string.toast_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    /** A10: the login-state check finds the account signed in on another device: logged out, told so, Home tab. */
    @Test
    public void signedInElsewhereLogsOutWithANotice() throws Exception {
        // Logging in as uid 2 and then changing the stored device makes the server's login-state
        // check report another device.
        AppTestSupport.loginAs(server, "2");
        server.store.find("users", "uid", "2").put("device", "another-phone");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The notice is a ConfirmDialog, so the wait ends only when that type is the latest dialog
        // shown.
        HomeScreen.until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);

        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.logout_comfirm), ((TextView) notice.findViewById(R.id.info_txt)).getText().toString());
        // After the notice the token is empty, the pager is back on Home with the bar visible, and
        // MainActivity has started itself again.
        assertTrue(CommonUtils.isEmpty(TeawormApplication.getInstance().getToken()));
        assertEquals(0, ((ViewPager) main.findViewById(R.id.main_viewpager)).getCurrentItem());
        assertEquals(View.VISIBLE, mainBar(main).getVisibility());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
