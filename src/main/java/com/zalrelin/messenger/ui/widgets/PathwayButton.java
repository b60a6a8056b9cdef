/*
 * Button that gives touch feedback through its background alpha and scale. On press the background
 * goes to alpha 0x66 and grows to 102%. On release, cancel or outside touch it returns to alpha 51
 * (20% of 255) and normal size, each over 80 ms. The constructor applies the released look, and
 * every event still reaches the normal button handling.
 */
package com.zalrelin.messenger.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import androidx.core.view.MotionEventCompat;

public class PathwayButton extends AppCompatButton {
    public PathwayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        animateReleased();
    }

    private void animatePressed() {
        // mutate() gives this view its own drawable state, so the alpha change does not spread to
        // other views sharing the drawable.
        getBackground().mutate().setAlpha(0x66);
        animate().scaleX(1.02f).scaleY(1.02f).setDuration(80);
    }

    private void animateReleased() {
        getBackground().mutate().setAlpha((int) (0xFF * 0.2f));
        animate().scaleX(1f).scaleY(1f).setDuration(80);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                animatePressed();
                break;
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animateReleased();
                break;
        }

        return super.onTouchEvent(event);
    }
}
