/*
 * Binds a list screen whose ConstraintLayout root includes a toolbar layout as a nested binding,
 * next to a progress bar and a recycler view. The included toolbar is held in the inherited root
 * field, watched as local field 0, and rebound from this binding. hasPendingBindings and
 * invalidateAll cover both bindings, and every executeBindings pass clears this binding's flags
 * and then runs the toolbar's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalrelin.messenger.R;

public class ToolbarProgressBinding extends CreateNewListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Slot 0, the root, includes "toolbar_lightning" into slot 1; the progress bar and the
        // list are found by id in slots 2 and 3.
        sIncludes.setIncludes(0, new String[] {"toolbar_lightning"}, new int[] {1}, new int[] {R.layout.toolbar_lightning});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public ToolbarProgressBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolbarProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ToolbarBinding6) bindings[1]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[2]
            , (com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView) bindings[3]
            );
        // Here this.root is the included toolbar binding, while the bare root passed to setRootTag
        // below is the constructor's View parameter.
        setContainedBinding(this.root);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Here root is the toolbar binding field, so work pending inside the toolbar also counts.
        if (root.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        root.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(java.lang.String Title) {
        // Stores the title in the inherited field only; no dirty bit is set and no rebind is
        // requested.
        this.title = Title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding6) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBinding6 Toolbar, int fieldId) {
        // Field id 0 from the toolbar sets 0x1 and returns true to ask for a rebind; other field
        // ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's bindings on every pass, whatever the flags held.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.root);
    }
}
