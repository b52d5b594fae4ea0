package com.dordelio.teaworm.ui.activity.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dordelio.teaworm.TeawormService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * TeawormService for tests, as the system runs it: created once, handed to the screens that bind it
 * (Robolectric does not create a bound service by itself), destroyed at the test's end.
 */
public final class BackgroundSender {

    /**
     * One service at a time. stop() clears the field so the next start() builds a fresh one.
     */
    private static ServiceController<TeawormService> service;

    private BackgroundSender() {
    }

    public static TeawormService start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, TeawormService.class);
        // Only created, never started with a command. Screens reach it by binding.
        service = Robolectric.buildService(TeawormService.class, intent).create();
        // Robolectric answers bindService with this binder, so every bound screen talks to this
        // one instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TeawormService.class),
                service.get().onBind(intent));
        return service.get();
    }

    public static void stop() {
        // Calling it when nothing was started, or twice, does nothing.
        if (service != null) {
            service.destroy();
            service = null;
        }
    }

    /** The notification the service shows under this text, or null. */
    public static Notification notification(String text) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // A notification without text becomes the string "null", so it matches only that exact
            // text.
            if (text.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                return notification;
            }
        }
        return null;
    }
}
