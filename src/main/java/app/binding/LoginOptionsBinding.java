/*
 * Supplies the LocateDoctorBinding views from fragment_locate_your_doctor by passing five mapped
 * views to the parent constructor. invalidateAll sets a single dirty bit and requests a rebind.
 * executeBindings clears the bit and writes nothing. setVariable forwards one id to setTitle.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

/**
 * Binding of fragment_locate_your_doctor: the two choice chips (link, phone), the label, the skip
 * button and the footer. The title variable is stored only; no view reads it.
 */
public class LoginOptionsBinding extends LocateDoctorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are enterLink, enterPhone, label, button and footer, and the constructor
        // reads them in that order.
        sViewsWithIds.put(R.id.enterLink, 1);
        sViewsWithIds.put(R.id.enterPhone, 2);
        sViewsWithIds.put(R.id.label, 3);
        sViewsWithIds.put(R.id.button, 4);
        sViewsWithIds.put(R.id.footer, 5);
    }

    private long mDirtyFlags = -1L;

    public LoginOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 plus five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LoginOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike LoginHelpBinding, the slots here are passed in ascending order, matching the
        // parent constructor's parameters.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setTitle(@Nullable String title) {
        // Stores the title without setting a dirty bit or requesting a rebind.
        this.title = title;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 35 is the only one handled. Other ids return false. A non-String value under 35
        // throws ClassCastException.
        if (35 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending bit only; no view reads the title.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
