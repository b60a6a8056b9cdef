/*
 * Moves the attached view vertically in step with an AppBarLayout inside a CoordinatorLayout. The
 * constructor caches the screen height, the normal FAB size and the doubled shadow radius. Each
 * time the bar moves, the view is translated by the sum of those sizes and its bottom margin,
 * scaled by the bar's Y as a fraction of the screen height.
 */
package com.zalrelin.messenger.ui.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.zalrelin.messenger.R;
import app.viewutil.ViewUtils;

public class ScrollingFABBehavior extends CoordinatorLayout.Behavior<View> {

    private int screenHeight;
    private int fabSize;
    private int fabShadowSize;

    public ScrollingFABBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

        screenHeight = ViewUtils.getScreenHeight(context);
        fabSize = context.getResources().getDimensionPixelOffset(R.dimen.fab_size_normal);
        // The radius is doubled so the shadow on both sides of the button counts toward the
        // distance it must travel.
        fabShadowSize = 2 * context.getResources().getDimensionPixelOffset(R.dimen.fab_shadow_radius);

    }

    /**
     * Ensures we only listen for AppBarLayouts
     */
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    /**
     * Translates the button off the screen in proportion to the header's position.
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {

        if (dependency instanceof AppBarLayout) {
            int fabMargin = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).bottomMargin;
            // Example: a bar at Y = -480 on a 1920 px screen gives -0.25, so with size, shadow and
            // margin summing to 100 px the view gets translationY = +25 px.
            float percent = dependency.getY() / screenHeight;
            float amountToScrollOffScreen = fabSize + fabShadowSize + fabMargin;
            child.setTranslationY(-amountToScrollOffScreen * percent);
        }

        // Returning true tells CoordinatorLayout that the child's position changed.
        return true;
    }
}
