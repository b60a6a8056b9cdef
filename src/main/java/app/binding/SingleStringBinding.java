/*
 * Abstract base for bindings that hold one protected text value and no views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleStringBinding extends ViewDataBinding {

    protected String text;

    protected SingleStringBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
