/*
 * Moves a view by an offset equal to the bottom edge of the AppBarLayout it depends on, so the
 * view follows that edge. layoutDependsOn binds the view to an AppBarLayout. onLayoutChild applies
 * the offset during layout and onDependentViewChanged applies it again whenever the bar moves;
 * both go through offsetToAppBarBottom.
 */
package com.zalrelin.messenger.ui.fragments.patient;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.zalrelin.messenger.ui.helper.ViewOffsetBehavior;

import java.util.List;

public class ShadowBehaviour extends ViewOffsetBehavior<View> {
    public ShadowBehaviour() {
    }

    public ShadowBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void offsetToAppBarBottom(View dependency) {
        // The bottom coordinate is used directly as the offset: an app bar ending at 200 gives an
        // offset of 200, which shrinks as the bar collapses.
        setTopAndBottomOffset(dependency.getBottom());
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        offsetToAppBarBottom(dependency);
        // True reports that the child moved.
        return true;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        final List<View> dependencies = parent.getDependencies(child);
        final int count = dependencies.size();
        // Only the first AppBarLayout among the dependencies is used.
        for (int i = 0; i < count; i++) {
            final View dependency = dependencies.get(i);
            if (dependency instanceof AppBarLayout) {
                offsetToAppBarBottom(dependency);
                break;
            }
        }

        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
