package com.dordelio.teaworm.ui.activity.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.server.AppServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** An article's page in ArticleDetailActivity's web view, played as the X5 view and the page's script would. */
final class ArticlePage {

    private ArticlePage() {
    }

    /** Opens the article as a list entry opens it (HomeItemClickListener's extras) and lets its page load. */
    static ArticleDetailActivity open(AppServer server, String id) throws Exception {
        Bundle extras = new Bundle();
        // The page address is taken from the article's row in the server's store.
        extras.putString("url", server.store.find("articles", "id", id).getString("url"));
        extras.putString("articleId", id);
        return start(new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtras(extras));
    }

    /** Starts the article screen with the intent a screen started, and lets its page load. */
    static ArticleDetailActivity start(Intent intent) throws Exception {
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        // Waits until the web view has been given its page, then plays the load by hand.
        AppTestSupport.waitFor(() -> shadowOf(web(detail)).getLastLoadedUrl() != null);
        finishLoading(detail);
        return detail;
    }

    static WebView web(ArticleDetailActivity detail) {
        // The web view is the first child of the activity's webView container.
        return (WebView) detail.webView.getChildAt(0);
    }

    /** The page has loaded: the app asks it for its data, and the page's transmitBaseInfo() answers. */
    static void finishLoading(ArticleDetailActivity detail) throws Exception {
        WebView web = web(detail);
        String url = shadowOf(web).getLastLoadedUrl();
        // Robolectric does not load pages, so the end of loading is signalled to the web view
        // client directly.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        ShadowLooper.idleMainLooper();
        // A finished page must be answered by loading "javascript:transmitBaseInfo()". Any other
        // last load means the app never asked for the data.
        if (!"javascript:transmitBaseInfo()".equals(shadowOf(web).getLastLoadedUrl())) {
            throw new AssertionError("the app did not ask the page for its data");
        }
        // Answers with the data of the page that finished, as that page's script would.
        bridge(detail).transmitBaseInfo(info(url));
        ShadowLooper.idleMainLooper();
    }

    /** The page's JS bridge object `tea`. */
    static ArticleDetailActivity.JsBridge bridge(ArticleDetailActivity detail) {
        return (ArticleDetailActivity.JsBridge) shadowOf(web(detail)).getJavascriptInterface("tea");
    }

    /** The JSON the article's page passes to the bridge (its script's `info` object), read from the served page. */
    static String info(AppServer server, String id) throws Exception {
        return info(server.store.find("articles", "id", id).getString("url"));
    }

    static String info(String url) throws Exception {
        // `.` does not cross line ends, so the `info` object must sit on one line of the page. The
        // match is greedy up to the last "});" on that line.
        Matcher m = Pattern.compile("var info = (\\{.*\\});").matcher(fetch(url));
        if (!m.find()) {
            throw new AssertionError("no page data at " + url);
        }
        return m.group(1);
    }

    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoded as UTF-8 whatever charset the server declares.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
