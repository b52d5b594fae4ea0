/*
 * Drives the home menu's tag entry through to an article, against a test server started fresh for
 * each test with no one logged in. The test taps a tag on MainActivity, builds
 * ArticleTagListActivity from the intent that tap started, waits for its list to fill from the
 * server, and checks the title order. It then taps a row and checks the article intent that row
 * starts.
 */
package com.dordelio.teaworm.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.fragment.HomeScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;

/** Job B6: the articles of the tag tapped in the home menu, newest first; one opens the article. */
@RunWith(AppTestRunner.class)
public class ArticleTagListTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Logs out so the home and tag screens load as a guest, whatever an earlier test left
        // behind.
        TeawormApplication.getInstance().logout();
    }

    @After
    public void tearDown() throws Exception {
        // Runs before server.stop() so the home screen's outstanding work still has a server to
        // talk to.
        HomeScreen.settle(server);
        server.stop();
    }

    @Test
    public void tagListsItsArticlesAndOpensOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.click(HomeScreen.menuItem(main, "龙井"));
        // getNextStartedActivity takes the intent off the queue, so it is read once and reused to
        // build the tag screen.
        Intent tagIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleTagListActivity.class.getName(), tagIntent.getComponent().getClassName());

        ArticleTagListActivity tag = Robolectric.buildActivity(ArticleTagListActivity.class, tagIntent).setup().get();
        assertEquals("龙井", ((TextView) tag.findViewById(R.id.txt_title)).getText().toString());
        // The list view and its adapter exist only after the server replies, so the wait checks
        // for the view before its item count; 3 is the number of articles expected for this tag.
        HomeScreen.until(() -> tag.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) tag.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 3);
        RecyclerView list = (RecyclerView) tag.findViewById(R.id.recycler_view);
        // Row 0 must hold the newest article and row 1 the next, which is how the newest-first
        // rule is checked.
        assertEquals("西湖龙井的四大特点", HomeScreen.text(list.getChildAt(0), R.id.txt_item_title));
        assertEquals("明前与雨前", HomeScreen.text(list.getChildAt(1), R.id.txt_item_title));

        AppTestSupport.click(list.getChildAt(1));
        Intent article = shadowOf(tag).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        // The tapped second row must carry article 102, and its url extra must end with that id's
        // page, so row and intent agree.
        assertEquals("102", article.getStringExtra("articleId"));
        assertTrue(article.getStringExtra("url").endsWith("/find/fdDetail/102.html"));
    }
}
