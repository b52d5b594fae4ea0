/*
 * Tests the city chooser opened from the Nearby tab's city label. openCityList waits for nine
 * rows: the located city, the hot-city grid, then seven open cities sorted A-Z. A chosen city
 * finishes LocationActivity with result code 100 and a LocationObject extra, and it also becomes
 * the application's city item. One test hands that result back to MainActivity and checks that the
 * Nearby list reloads for Beijing. Each test sets its own location or city; tearDown clears the
 * location.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.CityItemObject;
import com.dordelio.teaworm.entity.LocationObject;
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
import org.robolectric.shadows.ShadowToast;

/** Job D3: choose a city from the open cities; the Nearby list reloads for it. */
@RunWith(AppTestRunner.class)
public class LocationActivityTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        AMapLocationClient.setLocation(null);
        server.stop();
    }

    /**
     * Starts the chooser the same way the app does, from the intent main started, and returns once
     * the list has loaded.
     */
    private static LocationActivity openCityList(MainActivity main) throws Exception {
        AppTestSupport.click(NearbyTab.page(main).findViewById(R.id.city_txt));
        Intent intent = shadowOf(main).getNextStartedActivity();
        LocationActivity cities = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
        ListView list = (ListView) cities.findViewById(R.id.country_lvcountry);
        // Nine rows: row 0 is the located city, row 1 the hot cities, rows 2 to 8 the seven open
        // cities.
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 9);
        return cities;
    }

    /**
     * Searches from row 2 because the first two rows hold no city item, and fails the test with
     * the city's name if it is not found.
     */
    private static int row(ListView list, String cityName) {
        for (int i = 2; i < list.getAdapter().getCount(); i++) {
            if (cityName.equals(((CityItemObject) list.getAdapter().getItem(i)).getCityName())) {
                return i;
            }
        }
        throw new AssertionError(cityName);
    }

    /** D3: the open cities A-Z under the located city and the hot ones; choosing Beijing reloads the list for it. */
    @Test
    public void choosingACityReloadsTheNearbyList() throws Exception {
        AMapLocationClient.setLocation(NearbyTab.hangzhou());
        MainActivity main = NearbyTab.open();
        NearbyTab.waitForHouses(main, 3);

        LocationActivity cities = openCityList(main);
        ListView list = (ListView) cities.findViewById(R.id.country_lvcountry);
        assertEquals("杭州市", ((TextView) list.getChildAt(0).findViewById(R.id.txt_locate_city)).getText().toString());
        assertEquals(3, ((GridView) list.getChildAt(1).findViewById(R.id.grid_hot_city)).getAdapter().getCount());
        assertEquals("北京市", ((CityItemObject) list.getAdapter().getItem(2)).getCityName());
        // The first city row carries the catalog letter of its group.
        assertEquals("B", ((TextView) list.getChildAt(2).findViewById(R.id.catalog)).getText().toString());
        assertEquals("上海市", ((CityItemObject) list.getAdapter().getItem(8)).getCityName());

        int beijing = row(list, "北京市");
        // Clicks the row the way ListView reports it, with the position used as both position and
        // id.
        list.performItemClick(list.getChildAt(beijing), beijing, beijing);
        assertTrue(cities.isFinishing());
        assertEquals(100, shadowOf(cities).getResultCode());
        Intent result = shadowOf(cities).getResultIntent();
        assertEquals("10", ((LocationObject) result.getParcelableExtra("location")).getCityCode());
        assertEquals("北京市", TeawormApplication.getInstance().getCityItem().getCityName());

        // Delivers the chooser's result back to main through the request main started for a
        // result.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, 100, result);
        // Beijing has two houses, and this one comes first.
        AppTestSupport.waitFor(() -> NearbyTab.adapter(main).getItems().size() == 2
                && "老舍茶馆".equals(((TeahouseItemObject) NearbyTab.adapter(main).getItems().get(0)).getName()));
        assertEquals("北京市", ((TextView) NearbyTab.page(main).findViewById(R.id.city_txt)).getText().toString());
    }

    /** A hot city and the located city on top are chosen the same way. */
    @Test
    public void hotCityAndLocatedCityAreChosenToo() throws Exception {
        AMapLocationClient.setLocation(NearbyTab.hangzhou());
        MainActivity main = NearbyTab.open();
        NearbyTab.waitForHouses(main, 3);
        LocationActivity cities = openCityList(main);
        ListView list = (ListView) cities.findViewById(R.id.country_lvcountry);
        GridView hot = (GridView) list.getChildAt(1).findViewById(R.id.grid_hot_city);
        // Cell 1 of the hot grid is Shanghai, so the result names it.
        AppTestSupport.click(hot.getChildAt(1).findViewById(R.id.city_btn));
        assertEquals("上海市", ((LocationObject) shadowOf(cities).getResultIntent().getParcelableExtra("location")).getCityName());

        // Opens the chooser a second time; the first result was never handed back to main.
        LocationActivity again = openCityList(main);
        list = (ListView) again.findViewById(R.id.country_lvcountry);
        AppTestSupport.click(list.getChildAt(0).findViewById(R.id.txt_locate_city));
        assertTrue(again.isFinishing());
        // Choosing the located row returns Hangzhou's code and makes it the app's city again.
        assertEquals("571", ((LocationObject) shadowOf(again).getResultIntent().getParcelableExtra("location")).getCityCode());
        assertEquals("杭州市", TeawormApplication.getInstance().getCityItem().getCityName());
    }

    /** No position: the city list still comes, with the code's location hint. */
    @Test
    public void withoutPositionStillListsTheCities() throws Exception {
        // No location is faked here; the chosen city is set directly so that the Nearby list can
        // still load one house.
        TeawormApplication.getInstance().setCityItem(new CityItemObject("531", "济南市"));
        MainActivity main = NearbyTab.open();
        NearbyTab.waitForHouses(main, 1);
        LocationActivity cities = openCityList(main);
        // Without a position the chooser shows the network toast and still lists the cities.
        assertEquals(cities.getString(R.string.network), ShadowToast.getTextOfLatestToast());
        ListView list = (ListView) cities.findViewById(R.id.country_lvcountry);
        assertEquals(cities.getString(R.string.txt_get_location),
                ((TextView) list.getChildAt(0).findViewById(R.id.txt_locate_city)).getText().toString());
        // the hint is no city: tapping it keeps the list open
        AppTestSupport.click(list.getChildAt(0).findViewById(R.id.txt_locate_city));
        assertFalse(cities.isFinishing());
    }
}
