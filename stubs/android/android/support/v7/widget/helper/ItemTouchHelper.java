// Stand-in for the support library's android.support.v7.widget.helper.ItemTouchHelper (recyclerview-v7):
// drags an item of a RecyclerView under the finger (started by startDrag or a long press) and asks its
// Callback to move it over the item it reaches; swipes an item aside to be dismissed through the Callback.
package android.support.v7.widget.helper;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public class ItemTouchHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {
    public static final int UP = 1;
    public static final int DOWN = 1 << 1;
    public static final int LEFT = 1 << 2;
    public static final int RIGHT = 1 << 3;

    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_SWIPE = 1;
    public static final int ACTION_STATE_DRAG = 2;

    private static final int DIRECTION_FLAG_COUNT = 8;
    private static final float SWIPE_THRESHOLD = 0.5f;

    /** What may move where, and what happens when it does. */
    public static abstract class Callback {
        /** Packs the directions an item may be dragged and swiped in. */
        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return makeFlag(ACTION_STATE_IDLE, swipeFlags | dragFlags)
                    | makeFlag(ACTION_STATE_SWIPE, swipeFlags)
                    | makeFlag(ACTION_STATE_DRAG, dragFlags);
        }

        public static int makeFlag(int actionState, int directions) {
            return directions << (actionState * DIRECTION_FLAG_COUNT);
        }

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        /** The dragged item has reached {@code target}: move it there in the adapter and return true. */
        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                       RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        public boolean isLongPressDragEnabled() {
            return true;
        }

        public boolean isItemViewSwipeEnabled() {
            return true;
        }

        /** An item was picked up for a drag or swipe, or ({@code null}, IDLE) put down. */
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        }

        /** The item is put down: its view loses what the gesture did to it. */
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            View view = viewHolder.itemView;
            view.setTranslationX(0f);
            view.setTranslationY(0f);
            view.setTranslationZ(0f);
        }

        /** Draws the picked-up item where the finger has taken it, above the others. */
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            View view = viewHolder.itemView;
            view.setTranslationX(dX);
            view.setTranslationY(dY);
            // Lifts the view by a fixed translationZ of 1, where the support class raises its
            // elevation to 1 above the highest other child and restores the old elevation in
            // clearView.
            view.setTranslationZ(isCurrentlyActive ? 1f : 0f);
        }
    }

    private final Callback callback;
    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;
    private int touchSlop;

    private RecyclerView.ViewHolder selected;
    private int actionState = ACTION_STATE_IDLE;
    private int selectedFlags;
    private int activePointerId = -1;
    private float initialX;
    private float initialY;
    private float dX;
    private float dY;
    private int selectedStartLeft;
    private int selectedStartTop;
    /** Where the dragged item's view stood at the last move: no new move until a layout has placed it. */
    private int movedAtLeft = Integer.MIN_VALUE;
    private int movedAtTop = Integer.MIN_VALUE;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView rv) {
        if (recyclerView == rv) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.removeItemDecoration(this);
            recyclerView.removeOnItemTouchListener(this);
            release(false);
        }
        recyclerView = rv;
        if (rv != null) {
            touchSlop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    startDragOnLongPress(e);
                }
            });
            rv.addItemDecoration(this);
            rv.addOnItemTouchListener(this);
        }
    }

    /** Picks up {@code viewHolder} for a drag; the touch in progress moves it. */
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        if (recyclerView == null || viewHolder.itemView.getParent() != recyclerView) {
            return;
        }
        if (directions(viewHolder, ACTION_STATE_DRAG) == 0) {
            return;
        }
        select(viewHolder, ACTION_STATE_DRAG);
    }

    private int directions(RecyclerView.ViewHolder viewHolder, int state) {
        int flags = callback.getMovementFlags(recyclerView, viewHolder);
        return (flags >> (state * DIRECTION_FLAG_COUNT)) & ((1 << DIRECTION_FLAG_COUNT) - 1);
    }

    private void select(RecyclerView.ViewHolder viewHolder, int state) {
        if (selected != null) {
            release(false);
        }
        selected = viewHolder;
        actionState = state;
        selectedFlags = directions(viewHolder, state);
        selectedStartLeft = viewHolder.itemView.getLeft();
        selectedStartTop = viewHolder.itemView.getTop();
        movedAtLeft = movedAtTop = Integer.MIN_VALUE;
        dX = dY = 0f;
        ViewParent parent = recyclerView.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        callback.onSelectedChanged(viewHolder, state);
        recyclerView.invalidate();
    }

    /** Puts the selected item down; a swipe that went far enough dismisses it. */
    private void release(boolean fromGesture) {
        RecyclerView.ViewHolder viewHolder = selected;
        if (viewHolder == null) {
            return;
        }
        int swipeDirection = 0;
        if (fromGesture && actionState == ACTION_STATE_SWIPE) {
            View view = viewHolder.itemView;
            // Only the distance counts against a fixed half of the view's size. The support class
            // reads the threshold from getSwipeThreshold and also dismisses an item on a fast
            // enough fling.
            if (Math.abs(dX) > view.getWidth() * SWIPE_THRESHOLD && dX != 0) {
                swipeDirection = dX > 0 ? RIGHT : LEFT;
            } else if (Math.abs(dY) > view.getHeight() * SWIPE_THRESHOLD && dY != 0) {
                swipeDirection = dY > 0 ? DOWN : UP;
            }
            if ((swipeDirection & selectedFlags) == 0) {
                swipeDirection = 0;
            }
        }
        selected = null;
        actionState = ACTION_STATE_IDLE;
        callback.onSelectedChanged(null, ACTION_STATE_IDLE);
        // There is no animation here: the support class first slides the item out, or back into
        // place, and calls onSwiped and clearView only when that animation ends.
        if (swipeDirection != 0) {
            callback.onSwiped(viewHolder, swipeDirection);
        }
        callback.clearView(recyclerView, viewHolder);
        recyclerView.invalidate();
    }

    private void startDragOnLongPress(MotionEvent e) {
        if (selected != null || !callback.isLongPressDragEnabled()) {
            return;
        }
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        RecyclerView.ViewHolder viewHolder = child == null ? null : recyclerView.getChildViewHolder(child);
        if (viewHolder != null && directions(viewHolder, ACTION_STATE_DRAG) != 0) {
            activePointerId = e.getPointerId(0);
            initialX = e.getX();
            initialY = e.getY();
            select(viewHolder, ACTION_STATE_DRAG);
        }
    }

    /** A move past the touch slop over an item that may be swiped that way starts a swipe. */
    private boolean checkSwipe(MotionEvent e) {
        if (selected != null || !callback.isItemViewSwipeEnabled()
                || recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
            return false;
        }
        int index = e.findPointerIndex(activePointerId);
        if (index < 0) {
            return false;
        }
        float dx = e.getX(index) - initialX;
        float dy = e.getY(index) - initialY;
        if (Math.abs(dx) <= touchSlop && Math.abs(dy) <= touchSlop) {
            return false;
        }
        View child = recyclerView.findChildViewUnder(initialX, initialY);
        RecyclerView.ViewHolder viewHolder = child == null ? null : recyclerView.getChildViewHolder(child);
        if (viewHolder == null) {
            return false;
        }
        // The scrolling axis is not excluded here, so a swipe along it can start unless the list
        // is already dragging. The support class leaves such a move to scrolling.
        int swipeFlags = directions(viewHolder, ACTION_STATE_SWIPE);
        int direction = Math.abs(dx) > Math.abs(dy) ? (dx < 0 ? LEFT : RIGHT) : (dy < 0 ? UP : DOWN);
        if ((swipeFlags & direction) == 0) {
            return false;
        }
        select(viewHolder, ACTION_STATE_SWIPE);
        return true;
    }

    private void updateDelta(MotionEvent e, int index) {
        dX = e.getX(index) - initialX;
        dY = e.getY(index) - initialY;
        if ((selectedFlags & LEFT) == 0) {
            dX = Math.max(0f, dX);
        }
        if ((selectedFlags & RIGHT) == 0) {
            dX = Math.min(0f, dX);
        }
        if ((selectedFlags & UP) == 0) {
            dY = Math.max(0f, dY);
        }
        if ((selectedFlags & DOWN) == 0) {
            dY = Math.min(0f, dY);
        }
    }

    /** Asks the callback to move the dragged item over the item under the middle of its view. */
    private void moveIfNecessary() {
        if (actionState != ACTION_STATE_DRAG) {
            return;
        }
        View view = selected.itemView;
        if (view.getLeft() == movedAtLeft && view.getTop() == movedAtTop) {
            return;
        }
        float centerX = selectedStartLeft + dX + view.getWidth() / 2f;
        float centerY = selectedStartTop + dY + view.getHeight() / 2f;
        // Here the target is just the child under the dragged view's centre. The support class
        // picks it through getMoveThreshold and chooseDropTarget, calls onMoved after a successful
        // onMove, and scrolls the list when the dragged item nears an edge. None of that happens
        // here.
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            View child = recyclerView.getChildAt(i);
            if (child == view || centerX < child.getLeft() || centerX >= child.getRight()
                    || centerY < child.getTop() || centerY >= child.getBottom()) {
                continue;
            }
            RecyclerView.ViewHolder target = recyclerView.getChildViewHolder(child);
            if (target != null && target.getAdapterPosition() != RecyclerView.NO_POSITION
                    && callback.onMove(recyclerView, selected, target)) {
                movedAtLeft = view.getLeft();
                movedAtTop = view.getTop();
            }
            return;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = e.getPointerId(0);
                initialX = e.getX();
                initialY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (selected == null) {
                    checkSwipe(e);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                release(true);
                break;
            default:
                break;
        }
        return selected != null;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                int index = e.findPointerIndex(activePointerId);
                if (selected != null && index >= 0) {
                    updateDelta(e, index);
                    moveIfNecessary();
                    rv.invalidate();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                release(true);
                break;
            // A second finger is ignored here. When the tracked finger lifts, the support class
            // moves tracking to a remaining pointer on ACTION_POINTER_UP.
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (disallowIntercept) {
            release(false);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (selected != null) {
            View view = selected.itemView;
            callback.onChildDraw(c, parent, selected, selectedStartLeft + dX - view.getLeft(),
                    selectedStartTop + dY - view.getTop(), actionState, true);
        }
    }
}
