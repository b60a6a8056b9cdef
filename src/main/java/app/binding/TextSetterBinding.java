/*
 * Base binding that owns a string value. Subclasses implement setValue to store it and refresh
 * their views, and getValue returns the last stored value, or null before any set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextSetterBinding extends ViewDataBinding {
    // variables
    protected String value;

    public String getValue() {
        return value;
    }

    protected TextSetterBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }


    public abstract void setValue(@Nullable String value);
}
