/*
 * Describes a ConstraintLayout row with title and subtitle texts and a SwitchMaterial toggle, plus
 * primary and secondary strings set through abstract setters that a concrete subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ToggleRowBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final SwitchMaterial toggle;

    protected String primaryText;

    protected String secondaryText;

    /**
     * The parameter order is root, title, toggle, subtitle. The two TextView parameters can be
     * swapped without a compile error, so callers must keep them in this order.
     */
    protected ToggleRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, TextView titleText, SwitchMaterial toggle, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.toggle = toggle;
        this.subtitleText = subtitleText;
    }

    public abstract void setPrimary(@Nullable String primaryText);

    public abstract void setSecondary(@Nullable String secondaryText);

}
