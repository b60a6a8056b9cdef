/*
 * Binds a single ContactInfo into an editable text input shown next to a spinner. setContactInfo
 * stores the object, sets bit 0x1 and schedules a rebind, while invalidateAll sets the full-pass
 * bit 0x2. executeBindings copies the contact's value field into the input on either bit and
 * applies the regular font only on a full pass. No observable fields are registered, so changes
 * made inside the ContactInfo object are not seen until the variable is set again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.communication.network.responses.ContactInfo;
import com.zalrelin.messenger.utils.FontUtils2;
import com.zalrelin.messenger.R;

public class ContactInfoBinding extends EditSpinnerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the spinner is located by id, into slot 2 of the 3-slot array.
        sViewsWithIds.put(R.id.spinner, 2);
    }
    private final LinearLayout container;

    // Bit flags marking which bindings still have to be applied.
    private long dirtyFlags = -1;

    public ContactInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContactInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (Spinner) bindings[2]
            );
        // The root LinearLayout is kept here rather than in the base class, which takes only the
        // input and the spinner.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.input.setTag(null);
        setRootTag(root);
        this.invalidateAll();

    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 58 must match notifyPropertyChanged in setContactInfo; any other id is rejected
            // with false.
            if (58 == variableId) {
                setContactInfo((ContactInfo) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setContactInfo(ContactInfo ContactInfo) {
        this.contact = ContactInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.zalrelin.messenger.communication.network.responses.ContactInfo contactInfo = contact;
        java.lang.String contactInfoValue = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null ContactInfo yields a null value, which empties the input instead of throwing.
            // Example: setContactInfo(null) leaves the flags at 0x1, so only setText runs and the
            // font is left alone.
            contactInfoValue = (contactInfo) == null ? null : contactInfo.value;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, contactInfoValue);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            FontUtils2.setFont(this.input, "roboto-regular");
        }
    }
}
