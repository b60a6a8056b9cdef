package app.binding;

import android.view.View;

/**
 * Abstract base whose subclasses bind a single nullable string through setLabel.
 */
public abstract class SingleTextBinding5 extends androidx.databinding.ViewDataBinding {

    // variables
    protected java.lang.String label;

    protected SingleTextBinding5(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
    public abstract void setLabel(@androidx.annotation.Nullable java.lang.String label);
}
