/*
 * Exercises the Nearby tab through the NearbyTab helpers, with AMapLocationClient given a fixed
 * position or none, and with the server's store seeded or edited per test. Results are read from
 * the fragment's adapter and rows, and from server.requests, the log of paths served, which proves
 * which calls happened or were skipped. tearDown clears the static location so it does not carry
 * into later tests.
 */
package com.dordelio.teaworm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.TeahouseItemObject;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.LoginActivity;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.activity.teahouse.HouseDetailActivity;
import com.dordelio.teaworm.utils.ApiConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Job D1: the Nearby tab lists the tea-houses of the located city. */
@RunWith(AppTestRunner.class)
public class NearbyFragmentTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // Every test starts logged out, which the footer test relies on to reach the login screen.
        server = AppTestSupport.startServer();
        TeawormApplication.getInstance().logout();
    }

    @After
    public void tearDown() throws Exception {
        // The location is static on AMapLocationClient, so it is reset here rather than per
        // instance.
        AMapLocationClient.setLocation(null);
        server.stop();
    }

    private static String name(MainActivity main, int index) {
        // The index counts houses only, the same count waitForHouses uses, with the footer row
        // left out.
        return ((TeahouseItemObject) NearbyTab.adapter(main).getItems().get(index)).getName();
    }

    /** D1: located in Hangzhou, the tab shows Hangzhou's tea-houses nearest first; a row opens the tea-house. */
    @Test
    public void listsTheLocatedCitysTeaHousesAndOpensOne() throws Exception {
        // With the Hangzhou position, the three houses seeded for that city are expected in order
        // of distance.
        AMapLocationClient.setLocation(NearbyTab.hangzhou());
        MainActivity main = NearbyTab.open();
        NearbyTab.waitForHouses(main, 3);

        assertEquals("杭州市", ((TextView) NearbyTab.page(main).findViewById(R.id.city_txt)).getText().toString());
        assertEquals("湖畔居茶楼", name(main, 0));
        assertEquals("青藤茶馆", name(main, 1));
        assertEquals("龙井问茶", name(main, 2));
        View row = NearbyTab.list(main).getChildAt(0);
        assertEquals("湖畔居茶楼", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        // The nearest row shows 124m for the fixed coordinates, and the located city also becomes
        // the app's current city item.
        assertEquals("124m", ((TextView) row.findViewById(R.id.txt_distance)).getText().toString());
        assertEquals("杭州市", TeawormApplication.getInstance().getCityItem().getCityName());

        AppTestSupport.click(row.findViewById(R.id.content_layout));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The houseId extra "1" is the id of the house in the first row.
        assertEquals("1", detail.getStringExtra("houseId"));
    }

    /** No position: the code's location dialog, and with no city chosen before, an empty list. */
    @Test
    public void withoutPositionShowsTheLocationErrorAndNoHouses() throws Exception {
        // No location was set, so the client reports no position.
        MainActivity main = NearbyTab.open();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView info = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.info_txt);
        assertEquals(main.getString(R.string.location_error), info.getText().toString());
        assertTrue(NearbyTab.adapter(main).getItems().isEmpty());
        // No list request was sent at all, not merely an empty reply.
        assertFalse(server.requests.contains(ApiConfig.teaHouseListPath));
    }

    /** A located city that is not open yet (Xi'an) loads no tea-houses. */
    @Test
    public void locatedCityNotOpenLoadsNothing() throws Exception {
        // Xi'an, with city code 029, is not an open city on the server.
        AMapLocationClient.setLocation(new AMapLocation(34.2610, 108.9420, "西安市钟楼", "西安市", "029", "碑林区", "东大街", "1号"));
        MainActivity main = NearbyTab.open();
        // First the wait until the city-open check has been requested, then one second of looper
        // time so its reply is handled before checking that no list request followed.
        AppTestSupport.waitFor(() -> server.requests.contains(ApiConfig.isOpenCityPath));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(server.requests.contains(ApiConfig.teaHouseListPath));
        assertTrue(NearbyTab.adapter(main).getItems().isEmpty());
    }

    /** The tab shows the houses cached by the last visit at once, then refreshes them. */
    @Test
    public void showsCachedHousesFirstThenRefreshes() throws Exception {
        AMapLocationClient.setLocation(NearbyTab.hangzhou());
        NearbyTab.waitForHouses(NearbyTab.open(), 3);
        // After the first visit fills the cache, house 2 is renamed on the server and the request
        // log is cleared, so the checks below see only the second visit.
        server.store.find("teaHouses", "thId", "2").put("thName", "青藤茶馆(新)");
        server.requests.clear();

        MainActivity again = NearbyTab.open();
        // Right after open, with no looper time run, three houses with the old name are already
        // shown and no list request has gone out, so they come from the cache.
        assertEquals(3, NearbyTab.adapter(again).getItems().size());
        assertEquals("青藤茶馆", name(again, 1));
        assertFalse(server.requests.contains(ApiConfig.teaHouseListPath));
        // One second of looper time lets the refresh request run; the wait then ends when house 2
        // carries its new name.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppTestSupport.waitFor(() -> NearbyTab.adapter(again).getItems().size() == 3 && "青藤茶馆(新)".equals(name(again, 1)));
    }

    /** Scrolling to the end loads the next page of a city with more than a page of tea-houses. */
    @Test
    public void scrollingToTheEndLoadsMore() throws Exception {
        // Twenty-two more houses under code 571 make 25 with the three seeded ones. Latitudes
        // rising from 30.30 in 0.01 steps place h21, at 30.51, farthest from the lakeside
        // position.
        for (int i = 0; i < 22; i++) {
            server.store.table("teaHouses").add(new JSONObject().put("thId", "h" + i).put("cityCode", "571")
                    .put("thName", "茶室" + i).put("lat", 30.30 + i * 0.01).put("lng", 120.20));
        }
        AMapLocationClient.setLocation(NearbyTab.hangzhou());
        MainActivity main = NearbyTab.open();
        // The first page holds 20 houses.
        NearbyTab.waitForHouses(main, 20);

        RecyclerView list = NearbyTab.list(main);
        // Scrolling to the last adapter position reaches the footer, which loads the next page and
        // brings the count to 25, with h21 last at index 24.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        NearbyTab.waitForHouses(main, 25);
        assertEquals("茶室21", name(main, 24));
    }

    /** The list's footer ("become a tea-house") asks for login first, then checks the settle-in state. */
    @Test
    public void footerAsksForLoginThenChecksSettleIn() throws Exception {
        AMapLocationClient.setLocation(NearbyTab.hangzhou());
        MainActivity main = NearbyTab.open();
        NearbyTab.waitForHouses(main, 3);
        RecyclerView list = NearbyTab.list(main);
        // Row 3 is the footer, placed right after the three houses.
        View footer = AppTestSupport.row(list, 3).findViewById(R.id.txt_skip);

        AppTestSupport.click(footer);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Once the login completes, the footer's pending action resumes and asks for the
        // bind-mobile state.
        AppTestSupport.loginThroughApp(login, server, "13800000002");
        AppTestSupport.waitFor(() -> server.requests.contains(ApiConfig.bindMobileStatePath));
    }
}
