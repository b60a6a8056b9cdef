/*
 * Binds a constraint layout that includes a toolbar layout, plus a divider, a progress bar and a
 * recycler view, and drives the included toolbar binding as a child. The toolbar is registered
 * both as a contained binding and as observed field 0, so invalidateAll, hasPendingBindings and
 * executeBindings each reach into it as well as this binding's own flags. A change reported by the
 * toolbar with field id 0 sets bit 0x1 and triggers a rebind of this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ToolbarRecyclerBinding2 extends EntityPickerAssignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 5 matches the mapped array length; the included toolbar layout sits inside the root
        // at index 0 and fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"toolbar_lightning"},
                new int[] {1}, new int[] {R.layout.toolbar_lightning});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

        private long mDirtyFlags = -1L;
    public ToolbarRecyclerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolbarRecyclerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: the toolbar binding, at local field id 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (View) bindings[2]
            , (ToolbarBinding6) bindings[1]
            , (MaterialProgressBar) bindings[3]
            , (DisablePoolEpoxyRecyclerView) bindings[4]
            );
        this.container.setTag(null);
        // Makes the toolbar binding route its rebind requests through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // zero.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 replaces any pending bits; the toolbar is invalidated too so both rebind.
            mDirtyFlags = 4;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding6) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding6 Toolbar, int fieldId) {
        // Returning true tells the base class a rebind is needed; other field ids return false and
        // leave the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 67 is handled; other ids return false.
        if (67 == variableId) {
            setHeaderText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderText(@Nullable String HeaderText) {
        this.title = HeaderText;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in this same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
