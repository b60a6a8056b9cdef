/*
 * Binds a layout whose root ConstraintLayout holds one view with the id compose_view, and hands
 * both views to the ComposeFragmentBinding constructor. The public constructor has the data
 * binding runtime map the inflated tree into a two-slot array. The private constructor casts those
 * slots, clears the root's tag and calls invalidateAll so a first pass is scheduled. setVariable
 * accepts only id 35, which stores a name string, and executeBindings pushes nothing to views; it
 * only resets the dirty mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public class ComposeViewBinding2 extends ComposeFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2L, so
     * hasPendingBindings reports true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ComposeViewBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 2: slot 0 is the root and slot 1 is the view whose id
        // sViewsWithIds maps to 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The 1 is an array slot and must match the bindings[1] cast to ComposeView in the private
        // constructor.
        sViewsWithIds.put(R.id.compose_view, 1);
    }

    private ComposeViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ComposeView) bindings[1],
                (ConstraintLayout) bindings[0]);
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this binding did not take the variable.
        if (35 == variableId) {

            setName((String) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask under the same lock keeps a bit set by another thread from
        // being lost between the two steps.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
