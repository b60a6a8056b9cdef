/*
 * Binds one root TextView to a label string. setLabel stores the value, marks bit 0x1 and requests
 * a rebind. executeBindings sets the text when the label changed or on a full invalidate, and
 * applies the roboto-medium font only on a full invalidate.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class BoldLabelBinding extends VisitMediaSectionTitleBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No views are found by id, because the single view is the tagged root at index 0.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView labelView;

    /**
     * Bits used: 0x1 label, 0x2 full invalidate.
     */
    private long mDirtyFlags = -1L;

    public BoldLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, sViewsWithIds));
    }
    private BoldLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Only this id is handled; any other returns false so the caller knows the variable was
        // not set.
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
        java.lang.String labelValue = label;

        // 0x3 covers a label change or a full invalidate, so the text is written in both cases.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, labelValue);
        }
        // Only the invalidate bit 0x2 sets the font, so later setLabel calls (0x1 alone) do not
        // reapply it.
        if ((dirtyFlags & 0x2L) != 0) {
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.labelView, "roboto-medium");
        }
    }
}
