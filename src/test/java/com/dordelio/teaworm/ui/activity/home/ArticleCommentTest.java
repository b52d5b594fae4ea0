/*
 * Robolectric tests for an article's comment list and its add-comment screen, run against a local
 * AppServer with user 1 logged in. Comments are seeded straight into the "articleComments" table
 * for article 1. openComments opens that article, taps its comment button and, through next,
 * builds the list from the started intent. The tests then page through the list, write a comment
 * or a reply in FindAddCommentActivity, delete through the long-press popup, and check both the
 * store and the adapter count.
 */
package com.dordelio.teaworm.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.find.FindAddCommentActivity;
import com.dordelio.teaworm.utils.ApiConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Job B5: an article's comments, paged; write a comment or a reply; delete one's own. */
@RunWith(AppTestRunner.class)
public class ArticleCommentTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.loginAs(server, "1");
    }

    @After
    public void tearDown() {
        // Logs out again so that later tests do not start logged in as user 1.
        TeawormApplication.getInstance().logout();
        server.stop();
    }

    @Test
    public void readMoreAndWriteAComment() throws Exception {
        // 21 comments by user 2: one more than the first page of 20, so the second page holds a
        // single comment.
        for (int i = 1; i <= 21; i++) {
            comment("2", "第" + i + "条评论");
        }
        ArticleCommentListActivity list = openComments();
        // the list stands behind the loading view until the reply comes
        AppTestSupport.waitFor(() -> list.findViewById(R.id.recycler_view) != null);
        RecyclerView comments = (RecyclerView) list.findViewById(R.id.recycler_view);
        AppTestSupport.waitFor(() -> comments.getAdapter().getItemCount() == 20);
        // Row 0 holds the last comment seeded, so the newest comes first.
        assertEquals("第21条评论", text(comments, 0, R.id.comment_txt));
        assertEquals("龙井客", text(comments, 0, R.id.txt_user_name));

        // Scrolls to the last of the 20 rows, then idles the main looper so the scroll can finish
        // and trigger the next page.
        comments.smoothScrollToPosition(19);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        AppTestSupport.waitFor(() -> comments.getAdapter().getItemCount() == 21);

        AppTestSupport.click(list.findViewById(R.id.layout_bottom_add_comment));
        FindAddCommentActivity add = next(list, FindAddCommentActivity.class);
        ((TextView) add.findViewById(R.id.txt_add_comment)).setText("明前龙井最鲜");
        AppTestSupport.click(add.findViewById(R.id.btn_submit));
        // The add screen finishes once the comment has been sent.
        AppTestSupport.waitFor(add::isFinishing);

        JSONObject stored = server.store.find("articleComments", "comment", "明前龙井最鲜");
        assertEquals("1", stored.getString("findId"));
        assertEquals("1", stored.getString("userId"));
        // The list reloads from its first page. 22 comments exist and 20 are shown, with the new
        // one on top under user 1's name.
        AppTestSupport.waitFor(() -> comments.getAdapter().getItemCount() == 20);
        assertEquals("明前龙井最鲜", text(comments, 0, R.id.comment_txt));
        assertEquals("茶小蠕", text(comments, 0, R.id.txt_user_name));
    }

    @Test
    public void replyToAComment() throws Exception {
        comment("2", "龙井要用玻璃杯泡");
        ArticleCommentListActivity list = openComments();
        // the list stands behind the loading view until the reply comes
        AppTestSupport.waitFor(() -> list.findViewById(R.id.recycler_view) != null);
        RecyclerView comments = (RecyclerView) list.findViewById(R.id.recycler_view);
        AppTestSupport.waitFor(() -> comments.getAdapter().getItemCount() == 1);

        // Tapping a comment row opens the add screen as a reply, as its title shows.
        AppTestSupport.click(comments.getChildAt(0));
        FindAddCommentActivity reply = next(list, FindAddCommentActivity.class);
        assertEquals("回复评论", ((TextView) reply.findViewById(R.id.text_title)).getText().toString());
        ((TextView) reply.findViewById(R.id.txt_add_comment)).setText("同感，还要八十度的水");
        AppTestSupport.click(reply.findViewById(R.id.btn_submit));
        AppTestSupport.waitFor(reply::isFinishing);

        JSONObject stored = server.store.find("articleComments", "comment", "同感，还要八十度的水");
        // The reply stores the id of the user being answered, here user 2.
        assertEquals("2", stored.getString("replayUserId"));
        AppTestSupport.waitFor(() -> comments.getAdapter().getItemCount() == 2);
        // The reply is shown with the answered user's name before its text.
        assertEquals("回复龙井客: 同感，还要八十度的水", text(comments, 0, R.id.comment_txt));
    }

    @Test
    public void deleteOnlyOnesOwnComment() throws Exception {
        // Seeded in this order, user 1's comment shows at row 0 and user 2's at row 1.
        comment("2", "别人的评论");
        comment("1", "我的评论");
        ArticleCommentListActivity list = openComments();
        // the list stands behind the loading view until the reply comes
        AppTestSupport.waitFor(() -> list.findViewById(R.id.recycler_view) != null);
        RecyclerView comments = (RecyclerView) list.findViewById(R.id.recycler_view);
        AppTestSupport.waitFor(() -> comments.getAdapter().getItemCount() == 2);

        AppTestSupport.row(comments, 1).performLongClick();
        // Long-pressing another user's comment opens no popup.
        assertNull(list.popupWindow);
        AppTestSupport.click(list.findViewById(R.id.layout_bottom_add_comment));
        // The bottom bar still starts the add screen; getNextStartedActivity consumes that intent
        // here.
        assertEquals(FindAddCommentActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        AppTestSupport.row(comments, 0).performLongClick();
        // After a long press on one's own comment, popupWindow exists and its delete image sends
        // the delete.
        AppTestSupport.click(list.popupWindow.getContentView().findViewById(R.id.img_delete));

        // One row is left, and it is user 2's.
        AppTestSupport.waitFor(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("别人的评论", text(comments, 0, R.id.comment_txt));
        assertNull(server.store.find("articleComments", "comment", "我的评论"));
    }

    @Test
    public void emptyOrTooLongCommentIsRefused() throws Exception {
        // The add screen is built directly with findId "1", without opening the list first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindAddCommentActivity.class).putExtra("findId", "1");
        FindAddCommentActivity add = Robolectric.buildActivity(FindAddCommentActivity.class, intent).setup().get();
        AppTestSupport.click(add.findViewById(R.id.btn_submit));
        // Empty text is refused with a toast.
        assertEquals("评论内容不能为空!", ShadowToast.getTextOfLatestToast());

        ((TextView) add.findViewById(R.id.txt_add_comment)).setText(new String(new char[141]).replace('\0', '茶'));
        // The text set above is 141 characters long, so the counter shows the overflow: 141 − 140
        // = 1.
        assertEquals("已经超出1个字", ((TextView) add.findViewById(R.id.txt_info)).getText().toString());
        AppTestSupport.click(add.findViewById(R.id.btn_submit));
        assertEquals("文字长度超过140个字", ShadowToast.getTextOfLatestToast());
        // Neither refusal finishes the screen or sends the publish request.
        assertFalse(add.isFinishing());
        assertFalse(server.requests.contains(ApiConfig.fdPublishPath));
    }

    private ArticleCommentListActivity openComments() throws Exception {
        // ArticlePage.open loads article "1", which is where the seeded comments point with findId
        // "1".
        ArticleDetailActivity detail = ArticlePage.open(server, "1");
        AppTestSupport.click(detail.findViewById(R.id.bottom_nav_comment));
        return next(detail, ArticleCommentListActivity.class);
    }

    /**
     * Asserts that the started intent targets the expected class, then builds and sets up that
     * activity from it. The intent is consumed.
     */
    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void comment(String uid, String text) throws Exception {
        // Adds the row straight to the store under article 1, written by the given user.
        server.store.table("articleComments").add(new JSONObject().put("id", server.store.nextId("articleComments"))
                .put("findId", "1").put("userId", uid).put("comment", text).put("time", "2017-04-02 10:00"));
    }

    private static String text(RecyclerView list, int index, int id) throws Exception {
        return ((TextView) AppTestSupport.row(list, index).findViewById(id)).getText().toString();
    }
}
