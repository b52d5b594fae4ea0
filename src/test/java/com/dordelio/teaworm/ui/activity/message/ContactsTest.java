/*
 * Drives the message centre's contacts tab and the phone-contacts screen under Robolectric against
 * an in-process app server. It checks the A-Z friend list, the side bar jump, opening a chat, the
 * follow button with its remark prompt, and the refusal shown without contact access. setUp starts
 * a fresh server and logs in user 1. tearDown stops the server, clears user 1's chat state and
 * logs the app out, so follows, conversations and sessions do not leak into the next test. Tests
 * seed and inspect the server's store directly, and read list rows by asking the adapter to build
 * them.
 */
package com.dordelio.teaworm.ui.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.TeawormApplication;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.MessageActivity;
import com.dordelio.teaworm.utils.ApiConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs H8 (my friends A-Z) and H9 (phone contacts who use the app, followed). */
@RunWith(AppTestRunner.class)
public class ContactsTest {

    /**
     * One server per test: created in setUp, stopped in tearDown, and its store is changed and
     * read directly by the tests.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Login needs the running server, so it must follow startServer.
        AppTestSupport.loginAs(server, "1");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        ChatTestSupport.reset("1");
        TeawormApplication.getInstance().logout();
    }

    /**
     * Builds the row at position through the adapter with no recycled view and reads one TextView
     * from it. This works even though the ListView is never laid out. Each call gets a newly built
     * row, so a check after an action only passes if that action changed the adapter's data.
     */
    private static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** H8: friends (a seeded pair, and a pair who follow each other) A-Z after the phone-contacts row; the side bar jumps; a friend opens the chat. */
    @Test
    public void friendsAtoZ() throws Exception {
        // Two rows in opposite directions make users 1 and 3 follow each other. That is the second
        // kind of friend the list must show beside the seeded pair; with only one row, user 3
        // would be a one-way follow.
        server.store.table("follows").add(new JSONObject().put("uid", "1").put("focusUid", "3"));
        server.store.table("follows").add(new JSONObject().put("uid", "3").put("focusUid", "1"));
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)).setup().get();
        ((ViewPager) message.findViewById(R.id.view_pager)).setCurrentItem(2);
        ListView list = (ListView) message.findViewById(R.id.contacts_list);
        // Three rows are expected: the fixed phone-contacts entry at 0 and the two friends after
        // it. waitFor polls because the friend list loads asynchronously.
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("手机联系人", rowText(list, 0, R.id.title));
        assertEquals("龙井客", rowText(list, 1, R.id.title));
        // Row 1's catalog view carries the letter group of the first friend.
        assertEquals("L", rowText(list, 1, R.id.catalog));
        assertEquals("普洱姐", rowText(list, 2, R.id.title));

        View sideBar = message.findViewById(R.id.sidrbar);
        // The side bar is never laid out by the test activity, so it is measured and laid out by
        // hand at 30 by 540 pixels, giving the touch below a known height to be mapped against.
        sideBar.measure(View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        sideBar.layout(0, 0, 30, 540);
        long now = SystemClock.uptimeMillis();
        // x 15 is the bar's horizontal middle. y is 20*15+10 = 310, the point the test expects the
        // bar to map to the letter P; that letter is then shown in the dialog view and the list
        // jumps to it.
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 15, 20 * 15 + 10, 0));
        assertEquals("P", ((TextView) message.findViewById(R.id.dialog)).getText().toString());
        // Position 2 is the first friend under P, so the list's selection must move there.
        assertEquals(2, list.getSelectedItemPosition());

        // Clicks the friend in row 1. The started intent is resolved through the package manager
        // instead of being read from its component, so the check holds whether the app names the
        // chat screen or reaches it through the intent's data URI.
        list.performItemClick(null, 1, 1);
        Intent chat = shadowOf(message).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(chat, 0).activityInfo.name);
        // The targetId query parameter of the chat URI carries the uid of the clicked friend, user
        // 2.
        assertEquals("2", chat.getData().getQueryParameter("targetId"));
        // Row 0 is the phone-contacts entry and opens the contacts screen instead of a chat.
        list.performItemClick(null, 0, 0);
        assertEquals(ContactsActivity.class.getName(), shadowOf(message).getNextStartedActivity().getComponent().getClassName());
    }

    /** H9: the phone's contacts who are users, A-Z; following one, then taking the contact's name as the remark. */
    @Test
    public void followPhoneContact() throws Exception {
        // The follow endpoint must exist before the screen sends any request, so it is installed
        // first.
        followEndpointUntilPersonalLands();
        // Registers PhoneBook under the contacts authority, so the screen's contacts query is
        // answered by it.
        Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        ListView list = (ListView) contacts.findViewById(R.id.contacts_list);
        // Of PhoneBook's four rows, only two are expected to remain, the two app users. The
        // contact the provider returns second is listed first, so the list is ordered A-Z by
        // contact name and not by provider order.
        AppTestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("龙哥", rowText(list, 0, R.id.title));
        // User 2 is already a friend through the seeded data, so that row's button reads as
        // followed from the start.
        assertEquals("已关注", rowText(list, 0, R.id.btn_follow));
        assertEquals("普洱姐姐", rowText(list, 1, R.id.title));
        // The provider gives this number with spaces; the row is expected to show it as digits
        // only.
        assertEquals("13800000003", rowText(list, 1, R.id.txt_phone));

        // The button comes from a newly built row. The re-read of row 1 below builds yet another
        // row, so it only shows the followed state if the click changed the adapter's data.
        Button follow = (Button) list.getAdapter().getView(1, null, list).findViewById(R.id.btn_follow);
        AppTestSupport.click(follow);
        // The remark prompt appears after the follow request returns. Waiting for a dialog that
        // holds info_alert skips any earlier dialog, such as a progress dialog.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.info_alert) != null);
        assertTrue(follows("1", "3"));
        assertEquals("已关注", rowText(list, 1, R.id.btn_follow));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否修改该用户的备注名?", ((TextView) confirm.findViewById(R.id.info_alert)).getText().toString());
        // Accepting the prompt makes the phone contact's name the remark for user 3.
        AppTestSupport.click(confirm.findViewById(R.id.btn_select));
        AppTestSupport.waitFor(() -> server.store.find("remarks", "friendUid", "3") != null);
        assertEquals("普洱姐姐", server.store.find("remarks", "friendUid", "3").getString("remarkName"));
    }

    /** H9: without access to the phone's contacts, the screen says so and asks the server nothing. */
    @Test
    public void noContactsPermission() throws Exception {
        // No permission is granted to the application in this test, so the contacts screen cannot
        // read the phone book.
        Robolectric.buildActivity(ContactsActivity.class).setup().get();
        AppTestSupport.waitFor(() -> "没有权限".equals(ShadowToast.getTextOfLatestToast()));
        // server.requests records the paths the app asked for; the contacts check must never reach
        // the server.
        assertFalse(server.requests.contains(ApiConfig.checkContactsPath));
    }

    /**
     * 关注某人 belongs to the Personal group's endpoints; until they are there, this test answers it as the
     * store keeps follows: a row {uid, focusUid}.
     */
    private void followEndpointUntilPersonalLands() {
        // If the Personal group's endpoint class is on the test classpath, its handler is kept and
        // this fallback is skipped.
        try {
            Class.forName("com.dordelio.teaworm.server.PersonalEndpoints");
        } catch (ClassNotFoundException absent) {
            // The fallback follows on behalf of the session's user. req.str("uid") is the user
            // being followed, not the caller.
            server.on(ApiConfig.addFocusOnPath, req -> {
                String uid = req.user().getString("uid");
                // A repeated follow adds no second row, so follows() and the store stay at one row
                // per pair.
                if (!follows(uid, req.str("uid"))) {
                    req.store.table("follows").add(new JSONObject().put("uid", uid).put("focusUid", req.str("uid")));
                }
                // The reply body is empty; the test only relies on the request succeeding and the
                // row being stored.
                return "";
            });
        }
    }

    /**
     * Linear scan over the follower's rows; it is true when any of them names focusUid.
     */
    private boolean follows(String uid, String focusUid) {
        for (JSONObject row : server.store.where("follows", "uid", uid)) {
            if (focusUid.equals(row.optString("focusUid"))) {
                return true;
            }
        }
        return false;
    }

    /** The phone's address book: two users of the app (one already a friend), a stranger and a landline. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Values go into the cursor by position under the caller's projection, four per row: a
            // name, a number, a 0 and a long. MatrixCursor.addRow throws if the app asks for a
            // different number of columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"普洱姐姐", "138 0000 0003", 0, 11L});
            cursor.addRow(new Object[]{"龙哥", "13800000002", 0, 12L});
            cursor.addRow(new Object[]{"张三", "13900001111", 0, 13L});
            cursor.addRow(new Object[]{"茶馆", "0571-88886666", 0, 14L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes do nothing: insert returns null and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
