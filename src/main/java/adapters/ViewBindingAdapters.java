/*
 * Lets data-binding layouts set android:layout_marginStart and android:layout_marginEnd from a
 * float pixel expression, rounding it and writing it into the margin params the view already has.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapters for the start and end margins of a view, given in pixels.
 */
public class ViewBindingAdapters {

    @BindingAdapter("android:layout_marginStart")
    public static void setStartMargin(View view, float margin) {
        // The view's layout params must already be MarginLayoutParams or this cast throws
        // ClassCastException; Math.round turns 7.5f into 8 before it is set.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMarginStart(Math.round(margin));
        view.setLayoutParams(params);
    }

    @BindingAdapter("android:layout_marginEnd")
    public static void setEndMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMarginEnd(Math.round(margin));
        view.setLayoutParams(params);
    }
}
