/*
 * Binds a contact entry row: a LinearLayout root holding an EditText input and a Spinner found by
 * id. setContact stores a ContactInfo, marks bit 0x1 and requests a rebind. executeBindings writes
 * the contact's displayValue into the input and applies the roboto-regular font only on a full
 * invalidate.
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
import com.zalrelin.messenger.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ContactFormBinding extends ContactEditBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The spinner fills slot 2; slot 0 is the root and slot 1 the tagged input.
        sViewsWithIds.put(R.id.spinner, 2);
    }
    private final LinearLayout containerLayout;

    /**
     * Bits used: 0x1 contact, 0x2 full invalidate.
     */
    private long mDirtyFlags = -1L;

    public ContactFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    private ContactFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

            , (EditText) bindings[1]
            , (Spinner) bindings[2]
        );
        this.input.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only this id is handled; any other returns false.
        if (58 == variableId) {
            setContact((ContactInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setContact(ContactInfo Contact) {
        // Stored in the inherited contact field that executeBindings reads.
        super.contact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactInfo contactValue = contact;
        java.lang.String displayValue = null;

        // A null contact leaves displayValue null, so the input text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (contactValue != null) {
                    displayValue = contactValue.displayValue;
                }
        }
        // 0x3 covers a contact change or a full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.input, displayValue);
        }
        // The font needs no variable, so it is set only when the 0x2 invalidate bit is present.
        if ((dirtyFlags & 0x2L) != 0) {
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.input, "roboto-regular");
        }
    }
}
