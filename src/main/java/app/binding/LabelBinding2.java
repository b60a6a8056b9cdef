/*
 * Binds one root TextView to a label. setLabel stores the value in the inherited label field,
 * marks bit 0x1 and requests a rebind. executeBindings then sets the text, either for that change
 * or after a full invalidate.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LabelBinding2 extends LabelBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No lookup by id, since the only view is the tagged root at slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView labelView;

    /**
     * Bits used: 0x1 label, 0x2 full invalidate; the constructor's invalidateAll replaces the
     * all-ones start with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LabelBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, sViewsWithIds));
    }
    private LabelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

        );
        this.labelView = (TextView) bindings[0];
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only this id is handled; any other returns false.
        if (116 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLabel(String Label) {
        super.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String labelValue = label;

        // 0x3 covers a label change or a full invalidate, so the text is written in both cases.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, labelValue);
        }
    }
}
