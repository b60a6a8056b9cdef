package com.zalrelin.messenger.ui.helper;

import android.view.View;

import com.zalrelin.messenger.R;

/**
 * Shows a screen as busy while its requests are in flight: the progress view (R.id.progress under
 * the root) comes up, and the content and toolbar are disabled, hidden too when hideContent is
 * set. stopTracking() marks a request started, pauseTracking() one finished, startTracking()
 * clears every mark; the screen is busy while any mark is left.
 */
public class LayoutHelper {
    private final boolean hideContent;
    private View content;
    private View toolbar;
    private View progress;
    private int pending;

    public LayoutHelper(boolean hideContent) {
        this.hideContent = hideContent;
    }

    public void attach(View root, View content, View toolbar) {
        this.content = content;
        this.toolbar = toolbar;
        this.progress = root.findViewById(R.id.progress);
        update();
    }

    public void release() {
        content = null;
        toolbar = null;
        progress = null;
    }

    public void stopTracking() {
        pending++;
        update();
    }

    public void pauseTracking() {
        if (pending > 0) pending--;
        update();
    }

    public void startTracking() {
        pending = 0;
        update();
    }

    private void update() {
        boolean busy = pending > 0;
        if (progress != null) progress.setVisibility(busy ? View.VISIBLE : View.GONE);
        if (content != null) {
            content.setEnabled(!busy);
            if (hideContent) content.setVisibility(busy ? View.INVISIBLE : View.VISIBLE);
        }
        if (toolbar != null) toolbar.setEnabled(!busy);
    }
}
