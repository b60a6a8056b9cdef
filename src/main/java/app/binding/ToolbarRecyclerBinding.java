/*
 * Binds a screen made of an included toolbar layout, a progress bar and a list view. This binding
 * forwards invalidation, pending checks and bind passes to the included toolbar binding. It sets
 * bit 0x1 when the toolbar reports a whole-binding change. Its own pass reads no fields and only
 * clears its bits.
 */
package app.binding;

import android.view.View;

import com.zalrelin.messenger.R;

public class ToolbarRecyclerBinding extends VisitReviewBinding {

    /**
     * Four slots. The include at root slot 0 puts the toolbar_lightning binding into slot 1, and
     * slots 2 and 3 come from the id map.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    private static final android.util.SparseIntArray sViewIdMap = new android.util.SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar_lightning"}, new int[]{1}, new int[]{R.layout.toolbar_lightning});
        sViewIdMap.put(R.id.progress, 2);
        sViewIdMap.put(R.id.recyclerView, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ToolbarRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewIdMap));
    }

    private ToolbarRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0, which onFieldChange maps to the included
        // toolbar binding.
        super(bindingComponent, root, 1
                , (ToolbarBinding6) bindings[1]
                , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[2]
                , (com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView) bindings[3]
        );
        // Makes this binding the container of the included toolbar binding.
        setContainedBinding(reviewHeader);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate target to trigger first binding
        invalidateAll();
    }

    private long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 35 goes to setTitle, which stores the value in visitId. Any other id returns false.
        if (35 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(String title) {
        this.visitId = title;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        // reviewHeader
        androidx.databinding.ViewDataBinding.executeBindingsOn(reviewHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the toolbar binding also counts as pending here.
        if (reviewHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes both bindings run a full pass on the next rebind.
        reviewHeader.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the toolbar binding. Other ids report no change.
                return onChangeReviewHeader((ToolbarBinding6) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeReviewHeader(ToolbarBinding6 ReviewHeader, int fieldId) {
        // 0 is the id for a change of the whole included binding
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 records a whole-binding change in the toolbar. Bit 0x4 is the
                // full-invalidate bit that invalidateAll sets.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
