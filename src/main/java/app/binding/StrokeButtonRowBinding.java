/*
 * Abstract binding for a row holding a StrokeButton, a MotionLayout and title and subtitle texts,
 * with bindable label and value strings. It only stores the views handed in after
 * ViewDataBinding's setup. It declares no setters or inflate helpers, so subclasses and callers
 * work with the fields directly.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;

import com.zalrelin.messenger.composer.StrokeButton;

public abstract class StrokeButtonRowBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final StrokeButton actionButton;
    @NonNull
    public final MotionLayout motionLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    protected String label;
    @Bindable
    protected String value;

    protected StrokeButtonRowBinding(Object component, View root, int localFieldCount,
            StrokeButton actionButton,
            MotionLayout motionLayout,
            TextView titleText,
            TextView subtitleText) {
        super(component, root, localFieldCount);
        this.actionButton = actionButton;
        this.motionLayout = motionLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
