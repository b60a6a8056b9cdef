/*
 * Binds a layout whose root is a single MaterialButton. setText stores the label, sets bit 1,
 * notifies property 111 and requests a rebind. executeBindings copies the stored label onto the
 * button when bit 1 or bit 2 is pending. invalidateAll sets bit 2, so the label is applied on the
 * first pass even if setText was never called.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class MaterialButtonBinding2 extends MaterialButtonBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because the only view is the root, which is reached by its binding tag; mapBindings is
     * asked for one slot.
     */
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags;

    public MaterialButtonBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includes, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Only id 111 is handled; any other id returns false.
        if (111 != variableId) {
            return false;
        }
        setText((String) obj);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = this.text;
        // Mask 3 covers a label change (bit 1) and a full invalidation (bit 2); flags 0 leaves the
        // button untouched.
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.button, str);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void setText(String str) {
        this.text = str;
        synchronized (this) {
            // OR keeps a pending bit 2, so a setText call before the first pass does not cancel
            // the full update.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    private MaterialButtonBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is both the layout root and the button.
        super(bindingComponent, view, 0, (MaterialButton) bindings[0]);
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
