package com.dordelio.teaworm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.CommunityScreens;
import com.dordelio.teaworm.ui.activity.LoginActivity;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.activity.circle.AddTalk2Activity;
import com.dordelio.teaworm.ui.activity.MessageActivity;
import com.dordelio.teaworm.utils.ApiConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.dordelio.teaworm.AppTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job C1: the community tab (newest, hottest, followed and topic tabs; load more; unread dot; login-checked buttons). */
@RunWith(AppTestRunner.class)
public class CommunityFeedTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Logged out, the add button goes to login.
        TeawormApplication.getInstance().logout();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<String> tabs(MainActivity main) {
        RadioGroup group = (RadioGroup) CommunityScreens.page(main).findViewById(R.id.radio_group);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            titles.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    /** C1: newest talks and hot topics; the hottest tab; the add button asks for login, then 关注 appears. */
    @Test
    public void feedTabsAndLoginCheckedAdd() throws Exception {
        MainActivity main = CommunityScreens.openCommunity();
        RecyclerView feed = CommunityScreens.feed(main);
        assertEquals(4, feed.getAdapter().getItemCount());
        // The row text starts with the topic tag, which is stripped before comparing.
        assertEquals("虎跑泉水泡龙井，绝配", CommunityScreens.text(AppTestSupport.row(feed, 0), R.id.tag_content).replace("#明前龙井# ", ""));
        assertEquals("龙井客", CommunityScreens.text(AppTestSupport.row(feed, 0), R.id.txt_user_name));
        // 关注 is missing while logged out and appears only after login.
        assertEquals(java.util.Arrays.asList("最新", "最热", "明前龙井", "普洱时光", "茶器"), tabs(main));
        // the banner shows the server's ads of the community's place (2 茶友圈)
        RadioGroup dots = (RadioGroup) CommunityScreens.page(main).findViewById(R.id.dot_rGroup);
        AppTestSupport.waitFor(() -> dots.getChildCount() == 2);

        // 最热: talk 1 has the most likes and comments
        AppTestSupport.click(((RadioGroup) CommunityScreens.page(main).findViewById(R.id.radio_group)).getChildAt(1));
        // Waiting on the hottest path proves the order came from the server, not from a local
        // re-sort.
        AppTestSupport.waitFor(() -> server.requests.contains(ApiConfig.hottestListPath)
                && CommunityScreens.text(AppTestSupport.row(feed, 0), R.id.tag_content).contains("今年的明前龙井到了"));

        AppTestSupport.click(CommunityScreens.page(main).findViewById(R.id.btn_add));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        AppTestSupport.loginThroughApp(login, server, "13800000001");
        assertEquals(AddTalk2Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppTestSupport.waitFor(() -> tabs(main).contains("关注"));
    }

    /** C1: the unread dot when others commented on one's talks, load more, and the 关注 tab's followed users' talks. */
    @Test
    public void unreadDotLoadMoreAndFollowedTalks() throws Exception {
        AppTestSupport.loginAs(server, "2");
        server.store.table("follows").add(new JSONObject().put("uid", "2").put("focusUid", "3"));
        // Adds 25 talks by user 3 with increasing createdAt, so their order is fixed. Page one
        // holds 20; loading more reaches 4 seeded + 25 = 29.
        for (int i = 0; i < 25; i++) {
            server.store.table("talks").add(new JSONObject().put("talkId", "n" + i).put("uid", "3").put("content", "第" + i + "泡")
                    .put("time", "2024-05-01 10:00").put("createdAt", 1714528800000L + i).put("contentImgs", new JSONArray()));
        }
        MainActivity main = CommunityScreens.openCommunity();
        RecyclerView feed = CommunityScreens.feed(main);
        assertEquals(20, feed.getAdapter().getItemCount());
        // The unread request must reach the server before the dot is checked.
        AppTestSupport.waitFor(() -> server.requests.contains(ApiConfig.talkNumberPath));
        ImageButton message = (ImageButton) CommunityScreens.page(main).findViewById(R.id.btn_message);
        AppTestSupport.waitFor(() -> shadowOf(message.getDrawable()).getCreatedFromResId() == R.drawable.img_message_unread);
        // the message button opens the messages and clears the dot
        AppTestSupport.click(message);
        assertEquals(MessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The dot clears as soon as the button is clicked, with no wait.
        assertEquals(R.drawable.img_message_btn, shadowOf(message.getDrawable()).getCreatedFromResId());

        CommunityScreens.swipeToEnd(feed);
        AppTestSupport.waitFor(() -> feed.getAdapter().getItemCount() == 29);

        AppTestSupport.click(((RadioGroup) CommunityScreens.page(main).findViewById(R.id.radio_group)).getChildAt(2));
        // User 2 follows user 3. The 关注 page shows 20 rows, the first page of user 3's talks,
        // every row under 普洱姐.
        AppTestSupport.waitFor(() -> server.requests.contains(ApiConfig.focusOnListPath) && feed.getAdapter().getItemCount() == 20);
        for (int i = 0; i < 20; i++) {
            assertEquals("普洱姐", CommunityScreens.text(AppTestSupport.row(feed, i), R.id.txt_user_name));
        }
    }

    /** C1: a like in the feed counts on the server and in the list; a second tap takes it back. */
    @Test
    public void likeAndUnlikeInTheFeed() throws Exception {
        AppTestSupport.loginAs(server, "1");
        MainActivity main = CommunityScreens.openCommunity();
        RecyclerView feed = CommunityScreens.feed(main);
        TextView like = (TextView) AppTestSupport.row(feed, 0).findViewById(R.id.bottom_nav_like);
        assertEquals("点赞", like.getText().toString());
        AppTestSupport.click(like);
        // The count changes in the list at once; the server's praise row is waited for.
        assertEquals("1", like.getText().toString());
        AppTestSupport.waitFor(() -> server.store.where("praises", "talkId", "4").size() == 1);
        assertEquals("1", server.store.where("praises", "talkId", "4").get(0).getString("uid"));
        AppTestSupport.click(like);
        assertEquals("点赞", like.getText().toString());
        AppTestSupport.waitFor(() -> server.store.where("praises", "talkId", "4").isEmpty());
    }
}
