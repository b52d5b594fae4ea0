package com.dordelio.teaworm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.callback.RequestCallback;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.base.LoginCallback;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.dordelio.teaworm.AppTestRunner;

/** ApiClient against the app server stand-in: success, error state, login needed, network failure, cancel. */
@RunWith(AppTestRunner.class)
public class ApiClientTest {

    private AppServer server;

    /**
     * Records whichever callback fires. state is an Integer so that null means no result yet,
     * since 0 is a real state.
     */
    static class Reply implements RequestCallback {
        Integer state;
        String msg;
        String data;
        ApiClient.ErrorType error;

        @Override
        public void onResult(int errorCode, String msg, String result, JSONObject obj) {
            this.state = errorCode;
            this.msg = msg;
            this.data = result;
        }

        @Override
        public void onError(ApiClient.ErrorType errorType, String msg) {
            this.error = errorType;
            this.msg = msg;
        }

        boolean done() {
            return state != null || error != null;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void resultAndErrorStates() throws Exception {
        final Reply ok = new Reply();
        new ApiClient().sendJsonWithCallback(ApiConfig.appVersionPath, new JSONObject().put("appName", "android"), ok);
        final Reply fail = new Reply();
        // "ios" has no version entry on the server, so this request gets state 0 and a message.
        new ApiClient().sendJsonWithCallback(ApiConfig.appVersionPath, new JSONObject().put("appName", "ios"), fail);
        AppTestSupport.waitFor(() -> ok.done() && fail.done());

        assertEquals(1, (int) ok.state);
        assertEquals(210, new JSONObject(ok.data).getInt("versionNum"));
        assertEquals(0, (int) fail.state);
        assertEquals("没有版本信息", fail.msg);
    }

    @Test
    public void needLoginStateAsksTheScreenToLogIn() throws Exception {
        final boolean[] asked = {false};
        final Reply reply = new Reply();
        new ApiClient(new LoginCallback() {
            @Override
            public void loginSuccess() {
            }

            @Override
            public void login() {
                asked[0] = true;
            }
        }, "test").sendJsonWithCallback(ApiConfig.loginStatePath, new JSONObject().put("token", "nobody"), reply);
        // The reply must still arrive after login() is asked for.
        AppTestSupport.waitFor(reply::done);

        assertEquals(ApiClient.STATE_NEED_LOGIN, (int) reply.state);
        assertTrue(asked[0]);
    }

    @Test
    public void networkFailureAndCancel() throws Exception {
        final Reply cancelled = new Reply();
        // Passing no login callback and the tag "screen" lets cancelByTag find this request.
        ApiClient client = new ApiClient(null, "screen");
        client.sendJsonWithCallback(ApiConfig.appVersionPath, new JSONObject().put("appName", "android"), cancelled);
        // Cancelled before the server stops, so this reply must never reach either callback.
        client.cancelByTag("screen");
        server.stop();
        final Reply down = new Reply();
        new ApiClient().sendJsonWithCallback(ApiConfig.appVersionPath, new JSONObject(), down);
        AppTestSupport.waitFor(down::done);
        // Gives any late reply to the cancelled request time to arrive and the main looper a pass
        // before the check below.
        Thread.sleep(200);
        AppTestSupport.waitFor(() -> true);

        assertEquals(ApiClient.ErrorType.NETWORK, down.error);
        assertTrue(!cancelled.done());
        // Restarts the server so tearDown's stop has a running server to stop.
        server = AppServer.start();
    }
}
