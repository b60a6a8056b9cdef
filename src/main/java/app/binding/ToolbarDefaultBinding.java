/*
 * Abstract binding layered on LabelBinding3 that adds a public title text view and a protected
 * subtitle value for subclasses to fill and bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarDefaultBinding extends LabelBinding3 {

    @NonNull
    public final TextView titleView;
    protected String subtitle;

    protected ToolbarDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
