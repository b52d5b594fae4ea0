/*
 * Robolectric tests for a talk's detail screen, run against a local AppServer whose store the
 * tests seed and whose request log they inspect. Each test logs in as user 1, opens the community
 * feed, taps a talk card and builds TalkDetailActivity from the intent the feed started. The two
 * openTalk helpers do this and are public static so that other tests can reuse them. The
 * assertions then read list rows, toasts, the intents the screen starts and the server's stored
 * rows.
 */
package com.dordelio.teaworm.ui.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.CommunityScreens;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.activity.PictureScanActivity;
import com.dordelio.teaworm.ui.activity.personal.PersonalCenterActivity;
import com.dordelio.teaworm.ui.view.ShareDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job C5: a talk and its comments, from the community feed. */
@RunWith(AppTestRunner.class)
public class TalkDetailTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server, and the login goes against it, so the server must start
        // before loginAs.
        server = AppTestSupport.startServer();
        AppTestSupport.loginAs(server, "1");
    }

    @After
    public void tearDown() {
        // Stopped after each test so that the next setUp can start its own server.
        server.stop();
    }

    /** Opens the feed and taps the talk at the position; returns its detail screen with the comments loaded. */
    public static TalkDetailActivity openTalk(AppServer server, int position) throws Exception {
        // Delegates to the three-argument form with a newly opened feed, then unwraps the activity
        // from the controller.
        return openTalk(server, CommunityScreens.openCommunity(), position).get();
    }

    /** Taps the talk at the position of the open feed; returns the controller of its detail screen, comments loaded. */
    public static ActivityController<TalkDetailActivity> openTalk(AppServer server, MainActivity main, int position) throws Exception {
        // Taps the card view inside the row, not the row itself. The feed answers by starting the
        // detail screen, and getNextStartedActivity takes that intent from the main activity's
        // shadow and consumes it.
        AppTestSupport.click(AppTestSupport.row(CommunityScreens.feed(main), position).findViewById(R.id.speak_card));
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<TalkDetailActivity> detail = Robolectric.buildActivity(TalkDetailActivity.class, intent).setup();
        RecyclerView list = (RecyclerView) detail.get().findViewById(R.id.recycler_view);
        // Waits for both the comment-list request and a second adapter item. Row 0 is the talk
        // header, so the wait only ends for a talk that has at least one comment.
        AppTestSupport.waitFor(() -> server.requests.contains("tfc/talkCommentList.do") && list.getAdapter().getItemCount() > 1);
        return detail;
    }

    /**
     * Package-private so that other tests in this package can read a comment row's text.
     */
    static String commentText(View item) {
        return CommunityScreens.text(item, R.id.speak_txt);
    }

    /** C5: the talk, its comments page by page, deleting one's own comment, the author, chat, pictures, topic. */
    @Test
    public void talkWithCommentsAndActions() throws Exception {
        // Eleven extra comments by user 3 on talk 1, each with a distinct createdAt one
        // millisecond apart.
        for (int i = 0; i < 11; i++) {
            server.store.table("comments").add(new JSONObject().put("cid", "c" + i).put("talkId", "1").put("uid", "3")
                    .put("content", "旧评论" + i).put("time", "2024-03-01 10:00").put("createdAt", 1709258400000L + i));
        }
        TalkDetailActivity detail = openTalk(server, 3);
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.recycler_view);
        View header = AppTestSupport.row(list, 0);
        assertEquals("龙井客", CommunityScreens.text(header, R.id.txt_user_name));
        assertTrue(CommunityScreens.text(header, R.id.tag_content).contains("今年的明前龙井到了"));
        // The first page shows ten comments under the header, although the store now holds more.
        assertEquals(1 + 10, list.getAdapter().getItemCount());
        assertEquals("求链接", commentText(AppTestSupport.row(list, 1)));

        CommunityScreens.swipeToEnd(list);
        // Swiping to the end loads the next page. The count grows from 1 + 10 to 1 + 13, so three
        // more comments arrive and 13 are shown in all.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1 + 13);

        // long-press one's own comment, confirm the delete
        AppTestSupport.row(list, 1).performLongClick();
        // deletePopup is read straight from the activity, so the long press must have created it.
        AppTestSupport.click(detail.deletePopup.getContentView().findViewById(R.id.img_delete));
        AppTestSupport.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The comment at row 1 was cid "2". After the delete it is gone from the store, and the
        // next comment moves up into row 1.
        assertNull(server.store.find("comments", "cid", "2"));
        assertEquals(1 + 12, list.getAdapter().getItemCount());
        assertEquals("看着就香", commentText(AppTestSupport.row(list, 1)));

        // The header row is looked up again after the delete, since the list may have rebound its
        // views.
        header = AppTestSupport.row(list, 0);
        AppTestSupport.click(header.findViewById(R.id.img_headimg));
        Intent author = shadowOf(detail).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), author.getComponent().getClassName());
        // The talk's author is user 2, and the chat target below matches.
        assertEquals("2", author.getStringExtra("uid"));

        AppTestSupport.click(header.findViewById(R.id.btn_chat));
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals("rong://com.dordelio.teaworm/conversation/private?targetId=2", chat.getDataString());

        AppTestSupport.click(header.findViewById(R.id.img_2));
        Intent pictures = shadowOf(detail).getNextStartedActivity();
        assertEquals(PictureScanActivity.class.getName(), pictures.getComponent().getClassName());
        // img_2 is the second picture, so PictureScanActivity opens at zero-based index 1.
        assertEquals(1, pictures.getIntExtra("index", -1));

        AppTestSupport.click(detail.findViewById(R.id.bottom_nav_share));
        assertTrue(detail.getFragmentManager().findFragmentByTag("blur_sample") instanceof ShareDialog);

        // Taps the topic span inside the talk text; the topic page receives the topic's id as the
        // "tabId" extra.
        CommunityScreens.clickTopic((TextView) header.findViewById(R.id.tag_content), "明前龙井");
        Intent topic = shadowOf(detail).getNextStartedActivity();
        assertEquals(TalkTabDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("101", topic.getStringExtra("tabId"));
    }

    /** C5: another user's comment cannot be deleted: the server refuses and the comment stays. */
    @Test
    public void othersCommentIsNotDeleted() throws Exception {
        // The talk at feed position 2 has a single comment, which user 1 did not write.
        TalkDetailActivity detail = openTalk(server, 2);
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.recycler_view);
        assertEquals("好茶", commentText(AppTestSupport.row(list, 1)));
        AppTestSupport.row(list, 1).performLongClick();
        AppTestSupport.click(detail.deletePopup.getContentView().findViewById(R.id.img_delete));
        // The screen still sends the delete, and the server's refusal comes back as this toast.
        AppTestSupport.waitFor(() -> "只能删除自己的评论".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.store.where("comments", "talkId", "2").size());
        // The count is the header plus the one comment, so the list is unchanged.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** C5: a talk deleted since it was listed: the server's error shows, and no comments are asked for. */
    @Test
    public void deletedTalkShowsTheServersError() throws Exception {
        MainActivity main = CommunityScreens.openCommunity();
        // The tap comes first, then talk 4 is removed from the store before the detail screen is
        // built, so that screen's request finds the talk gone.
        AppTestSupport.click(AppTestSupport.row(CommunityScreens.feed(main), 0).findViewById(R.id.speak_card));
        server.store.table("talks").remove(server.store.find("talks", "talkId", "4"));
        Robolectric.buildActivity(TalkDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        AppTestSupport.waitFor(() -> "该荟言已删除".equals(ShadowToast.getTextOfLatestToast()));
        // Once the talk request fails, the comment list is never requested.
        assertTrue(!server.requests.contains("tfc/talkCommentList.do"));
    }

    /** C5: the talk the user liked shows liked; a tap takes the like back, another likes it again. */
    @Test
    public void unlikeAndLikeTheTalk() throws Exception {
        TalkDetailActivity detail = openTalk(server, 2);
        TextView like = (TextView) detail.findViewById(R.id.bottom_nav_like);
        // "2" is the like count; the selected state means user 1 has liked this talk.
        assertEquals("2", like.getText().toString());
        assertTrue(like.isSelected());
        AppTestSupport.click(like);
        // The count changes at once, before the server records the change; the wait below checks
        // the stored side.
        assertEquals("1", like.getText().toString());
        AppTestSupport.waitFor(() -> server.store.where("praises", "talkId", "2").size() == 1);
        AppTestSupport.click(like);
        assertEquals("2", like.getText().toString());
        assertTrue(like.isSelected());
        // The second tap restores both the count and the stored like.
        AppTestSupport.waitFor(() -> server.store.where("praises", "talkId", "2").size() == 2);
    }
}
