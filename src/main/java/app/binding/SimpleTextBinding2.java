/*
 * Abstract binding for one TextView and a String that getText returns as last stored. A subclass
 * implements setText. Until the field is stored, getText returns null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding2 extends ViewDataBinding {

    protected String text;

    public String getText() {
        return text;
    }

    public final TextView textView;

    protected SimpleTextBinding2(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setText(String text);
}
