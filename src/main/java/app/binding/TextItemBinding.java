/*
 * Abstract holder for a single TextView and a protected label string. A subclass supplies the
 * TextView through the constructor and binds the label.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {

    protected String label;

    public final TextView textView;

    protected TextItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
