/*
 * Binding base that exposes one checked text view from its layout and keeps a label and a checked
 * flag for subclasses to bind into it.
 */
package app.binding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckedOptionBinding extends ViewDataBinding {
    public final CheckedTextView option;

    protected CharSequence label;
    protected boolean checked;

    protected CheckedOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, 
            CheckedTextView option) {
        super(_bindingComponent, _root, _localFieldCount);
        this.option = option;
    }
}
