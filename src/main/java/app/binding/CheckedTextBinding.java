/*
 * Exposes a single CheckedTextView with a label and a checked flag; subclasses implement setLabel
 * and setChecked, and getChecked reads back whatever value the field last received.
 */
package app.binding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckedTextBinding extends ViewDataBinding {

    @NonNull
    public final CheckedTextView checkBox;

    protected CharSequence labelText;

    /**
     * Primitive, so it reads false until setChecked assigns it.
     */
    protected boolean checked;

    public boolean getChecked() {
        return checked;
    }

    protected CheckedTextBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckedTextView checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

    public abstract void setLabel(@Nullable CharSequence labelText);

    public abstract void setChecked(boolean checked);

}
