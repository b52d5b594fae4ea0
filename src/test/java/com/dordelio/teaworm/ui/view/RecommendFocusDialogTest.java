/*
 * Logged in as user 1, the test opens the community tab and reads the RecommendFocusDialog
 * fragment found by the tag "blur_sample". It checks the recommended names, the refresh that falls
 * back to the first page, and that following only the chosen users writes a single follows record
 * and closes the dialog.
 */
package com.dordelio.teaworm.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.CommunityScreens;
import com.dordelio.teaworm.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Job C7: the first community visit when logged in recommends users to follow. */
@RunWith(AppTestRunner.class)
public class RecommendFocusDialogTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.loginAs(server, "1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static View row(ListView list, int position) {
        // A ListView creates no child rows until it is measured and laid out, so a fixed 480 by
        // 800 pass runs before each lookup.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(position);
    }

    @Test
    public void followTheChosenRecommendations() throws Exception {
        MainActivity main = CommunityScreens.openCommunity();
        // One second of looper time lets the dialog fragment be added before it is looked up by
        // tag.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecommendFocusDialog recommend = (RecommendFocusDialog) main.getFragmentManager().findFragmentByTag("blur_sample");
        AppTestSupport.waitFor(() -> recommend.dialog.isShowing() && recommend.adapter.getCount() == 2);
        ListView list = (ListView) recommend.dialog.findViewById(R.id.list_recommend);
        assertEquals("龙井客", CommunityScreens.text(row(list, 0), R.id.txt_recommend_nickname));
        assertEquals("普洱姐", CommunityScreens.text(row(list, 1), R.id.txt_recommend_nickname));

        // 换一批: there is no second page, the first one comes back
        Object firstPage = recommend.adapter.getItems();
        AppTestSupport.click(recommend.dialog.findViewById(R.id.img_recommend_refresh));
        assertEquals("没有更多数据,已返回第一页", ShadowToast.getTextOfLatestToast());
        // The list is compared by identity, so the wait ends only when a new list replaces the old
        // one, even though it holds the same two users.
        AppTestSupport.waitFor(() -> recommend.adapter.getItems() != firstPage && recommend.adapter.getCount() == 2);

        // everyone starts chosen; un-choose 普洱姐 and follow the rest
        AppTestSupport.click(row(list, 1).findViewById(R.id.layout_recommend));
        AppTestSupport.click(recommend.dialog.findViewById(R.id.img_recommend_enter));
        AppTestSupport.waitFor(() -> "添加关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store.where("follows", "uid", "1").size());
        assertEquals("2", server.store.where("follows", "uid", "1").get(0).getString("focusUid"));
        assertTrue(!recommend.dialog.isShowing());
    }
}
