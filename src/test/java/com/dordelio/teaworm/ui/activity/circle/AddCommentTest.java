/*
 * Robolectric tests of commenting on a talk and replying to a comment, run against a local test
 * server. Before each test the server starts and user "1" logs in; after it the server stops.
 * submit builds the comment screen from an intent, types the text and taps send. The first test
 * follows the intents started from the detail screen, then checks the server's stored comments,
 * the detail list rows and the feed's comment count. The second test checks that bad input is
 * refused on the device and that no request is sent.
 */
package com.dordelio.teaworm.ui.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.CommunityScreens;
import com.dordelio.teaworm.ui.activity.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job C9: comment on a talk and reply to a comment, from the talk's detail screen. */
@RunWith(AppTestRunner.class)
public class AddCommentTest {

    /**
     * Created fresh in setUp and stopped in tearDown. The tests read its store and request log
     * directly.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // The stored comment is later checked for uid "1", so the login must happen before any
        // screen sends.
        AppTestSupport.loginAs(server, "1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setup() runs the screen through create, start and resume before the text is typed. The
     * screen comes back so that callers can wait on isFinishing or read its toasts. The intent
     * must carry the extras the screen reads (talkId, cid, cname), as the second test builds them
     * by hand.
     */
    private AddCommentActivity submit(Intent intent, String text) {
        AddCommentActivity add = Robolectric.buildActivity(AddCommentActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.txt_add_comment)).setText(text);
        AppTestSupport.click(add.findViewById(R.id.btn_submit));
        return add;
    }

    /** C9: the comment is stored, shows first in the talk's comments, and the feed's comment count grows. */
    @Test
    public void commentAndReply() throws Exception {
        // The feed is opened first so that its comment count can be read after the detail screen
        // is gone.
        MainActivity main = CommunityScreens.openCommunity();
        RecyclerView feed = CommunityScreens.feed(main);
        ActivityController<TalkDetailActivity> controller = TalkDetailTest.openTalk(server, main, 2);
        TalkDetailActivity detail = controller.get();
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.recycler_view);

        // Tapping the comment button only starts the comment screen. getNextStartedActivity below
        // consumes that intent and builds the screen from it.
        AppTestSupport.click(detail.findViewById(R.id.bottom_nav_comment));
        AddCommentActivity add = submit(shadowOf(detail).getNextStartedActivity(), "汤色真漂亮");
        // Sending runs asynchronously. The comment screen finishing is taken as the sign that the
        // server accepted the comment before the store is read.
        AppTestSupport.waitFor(add::isFinishing);
        List<JSONObject> comments = server.store.where("comments", "talkId", "2");
        // Talk 2 already holds one comment, so the new one makes two and is expected at index 1 of
        // the matching rows.
        assertEquals(2, comments.size());
        assertEquals("1", comments.get(1).getString("uid"));
        assertEquals("汤色真漂亮", TalkDetailTest.commentText(AppTestSupport.row(list, 1)));

        // reply to 龙井客's comment
        AppTestSupport.click(AppTestSupport.row(list, 2).findViewById(R.id.content_layout));
        // Tapping a comment row starts the comment screen as a reply. Its cid extra names the
        // comment being answered, here "3".
        Intent reply = shadowOf(detail).getNextStartedActivity();
        assertEquals("3", reply.getStringExtra("cid"));
        add = submit(reply, "同意");
        AppTestSupport.waitFor(add::isFinishing);
        // The reply is the third stored comment on talk 2. It carries the id and name of the
        // comment it answers.
        JSONObject replied = server.store.where("comments", "talkId", "2").get(2);
        assertEquals("3", replied.getString("replyedId"));
        assertEquals("龙井客", replied.getString("replyedName"));

        // The detail screen is torn down before the feed row is read. The count "3" matches the
        // three comments now stored for talk 2.
        controller.pause().stop().destroy();
        assertEquals("3", CommunityScreens.text(AppTestSupport.row(feed, 2), R.id.bottom_nav_comment));
    }

    /** C9: an empty comment and one over 140 characters are refused before sending; the emoji panel opens. */
    @Test
    public void emptyAndLongCommentsAreRefused() throws Exception {
        // Empty cid and cname make this a plain comment rather than a reply.
        Intent intent = new Intent().putExtra("talkId", "2").putExtra("cid", "").putExtra("cname", "");
        AddCommentActivity add = submit(intent, "");
        // An empty text is refused with a toast before anything is sent.
        assertEquals("评论内容不能为空!", ShadowToast.getTextOfLatestToast());
        StringBuilder text = new StringBuilder();
        // 141 characters is one over the 140 limit, so the length check fires on the second tap.
        for (int i = 0; i < 141; i++) {
            text.append('茶');
        }
        ((EditText) add.findViewById(R.id.txt_add_comment)).setText(text);
        AppTestSupport.click(add.findViewById(R.id.btn_submit));
        assertEquals("文字长度超过140个字", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Neither refusal reached the server: the screen stays open and the publish-comment
        // endpoint was never requested.
        assertFalse(server.requests.contains("tfc/talkPublishComment.do"));

        // The emoji button shows the screen's popup, which the test reads through its emojiPopup
        // field.
        AppTestSupport.click(add.findViewById(R.id.main_activity_emoji));
        assertTrue(add.emojiPopup.isShowing());
    }
}
