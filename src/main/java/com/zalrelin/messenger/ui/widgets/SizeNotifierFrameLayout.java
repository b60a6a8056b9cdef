/*
 * Estimates the soft keyboard height from the window's visible frame after each layout change. It
 * reports that height, with whether the display is landscape, to a KeyboardDelegate.
 * notifyKeyboardChanged stores the height and the shown flag, refreshes WindowUtils' display size,
 * then posts the callback to run after the current pass. Without a delegate nothing is computed.
 */
package com.zalrelin.messenger.ui.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zalrelin.messenger.ui.camera.WindowUtils;

public class SizeNotifierFrameLayout extends FrameLayout {

    private Rect visibleFrame = new Rect();
    private boolean keyboardShown;
    private KeyboardDelegate keyboardDelegate;
    private int keyboardHeight;

    public SizeNotifierFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    public void notifyKeyboardChanged() {
        if (keyboardDelegate == null) {
            return;
        }
        keyboardHeight = getKeyboardHeight();
        keyboardShown = keyboardHeight != 0;
        WindowUtils.checkDisplaySize(getContext());
        // Landscape means the display is wider than it is tall.
        final boolean landscape = WindowUtils.displaySize.x > WindowUtils.displaySize.y;

        // Posting moves the delegate call out of the layout pass; the delegate is checked again
        // because it may be cleared before the runnable runs.
        post(new Runnable() {
            @Override
            public void run() {
                if (keyboardDelegate != null) {
                    keyboardDelegate.onKeyboardHeightChanged(keyboardHeight, landscape);
                }
            }
        });
    }

    public int getKeyboardHeight() {
        View rootView = getRootView();
        getWindowVisibleDisplayFrame(visibleFrame);
        // An all-zero frame is treated as no keyboard.
        if (visibleFrame.bottom == 0 && visibleFrame.top == 0) {
            return 0;
        }
        // Example: a 2000 px root, a 60 px status bar with the frame top at 60, no navigation bar
        // and a frame bottom of 1200 give 2000 - 60 - 0 - 1140 = 800; negative results clamp to 0.
        return Math.max(0, rootView.getHeight() - (visibleFrame.top != 0 ? WindowUtils.statusBarHeight : 0) - WindowUtils.getNavigationBarHeight(rootView) - (visibleFrame.bottom - visibleFrame.top));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only layouts that changed the bounds re-measure the keyboard.
        if (changed) {
            notifyKeyboardChanged();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setDelegate(KeyboardDelegate delegate) {
        keyboardDelegate = delegate;
    }

    public interface KeyboardDelegate {
        void onKeyboardHeightChanged(int keyboardHeight, boolean isLandscape);
    };
}
