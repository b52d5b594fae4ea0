package com.dordelio.teaworm.ui.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.server.AppServer;
import com.dordelio.teaworm.ui.adapter.HomeAdapter;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Finding what the Home tab shows, as a user sees it: its list, the menu's items, a list item by its title. */
public final class HomeScreen {

    private HomeScreen() {
    }

    /** The home list, once the feed has arrived. */
    public static RecyclerView list(Activity main) throws Exception {
        View home = (View) main.findViewById(R.id.tab_xt_home).getParent();
        // More than 1 item: position 0 is the header, so the feed has at least one entry.
        until(() -> home.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 1);
        return (RecyclerView) home.findViewById(R.id.recycler_view);
    }

    /** The home menu's item with the name. */
    public static View menuItem(Activity main, String name) throws Exception {
        RecyclerView list = list(main);
        // The menu lives in the header at position 0 and is only laid out when that row is on
        // screen.
        list.scrollToPosition(0);
        until(() -> list.findViewById(R.id.tab_imgTxt_home) != null
                && ((ViewGroup) list.findViewById(R.id.tab_imgTxt_home)).getChildCount() > 0);
        ViewGroup menu = (ViewGroup) list.findViewById(R.id.tab_imgTxt_home);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (name.equals(text(menu.getChildAt(i), R.id.txt_item_tabs))) {
                return menu.getChildAt(i);
            }
        }
        throw new AssertionError("no menu item " + name);
    }

    /** The list item with the title, once the feed holds it, scrolled into view. */
    public static View item(Activity main, String title) throws Exception {
        RecyclerView list = list(main);
        HomeAdapter adapter = (HomeAdapter) list.getAdapter();
        int[] position = {-1};
        try {
            until(() -> {
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    // Adapter positions are item index + 1 because of the header; with duplicate
                    // titles the last match wins.
                    position[0] = title.equals(adapter.getItems().get(i).getTitle()) ? i + 1 : position[0];
                }
                // 0 is never a stored position, so > 0 means found.
                return position[0] > 0;
            });
        } catch (AssertionError e) {
            // Rethrown with the title, so a failure names the missing item.
            throw new AssertionError("no list item " + title);
        }
        return AppTestSupport.row(list, position[0]);
    }

    /**
     * Waits until the condition holds, letting the main looper's clock run on a little each round (the
     * replies come from worker threads; the layout they ask for runs on the next frame).
     */
    public static void until(Callable<Boolean> condition) throws Exception {
        // A 10-second deadline by the wall clock, not the looper's clock.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // The sleep gives the worker threads real time to deliver; the idle then runs what
            // they posted.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Lets the replies and image loads still on their way arrive and run before the test ends (else they
     * run at the start of the next test, on this test's views).
     */
    public static void settle(AppServer server) throws Exception {
        // -1 matches no size, so the loop runs at least once.
        int seen = -1;
        // Done once no new request arrives during one 300 ms pause.
        while (seen != server.requests.size()) {
            seen = server.requests.size();
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
        }
    }


    public static String text(View parent, int id) {
        View view = parent.findViewById(id);
        // Null when there is no such view or it is not a TextView.
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }
}
