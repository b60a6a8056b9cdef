/*
 * Static helpers for the camera screen, kept in a class that can't be instantiated. It holds a
 * main-looper Handler to post, delay and cancel runnables, converts dp to pixels with the system
 * display density, and captures the screen size once when the class loads. It also adds or clears
 * the keep-screen-on window flag.
 */
package com.zalrelin.messenger.ui.camera;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen metrics and main-thread helpers of the camera screen.
 */
public final class AndroidUtilities {
    /**
     * Bound to the main looper, so runnables posted from any thread run on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The display's size in pixels, as read when this class loads. */
    public static final Point screenSize;

    static {
        // These are the system resources' metrics, not a particular window's. The size is read
        // once and doesn't follow later rotation or resizing.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        screenSize = new Point(metrics.widthPixels, metrics.heightPixels);
    }

    private AndroidUtilities() {
    }

    public static int dp(float value) {
        // Zero returns 0 before the density is read.
        if (value == 0) {
            return 0;
        }
        // ceil rounds up, so any fraction adds a pixel: at density 2.625, 10 dp is 26.25 and
        // becomes 27. For a negative input, ceil moves toward zero: -1 dp gives -2.
        return (int) Math.ceil(Resources.getSystem().getDisplayMetrics().density * value);
    }

    public static void runOnUIThread(Runnable runnable) {
        // Even with zero delay the runnable is queued, so it runs later even when the caller is
        // already on the main thread.
        postDelayed(runnable, 0);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        // A null runnable is ignored instead of being passed to the Handler.
        if (runnable != null) {
            MAIN.postDelayed(runnable, delayMillis);
        }
    }

    public static void cancelRunOnUIThread(Runnable runnable) {
        if (runnable != null) {
            // Removes every pending post of this runnable from the queue; one that has already
            // started is not affected.
            MAIN.removeCallbacks(runnable);
        }
    }

    public static void keepScreenOn(Activity activity) {
        // Does nothing when there is no activity or window.
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void clearKeepScreenOn(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
