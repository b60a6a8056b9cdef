/*
 * Binds a profile-setup form inside a NestedScrollView: title and subtitle texts, first-name,
 * last-name and title inputs each inside a TextInputLayout, and a next button, all passed to
 * ProviderProfileSetupBinding. One string variable, id 35, is accepted and stored in the inherited
 * profileTitle field. invalidateAll sets bit 0x2 and requests a rebind, but executeBindings only
 * clears the flags, so no bind pass changes a view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.zalrelin.messenger.R;

public class NameEntryBinding extends ProviderProfileSetupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // All nine child views are found by id into slots 1 to 9; the superclass constructor takes
        // them in its own order, e.g. firstName from slot 4 before firstNameLayout from slot 3.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.subtitle, 2);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.firstNameLayout, 3);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.firstName, 4);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.lastNameLayout, 5);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.lastName, 6);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.yourTitleLayout, 7);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.yourTitle, 8);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.next, 9);
    }
    // views
    @NonNull
    private final NestedScrollView rootScroll;

    /**
     * Starts at -1 until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1L;
    public NameEntryBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 10 covers slots 0 through 9.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NameEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                );
        // The root must be a NestedScrollView, or this cast throws ClassCastException.
        this.rootScroll = (NestedScrollView) bindings[0];
        this.rootScroll.setTag(null);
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
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 maps to profileTitle; any other id returns false.
        if (35 == variableId) {
            setProfileTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfileTitle(@Nullable String ProfileTitle) {
        // Only stores the title; no dirty bit is set and no rebind is requested.
        this.profileTitle = ProfileTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views are updated here, so a pass just zeroes the flags and hasPendingBindings
        // reports false afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
