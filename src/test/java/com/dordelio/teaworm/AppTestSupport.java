package com.dordelio.teaworm;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;

import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.library.base.BaseAppManager;
import com.dordelio.teaworm.library.netstatus.NetStateReceiver;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.LoginActivity;
import com.dordelio.teaworm.utils.ApiClient;
import com.dordelio.teaworm.utils.ApiConfig;
import com.dordelio.teaworm.utils.ToastUtils;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Test support: the app server stand-in on loopback, with the app pointed at it; waiting for replies. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Starts the server and points ApiConfig's URL fields at it (as UrlSelectActivity would). Each test
     * starts as a fresh app process would: statics that a phone's new process starts without (event
     * subscribers of an earlier test's screens, the last tap time, ButterKnife's click gate, the login
     * screen's pending action, replies still on their way to an earlier test's screens) are reset.
     */
    public static AppServer startServer() throws Exception {
        // With null, EventBus builds a fresh default instance on the next getDefault, without
        // earlier tests' subscribers.
        setStatic(EventBus.class, "defaultInstance", null);
        // Far in the past, so the first tap is never a double click. Half of MIN_VALUE keeps now
        // minus it from overflowing: now - MIN_VALUE would wrap negative.
        setStatic(CommonUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
        // A tap in an earlier test may have left the gate shut, with its re-enabling runnable
        // never run.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(LoginActivity.class, "loginCallback", null);
        // Done before the server starts, so a late reply meant for an earlier test's screen never
        // reaches this one.
        dropReplies();
        AppServer server = AppServer.start();
        // Set only after start, since the URL comes from the running server.
        ApiConfig.apiV7Url = server.url();
        CommonUtils.amapSearchUrl = server.url() + "v3/place/text";
        // the network state, as the app's first screen registers it
        NetStateReceiver.registerNetworkStateReceiver(TeawormApplication.getInstance());
        return server;
    }

    /** Logs the seeded user in on the server (from this device) and in the app, as a finished login leaves them. */
    public static void loginAs(AppServer server, String uid) throws Exception {
        JSONObject seeded = server.store.find("users", "uid", uid);
        // The seeded record takes this device, so the server sees the login as coming from here.
        seeded.put("device", ToastUtils.getDeviceId(TeawormApplication.getInstance()));
        // A copy: the token goes only to the app's user, not into the server's stored record.
        JSONObject user = new JSONObject(seeded.toString());
        user.put("token", server.store.login(uid));
        TeawormApplication.getInstance().setUserInfo(GsonTools.changeGsonToBean(user.toString(), UserInfoObject.class));
    }

    /**
     * Logs in through the app's own login screen, opened by the given intent (as LoginThrottle or a
     * screen opens it): types the number, asks for the code, reads the code the server sent, logs in.
     */
    public static LoginActivity loginThroughApp(Intent loginIntent, AppServer server, String mobile) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        ((EditText) login.findViewById(R.id.edit_moblie)).setText(mobile);
        click(login.findViewById(R.id.btn_verticode));
        // The server records the code it sent per mobile number; its reply comes back on a worker
        // thread.
        waitFor(() -> server.store.codes.containsKey(mobile));
        ((EditText) login.findViewById(R.id.edit_code)).setText(server.store.codes.get(mobile));
        click(login.findViewById(R.id.btn_login));
        // The login counts as finished once the app holds a token.
        waitFor(() -> !CommonUtils.isEmpty(TeawormApplication.getInstance().getToken()));
        return login;
    }

    /** The end of a test (AppTestRunner): its windows close and its replies on the way are dropped. */
    static void endTest() {
        try {
            dropReplies();
            WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
            for (String name : windows.getViewRootNames()) {
                // Every root goes, dialogs too. true removes the view at once rather than on a
                // later frame.
                windows.removeView(windows.getRootView(name), true);
            }
            // Otherwise the app's screen stack would still hold this test's activities in the next
            // test.
            BaseAppManager.getInstance().getActivityList().clear();
            // the frames already asked for run now, while the app still lives
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void dropReplies() throws Exception {
        Field calls = ApiClient.class.getDeclaredField("CALLS");
        calls.setAccessible(true);
        // The loop walks an array copy, so calls that finish meanwhile don't disturb it.
        for (Object call : ((List<?>) calls.get(null)).toArray()) {
            // getDeclaredField sees only the call's own class; the field must be declared there,
            // not in a superclass.
            Field cancelled = call.getClass().getDeclaredField("cancelled");
            cancelled.setAccessible(true);
            cancelled.set(call, true);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Clicks the view and lets 0.6 s pass, as between a user's taps: the app ignores a second tap within
     * 0.5 s (CommonUtils.isFastDoubleClick), and ButterKnife re-enables clicks through a posted runnable.
     */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    /** Drags the list's item at from over the item at to with a finger (on the picture, below its delete button), in small moves. */
    public static void drag(RecyclerView list, int from, int to) {
        View source = list.getChildAt(from);
        View target = list.getChildAt(to);
        // A quarter across and three quarters down: on the picture, clear of its delete button.
        // For example, a 200×200 item at 0,0 is touched at 50,150.
        float x = source.getLeft() + source.getWidth() / 4f;
        float y = source.getTop() + source.getHeight() * 3 / 4f;
        float toX = target.getLeft() + target.getWidth() / 2f;
        float toY = target.getTop() + target.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // Five equal steps end on the target. For example, y from 150 to 350 goes 190, 230, 270,
        // 310, 350.
        for (int step = 1; step <= 5; step++) {
            touch(list, MotionEvent.ACTION_MOVE, x + (toX - x) * step / 5, y + (toY - y) * step / 5);
        }
        touch(list, MotionEvent.ACTION_UP, toX, toY);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // The posted work from each touch runs before the next one is sent.
        ShadowLooper.idleMainLooper();
    }

    /** Scrolls the list to the adapter position and returns its row once laid out (layout runs on a later frame). */
    public static View row(RecyclerView list, int position) throws Exception {
        View[] row = new View[1];
        waitFor(() -> {
            // Scrolled again on each try, as the adapter may still be growing; 20 ms of frames let
            // the layout happen.
            list.scrollToPosition(position);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            for (int i = 0; i < list.getChildCount(); i++) {
                // Matched by adapter position, not child index: child 0 is whichever row is on
                // top.
                if (list.getChildAdapterPosition(list.getChildAt(i)) == position) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** The row at position of the screen's list, laid out, once the list has it (loading hides the list). */
    public static View row(Activity screen, int listId, int position) throws Exception {
        waitFor(() -> {
            RecyclerView list = (RecyclerView) screen.findViewById(listId);
            // The list is absent while loading, and scrolling past the item count finds no row, so
            // both are awaited.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > position;
        });
        return row((RecyclerView) screen.findViewById(listId), position);
    }

    /** Runs the main looper until the condition holds (replies come from worker threads); fails after 20 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Wall-clock time, not the looper's clock, because the replies come from real worker
        // threads.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            // The sleep gives worker threads time; the looper is idled again before the next
            // check.
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }
}
