package com.dordelio.teaworm.library.widgets.alertdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestRunner;
import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.server.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The dialogs nothing shows: the older update notice (F10) and the one-button notice. */
@RunWith(AppTestRunner.class)
public class OlderDialogsTest {

    private AppServer server;
    private Activity screen;
    private final List<String> taps = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void updateNoticeOffersTheDownloadAndAForcedOneCannotBeClosed() {
        UpdateVersionDialog.UpdateClickListener listener = new UpdateVersionDialog.UpdateClickListener() {
            @Override
            public void onDownClick() {
                taps.add("download");
            }

            @Override
            public void onCloseClick() {
                taps.add("close");
            }
        };
        // The setters return the dialog, so they chain; the version is shown after the prefix
        // 最新版本：.
        UpdateVersionDialog update = new UpdateVersionDialog(screen).setVersionStr("2.1.0").setContentStr("新增茶讯").setListener(listener);
        update.show();
        assertEquals("最新版本：2.1.0", ((TextView) update.findViewById(R.id.txt_version_info)).getText().toString());
        assertEquals("新增茶讯", ((TextView) update.findViewById(R.id.txt_content)).getText().toString());
        update.findViewById(R.id.txt_download).performClick();
        // On an ordinary notice, download also closes the dialog.
        assertFalse(update.isShowing());

        UpdateVersionDialog forced = new UpdateVersionDialog(screen).setVersionStr("3.0.0").setForce(true).setListener(listener);
        forced.show();
        // A forced notice hides its close button and ignores back, so download is the only way
        // out.
        assertEquals(View.GONE, forced.findViewById(R.id.img_close).getVisibility());
        forced.onBackPressed();
        assertTrue(forced.isShowing());
        // The forced notice reports download too; close was never tapped, so taps holds two
        // downloads.
        forced.findViewById(R.id.txt_download).performClick();
        assertEquals("[download, download]", taps.toString());
    }

    @Test
    public void noticeRunsItsActionOnTheButton() {
        CustomAlertDialog notice = new CustomAlertDialog(screen, 300);
        notice.setInfoTxtString("茶券已放入卡包");
        notice.setClickTxtString("知道了");
        // show() is never called here; getLatestDialog finds the notice already showing.
        notice.setDialogInterface(() -> taps.add("ok"));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("茶券已放入卡包", ((TextView) shown.findViewById(R.id.info_alert)).getText().toString());
        TextView button = (TextView) shown.findViewById(R.id.click_text);
        assertEquals("知道了", button.getText().toString());

        AppTestSupport.click(button);
        assertEquals("[ok]", taps.toString());
        // The button runs the action and also closes the notice.
        assertFalse(shown.isShowing());
    }
}
