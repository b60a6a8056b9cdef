/*
 * Holds the views of a screen with an included light toolbar, a RecyclerView list and a progress
 * bar, and keeps the toolbar's binding as a child. With no variables, its one dirty bit only marks
 * an owed pass. invalidateAll, hasPendingBindings and executeBindings each handle that bit and
 * then the toolbar binding. Instances are made only through bind, which returns any binding
 * already attached to the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zalrelin.messenger.R;

/**
 * Binds fragment_number_to_ring_lists: the included light toolbar, the ring list and its progress bar.
 */
public class FragmentNumberToRingListsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ToolbarBinding4 toolbar;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ProgressBar progressBar;

    private long mDirtyFlags = -1;

    static {
        // Four slots: the root at 0, the toolbar_light binding at 1, list at 2 and progressBar at
        // 3. The same count of 4 is passed to mapBindings in bind.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"toolbar_light"}, new int[] {1}, new int[] {R.layout.toolbar_light});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    private FragmentNumberToRingListsBinding(@NonNull View root, @NonNull Object[] bindings) {
        super(null, root, 0);
        this.toolbar = (ToolbarBinding4) bindings[1];
        setContainedBinding(this.toolbar);
        this.list = (RecyclerView) bindings[2];
        this.progressBar = (ProgressBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentNumberToRingListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, because addView is called on it.
        // Passing parent to inflate with false only gives the root its layout params.
        View root = inflater.inflate(R.layout.fragment_number_to_ring_lists, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNumberToRingListsBinding bind(@NonNull View root) {
        // A root that was bound before gets its existing binding back instead of a second one over
        // the same views.
        FragmentNumberToRingListsBinding existing = androidx.databinding.DataBindingUtil.getBinding(root);
        if (existing != null) {
            return existing;
        }
        return new FragmentNumberToRingListsBinding(root, mapBindings(null, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears this binding's bit and then runs the toolbar's pending bindings within the same pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
