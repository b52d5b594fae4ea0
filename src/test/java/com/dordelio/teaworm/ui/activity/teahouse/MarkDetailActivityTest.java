/*
 * Checks the Nearby tab's tea-market carousel and the market detail screen it opens, against a
 * local app server started per test. openShownMarket finds the adapter item at the pager's current
 * index, taps the page view titled with that item's name, and builds MarkDetailActivity from the
 * intent main started. Each test sets the location client's position first; tearDown clears that
 * static position and stops the server.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.MarketObject;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.adapter.MarketViewPagerAdapter;
import com.dordelio.teaworm.ui.fragment.NearbyTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job E1: the Nearby tab's tea markets; a market's detail page and the navigation to it. */
@RunWith(AppTestRunner.class)
public class MarkDetailActivityTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // The position is static, so clearing it keeps it out of the next test.
        AMapLocationClient.setLocation(null);
        server.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the market the carousel shows and opens the detail screen it starts. */
    private static MarkDetailActivity openShownMarket(MainActivity main) throws Exception {
        ViewPager pager = (ViewPager) NearbyTab.page(main).findViewById(R.id.viewpager);
        AppTestSupport.waitFor(() -> pager.getAdapter() != null);
        // The item at the pager's current index is the market on screen.
        MarketObject shown = ((MarketViewPagerAdapter) pager.getAdapter()).getItems().get(pager.getCurrentItem());
        // The pager keeps neighbouring pages as children too, and their order need not follow
        // adapter positions, so the shown page is matched by its title rather than by index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (shown.getTmName().equals(text(pager.getChildAt(i), R.id.market_title_txt))) {
                AppTestSupport.click(pager.getChildAt(i));
            }
        }
        Intent intent = shadowOf(main).getNextStartedActivity();
        // setup() creates, starts and resumes the screen, so its views are filled when it is
        // returned.
        return Robolectric.buildActivity(MarkDetailActivity.class, intent).setup().get();
    }

    /** E1: the city's markets in the carousel; the shown one opens with its name, address and page; navigation routes to it. */
    @Test
    public void marketOpensItsDetailAndNavigatesToIt() throws Exception {
        AMapLocationClient.setLocation(NearbyTab.hangzhou());
        MainActivity main = NearbyTab.open();
        NearbyTab.waitForHouses(main, 3);
        ViewPager pager = (ViewPager) NearbyTab.page(main).findViewById(R.id.viewpager);
        AppTestSupport.waitFor(() -> pager.getAdapter() != null);
        MarketViewPagerAdapter markets = (MarketViewPagerAdapter) pager.getAdapter();
        // Four markets; the detail below shows item 2's name, so the carousel's current page is
        // index 2.
        assertEquals(4, markets.getCount());
        assertEquals("杭州茶叶市场", markets.getItems().get(1).getTmName());
        // The distance is compared as the text the item holds, unit included.
        assertEquals("2.9km", markets.getItems().get(1).getDistance());
        assertEquals("中国茶叶博物馆茶市", markets.getItems().get(2).getTmName());

        MarkDetailActivity market = openShownMarket(main);
        assertEquals("中国茶叶博物馆茶市", text(market.getWindow().getDecorView(), R.id.title_txt));
        assertEquals("杭州市西湖区龙井路88号", text(market.getWindow().getDecorView(), R.id.text_address));
        android.webkit.WebView page = null;
        // webView is a container; the loop picks out its WebView child, the last one if there are
        // several.
        for (int i = 0; i < market.webView.getChildCount(); i++) {
            if (market.webView.getChildAt(i) instanceof android.webkit.WebView) {
                page = (android.webkit.WebView) market.webView.getChildAt(i);
            }
        }
        assertEquals("https://h5.teaworm.example/tm/1.html", shadowOf(page).getLastLoadedUrl());

        AppTestSupport.click(market.findViewById(R.id.navigation_btn));
        Intent route = shadowOf(market).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // From the user's 30.2585,120.163 to the market at 30.2330,120.1290.
        assertTrue(route.getDataString(), route.getDataString().contains("from=30.2585,120.163(from)&to=30.2330,120.1290(to)"));
    }

    /** No position at navigation: the code's hint, and no route. */
    @Test
    public void navigationWithoutPositionShowsTheHint() throws Exception {
        AMapLocationClient.setLocation(NearbyTab.hangzhou());
        MainActivity main = NearbyTab.open();
        NearbyTab.waitForHouses(main, 3);
        MarkDetailActivity market = openShownMarket(main);
        // Cleared after the detail opens, so only the navigation tap lacks a position.
        AMapLocationClient.setLocation(null);

        AppTestSupport.click(market.findViewById(R.id.navigation_btn));
        assertNull(shadowOf(market).getNextStartedActivity());
        // This screen's hint ends in a full-width exclamation mark, unlike the map screen's.
        assertEquals("定位失败，请重试！", ShadowToast.getTextOfLatestToast());
    }
}
