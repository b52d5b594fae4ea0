/*
 * Drives the "more" sheet of a talk, from the community feed and from a talk's detail screen,
 * against a local test server. Each test checks the entries the sheet offers and the records each
 * choice leaves on the server. Before each test, setUp starts the server and logs in as user 1,
 * and tearDown stops it. The sheet and choose helpers work on the latest dialog, so they only see
 * the sheet opened last. Feed tests raise the sheet with a row's chat button; the detail test uses
 * the more layout.
 */
package com.dordelio.teaworm.presenter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.CommunityScreens;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.activity.circle.TalkDetailActivity;
import com.dordelio.teaworm.ui.activity.circle.TalkDetailTest;
import com.dordelio.teaworm.ui.activity.message.RemarkNameActivity;
import com.dordelio.teaworm.ui.adapter.TalkDetailAdapter2;

import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.utils.PreferenceKeys;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Job C6: the "more" sheet of a talk (MoreAlertDialog through TalkDialogPresenter and InteractionModelImpl). */
@RunWith(AppTestRunner.class)
public class TalkMoreSheetTest {

    /**
     * Started afresh for each test; its store is both seeded and inspected by the tests.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // The server must be running before loginAs, which takes it as an argument.
        server = AppTestSupport.startServer();
        AppTestSupport.loginAs(server, "1");
        // not the first community visit: no recommended follows over the sheets
        SharePrefUtil.saveBoolean(RuntimeEnvironment.getApplication(), PreferenceKeys.firstRecommendKey, false);
    }

    @After
    public void tearDown() {
        // Stops the server started in setUp.
        server.stop();
    }

    /** The titles of the sheet that is showing. */
    static List<String> sheet() {
        // The latest dialog is the sheet opened last; with no dialog at all the lookup has nothing
        // to search.
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each adapter item is read through String.valueOf, so the titles compare as plain
            // strings.
            titles.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return titles;
    }

    /** Taps the sheet's entry with the title. */
    static void choose(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.list_view);
        // The entry is found by its title, so tests name entries and do not depend on their order.
        int position = sheet().indexOf(title);
        // Clicks the item with a freshly built view for that position, passing the position as the
        // id too.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        AppTestSupport.click(list);
    }

    /** C6 in the feed: remark a followed author, hide their talk, delete one's own talk. */
    @Test
    public void remarkHideAndDeleteFromTheFeed() throws Exception {
        // Seeds a follow from user 1 to user 2, the author of the first row, so that row's sheet
        // shows the entries for a followed author.
        server.store.table("follows").add(new JSONObject().put("uid", "1").put("focusUid", "2"));
        MainActivity main = CommunityScreens.openCommunity();
        RecyclerView feed = CommunityScreens.feed(main);

        // The chat button of a row is what opens its sheet.
        AppTestSupport.click(AppTestSupport.row(feed, 0).findViewById(R.id.btn_chat));
        // A followed author's talk offers three entries: unfollow, not interested and remark.
        assertEquals(java.util.Arrays.asList("取消关注", "不感兴趣", "修改备注"), sheet());
        choose("修改备注");
        // Choosing remark starts RemarkNameActivity for the author, uid 2.
        android.content.Intent remark = shadowOf(main).getNextStartedActivity();
        assertEquals(RemarkNameActivity.class.getName(), remark.getComponent().getClassName());
        assertEquals("2", remark.getStringExtra("uid"));

        // The sheet is opened again on the same first row before the next choice.
        AppTestSupport.click(AppTestSupport.row(feed, 0).findViewById(R.id.btn_chat));
        choose("不感兴趣");
        AppTestSupport.waitFor(() -> "隐藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Hiding stores talk 4 under user 1 in hiddenTalks, and the feed drops to three rows with
        // a different author first.
        assertEquals("4", server.store.where("hiddenTalks", "uid", "1").get(0).getString("talkId"));
        assertEquals(3, feed.getAdapter().getItemCount());
        assertEquals("茶小蠕", CommunityScreens.text(AppTestSupport.row(feed, 0), R.id.txt_user_name));

        AppTestSupport.click(AppTestSupport.row(feed, 0).findViewById(R.id.btn_chat));
        // The new first row is the user's own talk, talk 3, so its sheet offers delete only.
        assertEquals(java.util.Collections.singletonList("删除"), sheet());
        choose("删除");
        AppTestSupport.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting removes talk 3 from the server's talks, and the feed drops from three rows to
        // two.
        assertNull(server.store.find("talks", "talkId", "3"));
        assertEquals(2, feed.getAdapter().getItemCount());
    }

    /** C6 in the feed: follow an author, then stop following them. */
    @Test
    public void followAndUnfollowFromTheFeed() throws Exception {
        // No follows are seeded here, so the author of the third row is not followed.
        MainActivity main = CommunityScreens.openCommunity();
        RecyclerView feed = CommunityScreens.feed(main);
        AppTestSupport.click(AppTestSupport.row(feed, 2).findViewById(R.id.btn_chat));
        // An author who is not followed gets two entries: follow and not interested.
        assertEquals(java.util.Arrays.asList("关注", "不感兴趣"), sheet());
        choose("关注");
        AppTestSupport.waitFor(() -> "加关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The follow is stored for user 1 with focusUid 3.
        assertEquals("3", server.store.where("follows", "uid", "1").get(0).getString("focusUid"));

        // the feed learns of the follow (event 14) and marks the author's talks
        TalkDetailAdapter2 talks = (TalkDetailAdapter2) feed.getAdapter();
        // Waiting on the adapter's flag ensures the reopened sheet offers unfollow rather than
        // follow.
        AppTestSupport.waitFor(() -> talks.getItems().get(2).getIsFocusOn());
        AppTestSupport.click(AppTestSupport.row(feed, 2).findViewById(R.id.btn_chat));
        choose("取消关注");
        AppTestSupport.waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // Unfollowing removes user 1's only follow.
        assertEquals(0, server.store.where("follows", "uid", "1").size());
    }

    /** C6 in the talk's detail: collect another's talk, take it back, report it. */
    @Test
    public void collectAndReportFromTheDetail() throws Exception {
        // Opens talk 2 through TalkDetailTest's helper.
        TalkDetailActivity detail = TalkDetailTest.openTalk(server, 2);
        AppTestSupport.click(detail.findViewById(R.id.more_layout));
        // Another user's talk that is not yet collected offers collect and report.
        assertEquals(java.util.Arrays.asList("收藏", "举报"), sheet());
        choose("收藏");
        AppTestSupport.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The collect is stored for user 1 with contentId 2.
        assertEquals("2", server.store.where("collects", "uid", "1").get(0).getString("contentId"));
        AppTestSupport.click(detail.findViewById(R.id.more_layout));
        // Once the talk is collected, the first entry turns into uncollect.
        assertEquals(java.util.Arrays.asList("取消收藏", "举报"), sheet());
        choose("取消收藏");
        AppTestSupport.waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.store.where("collects", "uid", "1").size());

        AppTestSupport.click(detail.findViewById(R.id.more_layout));
        choose("举报");
        AppTestSupport.waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first report row holds the reporting user and the talk's id.
        JSONObject report = server.store.table("reports").get(0);
        assertEquals("1", report.getString("uid"));
        assertEquals("2", report.getString("contentId"));
    }
}
