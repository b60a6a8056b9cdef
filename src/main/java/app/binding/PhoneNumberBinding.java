/*
 * Binds a phone number entry screen with a ScrollView root, a title, a text input layout with its
 * edit field and a next button, all handed to the base class. No view is updated by this binding:
 * executeBindings only clears the dirty flags. setPhoneHint stores its string in the inherited
 * phoneHint field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.zalrelin.messenger.R;

public class PhoneNumberBinding extends EnterProviderMobileNumberBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    private final ScrollView scrollRoot;

    private long dirtyFlags = -1;
    static {
        includes = null;
        // No includes, so mapBindings fills a five-slot array: slot 0 is the tag-mapped root and
        // slots 1 to 4 are these id-mapped views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(com.zalrelin.messenger.R.id.mobileNumber, 2);
        viewsWithIds.put(com.zalrelin.messenger.R.id.edit, 3);
        viewsWithIds.put(com.zalrelin.messenger.R.id.next, 4);
    }

    public PhoneNumberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private PhoneNumberBinding(androidx.databinding.DataBindingComponent bindingComponent,
                               View root, Object[] bindings) {
        // Local field count 0, so nothing is observed and onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-pass bit; hasPendingBindings reports it until executeBindings
                // clears it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 35 is the only accepted id; other ids return false, and a non-String value makes the
        // cast throw.
        if (35 == variableId) {
            setPhoneHint((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPhoneHint(String PhoneHint) {
        this.phoneHint = PhoneHint;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock that hasPendingBindings uses makes the zero visible to
        // callers on other threads.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
