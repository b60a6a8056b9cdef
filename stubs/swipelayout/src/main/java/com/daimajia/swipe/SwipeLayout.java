// Stand-in for AndroidSwipeLayout (not served here): a row whose last child (the surface) is dragged
// sideways to reveal the views below it, with the listeners and members the app calls.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    public enum DragEdge { Left, Top, Right, Bottom }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);
        void onOpen(SwipeLayout layout);
        void onStartClose(SwipeLayout layout);
        void onClose(SwipeLayout layout);
        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);
        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    public interface OnLayout {
        void onLayout(SwipeLayout v);
    }

    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final List<OnLayout> layoutListeners = new ArrayList<>();
    private final int touchSlop;
    private boolean leftSwipeEnabled = true;
    private boolean rightSwipeEnabled = true;
    private DragEdge dragEdge = DragEdge.Right;
    private boolean open;
    private boolean dragging;
    private float downX;
    private float downY;
    private float startOffset;
    private long downTime;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener l) {
        swipeListeners.add(l);
    }

    public void removeSwipeListener(SwipeListener l) {
        swipeListeners.remove(l);
    }

    public void addOnLayoutListener(OnLayout l) {
        layoutListeners.add(l);
    }

    public void removeOnLayoutListener(OnLayout l) {
        layoutListeners.remove(l);
    }

    public boolean isLeftSwipeEnabled() {
        return leftSwipeEnabled;
    }

    public void setLeftSwipeEnabled(boolean enabled) {
        leftSwipeEnabled = enabled;
    }

    public boolean isRightSwipeEnabled() {
        return rightSwipeEnabled;
    }

    public void setRightSwipeEnabled(boolean enabled) {
        rightSwipeEnabled = enabled;
    }

    public DragEdge getDragEdge() {
        return dragEdge;
    }

    /** The view dragged over the others: the last child. */
    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /**
     * The smooth flag is ignored and the surface jumps straight to its place, whereas the library
     * animates it there when smooth is true.
     */
    public void close(boolean smooth, boolean notify) {
        View surface = getSurfaceView();
        boolean wasOpen = open || (surface != null && surface.getTranslationX() != 0f);
        if (notify && wasOpen) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onStartClose(this);
        }
        setOffset(0f, notify);
        open = false;
        if (notify && wasOpen) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onClose(this);
        }
    }

    public void close(boolean smooth) {
        close(smooth, true);
    }

    /** Opens towards the current drag edge; with notify false no listener hears of it. */
    public void open(boolean smooth, boolean notify) {
        float offset = dragEdge == DragEdge.Left ? dragDistance() : -dragDistance();
        if (notify) {
            openTo(offset);
        } else {
            setOffset(offset, false);
            open = true;
        }
    }

    private void openTo(float offset) {
        setOffset(offset, true);
        open = true;
        for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onOpen(this);
    }

    /** How far the surface moves when open: the width of the first view under it. */
    private float dragDistance() {
        View under = getChildCount() > 1 ? getChildAt(0) : null;
        int w = under == null ? 0 : under.getWidth();
        return w > 0 ? w : getWidth() / 4f;
    }

    private void setOffset(float offset, boolean notify) {
        View surface = getSurfaceView();
        if (surface == null) return;
        surface.setTranslationX(offset);
        if (notify) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onUpdate(this, (int) offset, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (OnLayout l : new ArrayList<>(layoutListeners)) l.onLayout(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downTime = ev.getEventTime();
                View surface = getSurfaceView();
                startOffset = surface == null ? 0f : surface.getTranslationX();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfSideways(ev);
            default:
                return false;
        }
    }

    private boolean startDragIfSideways(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (dragging) return true;
        if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) return false;
        // The edge comes from the drag's direction, and only Left or Right is ever picked, so the
        // Top and Bottom drags the library supports never happen here.
        DragEdge edge = startOffset > 0 || (startOffset == 0 && dx > 0) ? DragEdge.Left : DragEdge.Right;
        if ((edge == DragEdge.Left && !leftSwipeEnabled) || (edge == DragEdge.Right && !rightSwipeEnabled)) {
            return false;
        }
        dragEdge = edge;
        dragging = true;
        getParent().requestDisallowInterceptTouchEvent(true);
        for (SwipeListener l : new ArrayList<>(swipeListeners)) {
            if (open) l.onStartClose(this); else l.onStartOpen(this);
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onInterceptTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!startDragIfSideways(ev)) return true;
                float distance = dragDistance();
                float offset = startOffset + ev.getX() - downX;
                offset = dragEdge == DragEdge.Left ? Math.max(0f, Math.min(distance, offset))
                        : Math.min(0f, Math.max(-distance, offset));
                setOffset(offset, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                long dt = Math.max(1L, ev.getEventTime() - downTime);
                float xvel = (ev.getX() - downX) * 1000f / dt;
                // The vertical velocity is always passed as 0 in this stub, where the library
                // reports the measured one.
                for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onHandRelease(this, xvel, 0f);
                View surface = getSurfaceView();
                float current = surface == null ? 0f : surface.getTranslationX();
                float half = dragDistance() / 2f;
                if (Math.abs(current) > half) {
                    openTo(dragEdge == DragEdge.Left ? dragDistance() : -dragDistance());
                } else {
                    open = true;
                    close(true, true);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
