/*
 * Base binding holding one TextView for a name, plus a protected name string left to subclasses to
 * set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NameTextBinding extends ViewDataBinding {

    protected String name;
    public final TextView nameView;
    protected NameTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
    }

}
