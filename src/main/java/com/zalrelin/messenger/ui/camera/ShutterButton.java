/*
 * Draws a round shutter and turns touches on it into delegate calls. When allowLongPress is set, a
 * press starts a delayed long-press check, which fires only if the finger is still down. Lifting
 * inside the view's bounds reports a release. Lifting outside, or a cancelled gesture, reports a
 * cancel only while the state is RECORDING. The state is set from outside and only changes the
 * colour of the centre.
 */
package com.zalrelin.messenger.ui.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The camera screen's round shutter: a tap releases it, a held press (when allowed) is reported as a
 * long press, and while recording it draws a red centre.
 */
public class ShutterButton extends View {

    public enum ShutterState {
        DEFAULT,
        RECORDING
    }

    public interface ShutterButtonDelegate {
        void onShutterCancel();

        void onShutterLongPressed();

        void onShutterReleased();
    }

    private static final long LONG_PRESS_DELAY = 800;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ShutterButtonDelegate delegate;
    private ShutterState state = ShutterState.DEFAULT;
    private boolean allowLongPress = true;
    private boolean pressedDown;
    private boolean longPressed;

    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            // Only a press that is still held reports a long press, and nothing is reported
            // without a delegate.
            if (pressedDown && delegate != null) {
                longPressed = true;
                delegate.onShutterLongPressed();
            }
        }
    };

    public ShutterButton(Context context) {
        this(context, null);
    }

    public ShutterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStrokeWidth(AndroidUtilities.dp(4));
    }

    public void setDelegate(ShutterButtonDelegate delegate) {
        this.delegate = delegate;
    }

    public void setAllowLongPress(boolean allowLongPress) {
        this.allowLongPress = allowLongPress;
    }

    public ShutterState getState() {
        return state;
    }

    public void setState(ShutterState state, boolean animated) {
        if (this.state != state) {
            this.state = state;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is 84dp unless the parent's spec forces or caps a smaller one; resolveSize
        // applies the spec.
        int size = AndroidUtilities.dp(84);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring is inset by its stroke width: an 84dp view with the 4dp stroke gives a 38dp
        // ring radius and a 30.4dp centre.
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        canvas.drawCircle(cx, cy, radius, ringPaint);
        // The centre is red while recording, light grey while pressed and white otherwise, so
        // recording wins over the pressed look.
        centerPaint.setColor(state == ShutterState.RECORDING ? Color.RED : (pressedDown ? Color.LTGRAY : Color.WHITE));
        canvas.drawCircle(cx, cy, radius * 0.8f, centerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedDown = true;
                longPressed = false;
                if (allowLongPress) {
                    // The delayed check is posted on each press, and up and cancel remove it, so a
                    // short tap never turns into a long press.
                    postDelayed(longPressRunnable, LONG_PRESS_DELAY);
                }
                invalidate();
                // Returning true for the down event keeps the following move, up and cancel events
                // coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPressRunnable);
                pressedDown = false;
                invalidate();
                // A release after a long press stops what the long press started (the delegate sees
                // the RECORDING state); a plain tap is a release too.
                if (delegate != null && event.getX() >= 0 && event.getY() >= 0
                        && event.getX() <= getWidth() && event.getY() <= getHeight()) {
                    delegate.onShutterReleased();
                } else if (delegate != null && state == ShutterState.RECORDING) {
                    delegate.onShutterCancel();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPressRunnable);
                pressedDown = false;
                invalidate();
                // A cancelled gesture never reports a release, only a cancel while recording.
                if (delegate != null && state == ShutterState.RECORDING) {
                    delegate.onShutterCancel();
                }
                return true;
            default:
                return true;
        }
    }
}
