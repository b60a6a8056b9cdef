/*
 * Wraps a screen holding a recycler view, a progress bar and an included toolbar_default layout
 * whose binding becomes emptyState. The screen binds nothing itself: executeBindings clears its
 * own flags and then runs the included binding. hasPendingBindings and invalidateAll also pass
 * through to that binding. When the included binding reports field id 0, bit 0x1 is set, which
 * leaves a pass pending.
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

public class ListScreenBinding3 extends ProgressRecyclerBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // The root at index 0 holds one include at slot 1, so mapBindings returns four slots: the
        // root, the include, the recycler view at 2 and the progress bar at 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"toolbar_default"}, new int[]{1}, new int[]{R.layout.toolbar_default});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.recyclerView, 2);
        VIEW_IDS.put(R.id.progress, 3);
    }

    public ListScreenBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private boolean onFieldChanged(LabelBinding3 object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 35 is accepted. The value is cast to String, so a value of another type
        // throws ClassCastException.
        if (35 == variableId) {
            setToolbarTitle((String) variable);
            return true;
        }
        return false;
    }

    public void setToolbarTitle(@Nullable String ToolbarTitle) {
        // This only stores the value: it sets no dirty bit and requests no rebind.
        this.mEmptyText = ToolbarTitle;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The only binding work is the included layout's, because this layout has no views of its
        // own to set.
        ViewDataBinding.executeBindingsOn(this.emptyState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. The included binding is invalidated as well, so its full
            // rebind runs when this binding executes it.
            dirtyFlags = 0x4;
        }
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChanged((LabelBinding3) object, fieldId);
        }
        return false;
    }

    private ListScreenBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ProgressBar) bindings[3]
                , (RecyclerView) bindings[2]
                , (LabelBinding3) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches the included binding with setContainedBinding, so its rebind requests go
        // through this binding.
        setContainedBinding(this.emptyState);
        setRootTag(root);
        invalidateAll();
    }

}
