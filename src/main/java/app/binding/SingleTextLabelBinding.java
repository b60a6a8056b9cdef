package app.binding;

import android.view.View;

/**
 * Abstract base with a label variable; subclasses decide how setLabel reaches the view.
 */
public abstract class SingleTextLabelBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected java.lang.String label;

    protected SingleTextLabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
    public abstract void setLabel(@androidx.annotation.Nullable java.lang.String label);
}
