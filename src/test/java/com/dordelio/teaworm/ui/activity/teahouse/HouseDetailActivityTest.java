/*
 * Covers the tea-house detail screen reached from the Nearby tab: its info, photo gallery and
 * reviews, and its collect, free-tea, call, share, notice and add-review actions. Each test starts
 * the local server while logged out, fakes a Hangzhou location, opens the Nearby tab and waits for
 * its three houses. The tests then open a house by its list index: 0 is the house with two
 * reviews, 1 gets extra seeded reviews for paging, and 2 has none. Reviews are read straight from
 * the TeahouseDetailAdapter behind the screen's recycler_view.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.HouseComObject;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.LoginActivity;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.adapter.TeahouseDetailAdapter;
import com.dordelio.teaworm.ui.fragment.NearbyTab;
import com.dordelio.teaworm.utils.ApiConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job D5: a tea-house's photos, info and reviews, and what can be done from it. */
@RunWith(AppTestRunner.class)
public class HouseDetailActivityTest {

    private AppServer server;
    /**
     * Opened in setUp; every test opens its house from this activity.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        TeawormApplication.getInstance().logout();
        AMapLocationClient.setLocation(NearbyTab.hangzhou());
        main = NearbyTab.open();
        NearbyTab.waitForHouses(main, 3);
    }

    @After
    public void tearDown() throws Exception {
        AMapLocationClient.setLocation(null);
        server.stop();
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The adapter's items come back untyped, hence the unchecked cast to review objects.
     */
    @SuppressWarnings("unchecked")
    private static List<HouseComObject> reviews(HouseDetailActivity house) {
        return (List<HouseComObject>) ((TeahouseDetailAdapter) ((RecyclerView) house.findViewById(R.id.recycler_view)).getAdapter()).getItems();
    }

    /** D5: the house's photos and info, its reviews newest first; collecting asks for login, then collects; free tea. */
    @Test
    public void showsTheHouseAndItsReviewsAndCollectsAfterLogin() throws Exception {
        HouseDetailActivity house = NearbyTab.openHouse(main, 0);
        assertEquals("湖畔居茶楼", text(house.getWindow().getDecorView(), R.id.txt_name));
        assertEquals("杭州市上城区湖滨路", text(house.getWindow().getDecorView(), R.id.txt_th_title_info));
        assertEquals("临湖而建, 一杯龙井看西湖.", text(house.getWindow().getDecorView(), R.id.txt_desc));
        assertEquals(2, ((RecyclerView) house.findViewById(R.id.recycler_gallery)).getAdapter().getItemCount());
        // The count label agrees with the two reviews listed below.
        assertEquals("2", text(house.getWindow().getDecorView(), R.id.txt_comment_number));

        AppTestSupport.click(house.findViewById(R.id.topLayout));
        // The reviews are read only after topLayout has been clicked.
        assertEquals(2, reviews(house).size());
        assertEquals("周末人多, 要早点来.", reviews(house).get(0).getContent());

        AppTestSupport.click(house.findViewById(R.id.imgbtn_collect));
        // Collecting while logged out starts LoginActivity instead of collecting.
        Intent login = shadowOf(house).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        AppTestSupport.loginThroughApp(login, server, "13800000002");
        // After the login succeeds, the collect request reaches the server without a second tap,
        // so the pending collect is carried through.
        AppTestSupport.waitFor(() -> server.requests.contains(ApiConfig.collectPath));

        AppTestSupport.click(house.findViewById(R.id.btn_free));
        assertEquals(FreeDescriptionActivity.class.getName(), shadowOf(house).getNextStartedActivity().getComponent().getClassName());
    }

    /** Call (confirmed first), share, the notice's web page and writing a review. */
    @Test
    public void callsSharesOpensTheNoticeAndLeadsToAReview() throws Exception {
        // Logged in from the start, so collecting and reviewing go straight ahead rather than
        // through login.
        AppTestSupport.loginAs(server, "1");
        HouseDetailActivity house = NearbyTab.openHouse(main, 0);

        AppTestSupport.click(house.findViewById(R.id.imgbtn_call));
        // The call button first opens a confirm dialog that shows the house's number.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("0571-87020701", text(confirm.getWindow().getDecorView(), R.id.info_alert));
        AppTestSupport.click(confirm.findViewById(R.id.btn_select));
        Intent dial = shadowOf(house).getNextStartedActivity();
        // Confirming starts a dial intent with a tel: URI built from that same number.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-87020701", dial.getDataString());

        AppTestSupport.click(house.findViewById(R.id.imgbtn_share));
        assertNotNull(house.getFragmentManager().findFragmentByTag("blur_sample"));

        AppTestSupport.click(house.findViewById(R.id.btn_notice));
        Intent web = shadowOf(house).getNextStartedActivity();
        assertEquals("com.dordelio.teaworm.Intent_Basic_WebView", web.getAction());
        // The notice opens through the app's web action, and the page address is passed in the
        // "url" extra.
        assertEquals("https://h5.teaworm.example/th/notice/11.html", web.getStringExtra("url"));

        AppTestSupport.click(house.findViewById(R.id.layout_add));
        Intent review = shadowOf(house).getNextStartedActivity();
        assertEquals(AddHouseCommentActivity.class.getName(), review.getComponent().getClassName());
        // The review screen gets the house id and name as string extras.
        assertEquals("1", review.getStringExtra("houseId"));
        assertEquals("湖畔居茶楼", review.getStringExtra("houseName"));
    }

    /** A house without reviews shows the empty state. */
    @Test
    public void houseWithoutReviewsShowsTheEmptyState() throws Exception {
        HouseDetailActivity house = NearbyTab.openHouse(main, 2);
        assertEquals("龙井问茶", text(house.getWindow().getDecorView(), R.id.txt_name));
        // With no reviews, the count label is hidden rather than showing zero.
        assertEquals(View.GONE, house.findViewById(R.id.txt_comment_number).getVisibility());
        AppTestSupport.click(house.findViewById(R.id.topLayout));
        assertTrue(reviews(house).isEmpty());
        RecyclerView list = (RecyclerView) house.findViewById(R.id.recycler_view);
        assertNotNull(((TeahouseDetailAdapter) list.getAdapter()).getFooter());
        // With no items the adapter still reports two rows, and one of them is the footer.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** More than a page of reviews: scrolling to the end loads the next page into the shown list. */
    @Test
    public void scrollingToTheEndLoadsMoreReviews() throws Exception {
        // Seeds 12 reviews for the house with id "2", with item i on day i+1 of the same month, so
        // item 11 is the newest.
        for (int i = 0; i < 12; i++) {
            server.store.table("thComments").add(new JSONObject().put("hId", "2").put("nickName", "茶友" + i)
                    .put("starNum", 4).put("content", "第" + i + "次来").put("time", String.format("2024-05-%02d 10:00", i + 1)));
        }
        HouseDetailActivity house = NearbyTab.openHouse(main, 1);
        AppTestSupport.click(house.findViewById(R.id.topLayout));
        // Only the first 10 reviews arrive at first, newest first, so row 0 holds item 11.
        assertEquals(10, reviews(house).size());
        assertEquals("第11次来", reviews(house).get(0).getContent());

        RecyclerView list = (RecyclerView) house.findViewById(R.id.recycler_view);
        // Scrolling to the last row is what triggers loading the next page.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("第0次来", text(AppTestSupport.row(list, 12), R.id.txt_content));
        // The footer is gone once the last page has been added and the list holds 13 rows with the
        // oldest seeded review at row 12.
        assertNull(((TeahouseDetailAdapter) list.getAdapter()).getFooter());
    }
}
