/*
 * Covers certification: the status screen opened from the Me tab's grid, personal certification
 * with a description and two photos, and enterprise certification with a name, a phone number and
 * a licence photo. It also covers the client-side checks and a server refusal. Each test starts a
 * fresh server and logs in through openApply or directly; tearDown stops the server and logs out.
 * openApply waits until the status has loaded. confirm taps the select button of the latest
 * dialog, which the kind rows show before a form opens. DevicePhotos seeds pictures and picks one
 * by index after an add button is tapped, and submitted forms are checked in the store's
 * certifications table.
 */
package com.dordelio.teaworm.ui.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.circle.DevicePhotos;
import com.dordelio.teaworm.ui.fragment.PersonalGrid;
import com.dordelio.teaworm.utils.ApiConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs G1-G3: certification status, personal and enterprise certification. */
@RunWith(AppTestRunner.class)
public class CertificationTest {

    /**
     * One server per test; tests read its certifications table directly.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        // Logs the app out, so the next test's login starts clean.
        TeawormApplication.getInstance().logout();
    }

    /** The Me tab's grid entry 身份认证 opens the certification screen, which shows the user's status. */
    static ApplyCertificationActivity openApply(AppServer server, String uid) throws Exception {
        AppTestSupport.loginAs(server, uid);
        // PersonalGrid.tap gives the intent that the grid entry starts; the screen is then built
        // from it.
        Intent intent = PersonalGrid.tap(PersonalGrid.CERTIFICATION);
        ApplyCertificationActivity apply = Robolectric.buildActivity(ApplyCertificationActivity.class, intent).setup().get();
        // the status shows once the loading view has given the layout back
        AppTestSupport.waitFor(() -> apply.findViewById(R.id.txt_personal_certification) != null
                && ((TextView) apply.findViewById(R.id.txt_personal_certification)).length() > 0);
        // Returned once its status text is filled, so callers can assert on all three kinds at
        // once.
        return apply;
    }

