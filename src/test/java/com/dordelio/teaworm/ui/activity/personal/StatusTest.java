/*
 * Runs the personal certification screen as user 3 against a local AppServer: it types an
 * explanation, adds pictures from the fake gallery seeded by DevicePhotos.add, and submits.
 * Submitting with one picture is refused before anything is sent. With both pictures, the server
 * stores a certification row whose fields the test checks against what was typed and uploaded.
 */
package com.dordelio.teaworm.ui.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestRunner;
import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.circle.DevicePhotos;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job G2 on the older personal certification screen (StatusActivity), started by its intent. */
@RunWith(AppTestRunner.class)
public class StatusTest {

    /**
     * Started and stopped around each test, so every test gets its own store.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // User 3 is the uid under which the certification row is looked up at the end.
        AppTestSupport.loginAs(server, "3");
    }

    @After
    public void tearDown() {
        server.stop();
        TeawormApplication.getInstance().logout();
    }

    @Test
    public void personalCertificationWithTwoPhotosIsSent() throws Exception {
        DevicePhotos.add("idcard", "workcard");
        StatusActivity status = Robolectric.buildActivity(StatusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StatusActivity.class)).setup().get();
        assertEquals("身份认证", ((TextView) status.findViewById(R.id.title_txt)).getText().toString());

        ((EditText) status.findViewById(R.id.edt_status_explain)).setText("茶馆主理人");
        // The counter counts down from 50: the five characters of 茶馆主理人 leave 45.
        assertEquals("还可以输入45个字", ((TextView) status.findViewById(R.id.txt_opinion_info)).getText().toString());
        AppTestSupport.click(status.findViewById(R.id.img_status_msg_add));
        // Picks the gallery photo at index 1 for the picture slot just tapped.
        DevicePhotos.pick(status, 1);
        AppTestSupport.click(status.findViewById(R.id.submit_btn));
        // With the position picture missing, submit stops and asks for it.
        assertEquals("请上传职位信息照片", ShadowToast.getTextOfLatestToast());

        AppTestSupport.click(status.findViewById(R.id.img_status_position_add));
        DevicePhotos.pick(status, 0);
        AppTestSupport.click(status.findViewById(R.id.submit_btn));
        // The upload and save complete asynchronously, and the screen finishes once the server has
        // answered.
        AppTestSupport.waitFor(status::isFinishing);
        assertEquals("信息已经上传，请等待审核!", ShadowToast.getTextOfLatestToast());
        JSONObject cert = server.store.find("certifications", "uid", "3");
        // The screen sends authentType 1 for this certification.
        assertEquals("1", cert.getString("authentType"));
        assertEquals("茶馆主理人", cert.getString("certInfo"));
        // The picture is saved as a link under the server's img/ path, which shows the upload went
        // through this server.
        assertTrue(cert.getString("idImg").startsWith(server.url() + "img/"));
    }
}
