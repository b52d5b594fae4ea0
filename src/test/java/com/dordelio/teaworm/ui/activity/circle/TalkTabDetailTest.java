/*
 * A Robolectric test of a topic page reached from a topic link in the community feed, run logged
 * out against a local AppServer. It taps the topic span in a feed row and builds
 * TalkTabDetailActivity from the started intent. It then checks the page title, the list request
 * and the topic's three talks in order.
 */
package com.dordelio.teaworm.ui.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.CommunityScreens;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.utils.ApiConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;

/** Job C2: the talks of one topic, from a topic link in the community feed. */
@RunWith(AppTestRunner.class)
public class TalkTabDetailTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Logged out here, so the topic page is checked without any session.
        TeawormApplication.getInstance().logout();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void topicPageListsItsTalks() throws Exception {
        MainActivity main = CommunityScreens.openCommunity();
        RecyclerView feed = CommunityScreens.feed(main);
        // The second feed row's text holds the "明前龙井" topic link.
        CommunityScreens.clickTopic((TextView) AppTestSupport.row(feed, 1).findViewById(R.id.tag_content), "明前龙井");
        Intent intent = shadowOf(main).getNextStartedActivity();
        TalkTabDetailActivity topic = Robolectric.buildActivity(TalkTabDetailActivity.class, intent).setup().get();
        assertEquals("明前龙井", CommunityScreens.text(topic.getWindow().getDecorView(), R.id.text_title));

        // the loading view stands in for the list until the talks arrive
        AppTestSupport.waitFor(() -> topic.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) topic.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 3);
        // The topic page fetches its talks from the hot-list path.
        assertTrue(server.requests.contains(ApiConfig.hotListPath));
        RecyclerView list = (RecyclerView) topic.findViewById(R.id.recycler_view);
        // Row 0's text begins with the topic tag, which is stripped before the comparison.
        assertEquals("虎跑泉水泡龙井，绝配", CommunityScreens.text(AppTestSupport.row(list, 0), R.id.tag_content).replace("#明前龙井# ", ""));
        assertEquals("茶小蠕", CommunityScreens.text(AppTestSupport.row(list, 1), R.id.txt_user_name));
        // Rows 1 and 2 are told apart by their authors' names.
        assertEquals("龙井客", CommunityScreens.text(AppTestSupport.row(list, 2), R.id.txt_user_name));
    }
}
