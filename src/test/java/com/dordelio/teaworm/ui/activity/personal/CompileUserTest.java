/*
 * Robolectric tests that drive the profile edit screen against a local AppServer logged in as uid
 * 1, then read the server's store to check what was saved. Each test gets a fresh server from
 * setUp, and tearDown stops it. The first test goes from the Me tab to the edit screen and changes
 * each field through the dialog its row opens. It then crops a generated album photo in
 * PhotoTailorActivity and hands that result back to the edit screen, saves, and checks the stored
 * user row and the refreshed Me tab. The second test checks that an empty nickname is refused and
 * that a nickname held by another user blocks the save.
 */
package com.dordelio.teaworm.ui.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.PhotoObject;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/** Job A9: edit my profile from the Me tab; the tab shows the changes. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompileUserTest {

    /**
     * Created anew in each setUp, so store changes made by one test never reach the next.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Logging in before any activity is built makes every screen below load uid 1.
        AppTestSupport.loginAs(server, "1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void editProfileAndAvatar() throws Exception {
        // uid 1 follows 2 and 3; 2 follows 1 (the Personal group's follow table)
        server.store.table("follows").add(new JSONObject().put("uid", "1").put("focusUid", "2"));
        // With these three rows uid 1 follows two users and is followed by one, so the Me tab
        // should show focus 2 and fans 1.
        server.store.table("follows").add(new JSONObject().put("uid", "1").put("focusUid", "3"));
        server.store.table("follows").add(new JSONObject().put("uid", "2").put("focusUid", "1"));
        // setup() runs create, start and resume, so the activity is live before any click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.click(main.findViewById(R.id.btn_personal));
        TextView meNickname = (TextView) main.findViewById(R.id.txt_home_user_nikName);
        AppTestSupport.waitFor(() -> "茶小蠕".equals(meNickname.getText().toString()));
        assertEquals("2", ((TextView) main.findViewById(R.id.txt_home_other_focus)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.txt_home_other_fans)).getText().toString());
        AppTestSupport.click(main.findViewById(R.id.img_home_user_headImg));
        // The tap only records the intent; the test builds the edit screen from that recorded
        // intent itself.
        CompileUserActivity compile = Robolectric.buildActivity(CompileUserActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Waits until the server's data has reached the screen, so the edits below are not
        // overwritten by a late load.
        AppTestSupport.waitFor(() -> "杭州".equals(text(compile, R.id.txt_compile_address)));

        // The value typed has nine characters; the row is expected to keep the first eight and
        // drop the final 呀.
        editText(compile, R.id.rlayout_compile_nickName, "龙井新茶客人你好呀");
        assertEquals("龙井新茶客人你好", text(compile, R.id.txt_compile_nickName)); // 8 characters at most
        AppTestSupport.click(compile.findViewById(R.id.rlayout_compile_sex));
        // Choosing btn_women is what the stored sex value of "2" is checked against below.
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_women));
        editText(compile, R.id.rlayout_compile_age, "30");
        editText(compile, R.id.rlayout_compile_userMsg, "明前龙井最好");
        // Counting the dialogs first lets the wait below tell when the address picker has
        // appeared, since it does not open within the tap.
        int dialogs = ShadowDialog.getShownDialogs().size();
        AppTestSupport.click(compile.findViewById(R.id.rlayout_compile_address));
        AppTestSupport.waitFor(() -> ShadowDialog.getShownDialogs().size() > dialogs);
        // The picker's confirm button is found by its visible label, and its default selection is
        // expected to give the address asserted next.
        AppTestSupport.click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("山东省济南市历下区", text(compile, R.id.txt_compile_address));

        // the avatar: a photo picked in the album, cropped in PhotoTailorActivity
        AppTestSupport.click(compile.findViewById(R.id.rlayout_compile_headPhoto));
        // Kept because the crop result must later be delivered as the reply to this same intent.
        Intent tailorIntent = shadowOf(compile).getNextStartedActivity();
        PhotoTailorActivity tailor = Robolectric.buildActivity(PhotoTailorActivity.class, tailorIntent).setup().get();
        ArrayList<PhotoObject> photos = new ArrayList<>();
        photos.add(new PhotoObject(picture(), true));
        // PhotoTailorActivity starts a picker; the test answers it with a one-item list under the
        // "photos" extra, as the picker would.
        shadowOf(tailor).receiveResult(shadowOf(tailor).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("photos", photos));
        AppTestSupport.click(tailor.findViewById(R.id.btn_submit));
        AppTestSupport.waitFor(tailor::isFinishing);
        // Forwards the cropper's result code and intent to the edit screen, standing in for
        // Android returning a finished activity's result.
        shadowOf(compile).receiveResult(tailorIntent, shadowOf(tailor).getResultCode(), shadowOf(tailor).getResultIntent());

        // The top-right text acts as the save button; the screen finishes only once the save
        // succeeds.
        AppTestSupport.click(compile.findViewById(R.id.txt_top_text));
        AppTestSupport.waitFor(compile::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        JSONObject user = server.store.find("users", "uid", "1");
        assertEquals("龙井新茶客人你好", user.getString("nickName"));
        assertEquals("2", user.getString("sex"));
        assertEquals("30", user.getString("age"));
        assertEquals("山东省济南市历下区", user.getString("area"));
        assertEquals("明前龙井最好", user.getString("info"));
        // headImg holds a URL the test server serves; a JPEG file always begins with the bytes
        // 0xFF 0xD8.
        InputStream image = new URL(user.getString("headImg")).openStream();
        assertEquals(0xFF, image.read()); // a JPEG
        assertEquals(0xD8, image.read());
        image.close();

        // The Me tab refreshes after the edit screen closes, so the test waits for the new
        // nickname before reading the bio.
        AppTestSupport.waitFor(() -> "龙井新茶客人你好".equals(meNickname.getText().toString()));
        assertEquals("明前龙井最好", ((TextView) main.findViewById(R.id.txt_home_user_info)).getText().toString());
    }

    @Test
    public void nicknameMustBeGivenAndFree() throws Exception {
        // Built without an intent; the logged-in uid 1 supplies the user whose profile loads.
        CompileUserActivity compile = Robolectric.buildActivity(CompileUserActivity.class).setup().get();
        AppTestSupport.waitFor(() -> "茶小蠕".equals(text(compile, R.id.txt_compile_nickName)));
        editText(compile, R.id.rlayout_compile_nickName, "");
        // An empty nickname gives this toast and leaves the edit dialog open, which the cancel
        // below closes with the old nickname kept.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        assertEquals("茶小蠕", text(compile, R.id.txt_compile_nickName));

        editText(compile, R.id.rlayout_compile_nickName, "龙井客"); // uid 2's nickname
        // The clash is found only when saving; the screen must stay open and the stored nickname
        // must be unchanged.
        AppTestSupport.click(compile.findViewById(R.id.txt_top_text));
        AppTestSupport.waitFor(() -> "此昵称已经被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!compile.isFinishing());
        assertEquals("茶小蠕", server.store.find("users", "uid", "1").getString("nickName"));
    }

    /** Taps the row, types into the edit dialog it opens and confirms. */
    private static void editText(CompileUserActivity compile, int row, String value) {
        // Relies on the row opening a dialog holding an EditText with id compile and a
        // btn_confirm; getLatestDialog picks the one just opened.
        AppTestSupport.click(compile.findViewById(row));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.compile)).setText(value);
        AppTestSupport.click(dialog.findViewById(R.id.btn_confirm));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search in child order that returns the first view whose whole text equals the
     * label, or null when none matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A 600x400 photo in the album. */
    private static String picture() throws Exception {
        // A solid green 600 by 400 bitmap compressed as JPEG at quality 90; the returned path is
        // what PhotoObject is given.
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.GREEN);
        // The temp file lands in the system temp directory and is not deleted by the test.
        File file = File.createTempFile("album", ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file.getAbsolutePath();
    }
}
