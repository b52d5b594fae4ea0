/*
 * Robolectric tests of publishing a talk through AddTalk2Activity against the test server, with
 * the background service running. Each sub-screen (picker, topics, people to remind, location) is
 * built from the intent the add screen started. A Step lambda drives it, and through() hands its
 * result back. Tests start logged out; openLoggedIn logs in as "1" first. The main test follows
 * login, pictures, emoji, topics, remind and location to the stored talk, its later images, its
 * remind record and the top of the feed.
 */
package com.dordelio.teaworm.ui.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.CommunityScreens;
import com.dordelio.teaworm.ui.activity.LoginActivity;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.adapter.TalkDetailAdapter2;
import com.dordelio.teaworm.ui.fragment.NearbyTab;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Job C3: publishing a talk (photos, text with emoji, topics, people to remind, location). */
@RunWith(AppTestRunner.class)
public class PublishTalkTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Starting logged out makes the community add button go through login in the first test.
        // The other tests log in through openLoggedIn.
        TeawormApplication.getInstance().logout();
        BackgroundSender.start();
    }

    @After
    public void tearDown() throws Exception {
        // The client location is cleared so that the Hangzhou place set by the first test does not
        // reach later tests.
        AMapLocationClient.setLocation(null);
        BackgroundSender.stop();
        server.stop();
    }

    /**
     * Reads a TextView's text as a String.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reduces the add screen's pictures to file names, in their current order.
     */
    private static List<String> names(List<PhotoObject> photos) {
        List<String> names = new ArrayList<>();
        for (PhotoObject photo : photos) {
            names.add(new File(photo.getOriginalPath()).getName());
        }
        return names;
    }

    /** The dialog's button that reads so (SelectAlertDialog may put its texts on either button). */
    private static View button(String label) {
        // Looks for the label on both buttons and returns the first that matches. If neither reads
        // so, an AssertionError fails the test.
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.btn_cancel, R.id.btn_select}) {
            if (label.equals(((TextView) dialog.findViewById(id)).getText().toString())) {
                return dialog.findViewById(id);
            }
        }
        throw new AssertionError("no button " + label);
    }

    /** Opens the screen the add-talk screen started for a result, lets the test work it, hands its result back. */
    private interface Step<T extends Activity> {
        /**
         * May throw, so that steps can wait on the screen and run assertions inside the lambda.
         */
        void on(T screen) throws Exception;
    }

    /**
     * getNextStartedActivity consumes intents in the order they were started. An earlier start
     * left in the queue, such as the picker opened on creation, would be taken here and fail the
     * class check. Tests therefore discard it first.
     */
    private static <T extends Activity> T through(Activity add, Class<T> type, Step<T> step) throws Exception {
        Intent request = shadowOf(add).getNextStartedActivity();
        assertEquals(type.getName(), request.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, request).setup().get();
        step.on(screen);
        shadowOf(add).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    /**
     * The login must come before the screen is built. Building it also starts the picker, whose
     * intent callers either use or discard.
     */
    private AddTalk2Activity openLoggedIn() throws Exception {
        AppTestSupport.loginAs(server, "1");
        return Robolectric.buildActivity(AddTalk2Activity.class).setup().get();
    }

    /**
     * C3: from the community tab's add button (login first): pictures picked, one removed, two swapped; text with
     * an emoji; two topics; one person to remind; the current place; published, the pictures sent after it, and
     * the new talk on top of the community feed.
     */
    @Test
    public void c3PublishesATalkThatShowsInTheFeed() throws Exception {
        // The fake location supplies the place text and the latitude 30.2585 checked later.
        AMapLocationClient.setLocation(NearbyTab.hangzhou());
        DevicePhotos.add("tea", "cup", "leaf");
        // User 1 follows two people, so the remind list shows two.
        server.store.table("follows").add(new JSONObject().put("uid", "1").put("focusUid", "3"));
        server.store.table("follows").add(new JSONObject().put("uid", "1").put("focusUid", "2"));
        MainActivity main = CommunityScreens.openCommunity();
        AppTestSupport.click(CommunityScreens.page(main).findViewById(R.id.btn_add));
        // Not logged in, so the add button starts the login screen. After login the add screen is
        // started next.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        AppTestSupport.loginThroughApp(login, server, "13800000001");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(AddTalk2Activity.class.getName(), open.getComponent().getClassName());
        AddTalk2Activity add = Robolectric.buildActivity(AddTalk2Activity.class, open).setup().get();

        // the picker opens at once; then the grid: one removed, two swapped by dragging
        DevicePhotos.pick(add, 0, 1, 2);
        // Picks 0, 1 and 2 are leaf, cup and tea, newest first. The list is in pick order, and the
        // wait lets the grid's delayed updates run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("leaf.png", "cup.png", "tea.png"), names(add.photos));
        RecyclerView grid = (RecyclerView) add.findViewById(R.id.recycler_view_picture);
        // Removing child 1 (cup) leaves leaf and tea. Dragging 0 onto 1 then gives tea and leaf.
        AppTestSupport.click(grid.getChildAt(1).findViewById(R.id.img_delete));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppTestSupport.drag(grid, 0, 1);
        assertEquals(Arrays.asList("tea.png", "leaf.png"), names(add.photos));
        assertEquals("杭州市,上城区,湖滨路1号", text(add, R.id.text_location));

        // text and an emoji from the panel
        EditText content = (EditText) add.findViewById(R.id.edit_txt_content);
        // The cursor is placed at the end, so the emoji is appended after the text.
        content.setText("新茶上市");
        content.setSelection(content.length());
        AppTestSupport.click(add.findViewById(R.id.emoji_img));
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView emojis = (GridView) ((ViewGroup) panel.getContentView()).getChildAt(0);
        // The first emoji goes into the text as the bracketed code seen in the assertion, not as a
        // glyph.
        emojis.performItemClick(null, 0, 0);
        assertEquals("新茶上市[u1f603]", text(add, R.id.edit_txt_content));

        AppTestSupport.click(add.findViewById(R.id.layout_tab));
        through(add, TabSelectActivity.class, tabs -> {
            AppTestSupport.waitFor(() -> tabs.adapter != null);
            GridView tabGrid = (GridView) tabs.findViewById(R.id.grid_tabs);
            // Children 0 and 2 are the two topics. The add screen joins their titles with a comma.
            AppTestSupport.click(tabGrid.getChildAt(0).findViewById(R.id.content_layout));
            AppTestSupport.click(tabGrid.getChildAt(2).findViewById(R.id.content_layout));
            AppTestSupport.click(tabs.findViewById(R.id.btn_submit));
        });
        assertEquals("明前龙井,茶器", text(add, R.id.txt_tabs));

        AppTestSupport.click(add.findViewById(R.id.layout_remind));
        through(add, RemindListActivity.class, remind -> {
            // The list loads asynchronously, so the test waits for both followed users. Row 1 is
            // the person whose uid "3" is checked below.
            AppTestSupport.waitFor(() -> remind.adapter.getCount() == 2);
            ListView people = (ListView) remind.findViewById(R.id.country_lvcountry);
            people.performItemClick(people.getChildAt(1), 1, 1);
            AppTestSupport.click(remind.findViewById(R.id.btn_submit));
        });

        AppTestSupport.click(add.findViewById(R.id.btn_submit));
        // The screen finishing marks the talk as accepted. Its pictures are sent after it, hence
        // the wait for two images.
        AppTestSupport.waitFor(add::isFinishing);
        JSONObject talk = server.store.find("talks", "content", "新茶上市[u1f603]");
        AppTestSupport.waitFor(() -> talk.getJSONArray("contentImgs").length() == 2);
        assertEquals("1", talk.getString("uid"));
        assertEquals("杭州市,上城区,湖滨路1号", talk.getString("position"));
        assertEquals(30.2585, talk.getDouble("lat"), 1e-6);
        JSONArray marks = talk.getJSONArray("markList");
        assertEquals("明前龙井", marks.getJSONObject(0).getString("tagName"));
        // The second mark is the topic from grid child 2.
        assertEquals("103", marks.getJSONObject(1).getString("tagId"));
        // The remind record links the new talk to the person chosen.
        assertEquals("3", server.store.find("msgRefers", "sid", talk.getString("talkId")).getString("toUid"));

        RecyclerView feed = CommunityScreens.feed(main);
        // The feed reloads asynchronously, so the test waits until its first item is the new talk.
        AppTestSupport.waitFor(() -> talk.getString("talkId").equals(((TalkDetailAdapter2) feed.getAdapter()).getItems().get(0).getTalkId()));
    }

    /** Leaving asks first; backing out of the first picker leaves the screen. */
    @Test
    public void discardingAsksFirst() throws Exception {
        DevicePhotos.add("tea");
        AddTalk2Activity add = openLoggedIn();
        DevicePhotos.pick(add, 0);
        // Cancel first asks with a dialog, and its "取消" button keeps the screen open.
        AppTestSupport.click(add.findViewById(R.id.imgbtn_cancel));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(add.getString(R.string.dialog_cancel_addtalk), ((TextView) ask.findViewById(R.id.info_alert)).getText().toString());
        AppTestSupport.click(button("取消"));
        assertFalse(add.isFinishing());
        AppTestSupport.click(add.findViewById(R.id.imgbtn_cancel));
        // Confirming this time closes the screen.
        AppTestSupport.click(button("确定"));
        assertTrue(add.isFinishing());

        // A new screen starts the picker at once. A cancelled result from that first picker closes
        // the screen.
        AddTalk2Activity again = Robolectric.buildActivity(AddTalk2Activity.class).setup().get();
        Intent picker = shadowOf(again).getNextStartedActivity();
        shadowOf(again).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertTrue(again.isFinishing());
    }

    /** Sending needs text and a picture; a refusal from the server is shown and the screen stays. */
    @Test
    public void sendingChecksTextAndPicturesAndShowsARefusal() throws Exception {
        DevicePhotos.add("tea");
        AddTalk2Activity add = openLoggedIn();
        DevicePhotos.pick(add, 0);
        // Pictures alone are refused without text.
        AppTestSupport.click(add.findViewById(R.id.btn_submit));
        assertEquals("请输入说说内容", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_txt_content)).setText("只有字");
        // The wait lets the grid settle before its only picture is removed, so that text alone is
        // refused next.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppTestSupport.click(((RecyclerView) add.findViewById(R.id.recycler_view_picture)).getChildAt(0).findViewById(R.id.img_delete));
        AppTestSupport.click(add.findViewById(R.id.btn_submit));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // With no pictures, child 0 is the add cell, which opens the picker again.
        AppTestSupport.click(((RecyclerView) add.findViewById(R.id.recycler_view_picture)).getChildAt(0).findViewById(R.id.image_graph));
        DevicePhotos.pick(add, 0);
        // With no sessions on the server, the send is refused. The refusal shows as a toast, the
        // screen stays open and no talk is stored.
        server.store.sessions.clear();   // logged out on the server meanwhile
        AppTestSupport.click(add.findViewById(R.id.btn_submit));
        AppTestSupport.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertNull(server.store.find("talks", "content", "只有字"));
    }

    /** Topics: at most three; those chosen before come checked. */
    @Test
    public void topicsAreAtMostThreeAndKeptWhenChosenAgain() throws Exception {
        // A fourth topic is added, so that four can be tapped against the limit of three.
        server.store.table("topics").add(new JSONObject().put("tagId", "104").put("title", "白茶").put("img", ""));
        AddTalk2Activity add = openLoggedIn();
        // Discards the picker's intent, so that through() finds the topics screen next.
        shadowOf(add).getNextStartedActivity();   // the picker
        AppTestSupport.click(add.findViewById(R.id.layout_tab));
        through(add, TabSelectActivity.class, tabs -> {
            AppTestSupport.waitFor(() -> tabs.adapter != null);
            AppTestSupport.click(tabs.findViewById(R.id.btn_submit));
            // Submitting with no topic is refused.
            assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
            GridView grid = (GridView) tabs.findViewById(R.id.grid_tabs);
            for (int i = 0; i < 4; i++) {
                AppTestSupport.click(grid.getChildAt(i).findViewById(R.id.content_layout));
            }
            // The fourth tap is refused, leaving the first three checked.
            assertEquals("最多能选择3个标签！", ShadowToast.getTextOfLatestToast());
            AppTestSupport.click(tabs.findViewById(R.id.btn_submit));
        });
        assertEquals("明前龙井,普洱时光,茶器", text(add, R.id.txt_tabs));

        AppTestSupport.click(add.findViewById(R.id.layout_tab));
        through(add, TabSelectActivity.class, tabs -> {
            AppTestSupport.waitFor(() -> tabs.adapter != null);
            // Reopened topics start with the three chosen before. Tapping child 1 unchecks it and
            // leaves two.
            assertEquals(3, tabs.selectedTabs.size());
            AppTestSupport.click(((GridView) tabs.findViewById(R.id.grid_tabs)).getChildAt(1).findViewById(R.id.content_layout));
            AppTestSupport.click(tabs.findViewById(R.id.btn_submit));
        });
        assertEquals("明前龙井,茶器", text(add, R.id.txt_tabs));
    }

    /** The people I follow, A to Z, filtered by name or pinyin; a choice is needed. */
    @Test
    public void remindListIsSortedAndFiltered() throws Exception {
        // A third followed user with a new name. The follows are added in the order 3, 4, 2, which
        // is not the shown order.
        server.store.table("users").add(new JSONObject().put("uid", "4").put("nickName", "白茶君").put("level", "1"));
        for (String uid : new String[]{"3", "4", "2"}) {
            server.store.table("follows").add(new JSONObject().put("uid", "1").put("focusUid", uid));
        }
        AddTalk2Activity add = openLoggedIn();
        shadowOf(add).getNextStartedActivity();   // the picker
        AppTestSupport.click(add.findViewById(R.id.layout_remind));
        through(add, RemindListActivity.class, remind -> {
            AppTestSupport.waitFor(() -> remind.adapter.getCount() == 3);
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                shown.add(((com.dordelio.teaworm.entity.RemindObject) remind.adapter.getItem(i)).getNickName());
            }
            // The list is sorted by name, so the order differs from insertion.
            assertEquals(Arrays.asList("白茶君", "龙井客", "普洱姐"), shown);
            AppTestSupport.click(remind.findViewById(R.id.btn_submit));
            // Submitting with nobody checked is refused.
            assertEquals("请选中需要提醒的用户", ShadowToast.getTextOfLatestToast());

            EditText filter = (EditText) remind.findViewById(R.id.filter_edit);
            // "pu" matches one person by pinyin, "茶" one by name, and "绿" nobody, which shows the
            // empty view.
            filter.setText("pu");
            assertEquals(1, remind.adapter.getCount());
            filter.setText("茶");
            assertEquals(1, remind.adapter.getCount());
            assertEquals("白茶君", ((com.dordelio.teaworm.entity.RemindObject) remind.adapter.getItem(0)).getNickName());
            filter.setText("绿");
            assertEquals(0, remind.adapter.getCount());
            assertEquals(View.VISIBLE, remind.findViewById(R.id.title_layout_no_friends).getVisibility());
        });
    }

    /** Typed places are kept on the phone and offered next time; a kept one can be removed; or no place at all. */
    @Test
    public void locationHistoryIsKeptAndNoPlaceCanBeChosen() throws Exception {
        AddTalk2Activity add = openLoggedIn();
        shadowOf(add).getNextStartedActivity();   // the picker
        AppTestSupport.click(add.findViewById(R.id.layout_location));
        through(add, LocationInfoActivity.class, location -> {
            ((EditText) location.findViewById(R.id.edit_add_location)).setText("龙井村");
            AppTestSupport.click(location.findViewById(R.id.btn_confirm));
        });
        AppTestSupport.click(add.findViewById(R.id.layout_location));
        through(add, LocationInfoActivity.class, location -> {
            ((EditText) location.findViewById(R.id.edit_add_location)).setText("西湖边");
            AppTestSupport.click(location.findViewById(R.id.btn_confirm));
        });
        assertEquals("西湖边", text(add, R.id.text_location));

        AppTestSupport.click(add.findViewById(R.id.layout_location));
        through(add, LocationInfoActivity.class, location -> {
            ListView history = (ListView) location.findViewById(R.id.list_history);
            // The kept list loads asynchronously, and the newest place comes first.
            AppTestSupport.waitFor(() -> history.getCount() == 2);
            assertEquals("西湖边", location.historyAdapter.getLocations().get(0).getInfo());
            // long press: remove the older one
            history.getOnItemLongClickListener().onItemLongClick(history, history.getChildAt(1), 1, 1);
            PopupWindow delete = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            AppTestSupport.click(delete.getContentView().findViewById(R.id.img_delete));
            assertEquals(1, history.getCount());
            // a kept place chosen, then no place after all (asked first)
            history.performItemClick(history.getChildAt(0), 0, 0);
            assertEquals("西湖边", text(location, R.id.edit_add_location));
            AppTestSupport.click(location.findViewById(R.id.btn_no_location));
            AppTestSupport.click(button("确认"));
        });
        assertEquals("不显示位置", text(add, R.id.text_location));

        AppTestSupport.click(add.findViewById(R.id.layout_location));
        through(add, LocationInfoActivity.class, location -> {
            // Reopening still shows only one kept place, so the removal persisted.
            AppTestSupport.waitFor(() -> location.historyAdapter.getCount() == 1);
            AppTestSupport.click(location.findViewById(R.id.btn_no_location));
        });
    }
}
