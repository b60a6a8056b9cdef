/*
 * Binds an account-type choice screen: a LinearLayout root with title and text views, provider and
 * patient chips, a login button, and a help row with its button, all handed to the
 * AccountTypeFragmentBinding constructor. It accepts one string variable, id 35, which is stored
 * in the inherited accountType field. invalidateAll sets the flags to 2 and requests a rebind.
 * executeBindings clears the flags without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelin.messenger.R;

public class ProviderSelectBinding extends AccountTypeFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The seven child views are found by id into slots 1 to 7; the superclass receives them in
        // its own order, starting with help from slot 6.
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.provider, 3);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.patient, 4);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.login, 5);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.help, 6);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.helpButton, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1 until the constructor's invalidateAll sets 2.
     */
    private long dirtyFlags = -1L;
    public ProviderSelectBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 8 covers slots 0 through 7.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProviderSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (com.google.android.material.chip.Chip) bindings[4]
                , (com.google.android.material.chip.Chip) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
                // 2 is bit 0x2; executeBindings tests no bit here, so a nonzero value only keeps
                // hasPendingBindings true until the next pass.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 maps to accountType; any other id returns false.
        if (35 == variableId) {
            setAccountType((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAccountType(@Nullable String AccountType) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.accountType = AccountType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only zeroes the flags, so hasPendingBindings reports false afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
