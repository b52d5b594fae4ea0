// Stand-in for SwipeBackHelper's com.jude.swipbackhelper.SwipeBackHelper: keeps a SwipeBackPage for each
// activity that asks for one; the page lets the activity be closed by a swipe from the left edge.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.ArrayList;

public class SwipeBackHelper {
    private static final ArrayList<SwipeBackPage> pages = new ArrayList<>();

    private SwipeBackHelper() {
    }

    /** From the activity's onCreate: gives it a page. */
    public static void onCreate(Activity activity) {
        getCurrentPage(activity);
    }

    /** From the activity's onPostCreate, once its content is set: the page takes the swipes. */
    public static void onPostCreate(Activity activity) {
        getCurrentPage(activity).attach();
    }

    /** From the activity's onDestroy. */
    public static void onDestroy(Activity activity) {
        SwipeBackPage page = find(activity);
        if (page != null) {
            pages.remove(page);
        }
    }

    /** The page of {@code activity}, made when it has none yet. */
    public static SwipeBackPage getCurrentPage(Activity activity) {
        SwipeBackPage page = find(activity);
        if (page == null) {
            page = new SwipeBackPage(activity);
            pages.add(page);
        }
        return page;
    }

    private static SwipeBackPage find(Activity activity) {
        for (SwipeBackPage page : pages) {
            if (page.activity == activity) {
                return page;
            }
        }
        return null;
    }
}
