/*
 * Holds the views of an address form together with an ObservableField that carries an Address. The
 * views are street, city, zip and country inputs, a state spinner, save and cancel buttons and a
 * fields container. The constructor stores each view once, and the holder is set only through the
 * abstract setAddresses. The inflate overloads build fragment_edit_address through
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.contacts.profiles.clinic.edit.Address;

public abstract class EditAddressBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final EditText streetInput;
    @NonNull
    public final LinearLayout fieldsContainer;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final Spinner stateSpinner;
    @NonNull
    public final EditText cityInput;
    @NonNull
    public final EditText zipInput;
    @NonNull
    public final EditText countryInput;

    /**
     * The generic type pins elements to Address; a holder of another type will not compile
     * here.
     */
    protected androidx.databinding.ObservableField<Address> addresses;


    protected EditAddressBinding(
        @NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
        @NonNull MaterialButton saveButton,
        @NonNull EditText streetInput,
        @NonNull LinearLayout fieldsContainer,
        @NonNull MaterialButton cancelButton,
        @NonNull Spinner stateSpinner,
        @NonNull EditText cityInput,
        @NonNull EditText zipInput,
        @NonNull EditText countryInput) {
        // Four EditText arguments share a type, so passing them in the wrong order compiles but
        // binds the wrong inputs.
        super(_bindingComponent, _root, _localFieldCount);
            this.saveButton = saveButton;
            this.streetInput = streetInput;
            this.fieldsContainer = fieldsContainer;
            this.cancelButton = cancelButton;
            this.stateSpinner = stateSpinner;
            this.cityInput = cityInput;
            this.zipInput = zipInput;
            this.countryInput = countryInput;
    }

    /**
     * Takes the holder rather than an Address, so the address inside can be replaced with
     * ObservableField.set without calling this setter again.
     */
    public abstract void setAddresses(@Nullable androidx.databinding.ObservableField<Address> addresses);

    @NonNull
    public static EditAddressBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil; root may be null, in which case
        // attachToRoot has no parent to attach to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditAddressBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the layout's binding is not an EditAddressBinding.
        return (EditAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_address, root, attachToRoot, bindingComponent);
    }
}
