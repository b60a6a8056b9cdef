/*
 * Binds a single CheckedTextView to a label and a checked state, and tracks which of the two
 * changed in a bit mask so that a pass touches only the affected properties. setLabel and
 * setChecked store the value, set their bit, notify observers and request a rebind.
 * executeBindings snapshots and clears the mask, then applies each group of view updates whose
 * bits are set. invalidateAll sets only the full-rebind bit, which covers both values and also
 * sets the font.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import com.zalrelin.messenger.utils.FontUtils2;

public class CheckedTextBinding2 extends CheckedTextBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = null;
    }

    private long mDirtyFlags = -1L;

    public CheckedTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With no include or id map, the one-slot array holds just the root, which is the
        // CheckedTextView itself.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewIds));
    }
    private CheckedTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckedTextView) bindings[0]
            );
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock, so a setter that runs after this point
        // leaves its bit set for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence label = this.labelText;
        boolean isChecked = this.checked;
        // 0x6 combines the checked bit with the full-rebind bit; for example a mask of 0x1 from
        // setLabel skips this block, applies the label, and leaves the font untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.checkBox.setChecked(isChecked);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, label);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils2.setFont(this.checkBox, "roboto-regular");
        }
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 67 : {
                setLabel((java.lang.CharSequence) variable);
                return true;
            }
            case 22 : {
                // The cast unboxes a Boolean, so a null value throws NullPointerException and a
                // non-Boolean value throws ClassCastException.
                setChecked((boolean) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setChecked(boolean IsChecked) {
        this.checked = IsChecked;
        synchronized (this) {
            // The bit has to be set before requestRebind, or the scheduled pass would find nothing
            // to apply for the checked state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setLabel(java.lang.CharSequence Label) {
        this.labelText = Label;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): isChecked
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
