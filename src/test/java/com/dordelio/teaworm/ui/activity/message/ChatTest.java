/*
 * Covers the chat list, a private conversation and remark names, with user 1 logged in against a
 * fresh test server for each test. Messages are placed by ChatTestSupport and read back through
 * the RongIM client, while remark names are kept in the server's remarks table. chatTab builds
 * MessageActivity, switches its pager to the chat tab and waits for a first row; openChat taps
 * that row and builds the conversation from the intent it started. tearDown stops the server,
 * resets the chat state of users 1 to 3 and logs out, so nothing carries into the next test.
 */
package com.dordelio.teaworm.ui.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.MessageActivity;
import com.dordelio.teaworm.utils.ApiConfig;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs H6 (the chat list), H7 (a private chat) and H10 (a friend's remark name). */
@RunWith(AppTestRunner.class)
public class ChatTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.loginAs(server, "1");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        ChatTestSupport.reset("1", "2", "3");
        TeawormApplication.getInstance().logout();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message centre on its chat tab, once the conversation list shows a row. */
    private static MessageActivity chatTab() throws Exception {
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)).setup().get();
        ((ViewPager) message.findViewById(R.id.view_pager)).setCurrentItem(1);
        chatRow(message);
        return message;
    }

    private static View chatRow(MessageActivity message) throws Exception {
        return AppTestSupport.row(message, R.id.chat_list_recycler, 0);
    }

    /** Opens the conversation of the chat list's first row, as the row's tap starts it. */
    private static ActivityController<ConversationActivity> openChat(MessageActivity message) throws Exception {
        AppTestSupport.click(chatRow(message));
        Intent intent = shadowOf(message).getNextStartedActivity();
        // Resolving through the package manager checks which screen the intent would open, whether
        // or not it names its component.
        assertEquals(ConversationActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(ConversationActivity.class, intent).setup();
    }

    /** H6 and H7: a friend's message shows in the chat list under my remark for them; the chat opens, shows it and sends a reply. */
    @Test
    public void chatListOpensConversationAndSends() throws Exception {
        // Seeds user 1's remark for user 2, which the row must show instead of user 2's own name.
        server.store.table("remarks").add(new JSONObject().put("uid", "1").put("friendUid", "2").put("remarkName", "龙哥"));
        ChatTestSupport.send("2", "1", "明天来喝茶");
        MessageActivity message = chatTab();
        View row = chatRow(message);
        assertEquals("龙哥", ((TextView) row.findViewById(R.id.text_nick_name)).getText().toString());
        assertEquals("明天来喝茶", ((TextView) row.findViewById(R.id.text_content)).getText().toString());
        // One unread message: the one user 2 just sent.
        assertEquals("1", ((TextView) row.findViewById(R.id.text_unread_num)).getText().toString());
        // The remark list call is where the row's name came from.
        assertTrue(server.requests.contains(ApiConfig.chatRemarkListPath));

        ConversationActivity chat = openChat(message).get();
        AppTestSupport.waitFor(() -> "与 龙哥 的聊天".equals(text(chat, R.id.title_txt)));
        // The fragment's view holds the message list at child 0 and the input bar at child 1; the
        // steps below rely on that order.
        ViewGroup conversation = (ViewGroup) chat.getSupportFragmentManager().findFragmentById(R.id.conversation).getView();
        ListView messages = (ListView) conversation.getChildAt(0);
        assertTrue(messages.getAdapter().getItem(0).toString().endsWith("明天来喝茶"));
        ViewGroup bar = (ViewGroup) conversation.getChildAt(1);
        ((EditText) bar.getChildAt(0)).setText("好的,带上龙井");
        AppTestSupport.click(bar.getChildAt(1));

        List<Message> sent = RongIM.getInstance().getRongIMClient().getMessages(ConversationType.PRIVATE, "2");
        // The last stored message in the private chat with user 2 must be the reply just sent.
        assertEquals("好的,带上龙井", ((TextMessage) sent.get(sent.size() - 1).getContent()).getContent());
        assertEquals(2, messages.getAdapter().getCount());
        // Opening the chat and replying leaves no unread private messages.
        assertEquals(0, RongIM.getInstance().getRongIMClient().getUnreadCount(ConversationType.PRIVATE));
    }

    /** H7: a chat opened elsewhere (a user's page, a talk) with someone not yet named asks the server for the name. */
    @Test
    public void chatTitleFromServer() throws Exception {
        ChatTestSupport.connect("1");
        // Starts the chat as other screens do, with user 3, who has no remark row.
        RongIM.getInstance().startPrivateChat(RuntimeEnvironment.getApplication(), "3", "普洱姐");
        // The chat was started from the application context, so its intent is read off the
        // application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> "与 普洱姐 的聊天".equals(text(chat, R.id.title_txt)));
        // The title's name came from the query call, as no remark was stored.
        assertTrue(server.requests.contains(ApiConfig.queryChatRemarkPath));
    }

    /** H10: from the chat, a remark name for the friend: stored on the server, the chat's title and the chat list show it. */
    @Test
    public void remarkNameFromChat() throws Exception {
        ChatTestSupport.send("2", "1", "在吗");
        MessageActivity message = chatTab();
        ActivityController<ConversationActivity> controller = openChat(message);
        ConversationActivity chat = controller.get();
        // With no remark set, the title uses user 2's own name.
        AppTestSupport.waitFor(() -> "与 龙井客 的聊天".equals(text(chat, R.id.title_txt)));
        AppTestSupport.click(chat.findViewById(R.id.txt_add_remark));
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(RemarkNameActivity.class.getName(), intent.getComponent().getClassName());

        RemarkNameActivity remark = Robolectric.buildActivity(RemarkNameActivity.class, intent).setup().get();
        // The remark screen opens with the current name filled in.
        assertEquals("龙井客", ((EditText) remark.findViewById(R.id.edit_remark)).getText().toString());
        ((EditText) remark.findViewById(R.id.edit_remark)).setText("老龙");
        AppTestSupport.click(remark.findViewById(R.id.text_save));
        AppTestSupport.waitFor(remark::isFinishing);
        assertEquals("老龙", server.store.find("remarks", "friendUid", "2").getString("remarkName"));
        assertEquals("老龙", RongIM.getInstance().getUserInfo("2").getName());

        // The two activities were built apart, so the remark screen's result is handed to the chat
        // by hand.
        shadowOf(chat).receiveResult(intent, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        assertEquals("与 老龙 的聊天", text(chat, R.id.title_txt));
        // Closing the chat lets the message centre refresh, and the wait shows the new name
        // reaching the row.
        controller.pause().stop().destroy();
        AppTestSupport.waitFor(() -> "老龙".equals(((TextView) chatRow(message).findViewById(R.id.text_nick_name)).getText().toString()));
    }

    /** H10: an empty remark name is refused; a longer one is cut to 8 characters. */
    @Test
    public void remarkNameRules() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemarkNameActivity.class)
                .putExtra("uid", "2").putExtra("uname", "龙井客");
        RemarkNameActivity remark = Robolectric.buildActivity(RemarkNameActivity.class, intent).setup().get();
        EditText edit = (EditText) remark.findViewById(R.id.edit_remark);
        edit.setText("");
        AppTestSupport.click(remark.findViewById(R.id.text_save));
        assertEquals("备注名不能为空!", ShadowToast.getTextOfLatestToast());
        // Nine characters typed, eight kept: the field cuts input past 8 and toasts the limit.
        edit.setText("西湖边的龙井老茶客");
        assertEquals("西湖边的龙井老茶", edit.getText().toString());
        assertEquals("备注名称最长为8位", ShadowToast.getTextOfLatestToast());
        // No remark was sent: the empty save was refused on the device and the cut name was never
        // saved.
        assertFalse(server.requests.contains(ApiConfig.setRemarkNamePath));
    }
}
