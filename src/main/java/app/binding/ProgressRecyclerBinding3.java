/*
 * Concrete binding for a screen with a toolbar include, a linear and a circular progress bar, and
 * a recycler view. It binds no data of its own; its work is to keep the included toolbar binding
 * in step. It forwards invalidateAll to the toolbar, reports the toolbar's pending bindings, and
 * runs them inside executeBindings. onFieldChange maps local field 0 to the toolbar binding, where
 * field id 0 marks bit 0 dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ProgressRecyclerBinding3 extends SimpleListWithToolbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1L;

    static {
        // The include sits inside view slot 0, the root layout, and its binding fills slot 1; the
        // five slots match the count passed to mapBindings.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"toolbar_lightning"}, new int[]{1}, new int[]{R.layout.toolbar_lightning});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.progress, 2);
        viewsWithIds.put(R.id.recyclerView, 3);
        viewsWithIds.put(R.id.circularProgress, 4);
    }


    public ProgressRecyclerBinding3(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private ProgressRecyclerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot observed for the included toolbar binding.
        super(bindingComponent, root, 1
            , (ContentLoadingProgressBar) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ToolbarBinding6) bindings[1]
            , (MaterialProgressBar) bindings[2]
            , (DisablePoolEpoxyRecyclerView) bindings[3]
            );
        this.rootLayout.setTag(null);
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests go through this binding.
        setContainedBinding(toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, so callers see the state of the
        // whole screen.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0b100L;
        }
        // Invalidate the toolbar too, so a full rebind of this screen redraws it.
        toolbarInclude.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitleText(@Nullable String titleText) {
        // Only stores the title; no dirty bit is set and no rebind is requested.
        this.listTitle = titleText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding6) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBinding6 ToolbarBinding, int fieldId) {
        // Field id 0 is taken as a change to the whole toolbar binding and marks bit 0; other
        // field ids are ignored and return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0b1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, since the only work here is running the
            // toolbar's pending bindings.
            this.dirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarInclude);
    }
}
