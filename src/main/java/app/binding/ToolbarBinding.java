/*
 * Abstract data-binding base holding a single Toolbar and a nullable label variable; a concrete
 * subclass carries out the binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    @Nullable
    protected String label;

    protected ToolbarBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        // The toolbar reference is final and set once here.
        this.toolbar = toolbar;
    }
}
