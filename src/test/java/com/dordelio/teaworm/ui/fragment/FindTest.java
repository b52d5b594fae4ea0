/*
 * Hosts the discovery fragment in a bare FragmentActivity against a local app server and checks
 * its list, banner, sign-in dialog and the three list screens its entries open. entry taps an
 * entry, checks which activity the started intent names, and builds that activity from the intent,
 * so each screen loads as the app would start it. title, count and assertOpensArticle then read
 * the screen's list_teaPerson list, which all three screens share.
 */
package com.dordelio.teaworm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestRunner;
import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.find.TeaClassroomActivity;
import com.dordelio.teaworm.ui.activity.find.TeaMsgActivity;
import com.dordelio.teaworm.ui.activity.find.TeaPersonActivity;
import com.dordelio.teaworm.ui.activity.home.ArticleDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Jobs E2-E5: the older "发现" tab (nothing adds it: hosted here) and the tea people, news and classroom lists it opens. */
@RunWith(AppTestRunner.class)
public class FindTest {

    private AppServer server;
    private FragmentActivity host;
    /**
     * Set up fresh for each test, with its view created before any test runs.
     */
    private FindFragment find;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        find = new FindFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, find).commit();
        // Runs the add now, so find.getView() returns the fragment's view in every test.
        host.getSupportFragmentManager().executePendingTransactions();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps the Find tab's entry and builds the screen it started, with that intent. */
    private <T extends Activity> T entry(int id, Class<T> type) {
        AppTestSupport.click(find.getView().findViewById(id));
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Checking the target first makes a wrong entry fail with its class name rather than
        // during the build.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A finger's tap (the banner takes touches, not clicks). */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Down then up at the same point and time, the pair a touch listener reads as a tap.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events sit at 10,10 within the view, with no meta state.
            MotionEvent event = MotionEvent.obtain(now, now, action, 10, 10, 0);
            view.dispatchTouchEvent(event);
            // Returns the event to the pool once dispatched.
            event.recycle();
        }
    }

    /** The title of the screen's list row, once the list is shown (it is hidden while loading). */
    private static String title(Activity screen, int position) throws Exception {
        View row = AppTestSupport.row(screen, R.id.list_teaPerson, position);
        return ((TextView) row.findViewById(R.id.txt_fdTitle)).getText().toString();
    }

    private static int count(Activity screen) {
        // Counts the adapter's items, not the rows laid out on screen.
        return ((RecyclerView) screen.findViewById(R.id.list_teaPerson)).getAdapter().getItemCount();
    }

    private static void assertOpensArticle(Activity screen, int position, String articleId) throws Exception {
        AppTestSupport.click(AppTestSupport.row(screen, R.id.list_teaPerson, position));
        // The article is started from the list screen itself, so that screen's shadow holds the
        // intent.
        Intent article = shadowOf(screen).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(articleId, article.getStringExtra("articleId"));
    }

    @Test
    public void findTabListsFindItemsAndBanners() throws Exception {
        ListView list = (ListView) find.getView().findViewById(R.id.list_find);
        // Waits for an adapter holding five items before reading rows.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
        assertEquals("西湖龙井的四大特点", ((TextView) list.getChildAt(0).findViewById(R.id.txt_fdTitle)).getText().toString());
        assertEquals("浏览量：58次", ((TextView) list.getChildAt(0).findViewById(R.id.txt_fdviewNum)).getText().toString());

        // Clicks position 0 the way the ListView reports a tap; the id argument is 0.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent article = shadowOf(host).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("101", article.getStringExtra("articleId"));

        ViewGroup banner = (ViewGroup) find.getView().findViewById(R.id.ad_viewpager);
        // The banner's pages appear after loading; the wait ensures a child to tap.
        AppTestSupport.waitFor(() -> banner.getChildCount() > 0);
        tap(banner.getChildAt(0));
        // The banner starts the web screen by this action string, not by a component.
        assertEquals("com.dordelio.teaworm.Intent_Basic_WebView", shadowOf(host).getNextStartedActivity().getAction());
    }

    /** B3 from the older screens: the Find tab's sign-in shows the result in SignInView's dialog. */
    @Test
    public void signInFromTheFindTab() throws Exception {
        // Logs in as user 2, whose sign-in row is counted below.
        AppTestSupport.loginAs(server, "2");
        AppTestSupport.click(find.getView().findViewById(R.id.img_teaSign));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The status view belongs to the dialog, not the activity.
        TextView status = (TextView) dialog.findViewById(R.id.txt_sign_status);
        // The status is filled in after the server answers, so the test waits for any text.
        AppTestSupport.waitFor(() -> status.getText().length() > 0);
        assertEquals("签到成功", status.getText().toString());
        assertEquals("签到成功,获得5!", ((TextView) dialog.findViewById(R.id.txt_info)).getText().toString());
        // Exactly one sign-in is stored for user 2.
        assertEquals(1, server.store.where("signIns", "uid", "2").size());
    }

    @Test
    public void teaPeopleListOpensAnArticle() throws Exception {
        TeaPersonActivity people = entry(R.id.img_teaPerson, TeaPersonActivity.class);
        assertEquals("茶人", ((TextView) people.findViewById(R.id.txt_top_title)).getText().toString());
        assertEquals("西湖龙井的四大特点", title(people, 0));
        assertEquals("普洱入门五问", title(people, 1));
        // Two rows in all, so no third article is listed.
        assertEquals(2, count(people));
        assertOpensArticle(people, 1, "104");
    }

    @Test
    public void teaNewsListOpensAnArticle() throws Exception {
        TeaMsgActivity news = entry(R.id.img_teaMsg, TeaMsgActivity.class);
        assertEquals("茶讯", ((TextView) news.findViewById(R.id.txt_top_title)).getText().toString());
        assertEquals("明前与雨前", title(news, 0));
        assertEquals("家庭存茶三要素", title(news, 1));
        assertEquals(2, count(news));
        assertOpensArticle(news, 0, "102");
    }

    @Test
    public void teaClassroomListsTheCourses() throws Exception {
        TeaClassroomActivity classroom = entry(R.id.img_teaClass, TeaClassroomActivity.class);
        assertEquals("茶课堂", ((TextView) classroom.findViewById(R.id.txt_top_title)).getText().toString());
        assertEquals("玻璃杯冲泡龙井", title(classroom, 0));
        assertEquals(1, count(classroom));
        assertOpensArticle(classroom, 0, "103");
    }
}
