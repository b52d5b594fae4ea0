/*
 * Starts single-page screens directly with Robolectric and checks the title each one shows and the
 * URL its web view last loaded. The open helper points a caller's intent at the screen class and
 * runs it through setup. The loaded helper reads the last URL from the WebView's shadow. The
 * server is started before each test and stopped after it.
 */
package com.dordelio.teaworm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestRunner;
import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.AdObject;
import com.dordelio.teaworm.library.utils.GsonTools;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.personal.LevelDeclareActivity;
import com.dordelio.teaworm.ui.activity.personal.ServeActivity;
import com.dordelio.teaworm.utils.ApiConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The older single-page screens that nothing starts, each started by its intent: A3 and the A6 copies. */
@RunWith(AppTestRunner.class)
public class OlderPagesTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Callers pass only extras; setClass points the intent at the screen type before the activity
     * is built, created, started and resumed.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * Reads the URL that the shadow WebView with this id last loaded.
     */
    private static String loaded(Activity activity, int webId) {
        return shadowOf((WebView) activity.findViewById(webId)).getLastLoadedUrl();
    }

    /** A3: the launch ad shows its title and page; closing it from the start goes on to the main screen. */
    @Test
    public void launchAdShowsItsPageThenTheMainScreen() {
        // The ad is built from JSON through GsonTools, as the screen receives it in its "data"
        // extra.
        AdObject ad = GsonTools.changeGsonToBean(
                "{\"type\":1,\"title\":\"春茶节\",\"url\":\"http://127.0.0.1/spring.html\"}", AdObject.class);
        // TYPE_FROM_MAIN marks the ad as shown at startup, which makes closing it go on to the
        // main screen.
        AdActivity page = open(AdActivity.class, new Intent().putExtra("data", ad).putExtra("type", AdActivity.TYPE_FROM_MAIN));
        assertEquals("春茶节", ((TextView) page.findViewById(R.id.title_txt)).getText().toString());
        assertEquals("http://127.0.0.1/spring.html", loaded(page, R.id.webview_ad));

        AppTestSupport.click(page.findViewById(R.id.back_imgbtn));
        // Tapping back both starts MainActivity and finishes the ad screen.
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    /** A6 (older copies): user agreement, level description and service agreement pages. */
    @Test
    public void agreementPagesShowTheirTitleAndPage() {
        // An empty intent is enough, since these screens read no extras here.
        Activity user = open(AgreementActivity.class, new Intent());
        assertEquals("用户协议", ((TextView) user.findViewById(R.id.txt_top_title)).getText().toString());
        // Only the URL's end is compared with the ApiConfig page path, so the host part in front
        // of it may vary.
        assertTrue(loaded(user, R.id.web_level_declare).endsWith(ApiConfig.agreementPage));

        Activity level = open(LevelDeclareActivity.class, new Intent());
        assertEquals("等级说明", ((TextView) level.findViewById(R.id.txt_top_title)).getText().toString());
        assertTrue(loaded(level, R.id.web_level_declare).endsWith(ApiConfig.levelsDescriptionPage));

        // All three screens use the same title and web view ids, so one check fits each of them.
        Activity serve = open(ServeActivity.class, new Intent());
        assertEquals("服务协议", ((TextView) serve.findViewById(R.id.txt_top_title)).getText().toString());
        assertTrue(loaded(serve, R.id.web_level_declare).endsWith(ApiConfig.teaAgreementPage));
        // The top image acts as back and finishes the screen.
        AppTestSupport.click(serve.findViewById(R.id.img_top_img));
        assertTrue(serve.isFinishing());
    }
}
