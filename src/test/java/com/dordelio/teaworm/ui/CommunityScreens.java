package com.dordelio.teaworm.ui;

import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordelio.teaworm.AppTestSupport;
import com.dordelio.teaworm.R;
import com.dordelio.teaworm.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Test helpers for the community screens: the community tab, list items, topic links. */
public final class CommunityScreens {

    private CommunityScreens() {
    }

    /** Starts the main screen and taps the bottom bar's community button; waits until the feed shows talks. */
    public static MainActivity openCommunity() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bottom bar is taken as the third child of the pager's parent; moving it in the
        // layout breaks this lookup.
        ViewGroup mainBar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_viewpager).getParent()).getChildAt(2);
        AppTestSupport.click(mainBar.findViewById(R.id.btn_community));
        AppTestSupport.waitFor(() -> {
            try {
                // feed() throws AssertionError while the page still shows its loading view; that
                // is taken to mean not ready yet.
                return feed(main).getAdapter().getItemCount() > 1;
            } catch (AssertionError loading) {
                return false;
            }
        });
        return main;
    }

    /** The community tab's page of the main pager, once it shows its content (not the loading view). */
    public static View page(MainActivity main) {
        ViewGroup pager = (ViewGroup) main.findViewById(R.id.main_viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The community page is the one page that has both the banner and the radio group.
            if (page.findViewById(R.id.banner_ad) != null && page.findViewById(R.id.radio_group) != null) {
                return page;
            }
        }
        throw new AssertionError("no community page");
    }

    /** The community tab's talk list. */
    public static RecyclerView feed(MainActivity main) {
        // The list sits inside the BGA refresh layout.
        return (RecyclerView) page(main).findViewById(R.id.bga).findViewById(R.id.recycler_view);
    }

    /** Drags the list upwards by the finger, as often as it takes to reach its end (that loads more). */
    public static void swipeToEnd(RecyclerView list) {
        // Stops at the end of the list or after 200 swipes, so a list that never ends cannot hang
        // the test.
        for (int n = 0; n < 200 && list.canScrollVertically(1); n++) {
            long t = android.os.SystemClock.uptimeMillis();
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 200, 0));
            // Nine moves from y 200 up to 20, 20px apart, with event times that rise as the finger
            // moves: 180px per swipe.
            for (int y = 180; y >= 20; y -= 20) {
                list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200 - y, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
            }
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 400, android.view.MotionEvent.ACTION_UP, 100, 20, 0));
            // 100ms of looper time per swipe lets the scroll and any load more settle.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** The text of the view with the id inside the item. */
    public static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /** Taps the "#name#" topic link in the text view, as LinkMovementMethod does. */
    public static void clickTopic(TextView text, String name) {
        Spanned spanned = (Spanned) text.getText();
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            // Takes the first span whose text contains the name, so a longer topic that contains
            // it can match too.
            if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().contains(name)) {
                span.onClick(text);
                ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
                return;
            }
        }
        throw new AssertionError("no topic " + name + " in " + spanned);
    }
}
