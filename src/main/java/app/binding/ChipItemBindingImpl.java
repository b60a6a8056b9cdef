/*
 * Wraps a layout holding an icon, a chip group and a plain View under a ConstraintLayout root, and
 * accepts a tags string through setVariable. The dirty flags only record whether a pass is
 * pending: invalidateAll sets 0x2, hasPendingBindings reports any nonzero value, and
 * executeBindings resets them to zero without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalrelin.messenger.R;

public class ChipItemBindingImpl extends ChipGroupBinding4  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are found by id; slot 0 is the root, the only view whose tag the constructor
     * clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.chipGroup, 2);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.line, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ChipItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root in slot 0 plus the three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChipItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass parameter order: the chip group from slot 2, the icon
        // from slot 1, then the View in slot 3.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // Only id 67 is accepted and routed to setTags; others return false.
        if (67 == variableId) {
            setTags((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTags(String tags) {
        this.mTags = tags;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting under the lock makes hasPendingBindings report false once this pass has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
