/*
 * Robolectric tests of the photo picker and its preview, fed by pictures inserted through
 * DevicePhotos' MediaStore provider. setUp starts the server, logs in, starts the background
 * service and clears the static checked-photo list. openSelector builds the picker from the intent
 * the calling screen started and waits until both of its adapters are loaded. cell turns a photo
 * index into a grid position, skipping the camera cell when it shows. Results travel by hand with
 * receiveResult, from the preview to the picker and from the picker to the calling screen.
 */
package com.dordelio.teaworm.ui.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.presenter2.PhotoPickPresenter;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.teahouse.AddHouseCommentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/** Job C4: picking the device's pictures (albums, checks within the limit, the preview). */
@RunWith(AppTestRunner.class)
public class PhotoPickTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.loginAs(server, "1");
        BackgroundSender.start();
        // checkedPhotos is static, so checks left by an earlier test would otherwise carry into
        // this one.
        PhotoPickPresenter.checkedPhotos.clear();
    }

    @After
    public void tearDown() throws Exception {
        // The service stops before the server.
        BackgroundSender.stop();
        server.stop();
    }

    /** A picture in another album than the camera's (DevicePhotos puts them in "Camera"). */
    private static void addToAlbum(String album, String name) throws Exception {
        // Writes a 40 by 30 PNG and inserts its row under the given bucket name. The MediaStore
        // provider must already be registered, which DevicePhotos.add does, so the first test
        // calls that first.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, album);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static PhotoSelectActivity openSelector(Activity screen, int photos) throws Exception {
        // peek leaves the intent queued. The calling screen later takes it with
        // getNextStartedActivity to hand the picker's result back.
        Intent request = shadowOf(screen).peekNextStartedActivity();
        assertEquals(PhotoSelectActivity.class.getName(), request.getComponent().getClassName());
        PhotoSelectActivity select = Robolectric.buildActivity(PhotoSelectActivity.class, request).setup().get();
        // The grid holds one extra cell for the camera, so 4 pictures give a count of 5.
        AppTestSupport.waitFor(() -> select.photoAdapter != null && select.photoAdapter.getCount() == photos + 1
                && select.albumAdapter != null);
        return select;
    }

    /** The grid cell of the picture at this place (after the camera cell when it shows). */
    private static View cell(PhotoSelectActivity select, int position) {
        // Example: with all pictures showing and the camera cell present, picture 2 is grid
        // position 3. In a single album the camera cell is absent, so position 0 is that album's
        // only picture.
        GridView grid = (GridView) select.findViewById(R.id.gv_photos);
        return select.photoAdapter.getView(position + (select.photoAdapter.getHasCamera() ? 1 : 0), null, grid);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reduces the picked photos to file names, so the expected order can be written as a list.
     */
    private static List<String> names(List<PhotoObject> photos) {
        List<String> names = new ArrayList<>();
        for (PhotoObject photo : photos) {
            names.add(new File(photo.getOriginalPath()).getName());
        }
        return names;
    }

    /** C4: albums switch the grid; checks count up to the limit; a tapped picture previews with its check; done returns them. */
    @Test
    public void c4PicksFromAlbumsAndThePreview() throws Exception {
        // Three camera pictures plus one WeiXin picture make the 4 that openSelector waits for.
        DevicePhotos.add("tea", "cup", "leaf");
        addToAlbum("WeiXin", "friend");
        AddTalk2Activity add = Robolectric.buildActivity(AddTalk2Activity.class).setup().get();
        PhotoSelectActivity select = openSelector(add, 4);

        // the album panel: all pictures first, then each album with its count
        AppTestSupport.click(select.findViewById(R.id.txt_select_photo));
        // Tapping the album title opens the album panel.
        assertEquals(View.VISIBLE, select.findViewById(R.id.rlayout_photo_list).getVisibility());
        ListView albums = (ListView) select.findViewById(R.id.lv_ablum_ar);
        // Three entries: all pictures, then the two albums. Index 1 is WeiXin, with its one
        // picture.
        assertEquals(3, albums.getCount());
        View weixin = select.albumAdapter.getView(1, null, albums);
        assertEquals("WeiXin", ((TextView) weixin.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("1张", ((TextView) weixin.findViewById(R.id.text_count)).getText().toString());
        // Choosing WeiXin narrows the grid to its single picture with no camera cell, closes the
        // panel and puts the album name in the title.
        albums.performItemClick(weixin, 1, 1);
        AppTestSupport.waitFor(() -> select.photoAdapter.getCount() == 1);
        assertEquals("WeiXin", text(select, R.id.txt_select_photo));
        assertEquals(View.GONE, select.findViewById(R.id.rlayout_photo_list).getVisibility());
        AppTestSupport.click(cell(select, 0).findViewById(R.id.imgbtn_photo));
        // The counter reads checked over limit. A talk allows 9.
        assertEquals("完成(1/9)", text(select, R.id.finish_btn));

        // back to all pictures: the check is kept; a tapped picture opens the preview of all at its place
        AppTestSupport.click(select.findViewById(R.id.txt_select_photo));
        // Entry 0 returns to all pictures: 4 pictures plus the camera cell make 5.
        albums.performItemClick(select.albumAdapter.getView(0, null, albums), 0, 0);
        AppTestSupport.waitFor(() -> select.photoAdapter.getCount() == 5);
        // Newest first puts friend, inserted last, at item 1 right after the camera cell, and it
        // is still checked.
        assertTrue(((PhotoObject) select.photoAdapter.getItem(1)).isChecked());
        // Picture 2 in newest-first order (friend, leaf, cup, tea) is cup. The preview opens at
        // its place, shown as "3/4".
        AppTestSupport.click(cell(select, 2).findViewById(R.id.image_photo));
        Intent previewRequest = shadowOf(select).getNextStartedActivity();
        PhotoListScanActivity preview = Robolectric.buildActivity(PhotoListScanActivity.class, previewRequest).setup().get();
        assertEquals("3/4", text(preview, R.id.txt_load_info));
        // Checking cup in the preview brings the total to two.
        AppTestSupport.click(preview.findViewById(R.id.layout_select));
        assertEquals("完成(2/9)", text(preview, R.id.btn_submit));
        AppTestSupport.click(preview.findViewById(R.id.btn_submit));
        // The order matters: the preview's result must reach the picker before the picker's result
        // reaches the add screen.
        shadowOf(select).receiveResult(previewRequest, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), shadowOf(select).getResultCode(),
                shadowOf(select).getResultIntent());
        // The add screen receives the pictures in the order they were checked, friend and then
        // cup.
        assertEquals(java.util.Arrays.asList("friend.png", "cup.png"), names(add.photos));
    }

    /** The limit: a review takes 4 pictures; with 3 chosen, the picker checks one more and no further. */
    @Test
    public void checksStopAtTheLimit() throws Exception {
        // Five camera pictures.
        DevicePhotos.add("a", "b", "c", "d", "e");
        AddHouseCommentActivity review = Robolectric.buildActivity(AddHouseCommentActivity.class,
                new Intent().putExtra("houseId", "1").putExtra("houseName", "湖畔居茶楼")).setup().get();
        GridView grid = (GridView) review.findViewById(R.id.gridview_photo);
        // The review grid's first cell opens the picker. Picks 0, 1 and 2 are the three newest
        // pictures.
        AppTestSupport.click(grid.getChildAt(0).findViewById(R.id.image_graph));
        DevicePhotos.pick(review, 0, 1, 2);
        // Gives the grid's delayed updates a second to run, so that child 3 exists.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Child 3 is the cell after the three pictures. A review takes 4, so this picker allows
        // just 1 more.
        AppTestSupport.click(grid.getChildAt(3).findViewById(R.id.image_graph));
        PhotoSelectActivity select = openSelector(review, 5);
        // The first check is within the limit. The second is refused with a toast, and the counter
        // stays at 1/1.
        AppTestSupport.click(cell(select, 3).findViewById(R.id.imgbtn_photo));
        AppTestSupport.click(cell(select, 4).findViewById(R.id.imgbtn_photo));
        assertEquals("你最多只能选择1张图片", ShadowToast.getTextOfLatestToast());
        assertEquals("完成(1/1)", text(select, R.id.finish_btn));
    }
}
