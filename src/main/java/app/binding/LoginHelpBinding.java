/*
 * Supplies the WelcomeBinding views from fragment_welcome_to_spruce by handing six mapped views to
 * the parent constructor. Binding keeps only a pending flag. invalidateAll sets bit 1 and requests
 * a rebind, and executeBindings clears the flag without touching any view. setVariable routes one
 * id to setLabel.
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
 * Binding of fragment_welcome_to_spruce: the create-account and login chips in their row, the
 * button and the two texts. The label variable is stored only; no view reads it.
 */
public class LoginHelpBinding extends WelcomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match the indices cast in the constructor: 1 row, 2 createAccount, 3 login,
        // 4 button, 5 firstText, 6 secondText.
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.createAccount, 2);
        sViewsWithIds.put(R.id.login, 3);
        sViewsWithIds.put(R.id.button, 4);
        sViewsWithIds.put(R.id.firstText, 5);
        sViewsWithIds.put(R.id.secondText, 6);
    }

    private long mDirtyFlags = -1L;

    public LoginHelpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LoginHelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order. Slot 2 (the
        // createAccount chip) is passed before slot 1 (the row).
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.chip.Chip) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setLabel(@Nullable String label) {
        // Only stores the value. No dirty bit is set and no rebind is requested.
        this.label = label;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 35 is the only id accepted. Any other id leaves the state unchanged and returns false. A
        // non-String passed under 35 throws ClassCastException.
        if (35 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared, since no view depends on a variable.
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
