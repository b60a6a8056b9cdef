/*
 * Binds a layout with a single title TextView and no variables, following the same pattern as the
 * footer binding. inflate creates the tree without attaching it and then calls bind. bind returns
 * any binding already stored on the root, and otherwise maps two slots and constructs a new one.
 * The dirty flag only records that a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zalrelin.messenger.R;

/**
 * Binds item_contact_groups: one ring list row showing its name.
 */
public class ItemContactGroupsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final TextView title;

    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
    }

    /**
     * Private constructor with no binding component; bind is the only caller.
     */
    private ItemContactGroupsBinding(@NonNull View root, @NonNull Object[] bindings) {
        super(null, root, 0);
        this.title = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemContactGroupsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added manually, so parent has to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_contact_groups, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContactGroupsBinding bind(@NonNull View root) {
        // Returns the binding previously stored by setRootTag, so repeated bind calls on one row
        // view yield the same object.
        ItemContactGroupsBinding existing = androidx.databinding.DataBindingUtil.getBinding(root);
        if (existing != null) {
            return existing;
        }
        // Slot 0 is the root and slot 1 the title, matching the id table.
        return new ItemContactGroupsBinding(root, mapBindings(null, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
