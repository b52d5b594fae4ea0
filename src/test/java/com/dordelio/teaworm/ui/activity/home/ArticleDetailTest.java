/*
 * Robolectric tests for the article page, run against a local AppServer with the user logged out
 * at the start. Articles are opened from the home list, from the home menu, or from a link inside
 * a page. The tests use the bottom bar (collect, like, share, comments) and call the page's
 * JavaScript bridge through ArticlePage.bridge to follow the author, open the tea house map, call
 * it or pay for a video. Each check reads the screen, started intents, toasts or the rows the
 * server stored.
 */
package com.dordelio.teaworm.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.TeahouseItemObject;
import com.dordelio.teaworm.library.eventbus.EventCenter;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.LoginActivity;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.activity.personal.BuyVideoActivity;
import com.dordelio.teaworm.ui.activity.teahouse.MapActivity;
import com.dordelio.teaworm.ui.fragment.HomeScreen;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job B4: read an article: its page and ads, the bottom bar, and the page's calls to the app. */
@RunWith(AppTestRunner.class)
public class ArticleDetailTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        TeawormApplication.getInstance().logout();
    }

    @After
    public void tearDown() throws Exception {
        // HomeScreen.settle is handed the server, so it runs before the server stops.
        HomeScreen.settle(server);
        server.stop();
    }

    @Test
    public void readAnArticleFromTheHomeList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.click(HomeScreen.item(main, "西湖龙井的四大特点"));
        // ArticlePage.start builds the detail screen from the intent the home list started.
        ArticleDetailActivity detail = ArticlePage.start(shadowOf(main).getNextStartedActivity());
        // The date is already set when the screen is built; the page itself is awaited next.
        assertEquals("2017-04-12", text(detail, R.id.bottom_nav_time));
        AppTestSupport.waitFor(() -> detail.swipeableLayout.getVisibility() == View.VISIBLE);
        // The pager holds two ad pages.
        assertEquals(2, detail.pager.getAdapter().getCount());

        // collect: the login check opens the login screen, then the article is collected
        AppTestSupport.click(detail.findViewById(R.id.btn_fav));
        // The user is logged out, so collecting first opens the login screen.
        Intent login = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Logging in through that screen lets the collect go through. It is stored with type "3"
        // for user 1.
        AppTestSupport.loginThroughApp(login, server, "13800000001");
        AppTestSupport.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.findViewById(R.id.btn_fav).isSelected());
        JSONObject collect = server.store.find("collects", "contentId", "101");
        assertEquals("3", collect.getString("type"));
        assertEquals("1", collect.getString("uid"));

        AppTestSupport.click(detail.findViewById(R.id.bottom_nav_like));
        AppTestSupport.waitFor(() -> "1".equals(text(detail, R.id.bottom_nav_like)));
        // The like is stored in "praises" under talkId 101 with type "2", the same table that talk
        // likes use.
        JSONObject praise = server.store.find("praises", "talkId", "101");
        assertEquals("2", praise.getString("type"));
        assertEquals("1", praise.getString("uid"));

        AppTestSupport.click(detail.findViewById(R.id.bottom_nav_share));
        assertNotNull(detail.getFragmentManager().findFragmentByTag("blur_sample"));

        AppTestSupport.click(detail.findViewById(R.id.bottom_nav_comment));
        Intent comments = shadowOf(detail).getNextStartedActivity();
        assertEquals(ArticleCommentListActivity.class.getName(), comments.getComponent().getClassName());
        // The comment list receives the article id 101 as the "id" extra.
        assertEquals("101", comments.getStringExtra("id"));

        // the page's "follow the author" button calls the bridge `tea` with the page's data
        ArticlePage.bridge(detail).focusUser(ArticlePage.info(server, "101"));
        AppTestSupport.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The follow lands in "follows": user 1 now follows user 2.
        assertEquals("2", server.store.find("follows", "uid", "1").getString("focusUid"));
    }

    /** B2, B7: opened by its page address alone (the home menu's article item, a link in an article page), the article loads. */
    @Test
    public void articleOpenedByItsPageAddress() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.click(HomeScreen.menuItem(main, "存茶"));
        // The menu item opens an article by its page address alone; its date shows it differs from
        // article 101.
        ArticleDetailActivity stored = ArticlePage.start(shadowOf(main).getNextStartedActivity());
        assertEquals("2017-03-21", text(stored, R.id.bottom_nav_time));

        android.webkit.WebView web = ArticlePage.web(stored);
        // The page's link to fdDetail/101.html is taken over by the app (the call returns true),
        // which starts a new detail screen instead of loading the link in the WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.url() + "find/fdDetail/101.html"));
        ArticleDetailActivity linked = ArticlePage.start(shadowOf(stored).getNextStartedActivity());
        // The new screen shows article 101's date, as in the first test.
        assertEquals("2017-04-12", text(linked, R.id.bottom_nav_time));
    }

    @Test
    public void pageShowsItsTeaHouseOnTheMapAndCallsIt() throws Exception {
        // Article "1" carries a tea house; info is the page's data for that article, passed to
        // each bridge call.
        ArticleDetailActivity detail = ArticlePage.open(server, "1");
        String info = ArticlePage.info(server, "1");
        ArticleDetailActivity.JsBridge tea = ArticlePage.bridge(detail);

        tea.jumpToMap(info);
        // The map screen is not started within jumpToMap's call, so the test polls until an intent
        // appears.
        AppTestSupport.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The tea house reaches MapActivity as a Parcelable extra.
        assertEquals("湖畔居茶楼", ((TeahouseItemObject) map.getParcelableExtra("teahouse")).getName());

        tea.callPhone(info);
        // callPhone's dialog only appears after the main looper has run.
        ShadowLooper.idleMainLooper();
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("0571-87020701", ((TextView) call.findViewById(R.id.info_alert)).getText().toString());
        // Confirming starts ACTION_DIAL with the same number, rather than placing a call.
        AppTestSupport.click(call.findViewById(R.id.btn_select));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-87020701", dial.getDataString());
    }

    @Test
    public void paidVideoRightIsReadAfterBuying() throws Exception {
        // Logs in as user 1, the user the order seeded below belongs to.
        AppTestSupport.loginAs(server, "1");
        ArticleDetailActivity detail = ArticlePage.open(server, "3");
        // Before buying, the share button reads "分享".
        assertEquals("分享", text(detail, R.id.bottom_nav_share));

        ArticlePage.bridge(detail).payVideo(ArticlePage.info(server, "3"));
        // Runs the main looper so that payVideo's start of BuyVideoActivity takes place.
        ShadowLooper.idleMainLooper();
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(BuyVideoActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("3", buy.getStringExtra("articleId"));

        // BuyVideoActivity has the order paid and tells the screens (event 47)
        server.store.table("orders").add(new JSONObject().put("orderNo", "A1").put("uid", "1")
                .put("productCode", "3").put("payState", "4"));
        // The order must be in the store before event 47 is posted. The screen then relabels the
        // share button and calls the page's buyVideoState(1).
        EventBus.getDefault().post(new EventCenter<>(47));
        AppTestSupport.waitFor(() -> "请朋友看".equals(text(detail, R.id.bottom_nav_share)));
        assertEquals("javascript:buyVideoState(1)", shadowOf(ArticlePage.web(detail)).getLastLoadedUrl());
    }

    private static String text(ArticleDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }
}
