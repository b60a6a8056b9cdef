/*
 * Small view helpers: a scale pulse animation, a visibility setter that reports whether anything
 * changed, and dp and sp to pixel conversion against display metrics.
 */
package com.zalrelin.messenger.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.Nullable;

import com.zalrelin.messenger.MessengerApplication;

public class DimensionUtils {

    /**
     * Grows the view by 10% over 100 ms, and the end listener then springs it back to full size
     * over 200 ms with an overshoot; a null view does nothing.
     */
    public static void pulseView(View view) {
        if (view == null)
            return;
        view.animate().scaleX(1.1f).scaleY(1.1f)
                .setDuration(100)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The listener is set to null on this second animation because a view's
                        // animator keeps its listener between animations, and this end callback
                        // would otherwise fire again and keep pulsing.
                        view.animate().scaleX(1.0f).scaleY(1.0f)
                                .setDuration(200)
                                .setInterpolator(new OvershootInterpolator())
                                .setListener(null);
                    }
                });
    }

    /**
     * Returns true only when it actually changed the visibility; a null view or one already at
     * that value gives false.
     */
    public static boolean setVisibilityIfChanged(@Nullable View view, int visibility) {
        if (view == null || view.getVisibility() == visibility)
            return false;
        view.setVisibility(visibility);
        return true;
    }

    /**
     * Uses the application's display metrics, so no Context is needed; 10 dp at density 2.0 gives
     * 20.0.
     */
    public static float dpToPx(int dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                MessengerApplication.getInstance().getResources().getDisplayMetrics()
        );
    }

    /**
     * A null context falls back to the application, and the user's font scale is part of the
     * result.
     */
    public static float spToPx(int sp, Context context) {
        if (context == null)
            context = MessengerApplication.getInstance();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }
}
