/*
 * Abstract binding for a row laid out in a ConstraintLayout, with a bindable subtitle string for
 * subclasses. It holds a ShapeableImageView avatar, name, time and title texts, and a Barrier,
 * endBarrier, that other views can be constrained against. The constructor only stores the views
 * after the base setup; with no inflate helper, a concrete subclass creates the binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapeableImageRowBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Barrier endBarrier;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @Bindable
    protected String subtitle;

    protected ShapeableImageRowBinding(Object component, View root, int localFieldCount,
            TextView titleText,
            Barrier endBarrier,
            ConstraintLayout contentLayout,
            ShapeableImageView avatar,
            TextView nameText,
            TextView timeText) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.endBarrier = endBarrier;
        this.contentLayout = contentLayout;
        this.avatar = avatar;
        this.nameText = nameText;
        this.timeText = timeText;
    }
}
