/*
 * Robolectric tests for the tea-house settle-in flow: the gate on the Me tab, the four application
 * steps (basic info, store photos and address, licence, services) and the result screen. gate()
 * logs a user in, optionally seeds a settles row at a given step and status, and returns the
 * intent the gate starts. Each test then opens that screen and, after "next", checks the server
 * row's step and fields and the next screen started. The static helpers find, dialogText and turn
 * drive dialogs and picker wheels, and the photo tests clear ImageUploadDialog's static upload map
 * in finally so later tests start without already-sent pictures.
 */
package com.dordelio.teaworm.ui.activity.settled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.amap.api.services.geocoder.GeocodeSearch;
import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.entity.SettledImgObject;
import com.dordelio.teaworm.entity.SettledObject;
import com.dordelio.teaworm.library.picker.WheelView;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.MainActivity;
import com.dordelio.teaworm.ui.activity.circle.DevicePhotos;
import com.dordelio.teaworm.ui.activity.personal.BindMobileActivity;
import com.dordelio.teaworm.ui.fragment.PersonalGrid;
import com.dordelio.teaworm.ui.view.ImageUploadDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Jobs G4-G9: the settle-in gate and the four steps of the tea-house application, then its result. */
@RunWith(AppTestRunner.class)
public class SettleTest {

    /**
     * The introduction is 58 characters, over the 50-character minimum. Its first 49 characters
     * are used to hit the limit from just below.
     */
    static final String INTRO = "本店位于泉城路老街，经营二十年，主营绿茶红茶和普洱，环境清幽，设有包间六个，可容纳八十人同时品茶，"
            + "每周末有茶艺表演。";

