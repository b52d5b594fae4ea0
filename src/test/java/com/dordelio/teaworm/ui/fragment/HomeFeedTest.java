/*
 * Opens the main activity logged out against a local app server and checks the home feed's header
 * parts, paging, pull-to-refresh and the screen each list or menu item starts. Views are found
 * through the HomeScreen helpers, which also supply the waits; taps go through open, which returns
 * the intent main started. requests counts how often the server saw a path, so paging and refresh
 * are checked by request count as well as by the adapter's items. One test makes the list path
 * fail to check the error case.
 */
package com.dordelio.teaworm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.LoginActivity;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.activity.home.ArticleDetailActivity;
import com.dordelio.teaworm.ui.activity.personal.PersonalCenterActivity;
import com.dordelio.teaworm.ui.activity.teahouse.BasicWebActivity;
import com.dordelio.teaworm.ui.activity.teahouse.HouseDetailActivity;
import com.dordelio.teaworm.ui.adapter.HomeAdapter;
import com.dordelio.teaworm.utils.ApiConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Job B2: the home feed (banner, weather, hot search word, tag menu, home list) and where its items lead. */
@RunWith(AppTestRunner.class)
public class HomeFeedTest {

    private AppServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Tests start logged out, which is why the 消息 menu item leads to login.
        TeawormApplication.getInstance().logout();
    }

    @After
    public void tearDown() throws Exception {
        // Called while the server is still up, before it stops.
        HomeScreen.settle(server);
        server.stop();
    }

    private int requests(String path) {
        int count = 0;
        // Loops over an array copy of the recorded requests, so ones logged during the count are
        // not seen.
        for (String request : server.requests.toArray(new String[0])) {
            // Only exact path matches count.
            count += request.equals(path) ? 1 : 0;
        }
        return count;
    }

    private Intent open(View view) {
        AppTestSupport.click(view);
        return shadowOf(main).getNextStartedActivity();
    }

    private static void pullDown(View layout) {
        long now = SystemClock.uptimeMillis();
        // A drag from y 100 to 500 at x 100: a down at 100, moves every 20 pixels up to 500, 21
        // events, then an up at 500.
        for (int y = 100; y <= 500; y += 20) {
            // All events share one timestamp.
            MotionEvent event = MotionEvent.obtain(now, now, y == 100 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, y, 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 500, 0);
        layout.dispatchTouchEvent(up);
        up.recycle();
    }

    /** B2: the feed as the server has it, paged by scrolling, refreshed by pulling; an article item opens the article. */
    @Test
    public void homeShowsTheFeedPagesAndRefreshes() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = HomeScreen.list(main);
        HomeScreen.menuItem(main, "龙井");
        HomeScreen.until(() -> "明前龙井".equals(HomeScreen.text(list, R.id.edit_search_box))
                && "18℃".equals(HomeScreen.text(list, R.id.txt_weather_temperature)));
        // Three banner dots and thirteen tag menu entries, as the server's data gives.
        assertEquals(3, ((ViewGroup) list.findViewById(R.id.dot_rGroup)).getChildCount());
        assertEquals(13, ((ViewGroup) list.findViewById(R.id.tab_imgTxt_home)).getChildCount());
        View first = HomeScreen.item(main, "西湖龙井的四大特点");
        assertEquals("济南", HomeScreen.text(first, R.id.txt_weather_city));

        HomeAdapter adapter = (HomeAdapter) list.getAdapter();
        // A first page of 20 items.
        assertEquals(20, adapter.getItems().size());
        list.smoothScrollToPosition(adapter.getItemCount() - 1);
        // Advances the main looper by five seconds so the smooth scroll reaches the end.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Reaching the end fetches the next page, which adds 2 items: 20 becomes 22.
        HomeScreen.until(() -> adapter.getItems().size() == 22);
        // Two list requests: the first page and the next.
        assertEquals(2, requests(ApiConfig.homePageListPath));

        // A new row dated today, added on the server before the refresh.
        server.store.table("homePages").add(new JSONObject().put("id", "99").put("daysAgo", 0).put("contentType", "4")
                .put("styleType", "2").put("title", "今日茶讯").put("url", "topicList/today.html"));
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        // The drag goes to the list's parent, the layout that takes the pull.
        pullDown((View) list.getParent());
        // A third request, and the items drop from 22 back to 20, so the refresh reloads the first
        // page in place of the list rather than appending.
        HomeScreen.until(() -> requests(ApiConfig.homePageListPath) == 3 && adapter.getItems().size() == 20);
        // The new row now shows at index 3.
        assertEquals("今日茶讯", adapter.getItems().get(3).getTitle());

        Intent article = open(HomeScreen.item(main, "西湖龙井的四大特点"));
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("101", article.getStringExtra("articleId"));
        // The URL ends in the article's id, 101.
        assertTrue(article.getStringExtra("url").endsWith("/find/fdDetail/101.html"));
    }

    /** B2: list items lead by their content type: a user, a tea-house, a topic page (with sharing). */
    @Test
    public void listItemsOpenByContentType() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent user = open(HomeScreen.item(main, "龙井客：三十年只喝一种茶"));
        assertEquals(PersonalCenterActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("2", user.getStringExtra("uid"));

        Intent house = open(HomeScreen.item(main, "湖畔居茶楼"));
        assertEquals(HouseDetailActivity.class.getName(), house.getComponent().getClassName());
        assertEquals("1", house.getStringExtra("houseId"));

        Intent topic = open(HomeScreen.item(main, "专题：春茶上新"));
        assertEquals(BasicWebActivity.class.getName(), topic.getComponent().getClassName());
        // The item's path is joined to the server's base url.
        assertEquals(server.url() + "topicList/spring-2017.html", topic.getStringExtra("url"));
        assertTrue(topic.getBooleanExtra("share", false));

        Intent goods = open(HomeScreen.item(main, "狮峰龙井 250g"));
        assertEquals(BasicWebActivity.class.getName(), goods.getComponent().getClassName());
        // The default true makes a missing extra fail, so the goods page must get share false.
        assertEquals(false, goods.getBooleanExtra("share", true));
    }

    /** B2: menu items lead by their skip type; the ones that need an account ask for login first. */
    @Test
    public void menuItemsOpenBySkipType() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(HouseDetailActivity.class.getName(), open(HomeScreen.menuItem(main, "湖畔居")).getComponent().getClassName());
        Intent web = open(HomeScreen.menuItem(main, "茶道"));
        assertEquals(BasicWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url() + "topicList/tea-ceremony.html", web.getStringExtra("url"));
        Intent article = open(HomeScreen.menuItem(main, "存茶"));
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertTrue(article.getStringExtra("url").endsWith("/find/fdDetail/105.html"));
        // An item needing an account opens login while logged out.
        assertEquals(LoginActivity.class.getName(), open(HomeScreen.menuItem(main, "消息")).getComponent().getClassName());

        AppTestSupport.click(HomeScreen.menuItem(main, "附近茶馆"));
        // This one switches the main pager to page 2 instead of starting a screen.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.main_viewpager)).getCurrentItem());
    }

    /** B2: a failed home list shows the error page and the server's message. */
    @Test
    public void serverErrorShowsTheMessage() throws Exception {
        // Every home list request fails with this message.
        server.on(ApiConfig.homePageListPath, req -> {
            throw new AppServer.Fail("首页维护中");
        });
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeScreen.until(() -> "首页维护中".equals(ShadowToast.getTextOfLatestToast()));
        View home = (View) main.findViewById(R.id.tab_xt_home).getParent();
        // The adapter stays empty after the failure.
        assertTrue(((HomeAdapter) ((RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter()).getItems().isEmpty());
    }
}
