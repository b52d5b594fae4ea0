package com.dordelio.teaworm.ui.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.activity.teahouse.HouseDetailActivity;
import com.dordelio.teaworm.ui.adapter.TeahouseAdapter;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;


/** Test helpers for the Nearby tab (job D1) and the screens it leads to. */
public final class NearbyTab {

    private NearbyTab() {
    }

    /** A position on Hangzhou's lakeside (AMap gives the city's area code 0571 as cityCode). */
    public static AMapLocation hangzhou() {
        return new AMapLocation(30.2585, 120.1630, "杭州市上城区湖滨路1号", "杭州市", "0571", "上城区", "湖滨路", "1号");
    }

    /** Starts the main screen and taps the Nearby tab; returns the main screen. */
    public static MainActivity open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.click(main.findViewById(R.id.btn_nearby));
        return main;
    }

    /** The Nearby tab (the main pager's third page). */
    public static NearbyFragment fragment(MainActivity main) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_viewpager);
        // Index 2 is the third page. This works only if the adapter's getItem returns the fragment
        // the pager already holds; a new instance would have no view or list yet.
        return (NearbyFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(2);
    }

    public static View page(MainActivity main) {
        return fragment(main).getView();
    }

    public static RecyclerView list(MainActivity main) {
        // Reads the fragment's field directly, which works because this helper sits in the
        // fragment's package.
        return fragment(main).mRecyclerView;
    }

    public static TeahouseAdapter adapter(MainActivity main) {
        return fragment(main).teahouseAdapter;
    }

    /** Waits until the tea-house list holds this many houses (the footer not counted). */
    public static void waitForHouses(MainActivity main, int count) throws Exception {
        // The null check comes first because the fragment builds its adapter only after it loads,
        // and calling getItems before then would throw.
        AppTestSupport.waitFor(() -> adapter(main) != null && adapter(main).getItems().size() == count);
    }

    /** Taps the list's row of this tea-house, opens the detail screen it starts and waits until it shows the house. */
    public static HouseDetailActivity openHouse(MainActivity main, int index) throws Exception {
        RecyclerView list = list(main);
        AppTestSupport.click(AppTestSupport.row(list, index).findViewById(R.id.content_layout));
        // Robolectric records the started intent instead of launching it, so the detail screen is
        // built by hand from that intent.
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        HouseDetailActivity house = Robolectric.buildActivity(HouseDetailActivity.class, intent).setup().get();
        // The title view appearing marks the detail screen as ready.
        AppTestSupport.waitFor(() -> house.findViewById(R.id.txt_th_title_info) != null);
        return house;
    }

}
