/*
 * Walks from the Nearby tab to a tea-house and then to its free-tea description, with user "1"
 * logged in and the location set to Hangzhou. The description's two buttons are then checked: one
 * starts TeaCardListActivity, and the other starts MainActivity and moves the main pager to index
 * 1. Each screen is built from the intent that the screen before it started.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.activity.personal.TeaCardListActivity;
import com.dordelio.teaworm.ui.fragment.NearbyTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;

/** Job D7: the free-tea description leads to the tea tickets and to the community tab. */
@RunWith(AppTestRunner.class)
public class FreeDescriptionActivityTest {

    /**
     * Assigned inside the test rather than in a setUp method.
     */
    private AppServer server;

    @After
    public void tearDown() throws Exception {
        // Clears the faked location so that later tests begin without a position.
        AMapLocationClient.setLocation(null);
        server.stop();
    }

    @Test
    public void leadsToTheTicketsAndTheCommunity() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.loginAs(server, "1");
        AMapLocationClient.setLocation(NearbyTab.hangzhou());
        MainActivity main = NearbyTab.open();
        // Waits until the Nearby list holds three houses before one is opened.
        NearbyTab.waitForHouses(main, 3);
        HouseDetailActivity house = NearbyTab.openHouse(main, 0);
        AppTestSupport.click(house.findViewById(R.id.btn_free));

        // Builds the description screen from the intent the house screen started when btn_free was
        // clicked.
        FreeDescriptionActivity free = Robolectric.buildActivity(FreeDescriptionActivity.class,
                shadowOf(house).getNextStartedActivity()).setup().get();
        assertEquals(free.getString(R.string.txt_rub_tea), ((TextView) free.findViewById(R.id.title_txt)).getText().toString());
        AppTestSupport.click(free.findViewById(R.id.my_note_btn));
        assertEquals(TeaCardListActivity.class.getName(), shadowOf(free).getNextStartedActivity().getComponent().getClassName());

        AppTestSupport.click(free.findViewById(R.id.go_circle_btn));
        assertEquals(MainActivity.class.getName(), shadowOf(free).getNextStartedActivity().getComponent().getClassName());
        // The community button leaves the same MainActivity instance showing page index 1 of its
        // pager.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_viewpager)).getCurrentItem());
    }
}
