/*
 * Binds one string to a chip that forms the whole layout. setText stores the string in the
 * inherited field, sets bit 0x1 under the lock, notifies id 111 and requests a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the mask and writes the
 * text through TextViewBindingAdapter.setText when either bit is set. The constructor's
 * invalidateAll therefore also pushes the initial text, which may be null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public class SingleChipBinding extends ChipTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdsIndex = null;

    private long dirtyFlags = -1;

    public SingleChipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is mapped, so bindings[0] is the chip handed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdsIndex));
    }

    private SingleChipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
            , (Chip) bindings[0]
        );
        this.chip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        switch (index) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than 111, so the caller knows the variable was not used.
        if (111 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setText(@Nullable java.lang.String iText) {
        this.text = iText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the lock, so a setter call made during this pass
        // marks the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.text;

        // A fresh binding has mask 0x2; setText("x") adds 0x1 to make 0x3, and a single pass
        // writes "x" once.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chip, text);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
