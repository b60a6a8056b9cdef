package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Base binding for one label view. The text field has no abstract setter here, so subclasses
 * choose how it is set.
 */
public abstract class SummaryBaseBinding extends androidx.databinding.ViewDataBinding {
    // variables
    protected String text;

    // views
    @NonNull
    public final TextView labelView;

    protected SummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
    }
}
