/*
 * Writes a review from the tea-house detail screen and checks both the house screen and the
 * server's thComments table. setUp starts the server and BackgroundSender while logged out, fakes
 * a Hangzhou location and waits for three houses on the Nearby tab. tearDown stops the sender
 * before the server. Photos are put on the fake device with DevicePhotos.add and chosen in the
 * review screen with DevicePhotos.pick. The photo hint shows how many more may be added: 4 while
 * empty, 4 − 2 = 2 after two picks.
 */
package com.dordelio.teaworm.ui.activity.teahouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.HouseComObject;
import com.dordelio.teaworm.library.widgets.GradeView;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.LoginActivity;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.activity.circle.BackgroundSender;
import com.dordelio.teaworm.ui.activity.circle.DevicePhotos;
import com.dordelio.teaworm.ui.adapter.TeahouseDetailAdapter;
import com.dordelio.teaworm.ui.fragment.NearbyTab;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Job D6: reviewing a tea-house from its detail screen; sent by TeawormService (K1). */
@RunWith(AppTestRunner.class)
public class HouseReviewTest {

    private AppServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        TeawormApplication.getInstance().logout();
        // Review sending runs in the background, so the sender must be running for a submitted
        // review to reach the server.
        BackgroundSender.start();
        AMapLocationClient.setLocation(NearbyTab.hangzhou());
        main = NearbyTab.open();
        NearbyTab.waitForHouses(main, 3);
    }

    @After
    public void tearDown() throws Exception {
        AMapLocationClient.setLocation(null);
        BackgroundSender.stop();
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static List<HouseComObject> reviews(HouseDetailActivity house) {
        // The items the house screen shows, read straight from its adapter.
        return (List<HouseComObject>) ((TeahouseDetailAdapter) ((RecyclerView) house.findViewById(R.id.recycler_view)).getAdapter()).getItems();
    }

    /** D6: from the house (login first): four stars, text, two pictures; sent in the background; shown on the house. */
    @Test
    public void d6ReviewWithStarsTextAndPhotosShowsOnTheHouse() throws Exception {
        DevicePhotos.add("hall", "pot");
        HouseDetailActivity house = NearbyTab.openHouse(main, 0);
        AppTestSupport.click(house.findViewById(R.id.layout_add));
        // Adding a review while logged out starts LoginActivity first.
        Intent login = shadowOf(house).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        AppTestSupport.loginThroughApp(login, server, "13800000003");
        // Logging in as this phone number carries on to the review screen without another tap.
        Intent open = shadowOf(house).getNextStartedActivity();
        assertEquals(AddHouseCommentActivity.class.getName(), open.getComponent().getClassName());

        AddHouseCommentActivity review = Robolectric.buildActivity(AddHouseCommentActivity.class, open).setup().get();
        assertEquals("湖畔居茶楼", ((TextView) review.findViewById(R.id.txt_name)).getText().toString());
        // The grade starts at five stars.
        assertEquals("5.0", ((TextView) review.findViewById(R.id.txt_stat)).getText().toString());
        // Child 3 is the fourth star, so the grade drops to "4.0".
        AppTestSupport.click(((GradeView) review.findViewById(R.id.grade_view)).getChildAt(3));
        assertEquals("4.0", ((TextView) review.findViewById(R.id.txt_stat)).getText().toString());
        ((EditText) review.findViewById(R.id.edit_comment)).setText("龙井很香");
        GridView grid = (GridView) review.findViewById(R.id.gridview_photo);
        // Tapping the first, empty cell opens the picker; indexes 0 and 1 then choose both device
        // photos.
        AppTestSupport.click(grid.getChildAt(0).findViewById(R.id.image_graph));
        DevicePhotos.pick(review, 0, 1);
        assertEquals("(最多上传2张照片)", ((TextView) review.findViewById(R.id.txt_pic_info)).getText().toString());
        AppTestSupport.click(review.findViewById(R.id.btn_submit));
        // Submitting closes the screen at once; the send itself happens afterwards.
        assertTrue(review.isFinishing());

        // Waits until the still-open house screen shows the new review at the top.
        AppTestSupport.waitFor(() -> !reviews(house).isEmpty() && "龙井很香".equals(reviews(house).get(0).getContent()));
        // The nickname is that of the user logged in with that phone number.
        assertEquals("普洱姐", reviews(house).get(0).getNickName());
        // Three reviews: the house's two plus the new one.
        assertEquals(3, reviews(house).size());
        assertEquals("点评发送成功", ShadowToast.getTextOfLatestToast());
        JSONObject stored = server.store.find("thComments", "content", "龙井很香");
        assertEquals("1", stored.getString("hId"));
        // The review is stored with the house id, the user id, the star count and both uploaded
        // images.
        assertEquals("3", stored.getString("uid"));
        assertEquals(4, stored.getInt("starNum"));
        assertEquals(2, stored.getJSONArray("imgs").length());
    }

    /** The text is needed; a picture can be taken out again. */
    @Test
    public void reviewNeedsTextAndPicturesCanBeRemoved() throws Exception {
        DevicePhotos.add("hall");
        AppTestSupport.loginAs(server, "2");
        HouseDetailActivity house = NearbyTab.openHouse(main, 1);
        AppTestSupport.click(house.findViewById(R.id.layout_add));
        AddHouseCommentActivity review = Robolectric.buildActivity(AddHouseCommentActivity.class,
                shadowOf(house).getNextStartedActivity()).setup().get();
        GridView grid = (GridView) review.findViewById(R.id.gridview_photo);
        AppTestSupport.click(grid.getChildAt(0).findViewById(R.id.image_graph));
        DevicePhotos.pick(review, 0);
        // Runs queued main-thread work for one second, so the picked photo is in the grid before
        // its delete icon is tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppTestSupport.click(grid.getChildAt(0).findViewById(R.id.img_delete));
        // Removing the only photo restores the full limit of 4.
        assertEquals("(最多上传4张照片)", ((TextView) review.findViewById(R.id.txt_pic_info)).getText().toString());
        AppTestSupport.click(review.findViewById(R.id.btn_submit));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(review.isFinishing());
        // The table still holds only its three seeded reviews, so nothing was sent.
        assertEquals(3, server.store.table("thComments").size());
    }
}
