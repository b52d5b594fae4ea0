/*
 * Hosts TeahouseFragment in a bare FragmentActivity, with the location fixed to Hangzhou, and
 * checks its city label, its rows and the tap through to HouseDetailActivity. tearDown clears the
 * static location.
 */
package com.dordelio.teaworm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.dordelio.teaworm.AppTestRunner;
import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.teahouse.HouseDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job D2: the older tea-house list tab (nothing adds it: hosted here). */
@RunWith(AppTestRunner.class)
public class TeahouseTabTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        TeawormApplication.getInstance().logout();
    }

    @After
    public void tearDown() {
        AMapLocationClient.setLocation(null);
        server.stop();
    }

    @Test
    public void listsTheLocatedCitysTeaHousesAndOpensOne() throws Exception {
        AMapLocationClient.setLocation(NearbyTab.hangzhou());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TeahouseFragment tab = new TeahouseFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commit();
        // executePendingTransactions runs the commit at once, so the fragment's view and
        // teaRecyclerView exist before they are read.
        host.getSupportFragmentManager().executePendingTransactions();

        RecyclerView list = tab.teaRecyclerView;
        // three houses and the "become a tea-house" footer
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4 && list.getChildCount() > 1);
        assertEquals("杭州市", ((TextView) tab.getView().findViewById(R.id.city_txt)).getText().toString());
        View first = list.getChildAt(0);
        assertEquals("湖畔居茶楼", ((TextView) first.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("青藤茶馆", ((TextView) list.getChildAt(1).findViewById(R.id.txt_name)).getText().toString());

        AppTestSupport.click(first.findViewById(R.id.content_layout));
        // The started activity is recorded on the host activity, because the fragment starts it
        // from there.
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("houseId"));
    }
}
