/*
 * Keeps a view vertically centred between the top system inset and the bottom edge of the
 * AppBarLayout it depends on. layoutDependsOn ties the view to any AppBarLayout sibling.
 * onLayoutChild places the view during layout, and onDependentViewChanged places it again each
 * time the app bar moves; both do this through offsetBelowAppBar. onApplyWindowInsets keeps the
 * latest insets so that the centring can leave out the status bar area.
 */
package com.zalrelin.messenger.ui.fragments.patient;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.zalrelin.messenger.ui.helper.ViewOffsetBehavior;

import java.util.List;

public class CenterAppBarBehaviour extends ViewOffsetBehavior<View> {

    /**
     * Stays null until the coordinator dispatches insets; while null, the top inset counts as 0.
     */
    private WindowInsetsCompat lastInsets;

    public CenterAppBarBehaviour() {
    }

    public CenterAppBarBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void offsetBelowAppBar(View child, View dependency) {
        int insetMargin;

        if (lastInsets != null) {
            insetMargin = lastInsets.getSystemWindowInsetTop();
        } else {
            insetMargin = 0;
        }
        // The child's centre lands midway between the inset line and the app bar bottom. Example:
        // bottom 300, inset 60, child height 40 gives 240/2 + 60 - 20 = 160; the int cast
        // truncates any fraction.
        int yMargin = (int) ((dependency.getBottom() - insetMargin) / 2.0f + insetMargin - child.getMeasuredHeight() / 2.0f);
        setTopAndBottomOffset(yMargin);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout parent, View child, WindowInsetsCompat insets) {
        lastInsets = insets;
        return super.onApplyWindowInsets(parent, child, insets);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        offsetBelowAppBar(child, dependency);
        // Returning true tells the coordinator that the child's position changed.
        return true;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        final List<View> dependencies = parent.getDependencies(child);
        final int count = dependencies.size();
        // Only the first AppBarLayout dependency is used; the break ignores any others.
        for (int i = 0; i < count; i++) {
            final View dependency = dependencies.get(i);
            if (dependency instanceof AppBarLayout) {
                offsetBelowAppBar(child, dependency);
                break;
            }
        }

        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
