package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

/**
 * Abstract binding for a layout whose root is a single label TextView (item_messages_footer); the
 * concrete SimpleTextBindingImpl supplies executeBindings and the setter for label.
 */
public abstract class TextOnlyBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected String mLabel;

    @NonNull
    public final TextView labelView;

    protected TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
    }

    public abstract void setLabel(String label);
}
