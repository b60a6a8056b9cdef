/*
 * Keeps an address-editing form and an observable Address in step in both directions. Setting the
 * addresses variable registers an observer and marks bit 0x1, while invalidateAll marks the
 * full-pass bit 0x2. executeBindings takes and clears those bits, copies street, city, zip and
 * country into the four EditText views, and on a full pass only applies fonts and attaches the
 * four InverseBindingListeners. Each listener then pushes the user's edits back into whatever
 * Address the field holds at that moment. Flag updates happen under the binding's own lock, while
 * the view work runs later when the scheduled rebind executes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.contacts.profiles.clinic.edit.Address;
import com.zalrelin.messenger.utils.FontUtils2;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Two-way binds an address form: each text input writes back into the Address held in the
 * observed field.
 */
public class ClinicEditBinding extends EditAddressBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so mapBindings is given null here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the spinner is located by resource id, into slot 7 of the 8-slot array; mapBindings
        // fills the remaining slots from the layout's binding tags.
        sViewsWithIds.put(R.id.stateSpinner, 7);
    }
    // Writes the edited street text back into the observed address.
    private InverseBindingListener nameWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // The text is read as a String; if the observed field or its Address is null, the edit
            // is dropped, so typing before setAddresses changes no model.
            java.lang.String addressesStreet = TextViewBindingAdapter.getTextString(streetInput);
            ObservableField<Address> addresses = ClinicEditBinding.this.addresses;
            Address addressesAddressData = null;
            if ((addresses) != null) {
                addressesAddressData = addresses.get();
            }
            if ((addressesAddressData) != null) {
                addressesAddressData.setStreet(addressesStreet);
            }
        }
    };
    // Writes the edited city text back into the observed address.
    private InverseBindingListener phoneWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            java.lang.String addressesCity = TextViewBindingAdapter.getTextString(cityInput);
            ObservableField<Address> addresses = ClinicEditBinding.this.addresses;
            Address addressesAddressData = null;
            if ((addresses) != null) {
                addressesAddressData = addresses.get();
            }
            if ((addressesAddressData) != null) {
                addressesAddressData.setCity(addressesCity);
            }
        }
    };
    // Writes the edited zip text back into the observed address.
    private InverseBindingListener addressWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            java.lang.String addressesZip = TextViewBindingAdapter.getTextString(zipInput);
            ObservableField<Address> addresses = ClinicEditBinding.this.addresses;
            Address addressesAddressData = null;
            if ((addresses) != null) {
                addressesAddressData = addresses.get();
            }
            if ((addressesAddressData) != null) {
                addressesAddressData.setZipCode(addressesZip);
            }
        }
    };
    // Writes the edited country text back into the observed address.
    private InverseBindingListener cityWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Each listener writes just one property, so an edit in one input never overwrites the
            // other three values held in the Address.
            java.lang.String addressesCountry = TextViewBindingAdapter.getTextString(countryInput);
            ObservableField<Address> addresses = ClinicEditBinding.this.addresses;
            Address addressesAddressData = null;
            if ((addresses) != null) {
                addressesAddressData = addresses.get();
            }
            if ((addressesAddressData) != null) {
                addressesAddressData.setCountry(addressesCountry);
            }
        }
    };

    // Bit flags marking which bindings still have to be applied.
    private long dirtyFlags = -1;

    public ClinicEditBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the views by slot; the private
        // constructor then casts each slot to the type the base class expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ClinicEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[5]
            , (EditText) bindings[3]
            , (LinearLayout) bindings[0]
            , (MaterialButton) bindings[6]
            , (Spinner) bindings[7]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            );
        // Clearing the tags that mapBindings used to find each view leaves the captured views
        // without binding markers.
        this.saveButton.setTag(null);
        this.streetInput.setTag(null);
        this.fieldsContainer.setTag(null);
        this.cancelButton.setTag(null);
        this.cityInput.setTag(null);
        this.zipInput.setTag(null);
        this.countryInput.setTag(null);
        setRootTag(root);
        // Starting with a full pass makes the first executeBindings apply fonts, watchers and
        // initial text together.
        this.invalidateAll();

    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 0x2 alone is enough: executeBindings tests it
            // in both of its masks, 0x3 and 0x2.
            dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        switch (mLocalFieldId) {
            case 0 :
                // Local field 0 is the addresses ObservableField registered in setAddresses; any
                // other id is not tracked and reports no change.
                return onChangeViewModel((ObservableField<Address>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ObservableField<Address> ViewModel, int fieldId) {
        switch (fieldId) {
            // Fires when the field's value is replaced with set(); edits made only inside the
            // Address object do not reach here.
            case 0: {
                synchronized(this) {
                    // Bit 0x1 makes the next executeBindings re-read the Address and reset the
                    // four texts without reapplying fonts or watchers.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 4 must match the constant passed to notifyPropertyChanged in setAddresses;
            // returning false tells the caller this binding has no such variable.
            if (4 == variableId) {
                setAddresses((ObservableField<Address>) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setAddresses(ObservableField<Address> Addresses) {
        // updateRegistration moves the observer from any previous field to this one, so set() on
        // the new field reaches onFieldChange with local id 0.
        updateRegistration(0, Addresses);
        this.addresses = Addresses;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // requestRebind only schedules work; the views change later, when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen under one lock, so a setter that runs after this point sets
        // its bit again and requests another rebind, and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<Address> addresses = this.addresses;
        java.lang.String addressesZip = null;
        java.lang.String addressesCity = null;
        java.lang.String addressesStreet = null;
        Address addressesAddressData = null;
        java.lang.String addressesCountry = null;

        // Example: after setAddresses the flags are 0x1, so 0x1 & 0x3 is nonzero and the texts are
        // refreshed, while 0x1 & 0x2 is zero and fonts and watchers stay as they were.
        if ((dirtyFlags & 0x3L) != 0) {


                if (addresses != null) {
                    addressesAddressData = addresses.get();
                }


                // With no Address all four values stay null, and setText then leaves the inputs
                // empty.
                if (addressesAddressData != null) {
                    addressesZip = addressesAddressData.getZipCode();
                    addressesCity = addressesAddressData.getCity();
                    addressesStreet = addressesAddressData.getStreet();
                    addressesCountry = addressesAddressData.getCountry();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            FontUtils2.setFont(this.saveButton, "roboto-regular");
            FontUtils2.setFont(this.streetInput, "roboto-regular");
            // The inverse listener goes in the last argument, so it is called whenever the text
            // changes; the before and on callbacks are not needed and stay null.
            TextViewBindingAdapter.setTextWatcher(this.streetInput, null, null, null, nameWatcher);
            FontUtils2.setFont(this.cancelButton, "roboto-regular");
            FontUtils2.setFont(this.cityInput, "roboto-regular");
            TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, null, phoneWatcher);
            FontUtils2.setFont(this.zipInput, "roboto-regular");
            TextViewBindingAdapter.setTextWatcher(this.zipInput, null, null, null, addressWatcher);
            FontUtils2.setFont(this.countryInput, "roboto-regular");
            TextViewBindingAdapter.setTextWatcher(this.countryInput, null, null, null, cityWatcher);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setText leaves a view alone when its text already matches, so writing back a value
            // the watcher just stored does not set the watcher off again in a loop.
            TextViewBindingAdapter.setText(this.streetInput, addressesStreet);
            TextViewBindingAdapter.setText(this.cityInput, addressesCity);
            TextViewBindingAdapter.setText(this.zipInput, addressesZip);
            TextViewBindingAdapter.setText(this.countryInput, addressesCountry);
        }
    }
}
