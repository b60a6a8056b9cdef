package app.binding;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Base binding with no views and one string variable, set through setValue by the subclass.
 */
public abstract class ValueBaseBinding extends androidx.databinding.ViewDataBinding {
    // variables
    protected String valueView;

    protected ValueBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setValue(@Nullable String value);
}
