/*
 * Abstract data-binding base holding an EditText with a label and an error TextView, plus hint and
 * text string variables that no setter in this class writes.
 */
package app.binding;

import android.view.View;

public abstract class EditTextFieldBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.EditText editText;
    public final android.widget.TextView errorText;
    public final android.widget.TextView labelText;
    // variables
    protected java.lang.String hint;
    protected java.lang.String text;

    protected EditTextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editText, android.widget.TextView labelText, android.widget.TextView errorText
        ) {
        // The view references are stored only after the super call has set up the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.labelText = labelText;
        this.errorText = errorText;
    }
}
