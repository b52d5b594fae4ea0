/*
 * Opens talk 3's detail and taps its second picture, then starts PictureScanActivity by hand from
 * the intent that the tap started. It pages to the last picture, saves it, and reads the file back
 * from the public Pictures directory. setUp starts the server and logs in as user 1, and tearDown
 * stops the server.
 */
package com.dordelio.teaworm.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.CommunityScreens;
import com.dordelio.teaworm.ui.activity.circle.TalkDetailActivity;
import com.dordelio.teaworm.ui.activity.circle.TalkDetailTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Job C10: a talk's pictures full screen, saved to the gallery. */
@RunWith(AppTestRunner.class)
public class PictureScanTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // The talk's detail is opened as user 1.
        AppTestSupport.loginAs(server, "1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** C10: opened on the tapped picture, paged to the last one, which is saved to Pictures/Teaworm. */
    @Test
    public void pageThroughAndSave() throws Exception {
        TalkDetailActivity detail = TalkDetailTest.openTalk(server, 3);
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.recycler_view);
        // The tapped picture is the second of three, so the scan should open on page index 1.
        AppTestSupport.click(AppTestSupport.row(list, 0).findViewById(R.id.img_2));
        // Robolectric records the started activity without running it, so the intent is used to
        // build the scan screen here.
        PictureScanActivity scan = Robolectric.buildActivity(PictureScanActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ViewPager pager = (ViewPager) scan.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Zero-based page 1 shows as "2/3" in the counter.
        assertEquals("2/3", CommunityScreens.text(scan.getWindow().getDecorView(), R.id.text_info));

        pager.setCurrentItem(2);
        // Idling the looper lets the page change reach the counter before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("3/3", CommunityScreens.text(scan.getWindow().getDecorView(), R.id.text_info));
        AppTestSupport.click(scan.findViewById(R.id.txt_save));
        AppTestSupport.waitFor(() -> "图片已保存(手机相册>茶虫)".equals(ShadowToast.getTextOfLatestToast()));

        // The saved file is named talk-1-3, with no extension, under Pictures/Teaworm.
        File saved = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Teaworm"), "talk-1-3");
        byte[] png = Files.readAllBytes(saved.toPath());
        // Only the first four bytes are checked; 0x89 followed by "PNG" is the start of the PNG
        // file signature.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, java.util.Arrays.copyOf(png, 4));
    }
}
