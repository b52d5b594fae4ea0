/*
 * Robolectric tests for another user's homepage, reached by tapping the author's head in the first
 * row of the community feed while logged in as uid 1. Each test gets a fresh server and login and
 * stores false under firstRecommendKey before any screen opens. The first test reads the header
 * and talk rows, then follows, opens chat and the remark screen, and unfollows through the confirm
 * dialog, checking the server's follows table each time. The second runs in landscape and checks
 * that tapping the head shows the blur overlay.
 */
package com.dordelio.teaworm.ui.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.utils.SharePrefUtil;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.CommunityScreens;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.activity.message.RemarkNameActivity;
import com.dordelio.teaworm.utils.PreferenceKeys;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job C8: a user's homepage, from a talk's author in the community feed. */
@RunWith(AppTestRunner.class)
public class PersonalCenterTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.loginAs(server, "1");
        // Stores false under firstRecommendKey before any screen is opened.
        SharePrefUtil.saveBoolean(RuntimeEnvironment.getApplication(), PreferenceKeys.firstRecommendKey, false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** C8: the profile and the user's talks; follow, chat, remark, unfollow after the confirm dialog. */
    @Test
    public void homepageFollowChatRemarkUnfollow() throws Exception {
        MainActivity main = CommunityScreens.openCommunity();
        AppTestSupport.click(AppTestSupport.row(CommunityScreens.feed(main), 0).findViewById(R.id.img_headimg));
        Intent intent = shadowOf(main).getNextStartedActivity();
        PersonalCenterActivity home = Robolectric.buildActivity(PersonalCenterActivity.class, intent).setup().get();
        // Waits for one header row plus two talk rows, the count the feed author's homepage is
        // expected to reach once loaded.
        AppTestSupport.waitFor(() -> home.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1 + 2);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recycler_view);
        View header = AppTestSupport.row(list, 0);
        assertEquals("龙井客", CommunityScreens.text(header, R.id.text_nick_name));
        assertEquals("粉丝 0", CommunityScreens.text(header, R.id.text_fans));
        // Strips the "#明前龙井# " tag prefix so only the talk's body is compared.
        assertEquals("虎跑泉水泡龙井，绝配", CommunityScreens.text(AppTestSupport.row(list, 1), R.id.tag_content).replace("#明前龙井# ", ""));
        // The remark link stays hidden while uid 1 does not follow this user.
        assertEquals(View.GONE, home.findViewById(R.id.txt_add_remark).getVisibility());

        AppTestSupport.click(header.findViewById(R.id.btn_focus));
        AppTestSupport.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored follow names uid 2 as focusUid, so the homepage opened belongs to uid 2.
        assertEquals("2", server.store.where("follows", "uid", "1").get(0).getString("focusUid"));
        // Row 0 is fetched again because the list may rebind the header after following, leaving
        // the earlier reference out of date.
        header = AppTestSupport.row(list, 0);
        assertEquals("粉丝 1", CommunityScreens.text(header, R.id.text_fans));
        assertEquals("已关注", CommunityScreens.text(header, R.id.btn_focus));
        // Waits for the relation query that follows a successful follow before the remark link is
        // tapped.
        AppTestSupport.waitFor(() -> server.requests.contains("common/queryRelation.do"));

        AppTestSupport.click(header.findViewById(R.id.btn_chat));
        assertEquals("rong://com.dordelio.teaworm/conversation/private?targetId=2", shadowOf(home).getNextStartedActivity().getDataString());

        AppTestSupport.click(home.findViewById(R.id.txt_add_remark));
        Intent remark = shadowOf(home).getNextStartedActivity();
        assertEquals(RemarkNameActivity.class.getName(), remark.getComponent().getClassName());
        assertEquals("龙井客", remark.getStringExtra("uname"));

        // Tapping the button while already following opens a confirm dialog rather than
        // unfollowing at once.
        AppTestSupport.click(header.findViewById(R.id.btn_focus));
        // the confirm dialog (SelectAlertDialog in its swapped mode) shows 取消关注 on its btn_cancel
        View unfollow = ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel);
        assertEquals("取消关注", ((android.widget.TextView) unfollow).getText().toString());
        AppTestSupport.click(unfollow);
        AppTestSupport.waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store.where("follows", "uid", "1").isEmpty());
        // After unfollowing, the fans count of the rebound header is expected to end in 0 again.
        assertTrue(CommunityScreens.text(AppTestSupport.row(list, 0), R.id.text_fans).endsWith("0"));
    }

    /** C8: on a phone held sideways, tapping the head shows it big over the blurred homepage. */
    @Test
    @Config(qualifiers = "land")
    public void headShownBigOverTheBlurredPageSideways() throws Exception {
        MainActivity main = CommunityScreens.openCommunity();
        AppTestSupport.click(AppTestSupport.row(CommunityScreens.feed(main), 0).findViewById(R.id.img_headimg));
        PersonalCenterActivity home = Robolectric.buildActivity(PersonalCenterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        AppTestSupport.waitFor(() -> home.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1 + 2);
        AppTestSupport.click(AppTestSupport.row((RecyclerView) home.findViewById(R.id.recycler_view), 0).findViewById(R.id.img_headImg));
        // Runs posted work on the main looper, then fires the pre-draw pass by hand, since the
        // blur overlay is checked only after these run.
        ShadowLooper.idleMainLooper();
        home.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
        // mBlurView is read directly from the activity field.
        assertEquals(View.VISIBLE, home.mBlurView.getVisibility());
    }
}