    /** Confirms the latest SelectAlertDialog. */
    static void confirm() {
        // Taps the select button of the most recent dialog; it fails if no dialog has been shown.
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_select));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * User 2 is uncertified, so every kind shows as not certified and each row is enabled.
     */
    @Test
    public void g1StatusEnablesTheKindsAndOtherCallsCustomerService() throws Exception {
        ApplyCertificationActivity apply = openApply(server, "2");
        assertEquals("未认证", text(apply, R.id.txt_personal_certification));
        assertEquals("未认证", text(apply, R.id.txt_official_certification));
        assertEquals("未认证", text(apply, R.id.txt_other_certification));
        assertTrue(apply.findViewById(R.id.layout_other).isEnabled());

        AppTestSupport.click(apply.findViewById(R.id.layout_other));
        // The "other" kind asks for confirmation, then starts a dial intent to a fixed customer
        // service number instead of opening a form.
        confirm();
        Intent call = shadowOf(apply).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }

    /**
     * User 1 is already certified as a person, so only that row is shown, and it is disabled.
     */
    @Test
    public void g1CertifiedUserSeesOnlyTheirKindDisabled() throws Exception {
        ApplyCertificationActivity apply = openApply(server, "1");
        assertEquals("已认证", text(apply, R.id.txt_personal_certification));
        assertFalse(apply.findViewById(R.id.layout_personal).isEnabled());
        assertEquals(View.GONE, apply.findViewById(R.id.layout_official).getVisibility());
        assertEquals(View.GONE, apply.findViewById(R.id.layout_other).getVisibility());
    }

    @Test
    public void g2PersonalCertificationWithTwoPhotosBecomesPending() throws Exception {
        // Seeds two device pictures; pick indexes them latest first, so idcard, added first, is
        // index 1.
        DevicePhotos.add("idcard", "workcard");
        ApplyCertificationActivity apply = openApply(server, "2");
        AppTestSupport.click(apply.findViewById(R.id.layout_personal));
        confirm();
        PersonalCertificationActivity personal = Robolectric.buildActivity(PersonalCertificationActivity.class,
                shadowOf(apply).getNextStartedActivity()).setup().get();

        ((EditText) personal.findViewById(R.id.edt_status_explain)).setText("某茶企在职茶艺师");
        // The description is 8 characters, so 50 - 8 = 42 remain.
        assertEquals("还可以输入42个字", text(personal, R.id.txt_opinion_info));
        AppTestSupport.click(personal.findViewById(R.id.img_status_msg_add));
        DevicePhotos.pick(personal, 1);   // idcard (the older picture)
        AppTestSupport.click(personal.findViewById(R.id.img_status_position_add));
        DevicePhotos.pick(personal, 0);   // workcard
        AppTestSupport.click(personal.findViewById(R.id.submit_btn));

        // The screen closes itself once the upload succeeds.
        AppTestSupport.waitFor(personal::isFinishing);
        assertEquals("信息已经上传，请等待审核!", ShadowToast.getTextOfLatestToast());
        JSONObject cert = server.store.find("certifications", "uid", "2");
        assertEquals("1", cert.getString("authentType"));
        // The stored type and status values go with the personal kind and the under-review text
        // asserted below.
        assertEquals("2", cert.getString("authentStatus"));
        assertEquals("某茶企在职茶艺师", cert.getString("certInfo"));
        // Both photos are uploaded, and their server URLs under img/ are stored, not local paths.
        assertTrue(cert.getString("idImg").startsWith(server.url() + "img/") && cert.getString("posiImg").startsWith(server.url() + "img/"));
        // the certification screen shows it under review
        assertEquals("认证审核中", text(apply, R.id.txt_personal_certification));
        // While the personal application is pending, the enterprise row is hidden.
        assertEquals(View.GONE, apply.findViewById(R.id.layout_official).getVisibility());
    }

    @Test
    public void g2DescriptionIsRequiredAndAtMostFiftyCharacters() throws Exception {
        AppTestSupport.loginAs(server, "2");
        // Built directly, with no intent and no photos, to reach the form's own checks.
        PersonalCertificationActivity personal = Robolectric.buildActivity(PersonalCertificationActivity.class).setup().get();
        AppTestSupport.click(personal.findViewById(R.id.submit_btn));
        // An empty description is refused on the client.
        assertEquals("请填写认证信息", ShadowToast.getTextOfLatestToast());

        EditText explain = (EditText) personal.findViewById(R.id.edt_status_explain);
        // Sixty copies of one character, built by replacing the nulls of a new char array. The
        // field keeps only 50, leaving 0 to type.
        explain.setText(new String(new char[60]).replace('\0', '茶'));
        assertEquals(50, explain.length());
        assertEquals("还可以输入0个字", text(personal, R.id.txt_opinion_info));
        AppTestSupport.click(personal.findViewById(R.id.submit_btn));
        // With a valid description, the next check is the missing photo.
        assertEquals("请上传身份信息照片", ShadowToast.getTextOfLatestToast());
        // Neither refusal reached the server.
        assertFalse(server.requests.contains(ApiConfig.publishCertificationPath));
    }

    @Test
    public void g3EnterpriseCertificationWithLicencePhotoBecomesPending() throws Exception {
        DevicePhotos.add("licence");
        ApplyCertificationActivity apply = openApply(server, "3");
        AppTestSupport.click(apply.findViewById(R.id.layout_official));
        confirm();
        OfficialCertificationActivity official = Robolectric.buildActivity(OfficialCertificationActivity.class,
                shadowOf(apply).getNextStartedActivity()).setup().get();

        ((EditText) official.findViewById(R.id.edt_official_name)).setText("云南普洱茶业有限公司");
        ((EditText) official.findViewById(R.id.edt_official_tel)).setText("12345");
        // A five-digit number fails the phone check before the licence is looked at.
        AppTestSupport.click(official.findViewById(R.id.btn_official_submit));
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());

        ((EditText) official.findViewById(R.id.edt_official_tel)).setText("0871-65123456");
        // With a valid phone number, the missing licence photo is the next refusal.
        AppTestSupport.click(official.findViewById(R.id.btn_official_submit));
        assertEquals("请输入营业执照或相关证明", ShadowToast.getTextOfLatestToast());

        AppTestSupport.click(official.findViewById(R.id.img_business_prove));
        // Picks the only seeded picture, the licence.
        DevicePhotos.pick(official, 0);
        AppTestSupport.click(official.findViewById(R.id.btn_official_submit));
        AppTestSupport.waitFor(official::isFinishing);
        assertEquals("信息已经上传，请等待审核!", ShadowToast.getTextOfLatestToast());
        JSONObject cert = server.store.find("certifications", "uid", "3");
        // The enterprise kind stores type 2, where the personal kind stored 1; the status value is
        // the same under-review one.
        assertEquals("2", cert.getString("authentType"));
        assertEquals("2", cert.getString("authentStatus"));
        assertEquals("云南普洱茶业有限公司", cert.getString("companyName"));
        assertEquals("0871-65123456", cert.getString("tel"));
        // The status screen shows the enterprise application as under review.
        assertEquals("认证审核中", text(apply, R.id.txt_official_certification));
    }

    @Test
    public void g3ServerRefusalIsShownAndTheScreenStays() throws Exception {
        DevicePhotos.add("licence");
        // User 1 is already certified, so the server refuses the enterprise application even
        // though the form passes every client check.
        AppTestSupport.loginAs(server, "1");   // already certified
        OfficialCertificationActivity official = Robolectric.buildActivity(OfficialCertificationActivity.class).setup().get();
        ((EditText) official.findViewById(R.id.edt_official_name)).setText("龙井茶社");
        ((EditText) official.findViewById(R.id.edt_official_tel)).setText("13800000001");
        AppTestSupport.click(official.findViewById(R.id.img_business_prove));
        DevicePhotos.pick(official, 0);
        AppTestSupport.click(official.findViewById(R.id.btn_official_submit));
        // The server's refusal text is shown as a toast.
        AppTestSupport.waitFor(() -> "已认证".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the form stays open.
        assertFalse(official.isFinishing());
    }
}
