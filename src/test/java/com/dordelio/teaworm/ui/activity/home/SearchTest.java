/*
 * Walks the search screens as the app chains them: home search bar, SearchEnterActivity,
 * SearchResultActivity with a section per kind, SearchResultListActivity for one kind, then a
 * detail screen. next() takes the intent the previous screen started, checks its target class and
 * builds that activity, so each step follows real navigation. Waits sit wherever a screen fills
 * from the test server's reply. Each test gets a fresh server, and tearDown lets the home screen
 * settle before stopping it.
 */
package com.dordelio.teaworm.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.activity.circle.TalkDetailActivity;
import com.dordelio.teaworm.ui.activity.personal.PersonalCenterActivity;
import com.dordelio.teaworm.ui.activity.teahouse.HouseDetailActivity;
import com.dordelio.teaworm.ui.fragment.HomeScreen;
import com.linearlistview.LinearListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Job B8: search all kinds or one kind, see the sections, page one kind, open a result. */
@RunWith(AppTestRunner.class)
public class SearchTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        HomeScreen.settle(server);
        server.stop();
    }

    @Test
    public void searchAllThenMoreThenOpenAnArticle() throws Exception {
        // the home search bar shows the hot word and opens the search screen with it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = HomeScreen.list(main);
        // Scrolls to the top so the search bar row is laid out before its text is read.
        home.scrollToPosition(0);
        // The hot word comes from the server, so the test polls until the search box shows it.
        HomeScreen.until(() -> "明前龙井".equals(HomeScreen.text(home, R.id.edit_search_box)));
        AppTestSupport.click(home.findViewById(R.id.layout_search_bar));
        SearchEnterActivity enter = next(main, SearchEnterActivity.class);
        // The hint is where the enter screen shows the hot word it was opened with.
        assertEquals("明前龙井", ((EditText) enter.findViewById(R.id.edit_keys)).getHint().toString());
        ((EditText) enter.findViewById(R.id.edit_keys)).setText("龙井");
        AppTestSupport.click(enter.findViewById(R.id.btn_search));

        SearchResultActivity result = next(enter, SearchResultActivity.class);
        View content = result.layoutContent;
        // layoutContent turns visible only once results have arrived.
        AppTestSupport.waitFor(() -> content.getVisibility() == View.VISIBLE);
        String count = ((TextView) content.findViewById(R.id.txt_search_result_count)).getText().toString();
        // Strips the count suffix to get the number, e.g. "12个搜索结果" gives 12; found is later
        // matched against the full list's size.
        int found = Integer.parseInt(count.replace("个搜索结果", ""));
        // More than three matches make the content section show three rows plus its more link.
        assertTrue(found > 3);
        assertEquals(View.VISIBLE, content.findViewById(R.id.layout_more).getVisibility());
        assertEquals(3, ((LinearListView) content.findViewById(R.id.recycler_view)).getChildCount());
        assertEquals(View.VISIBLE, result.layoutUser.getVisibility());
        // The user section is shown, but unlike the content section it has no more link.
        assertEquals(View.GONE, result.layoutUser.findViewById(R.id.layout_more).getVisibility());
        // openFirst takes the started intent off the queue, so the talk and house checks each get
        // their own.
        Intent talk = openFirst(result, result.layoutTalk);
        assertEquals(TalkDetailActivity.class.getName(), talk.getComponent().getClassName());
        assertEquals("1", talk.getStringExtra("talkId"));
        Intent house = openFirst(result, result.layoutTh);
        assertEquals(HouseDetailActivity.class.getName(), house.getComponent().getClassName());
        assertEquals("1", house.getStringExtra("houseId"));

        AppTestSupport.click(content.findViewById(R.id.search_more));
        SearchResultListActivity list = next(result, SearchResultListActivity.class);
        // the list stands behind the loading view until the reply comes
        AppTestSupport.waitFor(() -> list.findViewById(R.id.recycler_view) != null);
        RecyclerView items = (RecyclerView) list.findViewById(R.id.recycler_view);
        // The full list for the content kind must hold every match the summary counted, tying the
        // two screens' counts together.
        AppTestSupport.waitFor(() -> items.getAdapter().getItemCount() == found);
        assertEquals("内容", ((TextView) list.findViewById(R.id.txt_search_result_cate)).getText().toString());
        // Lets the recycler lay out its rows before row 0 is clicked.
        ShadowLooper.idleMainLooper();
        AppTestSupport.click(items.getChildAt(0));

        ArticleDetailActivity article = next(list, ArticleDetailActivity.class);
        // Looks up the page url by the id the row passed, so the check does not depend on which
        // article came first.
        String page = server.store.find("articles", "id", article.getIntent().getStringExtra("articleId")).getString("url");
        AppTestSupport.waitFor(() -> page.equals(shadowOf(ArticlePage.web(article)).getLastLoadedUrl()));
    }

    @Test
    public void searchOneCategoryPageByPage() throws Exception {
        // Adds 21 users whose names hold the search word; ids are "10" joined with i, so they run
        // 101 to 1021.
        for (int i = 1; i <= 21; i++) {
            server.store.table("users").add(new JSONObject().put("uid", "10" + i).put("nickName", "品茗人" + i));
        }
        SearchEnterActivity enter = openSearch(null);
        ((EditText) enter.findViewById(R.id.edit_keys)).setText("品茗");
        // Child 1 of the button group picks the user kind, which the hint confirms, and searching
        // from there goes straight to the list screen.
        AppTestSupport.click(((ViewGroup) enter.findViewById(R.id.btn_group)).getChildAt(1));
        assertEquals("搜索用户", ((EditText) enter.findViewById(R.id.edit_keys)).getHint().toString());

        SearchResultListActivity list = next(enter, SearchResultListActivity.class);
        // the list stands behind the loading view until the reply comes
        AppTestSupport.waitFor(() -> list.findViewById(R.id.recycler_view) != null);
        RecyclerView items = (RecyclerView) list.findViewById(R.id.recycler_view);
        // The first page holds 20 rows while the count already reports 21, so the last one must
        // come from a second page.
        AppTestSupport.waitFor(() -> items.getAdapter().getItemCount() == 20);
        assertEquals("21个搜索结果", ((TextView) list.findViewById(R.id.txt_search_result_count)).getText().toString());
        items.smoothScrollToPosition(19);
        // Scrolling to the first page's last row asks for the next page; idling up to 5 seconds
        // lets the smooth scroll finish.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        AppTestSupport.waitFor(() -> items.getAdapter().getItemCount() == 21);

        // The last row is the 21st user, uid 1021, the one only the second page brought.
        AppTestSupport.click(items.getChildAt(items.getChildCount() - 1));
        Intent person = shadowOf(list).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("1021", person.getStringExtra("uid"));
    }

    @Test
    public void nothingFoundShowsTheEmptyPage() throws Exception {
        SearchEnterActivity enter = openSearch(null);
        ((EditText) enter.findViewById(R.id.edit_keys)).setText("咖啡");
        AppTestSupport.click(enter.findViewById(R.id.btn_search));
        SearchResultActivity result = next(enter, SearchResultActivity.class);
        // The empty page has no id used here, so shows() searches the whole window for its visible
        // text.
        AppTestSupport.waitFor(() -> shows(result.getWindow().getDecorView(), "没有找到相关内容"));
        assertEquals(View.GONE, result.layoutContent.getVisibility());
    }

    /** The search screen as the home search bar opens it (SearchBarClickListener), with its hot word. */
    private static SearchEnterActivity openSearch(String hot) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchEnterActivity.class);
        // A null hot word leaves the extra out entirely.
        if (hot != null) {
            intent.putExtra("hot", hot);
        }
        return Robolectric.buildActivity(SearchEnterActivity.class, intent).setup().get();
    }

    /** Taps the first result of the section; returns the screen it starts. */
    private static Intent openFirst(Activity result, View section) {
        AppTestSupport.click(((LinearListView) section.findViewById(R.id.recycler_view)).getChildAt(0));
        return shadowOf(result).getNextStartedActivity();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails here, before building anything, if the last started screen is not the expected
        // type.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static boolean shows(View view, String text) {
        // A match must also be shown, so the text inside a hidden view does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return true;
        }
        // Searches children depth first and stops at the first visible match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
