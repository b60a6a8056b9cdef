package com.zalrelin.messenger.ui.camera;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window and screen metrics: the display size, the status bar's height and the navigation bar's
 * inset, which tell the keyboard's height apart from the window's own chrome.
 */
public final class WindowUtils {

    /** The display's size in pixels, in its current orientation (see checkDisplaySize). */
    public static final Point displaySize = new Point();

    /** The status bar's height in pixels; a screen that reads the system dimension stores it here. */
    public static int statusBarHeight;

    static {
        Resources system = Resources.getSystem();
        DisplayMetrics metrics = system.getDisplayMetrics();
        displaySize.set(metrics.widthPixels, metrics.heightPixels);
        int resourceId = system.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = system.getDimensionPixelSize(resourceId);
        }
    }

    private WindowUtils() {
    }

    /** Reads the display size again, as it is after a rotation. */
    public static void checkDisplaySize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        displaySize.set(metrics.widthPixels, metrics.heightPixels);
    }

    /** The navigation bar's inset at the bottom of the view's window, 0 before the view is attached. */
    public static int getNavigationBarHeight(View view) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        return insets == null ? 0 : insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
    }

    /** A picker dialog's window: its values are picked, not typed, so the keyboard stays hidden. */
    public static void configureWindow(Window window) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