    /**
     * A new server is created for each test. Tests read and edit its settles, settleImages and
     * users tables directly.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        // The application instance is process-wide, so logging out here keeps the next test from
        // starting as the last user.
        TeawormApplication.getInstance().logout();
    }

    /** Logs the user in, gives them an application at the step (when step is not null) and taps the Me tab's 茶馆入驻. */
    private Intent gate(String uid, String step, String status) throws Exception {
        AppTestSupport.loginAs(server, uid);
        if (step != null) {
            // The thId is "th" plus the uid, for example "th2" for uid "2", and the image tests
            // query settleImages by that value.
            server.store.table("settles").add(new JSONObject().put("uid", uid).put("thId", "th" + uid)
                    .put("step", step).put("authentStatus", status).put("pName", "山东省").put("cName", "济南市")
                    .put("dName", "历下区").put("thName", "泉城茶舍"));
        }
        // When step is null no row is seeded, and the returned intent shows whether the gate
        // created one or redirected elsewhere.
        return PersonalGrid.tap(PersonalGrid.SETTLE_IN);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Checking the intent's target first makes a wrong route fail with the class names instead
        // of with a broken screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The views of the type under the view, in order. */
    static <V extends View> List<V> find(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The text view of the latest dialog that shows this text. */
    static TextView dialogText(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is searched, and the match is on exact text, so labels with
        // padding spaces must be passed as shown.
        for (TextView view : find(dialog.getWindow().getDecorView(), TextView.class)) {
            if (label.equals(view.getText().toString())) {
                return view;
            }
        }
        // Failing with the label makes a missing button show up as a clear assertion error rather
        // than a null pointer.
        throw new AssertionError("no " + label);
    }

    /** Turns the wheel to the item as a finger does: scrolls it there and lets go. */
    static void turn(WheelView wheel, int index) {
        // Runs pending main-thread work before the item height is read from the wheel's first row.
        ShadowLooper.idleMainLooper();
        int itemHeight = ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight();
        // The scroll offset is index rows down. For example, index 9 with 40-pixel rows scrolls to
        // y = 360.
        wheel.scrollTo(0, index * itemHeight);
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_UP imitates the finger lifting, and the 200 ms idle that follows lets the
        // wheel finish settling on the item.
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    @Test
    public void g4WithoutMobileOpensBindMobile() throws Exception {
        // Without a mobile number the gate sends the user to bind one instead of starting an
        // application.
        server.store.find("users", "uid", "3").remove("mobile");
        assertEquals(BindMobileActivity.class.getName(), gate("3", null, null).getComponent().getClassName());
        // No settles row is created on this path.
        assertTrue(server.store.table("settles").isEmpty());
    }

    @Test
    public void g4FirstVisitOpensStepOneWithANewApplication() throws Exception {
        Intent intent = gate("2", null, null);
        assertEquals(BasicInfoActivity.class.getName(), intent.getComponent().getClassName());
        JSONObject house = server.store.find("settles", "uid", "2");
        // A first visit creates the application at step "0", and the intent's parcel carries the
        // new row's thId.
        assertEquals("0", house.getString("step"));
        SettledObject basic = intent.getParcelableExtra("Settled_Basic");
        assertEquals(house.getString("thId"), basic.getThId());
    }

    @Test
    public void g4ComingBackResumesAtTheSavedStep() throws Exception {
        // Each route is {step, authentStatus, expected screen}: steps 1 to 3 resume at the next
        // step's screen, and step 4 with status 2 goes to the result screen.
        String[][] routes = {{"1", "1", StoreFaceActivity.class.getName()},
                {"2", "1", CertificationDataActivity.class.getName()},
                {"3", "1", ChooseServeActivity.class.getName()},
                {"4", "2", ApplyCerFinishActivity.class.getName()}};
        for (String[] route : routes) {
            // Clearing before each gate leaves exactly one row for user "2", so the route depends
            // only on this iteration's step.
            server.store.table("settles").clear();
            Intent intent = gate("2", route[0], route[1]);
            assertEquals(route[2], intent.getComponent().getClassName());
        }
    }

    @Test
    public void g5BasicInformationSavesStepOne() throws Exception {
        BasicInfoActivity basic = open(BasicInfoActivity.class, gate("2", null, null));

        AppTestSupport.click(basic.findViewById(R.id.ll_settled_city));
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Accepting the city picker's preset selection gives the province, city and district
        // asserted below.
        AppTestSupport.click(dialogText("完成"));
        assertEquals("山东省济南市历下区", text(basic, R.id.txt_settled_city));
        ((EditText) basic.findViewById(R.id.edit_settled_name)).setText("泉城茶舍");

        AppTestSupport.click(basic.findViewById(R.id.ll_settled_tel));
        Dialog telDialog = ShadowDialog.getLatestDialog();
        ((EditText) telDialog.findViewById(R.id.edt_tel_compile)).setText("0531-86012345");
        ((EditText) telDialog.findViewById(R.id.edt_phone_compile)).setText("13800000002");
        AppTestSupport.click(telDialog.findViewById(R.id.btn_settled_ok));
        // the field keeps letters and digits only
        assertEquals("053186012345；13800000002", text(basic, R.id.txt_settled_tel));
        assertEquals("泉城茶舍", text(basic, R.id.txt_settled_name));

        AppTestSupport.click(basic.findViewById(R.id.ll_settled_time));
        // The wheels list is taken once, in view order. The turns and the label tap below together
        // produce the opening-hours text asserted after "完成".
        List<WheelView> wheels = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WheelView.class);
        turn(wheels.get(1), 9);
        AppTestSupport.click(dialogText("   点我选择   "));
        turn(wheels.get(0), 6);
        turn(wheels.get(1), 22);
        AppTestSupport.click(dialogText("完成"));
        assertEquals("周一至周日  09:00至22:00", text(basic, R.id.txt_settled_time));

        AppTestSupport.click(basic.findViewById(R.id.ll_settled_introduction));
        // The introduction screen is built from the request the basic screen started. Its result
        // is then handed back with receiveResult, because separately built activities do not pass
        // results to each other.
        Intent request = shadowOf(basic).getNextStartedActivity();
        AddIntroductionActivity intro = open(AddIntroductionActivity.class, request);
        ((EditText) intro.findViewById(R.id.settled_introduction_content)).setText(INTRO);
        AppTestSupport.click(intro.findViewById(R.id.txt_top_text));
        shadowOf(basic).receiveResult(request, shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());
        assertEquals(INTRO, text(basic, R.id.txt_settled_introduction));

        // Next saves step 1 on the server and then finishes. The saved row keeps the phone fields
        // split into tel and mobile.
        AppTestSupport.click(basic.findViewById(R.id.settled_step_next));
        AppTestSupport.waitFor(basic::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JSONObject house = server.store.find("settles", "uid", "2");
        assertEquals("1", house.getString("step"));
        assertEquals("泉城茶舍", house.getString("thName"));
        assertEquals("济南市", house.getString("cName"));
        assertEquals("370102", house.getString("dCode"));
        assertEquals("053186012345", house.getString("tel"));
        assertEquals("13800000002", house.getString("mobile"));
        assertEquals("周一至周日  09:00至22:00", house.getString("openTime"));
        assertEquals(INTRO, house.getString("discription"));
        // The next step receives the filled SettledObject, so the store-face screen knows the
        // house name without reloading it.
        Intent next = shadowOf(basic).getNextStartedActivity();
        assertEquals(StoreFaceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("泉城茶舍", ((SettledObject) next.getParcelableExtra("Settled_Basic")).getThName());
    }

    @Test
    public void g5IntroductionNeedsFiftyCharactersAndNextStepNeedsEveryField() throws Exception {
        // The row is seeded at step "0", so staying on this step can be checked against the server
        // afterwards.
        BasicInfoActivity basic = open(BasicInfoActivity.class, gate("2", "0", "0"));
        AppTestSupport.click(basic.findViewById(R.id.settled_step_next));
        // An empty form is first refused on the city, the first field that is checked.
        assertEquals("你还没选择城市信息，请选择！", ShadowToast.getTextOfLatestToast());

        AppTestSupport.click(basic.findViewById(R.id.ll_settled_introduction));
        AddIntroductionActivity intro = open(AddIntroductionActivity.class, shadowOf(basic).getNextStartedActivity());
        ((EditText) intro.findViewById(R.id.settled_introduction_content)).setText(INTRO.substring(0, 49));
        AppTestSupport.click(intro.findViewById(R.id.txt_top_text));
        assertEquals("最少输入50个字", ShadowToast.getTextOfLatestToast());
        assertFalse(intro.isFinishing());
        // The refused introduction changes nothing on the server: the step is still "0".
        assertEquals("0", server.store.find("settles", "uid", "2").getString("step"));
    }

    private static List<String> paths(List<PhotoObject> photos) {
        List<String> paths = new ArrayList<>();
        for (PhotoObject photo : photos) {
            // Only file names are compared, for example ".../room.png" gives "room.png", so the
            // assertions do not depend on where the photos are stored.
            paths.add(new java.io.File(photo.getOriginalPath()).getName());
        }
        return paths;
    }

    @Test
    public void g6StorePhotosAndAddressSaveStepTwo() throws Exception {
        // The picker's indexes run from the last photo added: 0, 1 and 2 give room, garden and
        // hall, as asserted below, so index 3 is front.
        DevicePhotos.add("front", "hall", "garden", "room");
        // Sets the coordinates returned for this area, which the map step passes on and the saved
        // lat and lng are checked against.
        GeocodeSearch.setPosition("山东省济南市历下区", 36.6683, 117.0204);
        try {
            StoreFaceActivity face = open(StoreFaceActivity.class, gate("2", "1", "1"));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // the shop front: one picture
            GridView frontGrid = (GridView) face.findViewById(R.id.gridview_store_face_represent_photos);
            AppTestSupport.click(frontGrid.getChildAt(0).findViewById(R.id.image_graph));
            DevicePhotos.pick(face, 3);
            // the rooms: three pictures, one removed, two swapped
            RecyclerView rooms = (RecyclerView) face.findViewById(R.id.recycler_view_picture);
            AppTestSupport.click(rooms.getChildAt(0).findViewById(R.id.image_graph));
            DevicePhotos.pick(face, 0, 1, 2);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(Arrays.asList("room.png", "garden.png", "hall.png"), paths(face.environmentPhotos));
            // Deleting position 1 removes garden from room, garden, hall. Dragging item 0 to 1
            // then turns room, hall into hall, room.
            AppTestSupport.click(rooms.getChildAt(1).findViewById(R.id.img_delete));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            AppTestSupport.drag(rooms, 0, 1);
            assertEquals(Arrays.asList("hall.png", "room.png"), paths(face.environmentPhotos));

            // the address: street typed, position marked on the map found for the area
            AppTestSupport.click(face.findViewById(R.id.ll_store_face_address));
            Intent addressRequest = shadowOf(face).getNextStartedActivity();
            StoreAddressActivity address = open(StoreAddressActivity.class, addressRequest);
            assertEquals("山东省济南市历下区", text(address, R.id.txt_city_address));
            ((EditText) address.findViewById(R.id.edit_location)).setText("泉城路188号");
            AppTestSupport.click(address.findViewById(R.id.btn_sign));
            Intent mapRequest = shadowOf(address).getNextStartedActivity();
            StoreMapActivity map = open(StoreMapActivity.class, mapRequest);
            AppTestSupport.waitFor(() -> map.mMapView.getMap().getCameraPosition().target != null);
            AppTestSupport.click(map.findViewById(R.id.btn_sign));
            // Results are passed back by hand along the chain, from map to address and then from
            // address to the store-face screen.
            shadowOf(address).receiveResult(mapRequest, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
            assertEquals("已标记", text(address, R.id.btn_sign));
            AppTestSupport.click(address.findViewById(R.id.btn_submit_prove));
            shadowOf(face).receiveResult(addressRequest, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
            assertEquals("泉城路188号", text(face, R.id.txt_store_face_address));

            AppTestSupport.click(face.findViewById(R.id.settled_step_next));
            AppTestSupport.waitFor(face::isFinishing);
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
            JSONObject house = server.store.find("settles", "uid", "2");
            assertEquals("2", house.getString("step"));
            assertEquals("泉城路188号", house.getString("thAddress"));
            assertEquals(36.6683, house.getDouble("lat"), 1e-4);
            assertEquals(117.0204, house.getDouble("lng"), 1e-4);
            List<String> kinds = new ArrayList<>();
            for (JSONObject img : server.store.where("settleImages", "thId", "th2")) {
                kinds.add(img.getString("type") + ":" + img.getString("index"));
            }
            // The two room photos are stored as type 2 with indexes 0 and 1 in the dragged order,
            // and the front photo as type 1 index 0, in that row order.
            assertEquals(Arrays.asList("2:0", "2:1", "1:0"), kinds);
            assertEquals(CertificationDataActivity.class.getName(), shadowOf(face).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // The upload map is static, so it is cleared even when an assertion fails, or later
            // tests would skip uploads.
            ImageUploadDialog.uploadedImgHashMap.clear();
        }
    }

    @Test
    public void g7LicencePhotoAndNumberSaveStepThree() throws Exception {
        DevicePhotos.add("licence");
        try {
            CertificationDataActivity data = open(CertificationDataActivity.class, gate("2", "2", "1"));
            AppTestSupport.click(data.findViewById(R.id.btn_submit_prove));
            // The licence photo is checked first, then the registration number.
            assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
            AppTestSupport.click(data.findViewById(R.id.img_business_prove));
            DevicePhotos.pick(data, 0);
            AppTestSupport.click(data.findViewById(R.id.btn_submit_prove));
            assertEquals("请填写注册号", ShadowToast.getTextOfLatestToast());

            ((EditText) data.findViewById(R.id.edt_business_num)).setText("91370102-MA3C");
            // The field drops the hyphen as it is typed, so the saved licenseNo has no hyphen
            // either.
            assertEquals("91370102MA3C", text(data, R.id.edt_business_num));
            AppTestSupport.click(data.findViewById(R.id.btn_submit_prove));
            AppTestSupport.waitFor(data::isFinishing);
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
            JSONObject house = server.store.find("settles", "uid", "2");
            assertEquals("3", house.getString("step"));
            assertEquals("91370102MA3C", house.getString("licenseNo"));
            // The licence photo is stored with type 3, after the room and front types used in the
            // store-face step.
            assertEquals("3", server.store.where("settleImages", "thId", "th2").get(0).getString("type"));
            assertEquals(ChooseServeActivity.class.getName(), shadowOf(data).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ImageUploadDialog.uploadedImgHashMap.clear();
        }
    }

    /** G6 sent again after a failed save: the pictures sent before are skipped and the step is saved once, not once a picture. */
    @Test
    public void uploadSkipsPicturesSentBeforeAndSavesOnce() throws Exception {
        AppTestSupport.loginAs(server, "2");
        // The row is seeded directly at step "1" without tapping the gate; only the upload dialog
        // is exercised here.
        server.store.table("settles").add(new JSONObject().put("uid", "2").put("thId", "th2").put("step", "1").put("authentStatus", "1"));
        List<String> paths = DevicePhotos.add("hall", "room", "front");
        ArrayList<SettledImgObject> images = new ArrayList<>();
        for (String path : paths) {
            SettledImgObject image = new SettledImgObject();
            image.setType(2);
            image.setThid("th2");
            // Each image's index is its position in the list: hall 0, room 1, front 2.
            image.setIndex(images.size());
            image.setPhotoInfo(new PhotoObject(path));
            images.add(image);
        }
        // Keys are the file name plus "_" plus the type, and they mark room and front as already
        // sent. Only hall is uploaded, giving one settleImages row.
        ImageUploadDialog.uploadedImgHashMap.put("room.png_2", "room.png");
        ImageUploadDialog.uploadedImgHashMap.put("front.png_2", "front.png");
        // A one-element array is used because the anonymous listener can only change a captured
        // final variable through its contents.
        int[] saves = new int[1];
        try {
            new ImageUploadDialog(Robolectric.buildActivity(Activity.class).setup().get(), images).setListener(new ImageUploadDialog.UploadImageListener() {
                @Override
                public void onUpliadFail() {
                }

                @Override
                public void onUploadSuccess() {
                    saves[0]++;
                }
            }).show();
            AppTestSupport.waitFor(() -> saves[0] > 0);
            // The test keeps idling after the first save, so a second save call would still be
            // counted before the assertion.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(1, saves[0]);
            assertEquals(1, server.store.where("settleImages", "thId", "th2").size());
        } finally {
            ImageUploadDialog.uploadedImgHashMap.clear();
        }
    }

    @Test
    public void g8ServicesAndTeaKindsSaveStepFourAndGoToReview() throws Exception {
        ChooseServeActivity serve = open(ChooseServeActivity.class, gate("2", "3", "1"));
        AppTestSupport.click(serve.findViewById(R.id.btn_submit_serve));
        // A tea kind must be chosen before anything else is sent.
        assertEquals("请选择主营茶类", ShadowToast.getTextOfLatestToast());

        // the agreements
        AppTestSupport.click(serve.findViewById(R.id.txt_user_agreement));
        assertEquals("business", shadowOf(serve).getNextStartedActivity().getStringExtra("agreeType"));
        TextView free = (TextView) serve.findViewById(R.id.txt_isFree);
        ((Spanned) free.getText()).getSpans(0, free.length(), ClickableSpan.class)[0].onClick(free);
        assertEquals("free", shadowOf(serve).getNextStartedActivity().getStringExtra("agreeType"));

        // 绿茶 and 普洱茶; no parking; open for business; free tea
        GridView kinds = (GridView) serve.findViewById(R.id.grid_tabs);
        // Grid child 1 is 绿茶. Tapping children 1, 2 and 3 reaches the two-tag limit on the third
        // tap, leaving children 1 and 2 saved as "2,3".
        assertEquals("绿茶", ((TextView) kinds.getChildAt(1).findViewById(R.id.txt_tab_name)).getText().toString());
        AppTestSupport.click(kinds.getChildAt(1).findViewById(R.id.content_layout));
        AppTestSupport.click(kinds.getChildAt(2).findViewById(R.id.content_layout));
        AppTestSupport.click(kinds.getChildAt(3).findViewById(R.id.content_layout));
        assertEquals("最多能选择2个标签！", ShadowToast.getTextOfLatestToast());
        AppTestSupport.click(serve.findViewById(R.id.img_isParking));
        AppTestSupport.click(serve.findViewById(R.id.layout_business));
        AppTestSupport.click(serve.findViewById(R.id.layout_free));
        AppTestSupport.click(serve.findViewById(R.id.btn_submit_serve));

        AppTestSupport.waitFor(serve::isFinishing);
        JSONObject house = server.store.find("settles", "uid", "2");
        assertEquals("4", house.getString("step"));
        // Submitting step 4 moves the status to "2", and the same value goes to the result screen
        // as applyStatus.
        assertEquals("2", house.getString("authentStatus"));
        assertEquals("2,3", house.getString("teaCatagroy"));
        assertEquals("2,4,1", house.getString("freeService"));
        Intent finish = shadowOf(serve).getNextStartedActivity();
        assertEquals(ApplyCerFinishActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals("2", finish.getStringExtra("applyStatus"));
    }

    @Test
    public void g9ResultUnderReviewLeadsBackToTheMainScreen() throws Exception {
        ApplyCerFinishActivity result = open(ApplyCerFinishActivity.class, gate("2", "4", "2"));
        // Status 2 is shown as under review, with a button leading to the main screen.
        assertEquals("审核中", text(result, R.id.txt_apply));
        assertEquals("去茶友圈", text(result, R.id.btn_skip));
        AppTestSupport.click(result.findViewById(R.id.btn_skip));
        assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void g9PassedAndRefusedApplications() throws Exception {
        ApplyCerFinishActivity passed = open(ApplyCerFinishActivity.class, gate("2", "4", "3"));
        assertEquals("审核已通过", text(passed, R.id.txt_apply));
        assertEquals("去茶馆", text(passed, R.id.btn_skip));
        // The table is cleared so the second gate seeds the only row and its status 4 decides the
        // screen.
        server.store.table("settles").clear();
        ApplyCerFinishActivity refused = open(ApplyCerFinishActivity.class, gate("2", "4", "4"));
        assertEquals("审核未通过", text(refused, R.id.txt_apply));
    }

    @Test
    public void settleStepRefusedOnceUnderReview() throws Exception {
        ChooseServeActivity serve = open(ChooseServeActivity.class, gate("2", "3", "1"));
        // The status changes on the server after the screen opened, so only the server knows the
        // application is under review.
        server.store.find("settles", "uid", "2").put("authentStatus", "2");
        GridView kinds = (GridView) serve.findViewById(R.id.grid_tabs);
        AppTestSupport.click(kinds.getChildAt(0).findViewById(R.id.content_layout));
        AppTestSupport.click(serve.findViewById(R.id.btn_submit_serve));
        // The save is refused with the under-review message and the screen stays open.
        AppTestSupport.waitFor(() -> "入驻申请已提交审核".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(serve.isFinishing());
    }
}
