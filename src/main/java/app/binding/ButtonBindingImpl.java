/*
 * Concrete binding whose root is a single MaterialButton; it copies the text variable onto the
 * button. setText stores the value, sets dirty bit 0x1 and asks for a rebind, while invalidateAll
 * replaces the flags with 0x2. Later, executeBindings takes and clears the flags and pushes the
 * text to the button when either bit is set. The only state these steps share is mDirtyFlags,
 * which is always read and written inside synchronized blocks on this object.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

public class ButtonBindingImpl extends TextItemBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final MaterialButton mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one view slot from the root. There are no includes and no id table, so slot 0 is
        // the root button itself.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.google.android.material.button.MaterialButton) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 bit is dropped. That is harmless
            // because executeBindings tests both bits together: 0x2 & 0x3 is nonzero, and the text
            // is still written.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false and leaves the binding unchanged.
        if (111 == variableId) {
            setText((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under one lock. A setText that races with this either
            // lands before the snapshot or sets 0x1 again for the next pass. Example: after
            // setText alone the flags are 0x1, and 0x1 & 0x3 = 1, so the button is rebound.
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;

        // rebind when the text changed or everything was invalidated
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, text);
        }
    }
    // bit 0: text changed, bit 1: full invalidation; -1 forces the first bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
