/*
 * Checks the tea-house map screen against a local app server started for each test: its markers,
 * camera, detail panel and the route intent its navigation button starts. Each test sets the
 * location client's position, opens the Nearby tab, and builds MapActivity from the intent the
 * tapped view started, so the screen gets the extras the app passes. The position is static on
 * AMapLocationClient, so tearDown clears it along with stopping the server.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.TeahouseItemObject;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.fragment.NearbyTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job D4: the tea-houses on the map, locating oneself and navigating to a tea-house. */
@RunWith(AppTestRunner.class)
public class MapActivityTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        // Left set, the position would carry into the next test and let a no-position case locate.
        AMapLocationClient.setLocation(null);
        server.stop();
    }

    /** The map a tea-house's address opens (type 1: that house and its panel). */
    private static MapActivity houseMap(MainActivity main) throws Exception {
        NearbyTab.waitForHouses(main, 3);
        HouseDetailActivity house = NearbyTab.openHouse(main, 0);
        // The address line starts the map, so the intent comes from the detail screen's shadow,
        // not main's.
        AppTestSupport.click(house.findViewById(R.id.txt_th_title_info));
        Intent intent = shadowOf(house).getNextStartedActivity();
        return Robolectric.buildActivity(MapActivity.class, intent).setup().get();
    }

    /** D4: the map button shows the loaded tea-houses as markers; locate-me moves the map to the user. */
    @Test
    public void mapShowsTheListedHousesAndLocatesTheUser() throws Exception {
        AMapLocationClient.setLocation(NearbyTab.hangzhou());
        MainActivity main = NearbyTab.open();
        NearbyTab.waitForHouses(main, 3);
        AppTestSupport.click(NearbyTab.page(main).findViewById(R.id.map_btn));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The -1 default makes a missing extra fail; 0 marks the list map, unlike the single
        // house's map.
        assertEquals(0, intent.getIntExtra("type", -1));

        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        List<Marker> markers = map.mapView.getMap().getMapScreenMarkers();
        // One marker per loaded house; a marker's object is its TeahouseItemObject.
        assertEquals(3, markers.size());
        assertEquals("湖畔居茶楼", ((TeahouseItemObject) markers.get(0).getObject()).getName());
        assertEquals(30.2578, markers.get(0).getPosition().latitude, 1e-6);
        // No house is chosen yet, so the panel stays hidden.
        assertEquals(View.GONE, map.findViewById(R.id.detail_layout).getVisibility());

        AppTestSupport.click(map.findViewById(R.id.location_btn));
        // Runs work posted to the main looper, so the camera has moved before its target is read.
        ShadowLooper.idleMainLooper();
        LatLng target = map.mapView.getMap().getCameraPosition().target;
        // The target is the position set at the start, 30.2585, 120.1630.
        assertEquals(30.2585, target.latitude, 1e-6);
        assertEquals(120.1630, target.longitude, 1e-6);
        assertTrue(map.findViewById(R.id.location_btn).isEnabled());
    }

    /** One tea-house's map shows its panel; navigation locates the user, then opens the route from there to it. */
    @Test
    public void navigationOpensTheRouteFromTheUser() throws Exception {
        AMapLocationClient.setLocation(NearbyTab.hangzhou());
        MapActivity map = houseMap(NearbyTab.open());
        assertEquals(View.VISIBLE, map.findViewById(R.id.detail_layout).getVisibility());
        assertEquals("湖畔居茶楼", ((TextView) map.findViewById(R.id.teahouse_name_txt)).getText().toString());
        // The single house's map holds only its own marker.
        assertEquals(1, map.mapView.getMap().getMapScreenMarkers().size());

        AppTestSupport.click(map.findViewById(R.id.navigation_btn));
        Intent route = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // From the user at 30.2585,120.163 to the first house at 30.2578,120.164; the message
        // argument prints the whole URI if the match fails.
        assertTrue(route.getDataString(), route.getDataString().contains("from=30.2585,120.163(from)&to=30.2578,120.164(to)"));
    }

    /** No position: locate-me and navigation give the code's hint and open nothing. */
    @Test
    public void withoutPositionShowsTheHint() throws Exception {
        AMapLocationClient.setLocation(NearbyTab.hangzhou());
        MainActivity main = NearbyTab.open();
        NearbyTab.waitForHouses(main, 3);
        // Cleared only after the houses loaded, so the map still opens but each later locate has
        // no position.
        AMapLocationClient.setLocation(null);
        MapActivity map = houseMap(main);

        AppTestSupport.click(map.findViewById(R.id.location_btn));
        assertEquals("定位失败，请重试!", ShadowToast.getTextOfLatestToast());
        assertTrue(map.findViewById(R.id.location_btn).isEnabled());
        // Both taps show the same text, so the count proves the navigation tap showed its own
        // toast.
        int toasts = ShadowToast.shownToastCount();
        AppTestSupport.click(map.findViewById(R.id.navigation_btn));
        assertNull(shadowOf(map).getNextStartedActivity());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("定位失败，请重试!", ShadowToast.getTextOfLatestToast());
    }
}
