/*
 * Opens each list reached from the message tab's rows and checks their contents, their order and
 * where their controls lead. The lists are comments and mentions, new fans and system messages.
 * setUp starts a server, logs in user 1 and builds the message centre. Each test then clicks a row
 * through open and builds the target activity by hand from the captured intent, since Robolectric
 * records started activities without launching them. The server's seeded store supplies the rows,
 * and one test reads the store back to check that opening the lists marked comments as read.
 */
package com.dordelio.teaworm.ui.activity.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.MessageActivity;
import com.dordelio.teaworm.ui.activity.circle.AddCommentActivity;
import com.dordelio.teaworm.ui.activity.circle.QueryFansActivity;
import com.dordelio.teaworm.ui.activity.circle.TalkDetailActivity;
import com.dordelio.teaworm.ui.activity.personal.PersonalCenterActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs H3 (comments and mentions), H4 (new fans) and H5 (system messages), opened from the message tab. */
@RunWith(AppTestRunner.class)
public class MessageListsTest {

    private AppServer server;
    /**
     * Built in setUp, so each test begins from a message centre that has already loaded its
     * counters.
     */
    private MessageActivity message;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.loginAs(server, "1");
        message = Robolectric.buildActivity(MessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        // Nothing is sent through chat here, so unlike the other message tests no chat reset is
        // needed.
        server.stop();
        TeawormApplication.getInstance().logout();
    }

    /** Clicks the message tab's row and returns the intent it started. */
    private Intent open(int row) {
        // Clicks a row and takes the intent it started, so each row's target and extras can be
        // checked.
        AppTestSupport.click(message.findViewById(row));
        return shadowOf(message).getNextStartedActivity();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** H3: the comments on my talks, latest first; reply to one, open its talk; the mentions of me open the mentioning user. */
    @Test
    public void commentsAndMentions() throws Exception {
        // The comments list; the same screen shows mentions when opened from the mentions row.
        Intent intent = open(R.id.rlayout_comment);
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        assertEquals("评论", ((TextView) comments.findViewById(R.id.text_title)).getText().toString());
        View first = AppTestSupport.row(comments, R.id.comment_view_pager, 0);
        assertEquals("普洱姐", text(first, R.id.txt_user_name));
        assertEquals("求茶叶链接", text(first, R.id.comment_txt));
        // Row 1 is the older comment, so the list runs latest first.
        assertEquals("汤色真亮", text(AppTestSupport.row(comments, R.id.comment_view_pager, 1), R.id.comment_txt));

        // The reply button passes the commenter's uid as cid and their name as cname to the
        // comment editor.
        AppTestSupport.click(first.findViewById(R.id.image_replay));
        Intent reply = shadowOf(comments).getNextStartedActivity();
        assertEquals(AddCommentActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals("2", reply.getStringExtra("cid"));
        assertEquals("普洱姐", reply.getStringExtra("cname"));
        // Tapping the comment's talk text opens that talk by its talkId.
        AppTestSupport.click(first.findViewById(R.id.speak_txt));
        Intent talk = shadowOf(comments).getNextStartedActivity();
        assertEquals(TalkDetailActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals("1", talk.getStringExtra("talkId"));

        CommentActivity refers = Robolectric.buildActivity(CommentActivity.class, open(R.id.rlayout_refer)).setup().get();
        assertEquals("@我", ((TextView) refers.findViewById(R.id.text_title)).getText().toString());
        View mention = AppTestSupport.row(refers, R.id.refer_view_pager, 0);
        assertEquals("和@茶小蠕 一起去了茶山", text(mention, R.id.speak_txt));
        // The avatar on a mention opens the mentioning user's page, with that user's uid as the
        // extra.
        AppTestSupport.click(mention.findViewById(R.id.img_user_ic));
        Intent user = shadowOf(refers).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("2", user.getStringExtra("uid"));

        // read on the server: the counters are cleared
        for (JSONObject row : server.store.where("msgComments", "toUid", "1")) {
            // Every comment row addressed to user 1 must now be read. If the store held no such
            // rows, this loop would check nothing.
            assertEquals("1", row.getString("read"));
        }
    }

    /** H4: my new fans, latest first; one opens that user's page. */
    @Test
    public void newFans() throws Exception {
        Intent intent = open(R.id.rlayout_fans);
        QueryFansActivity fans = Robolectric.buildActivity(QueryFansActivity.class, intent).setup().get();
        // Row 0 is the latest fan.
        View fan = AppTestSupport.row(fans, R.id.list_focus, 0);
        assertEquals("普洱姐", text(fan, R.id.txt_personal_focus_nickName));
        assertEquals("2024-05-06 10:00", text(fan, R.id.txt_focus_time));
        AppTestSupport.click(fan);
        Intent user = shadowOf(fans).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), user.getComponent().getClassName());
        // Opening a fan passes that fan's uid to the user page.
        assertEquals("3", user.getStringExtra("uid"));
    }

    /** H5: the system messages, latest first, with the talk they concern. */
    @Test
    public void systemMessages() throws Exception {
        SystemInfoActivity sys = Robolectric.buildActivity(SystemInfoActivity.class, open(R.id.rlayout_system)).setup().get();
        // Asks for row 1 first. Child 0 is then read straight from the RecyclerView, which only
        // works if the list already holds laid-out children by then.
        View older = AppTestSupport.row(sys, R.id.recycle_sys_info, 1);
        View latest = ((RecyclerView) sys.findViewById(R.id.recycle_sys_info)).getChildAt(0);
        assertEquals("你的荟言因含有广告已被屏蔽", text(latest, R.id.txt_info));
        // The latest system message also shows the text of the talk it concerns.
        assertEquals("新到的明前龙井,欢迎来店品尝", text(latest, R.id.txt_talkdetail));
        assertEquals("2024-05-12", text(latest, R.id.txt_info_time));
        assertEquals("欢迎加入茶蠕,一起品茶论道", text(older, R.id.txt_info));
    }
}
