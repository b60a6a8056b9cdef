/*
 * Shifts the child up so it stays above a Snackbar in the same CoordinatorLayout. Only a
 * SnackbarLayout counts as a dependency, and only while the enabled constant is true.
 */
package com.zalrelin.messenger.ui.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class MoveUpwardBehavior extends CoordinatorLayout.Behavior<View> {

    private static final boolean enabled = true;

    public MoveUpwardBehavior(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {

        if (enabled && dependency instanceof Snackbar.SnackbarLayout) {
            return true;
        }

        return false;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The offset is the snackbar's translationY minus its height, capped at 0 so the child
        // never moves down. Height 48 at rest gives -48. Translated by 48, the snackbar is fully
        // pushed down and the result is 0.
        final float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(translationY);
        return true;
    }

}
