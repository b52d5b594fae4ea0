package com.dordelio.teaworm.ui.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The Me tab's grid (我的主页 / 我的收藏 / 我的茶票 / 购买记录 / 身份认证 / 个人等级 / 茶馆入驻) for tests. */
public final class PersonalGrid {

    /**
     * Positions count from 0 in the order in the class comment: 身份认证 is the fifth entry and 茶馆入驻
     * the seventh.
     */
    public static final int CERTIFICATION = 4;
    public static final int SETTLE_IN = 6;

    private PersonalGrid() {
    }

    /** Opens the main screen, goes to the Me tab, taps the grid entry and returns the screen it starts. */
    public static Intent tap(int position) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.click(main.findViewById(R.id.btn_personal));
        AdapterView<?> grid = (AdapterView<?>) main.findViewById(R.id.list_home_other);
        grid.performItemClick(grid.getChildAt(position), position, position);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);  // as AppTestSupport.click: taps 0.5 s apart
        ShadowActivity shadow = shadowOf(main);
        // getNextStartedActivity removes the intent it returns, so the intent is kept on the same
        // call that finds it. A lambda cannot assign a local variable, hence the one-slot array.
        Intent[] started = new Intent[1];
        AppTestSupport.waitFor(() -> (started[0] = shadow.getNextStartedActivity()) != null);
        return started[0];
    }
}
