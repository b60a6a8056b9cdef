/*
 * Holds the views of a screen made of an included light toolbar and a frame container, and keeps
 * the toolbar's own binding in step with this one. It has no variables. invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding's single dirty bit and then pass
 * the same work on to the toolbar binding. Instances come only from bind, which reuses a binding
 * already stored on the root before it builds a new one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zalrelin.messenger.R;

/**
 * Binds fragment_contact_group_ring_list: the included light toolbar and the container the ring list screen is placed in.
 */
public class FragmentContactGroupRingListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ToolbarBinding4 toolbar;
    @NonNull
    public final FrameLayout ralriRoList;

    private long mDirtyFlags = -1;

    static {
        // Size 3 matches the slots mapBindings fills. The include sits under the root (slot 0),
        // its toolbar_light binding goes in slot 1 and ralriRoList takes slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"toolbar_light"}, new int[] {1}, new int[] {R.layout.toolbar_light});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ralriRoList, 2);
    }

    /**
     * setContainedBinding makes the toolbar binding a child of this one. That is why the overrides
     * below forward invalidation, pending checks and execution to it.
     */
    private FragmentContactGroupRingListBinding(@NonNull View root, @NonNull Object[] bindings) {
        super(null, root, 0);
        this.toolbar = (ToolbarBinding4) bindings[1];
        setContainedBinding(this.toolbar);
        this.ralriRoList = (FrameLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentContactGroupRingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the view still gets the parent's layout params, and then
        // adds it by hand. parent must be non-null when attachToParent is true, because addView is
        // called on it.
        View root = inflater.inflate(R.layout.fragment_contact_group_ring_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactGroupRingListBinding bind(@NonNull View root) {
        // Reusing the binding already tagged on the root avoids mapping the same views twice and
        // keeps one binding per root.
        FragmentContactGroupRingListBinding existing = androidx.databinding.DataBindingUtil.getBinding(root);
        if (existing != null) {
            return existing;
        }
        return new FragmentContactGroupRingListBinding(root, mapBindings(null, root, 3, sIncludes, sViewsWithIds));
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
