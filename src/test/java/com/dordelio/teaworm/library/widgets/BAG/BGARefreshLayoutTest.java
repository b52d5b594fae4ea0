package com.dordelio.teaworm.library.widgets.BAG;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.dordelio.teaworm.AppTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Pull to refresh and load more around a RecyclerView, as the list screens use them. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class BGARefreshLayoutTest {

    private BGARefreshLayout layout;
    private RecyclerView list;
    private int refreshes;
    private int loads;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // 30 rows of 100px make a list long enough to scroll, so reaching its end can trigger load
        // more.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("item " + position);
            }

            @Override
            public int getItemCount() {
                return 30;
            }
        });
        layout = new BGARefreshLayout(activity);
        layout.addView(list);
        // Built in code, the layout gets no onFinishInflate from inflation, so it is called here
        // by hand, after the list is already its child.
        layout.onFinishInflate();
        layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(activity, true));
        layout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                refreshes++;
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                loads++;
                return true;
            }
        });
        activity.setContentView(layout);
        // Runs the pending layout passes, so the header and the list have sizes before any touch
        // arrives.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void scrollTo(int position) {
        list.smoothScrollToPosition(position);
        // Five seconds of main-looper time lets the smooth scroll finish and any load-more
        // callback run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private void touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x stays at 100; only y changes between events.
        MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
        layout.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void pullingDownPastTheHeaderBeginsRefreshing() {
        touch(MotionEvent.ACTION_DOWN, 100);
        // Pulls from y 100 to 500, 400px down in 20px steps, far enough to pass the header.
        for (int y = 120; y <= 500; y += 20) {
            touch(MotionEvent.ACTION_MOVE, y);
        }
        // Moving alone never starts a refresh; only the release does.
        assertEquals(0, refreshes);
        touch(MotionEvent.ACTION_UP, 500);
        assertEquals(1, refreshes);

        // 刷新中不再重复回调; 结束后 beginRefreshing 再次刷新
        layout.beginRefreshing();
        assertEquals(1, refreshes);
        layout.endRefreshing();
        layout.beginRefreshing();
        assertEquals(2, refreshes);
    }

    @Test
    public void loadMoreStopsAfterForbidAndResumesAfterRelease() {
        scrollTo(29);
        // Reaching the last row loads more exactly once.
        assertEquals(1, loads);
        // The load is ended before forbidding, so the later counts reflect forbid and release and
        // not a load that is still running.
        layout.endLoadingMore();

        layout.forbidLoadMore();
        // Goes back to the top first, so the next scroll reaches the end again.
        scrollTo(0);
        scrollTo(29);
        assertEquals(1, loads);

        layout.releaseLoadMore();
        scrollTo(0);
        scrollTo(29);
        assertEquals(2, loads);
    }
}
