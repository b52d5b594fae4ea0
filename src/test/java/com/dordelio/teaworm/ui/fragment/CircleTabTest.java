/*
 * Hosts the community fragment on the main activity and walks its three pages against a local app
 * server, logged in as user 1. The pager adapter's items are fixed by index: 0 the hot topics, 1
 * the newest talks, 2 the followed users' talks; the test reaches each page's adapter through them
 * and waits for loads to finish before reading rows. Taps on rows and buttons are checked by the
 * intent the host started or by rows the server stored.
 */
package com.dordelio.teaworm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dordelio.teaworm.AppTestRunner;
import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.TalkDetailObject;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.CommunityScreens;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.activity.circle.AddTalkActivity;
import com.dordelio.teaworm.ui.activity.circle.TalkDetailActivity;
import com.dordelio.teaworm.ui.activity.circle.TalkTabDetailActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

/** Job C11: the older community tab "茶友圈" (nothing adds it: hosted here) — newest talks, followed users' talks, hot topics. */
@RunWith(AppTestRunner.class)
public class CircleTabTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.loginAs(server, "1");
    }

    @After
    public void tearDown() {
        server.stop();
        // The login lives on the application instance, so it is undone to keep it out of later
        // tests.
        TeawormApplication.getInstance().logout();
    }

    private static RecyclerView list(CircleBaseFragment page) {
        // Each page's list is its focusView.
        return page.focusView;
    }

    private static String content(RecyclerView list, int position) throws Exception {
        return CommunityScreens.text(AppTestSupport.row(list, position), R.id.tag_content);
    }

    @Test
    public void newestFollowedAndHotTalks() throws Exception {
        // User 1 follows user 3, which gives the followed page its content.
        server.store.table("follows").add(new JSONObject().put("uid", "1").put("focusUid", "3"));
        // hosted on the app's main screen, as the older main screen held it
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        CircleFragment circle = new CircleFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, circle).commit();
        // Runs the add now, so the fragment's pager exists before it is read.
        host.getSupportFragmentManager().executePendingTransactions();

        // 茶友圈 (newest first) is the page shown; its list: the ads, the talks
        CircleDefaultFragment newest = (CircleDefaultFragment) ((CircleFragment.FragmentAdapter) circle.viewPager.getAdapter()).getItem(1);
        // The adapter may still be null, hence the check before counting.
        AppTestSupport.waitFor(() -> newest.adapter != null && newest.adapter.getItems().size() == 4);
        List<TalkDetailObject> talks = newest.adapter.getItems();
        assertEquals("4", talks.get(0).getTalkId());
        // List row 1 holds adapter item 0, talk 4, since row 0 is the ads.
        assertTrue(content(list(newest), 1).contains("虎跑泉水泡龙井，绝配"));

        // a like counts on the server
        AppTestSupport.click(AppTestSupport.row(list(newest), 1).findViewById(R.id.bottom_nav_like));
        // The like reaches the server asynchronously, so the test waits for exactly one praises
        // row for talk 4.
        AppTestSupport.waitFor(() -> server.store.where("praises", "talkId", "4").size() == 1);
        // the talk opens its detail
        AppTestSupport.click(AppTestSupport.row(list(newest), 1).findViewById(R.id.bottom_nav_comment));
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(TalkDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("talkId"));

        // 关注: the talks of the users followed
        AppTestSupport.click(circle.focusRbtn);
        CircleFocusFragment followed = (CircleFocusFragment) ((CircleFragment.FragmentAdapter) circle.viewPager.getAdapter()).getItem(2);
        AppTestSupport.waitFor(() -> followed.adapter != null && followed.adapter.getItems().size() == 1);
        // Only talk 2 is expected from the followed users.
        assertEquals("2", followed.adapter.getItems().get(0).getTalkId());

        // 热门: the hot topics, most talked about first; a topic opens its talks
        AppTestSupport.click(circle.hotRbtn);
        CircleHotFragment hot = (CircleHotFragment) ((CircleFragment.FragmentAdapter) circle.viewPager.getAdapter()).getItem(0);
        AppTestSupport.waitFor(() -> hot.hotTabAdapter != null && hot.hotTabAdapter.getCount() == 3);
        // A null convertView makes the adapter build a fresh row for topic 0 inside the grid.
        View topic = hot.hotTabAdapter.getView(0, null, hot.tabGraid);
        assertEquals("明前龙井", CommunityScreens.text(topic, R.id.tab_text));
        // The click goes to the row's main_rlayout, not the row root.
        AppTestSupport.click(topic.findViewById(R.id.main_rlayout));
        Intent topicTalks = shadowOf(host).getNextStartedActivity();
        assertEquals(TalkTabDetailActivity.class.getName(), topicTalks.getComponent().getClassName());
        assertEquals("明前龙井", topicTalks.getStringExtra("tabName"));

        // the add button opens the older publish screen
        AppTestSupport.click(circle.getView().findViewById(R.id.add_talk_btn));
        // The add button lives on the fragment's root view.
        assertEquals(AddTalkActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
