package com.zalrelin.messenger.ui.camera;

import android.widget.FrameLayout;

/**
 * Frame layout params for the camera screen's views, sized in dp.
 */
public final class CameraLayoutParams {
    private CameraLayoutParams() {
    }

    public static FrameLayout.LayoutParams create(int widthDp, int heightDp, int gravity) {
        return new FrameLayout.LayoutParams(AndroidUtilities.dp(widthDp), AndroidUtilities.dp(heightDp), gravity);
    }
}
