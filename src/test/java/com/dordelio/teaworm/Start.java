package com.dordelio.teaworm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;

/**
 * The app's start, as the README runs it: the app server stand-in on loopback, ApiConfig pointed at it,
 * LaunchActivity under Robolectric; the splash runs and this prints where the app lands.
 * The app's preferences are kept in target/device between runs, as a phone keeps them.
 */
@RunWith(AppTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // target/device stands in for the phone's storage. Copying it in first lets the app read
        // the last run's preferences.
        File device = new File("target/device/shared_prefs");
        File prefs = new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs");
        copy(device, prefs);
        AppServer server = AppTestSupport.startServer();
        try {
            Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            // Runs past the splash delay, so the launch screen has started its next screen.
            ShadowLooper.idleMainLooper(LaunchActivity.SPLASH_DELAY_MS, TimeUnit.MILLISECONDS);
            Intent next = Shadows.shadowOf(launch).getNextStartedActivity();
            // Robolectric only records a started activity, so the next screen is built from that
            // intent.
            Activity landed = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Gives the landed screen three seconds for its replies to arrive and show.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            System.out.println("Landed on " + landed.getClass().getSimpleName());
            print(landed.getWindow().getDecorView(), "  ");
        } finally {
            server.stop();
            // Inside finally, so preferences written by a failing run are kept as well.
            copy(prefs, device);
        }
    }

    private static void print(View view, String indent) {
        // Prints only views shown on screen; a hidden group skips all its children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if (text != null && text.length() > 0) {
            System.out.println(indent + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children keep the same indent, so the printout is flat.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static void copy(File from, File to) throws Exception {
        File[] files = from.listFiles();
        // On a first run the folder is missing: nothing is copied and no folder is made.
        if (files == null) {
            return;
        }
        to.mkdirs();
        for (File file : files) {
            Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
