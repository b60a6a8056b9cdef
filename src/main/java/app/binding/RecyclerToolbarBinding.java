/*
 * Binds a RelativeLayout holding an included toolbar layout, a RecyclerView and a ProgressBar. The
 * RecyclerView and ProgressBar go to ProgressRecyclerBinding, and this class keeps the toolbar
 * binding itself. There are no variables or observed fields, so dirtyFlags acts only as a pending
 * marker. invalidateAll sets it to 1, and executeBindings clears it before running the toolbar's
 * bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.messenger.R;

public class RecyclerToolbarBinding extends ProgressRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    @NonNull
    private final RelativeLayout root;

    @NonNull
    private final ToolbarBinding4 toolbar;
    private long dirtyFlags = -1L;

    static {
        // Four slots: 0 is the root, 1 is the included toolbar binding placed inside the root, and
        // 2 and 3 are the id-mapped RecyclerView and ProgressBar.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0,
                new String[] {"toolbar_light"},
                new int[] {1},
                new int[] {R.layout.toolbar_light});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.recyclerView, 2);
        VIEW_ID_MAP.put(R.id.progress, 3);
    }

    public RecyclerToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_ID_MAP));
    }

    private RecyclerToolbarBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0
                , (ProgressBar) bindings[3]
                , (RecyclerView) bindings[2]
        );
        // The toolbar binding is held here rather than in the superclass and registered as
        // contained, so invalidateAll, hasPendingBindings and executeBindings can reach it.
        this.toolbar = (ToolbarBinding4) bindings[1];
        this.setContainedBinding(toolbar);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.setRootTag(root_);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the toolbar runs, so work requested during the toolbar pass
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    @NonNull
    public boolean hasPendingBindings() {
        // Returns true if this binding was invalidated but not yet executed, or if the toolbar
        // binding has pending work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        toolbar.invalidateAll();
        requestRebind();
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
