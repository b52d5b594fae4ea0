/*
 * Checks that agreement links on three screens each start FreeAgreementActivity with a page that
 * has the expected title and loads the expected page path. The login screen is tried before anyone
 * logs in; user 1 is then logged in for the level screen and for the service-choice screen, which
 * is given a SettledObject at step 3. assertPage takes the intent the click started, builds the
 * agreement screen from it, and compares the web view's last loaded URL against the ApiConfig
 * path.
 */
package com.dordelio.teaworm.ui.activity.settled;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.entity.SettledObject;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.LoginActivity;
import com.dordelio.teaworm.ui.activity.personal.PersonalLevelActivity;
import com.dordelio.teaworm.utils.ApiConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;

/** Job A6: each screen's agreement link opens the agreement page of its kind. */
@RunWith(AppTestRunner.class)
public class FreeAgreementTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // No login here; the test logs in itself after checking the login screen's link.
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void agreementLinksOpenTheirPages() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.click(login.findViewById(R.id.txt_user_agreement));
        assertPage(login, "用户协议", ApiConfig.agreementPage);

        // The level and service screens below run logged in as user 1.
        AppTestSupport.loginAs(server, "1");
        PersonalLevelActivity level = Robolectric.buildActivity(PersonalLevelActivity.class).setup().get();
        AppTestSupport.click(level.findViewById(R.id.txt_level_declare));
        assertPage(level, "等级说明", ApiConfig.levelsDescriptionPage);

        SettledObject settled = new SettledObject();
        settled.setStep("3");
        // The service-choice screen reads its application from the Settled_Basic extra.
        ChooseServeActivity serve = Robolectric.buildActivity(ChooseServeActivity.class,
                new Intent().putExtra("Settled_Basic", settled)).setup().get();
        AppTestSupport.click(serve.findViewById(R.id.txt_user_agreement));
        assertPage(serve, "茶虫商家端合作协议", ApiConfig.bscAgreementPage);

        TextView free = (TextView) serve.findViewById(R.id.txt_isFree);
        Spanned text = (Spanned) free.getText();
        // The free-tea link is a ClickableSpan inside the text rather than a view, so the test
        // calls the first span's onClick directly.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(free);
        assertPage(serve, "茶虫蹭茶协议", ApiConfig.teaAgreementPage);
    }

    private static void assertPage(Activity from, String title, String page) {
        // Takes the intent the last click started, which is the agreement request under test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(FreeAgreementActivity.class.getName(), intent.getComponent().getClassName());
        FreeAgreementActivity agreement = Robolectric.buildActivity(FreeAgreementActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) agreement.findViewById(R.id.text_title)).getText().toString());
        WebView web = (WebView) agreement.findViewById(R.id.web_level_declare);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(page, url.substring(url.lastIndexOf('/')));
    }
}
