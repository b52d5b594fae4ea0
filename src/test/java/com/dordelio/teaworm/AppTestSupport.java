package com.dordelio.teaworm;

import com.dordelio.teaworm.entity.UserInfoObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.utils.ApiConfig;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

/** Test support: the app server stand-in on loopback, with the app pointed at it; waiting for replies. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the server and points ApiConfig's URL fields at it (as UrlSelectActivity would). */
    public static AppServer startServer() throws Exception {
        AppServer server = AppServer.start();
        ApiConfig.apiV7Url = server.url();
        return server;
    }

    /** Logs the seeded user in on the server and in the app, as a finished login leaves them. */
    public static void loginAs(AppServer server, String uid) throws Exception {
        JSONObject user = new JSONObject(server.store.find("users", "uid", uid).toString());
        user.put("token", server.store.login(uid));
        TeawormApplication.getInstance().setUserInfo(GsonTools.changeGsonToBean(user.toString(), UserInfoObject.class));
    }

    /** Runs the main looper until the condition holds (replies come from worker threads); fails after 10 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }
}
