/*
 * Binds one string to a layout whose root is itself a TextView. setText stores the string, sets
 * dirty bit 0x1 and requests a rebind; executeBindings then writes it with
 * TextViewBindingAdapter.setText. invalidateAll sets bit 0x2, and because the write checks mask
 * 0x3 either bit triggers it, so the first pass after construction writes the current value, null
 * if none was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextBindingImpl extends TextItemBinding3  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map is needed: the only view is the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.TextView mboundView0;

    private long mDirtyFlags = -1L;

    public TextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A single slot, holding the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root element of the layout must be a TextView, otherwise this cast throws
        // ClassCastException.
        this.mboundView0 = (android.widget.TextView) bindings[0];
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 111 is accepted and routed to setText; others return false.
        if (111 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(String Text) {
        this.mText = Text;
        // The lock pairs with the snapshot in executeBindings, so the bit cannot be dropped
        // between its read and its reset.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textMText = mText;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setText the flags are 0x1 and 0x1 & 0x3 is 1; after invalidateAll
            // they are 0x2 and 0x2 & 0x3 is 2; either way the text is written.
            TextViewBindingAdapter.setText(this.mboundView0, textMText);
        }
    }

}
