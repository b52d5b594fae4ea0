package com.dordelio.teaworm.ui.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.activity.MessageActivity;
import com.dordelio.teaworm.ui.activity.circle.AddCommentActivity;
import com.dordelio.teaworm.ui.activity.circle.QueryFansActivity;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.utils.ToastUtils;

import io.rong.imkit.RongIM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs H1 (the message centre) and H2 (its counters). */
@RunWith(AppTestRunner.class)
public class MessageCentreTest {

    /**
     * One server per test, started in setUp and stopped in tearDown; tests read and change its
     * store directly.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.loginAs(server, "1");
        // logged in on this phone, as the server's login records it (else the main screen's login check logs out)
        server.store.find("users", "uid", "1").put("device", ToastUtils.getDeviceId(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // Both users are reset because the chat test sends from user 2 to user 1, leaving a
        // conversation on each side.
        ChatTestSupport.reset("1", "2");
        TeawormApplication.getInstance().logout();
    }

    /**
     * Reads the current text of a TextView in the message centre.
     */
    private static String text(MessageActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** H1: the community tab's message button opens the three tabs; an unread chat lights the chat tab's dot. */
    @Test
    public void communityOpensMessageCentre() throws Exception {
        ChatTestSupport.send("2", "1", "在吗");
        ChatTestSupport.connect("1");
        // Built after the connect, so the main screen starts with user 1 already connected to
        // chat.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.click(main.findViewById(R.id.btn_community));
        // The message button is on the community tab, so that tab must be selected first.
        AppTestSupport.click(main.findViewById(R.id.btn_message));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());

        // Robolectric only records started activities, so the message centre is built here from
        // the captured intent.
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) message.findViewById(R.id.view_pager);
        // Three pages, with the contacts page at index 2; the centre opens on page 0, the message
        // tab.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("联系人", pager.getAdapter().getPageTitle(2));
        assertEquals(0, pager.getCurrentItem());
        // The chat tab's dot is set asynchronously once the unread count arrives from the chat
        // client.
        AppTestSupport.waitFor(() -> message.findViewById(R.id.text_chat_tips).getVisibility() == View.VISIBLE);
    }

    /** H1: a chat push reconnects chat with the server's token, then shows the chat tab. */
    @Test
    public void chatPushReconnectsAndOpensChatTab() throws Exception {
        // A push intent with push=true in its URI; no uid is passed, so the screen has to fetch a
        // chat token from the server itself.
        Intent push = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.dordelio.teaworm/conversationlist?push=true&pushId=7"));
        MessageActivity opened = Robolectric.buildActivity(MessageActivity.class, push).setup().get();
        // A one-element array lets the lambda below keep the started intent, since a captured
        // local must be effectively final.
        Intent[] next = new Intent[1];
        // Polls until the push screen starts its next activity, which happens only after the token
        // request and the reconnect.
        AppTestSupport.waitFor(() -> (next[0] = shadowOf(opened).getNextStartedActivity()) != null);
        assertTrue(server.requests.contains(ApiConfig.rcTokenPath));
        assertEquals("1", RongIM.getInstance().getRongIMClient().getCurrentUserId());
        // The push screen finishes itself after handing off to the main screen.
        assertTrue(opened.isFinishing());

        // The main screen, given the push screen's intent, in turn starts the message centre; that
        // hop is followed here by building each activity from the intent before it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Page 1, the chat tab, is selected instead of the default page 0.
        assertEquals(1, ((ViewPager) message.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /** H2: the four rows show the server's counts and last texts; a row opens its list and clears its count. */
    @Test
    public void countersAndRows() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class);
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        // The comment count of 2 comes from the seeded store; waiting on it means all four rows
        // have been filled.
        AppTestSupport.waitFor(() -> "2".equals(text(message, R.id.txt_comment_tips)));
        // The row's last text is the commenter's name, a colon and a space, then the comment.
        assertEquals("普洱姐: 求茶叶链接", text(message, R.id.txt_comment_info));
        assertEquals("普洱姐 关注了你", text(message, R.id.txt_fans_info));
        assertEquals("1", text(message, R.id.txt_refer_tips));
        assertEquals("你的荟言因含有广告已被屏蔽", text(message, R.id.txt_sys_info));
        // The message tab's own dot shows because the rows hold unread counts.
        assertEquals(View.VISIBLE, message.findViewById(R.id.text_message_tips).getVisibility());

        AppTestSupport.click(message.findViewById(R.id.rlayout_fans));
        assertEquals(QueryFansActivity.class.getName(), shadowOf(message).getNextStartedActivity().getComponent().getClassName());
        // Opening the fans list hides its count as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, message.findViewById(R.id.txt_fans_tips).getVisibility());
        AppTestSupport.click(message.findViewById(R.id.rlayout_refer));
        Intent refer = shadowOf(message).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), refer.getComponent().getClassName());
        // The mentions row opens the same list screen as comments, told apart by the type extra,
        // which is 1 here.
        assertEquals(1, refer.getIntExtra("type", -1));
        AppTestSupport.click(message.findViewById(R.id.rlayout_system));
        assertEquals(SystemInfoActivity.class.getName(), shadowOf(message).getNextStartedActivity().getComponent().getClassName());
    }

    /** H2, H3: another user's comment on my talk reaches my comment row and list; opening the list reads it. */
    @Test
    public void commentOnMyTalkReachesMyMessages() throws Exception {
        // User 2 writes the comment. Talk 3 is expected to be one of user 1's talks, since the
        // comment must reach user 1's rows.
        AppTestSupport.loginAs(server, "2");
        AddCommentActivity add = Robolectric.buildActivity(AddCommentActivity.class,
                new Intent().putExtra("talkId", "3").putExtra("cid", "").putExtra("cname", "")).setup().get();
        ((EditText) add.findViewById(R.id.txt_add_comment)).setText("好一座茶山");
        AppTestSupport.click(add.findViewById(R.id.btn_submit));
        // The comment screen closes once the server accepts the comment.
        AppTestSupport.waitFor(add::isFinishing);

        // Logs back in as user 1, so the message centre below is user 1's.
        AppTestSupport.loginAs(server, "1");
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)).setup().get();
        // The seeded count of 2 rises to 3 with the new comment.
        AppTestSupport.waitFor(() -> "3".equals(text(message, R.id.txt_comment_tips)));
        // The comment row's last text now names the new commenter, user 2, with the new text.
        assertEquals("龙井客: 好一座茶山", text(message, R.id.txt_comment_info));

        AppTestSupport.click(message.findViewById(R.id.rlayout_comment));
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, shadowOf(message).getNextStartedActivity()).setup().get();
        View first = AppTestSupport.row(comments, R.id.comment_view_pager, 0);
        assertEquals("好一座茶山", ((TextView) first.findViewById(R.id.comment_txt)).getText().toString());
        // Opening the list marks the comment as read in the server's store.
        assertEquals("1", server.store.find("msgComments", "comment", "好一座茶山").getString("read"));
    }

    /** H2: when the server refuses (the session ended), the tab shows its message and keeps the rows empty. */
    @Test
    public void countersRefused() throws Exception {
        // Clearing the server's sessions ends the login there, while the app still holds its old
        // session.
        server.store.sessions.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class);
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        // The refusal's message is shown as a toast.
        AppTestSupport.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(message, R.id.txt_comment_info));
        // The counter rows stay empty and the message tab's dot stays GONE.
        assertEquals(View.GONE, message.findViewById(R.id.text_message_tips).getVisibility());
    }
}
