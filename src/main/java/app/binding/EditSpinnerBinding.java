/*
 * Base for a row that pairs a text input with a spinner; it holds both views and a ContactInfo for
 * subclasses, and the constructor only stores the two views.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.communication.network.responses.ContactInfo;

public abstract class EditSpinnerBinding extends ViewDataBinding {

    @NonNull
    public final EditText input;
    @NonNull
    public final Spinner picker;

    protected ContactInfo contact;

    protected EditSpinnerBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull EditText input, @NonNull Spinner picker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.picker = picker;
    }
}
