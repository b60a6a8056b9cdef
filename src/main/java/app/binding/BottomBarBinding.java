/*
 * Binds a layout whose ConstraintLayout root holds a label, a text input inside its input layout,
 * save and cancel buttons, a group and a title holder, and hands these views to the
 * ExpandedEditTextFragmentBinding constructor. No variables are declared and no fields are
 * observed, so the only work is applying the roboto-regular font to five views. The constructor
 * calls invalidateAll, which sets the single dirty bit 0x1 and requests a rebind. The next
 * executeBindings clears the flags and applies the fonts once, and later passes do nothing until
 * invalidateAll runs again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

public class BottomBarBinding extends ExpandedEditTextFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots of the bindings array that mapBindings fills; here titleHolder
     * goes to slot 6 and bottomBar to slot 7, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleHolder, 6);
        sViewsWithIds.put(R.id.bottomBar, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 0x1,
     * the only bit executeBindings tests.
     */
    private long dirtyFlags = -1L;
    public BottomBarBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot for each index 0 to 7 that the private
        // constructor reads.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange ignores every
        // change.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Group) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (LinearLayout) bindings[6]
                );
        // Clears the tag mapBindings used to find each view, so the view's tag is free again.
        this.saveButton.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.input.setTag(null);
        this.inputLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero flag word means executeBindings still has work; it is read under the same lock
        // that invalidateAll and executeBindings use to write it.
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so the id is not inspected and true is returned for any call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a bit set while the fonts below are
        // applied survives for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation sets this bit: at construction the flags go from -1 to 0x1, 0x1
        // & 0x1 is nonzero and the fonts are applied, while a later pass with flags 0 skips them.
        if ((dirtyFlags & 0x1L) != 0) {
                com.zalrelin.messenger.utils.FontUtils2.setFont(this.saveButton, "roboto-regular");
                com.zalrelin.messenger.utils.FontUtils2.setFont(this.label, "roboto-regular");
                com.zalrelin.messenger.utils.FontUtils2.setFont(this.cancelButton, "roboto-regular");
                com.zalrelin.messenger.utils.FontUtils2.setFont(this.input, "roboto-regular");
                FontUtils2.setInputFont(this.inputLayout, "roboto-regular");
        }
    }
}
