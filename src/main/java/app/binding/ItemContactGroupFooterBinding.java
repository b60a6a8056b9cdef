/*
 * Binds a layout holding one footer TextView. Unlike most bindings here, it builds itself directly
 * instead of going through DataBindingUtil.inflate. inflate creates the view tree and passes it to
 * bind. bind first asks DataBindingUtil for a binding already stored on the root and only maps a
 * new one when none exists. The layout has no variables, so the dirty flag is bookkeeping that
 * invalidateAll raises and executeBindings clears.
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
 * Binds item_contact_group_footer: the description text under the ring lists.
 */
public class ItemContactGroupFooterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final TextView footer;

    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer, 1);
    }

    /**
     * Private so every instance comes from bind, which checks for an existing binding first; the
     * binding component is always null.
     */
    private ItemContactGroupFooterBinding(@NonNull View root, @NonNull Object[] bindings) {
        super(null, root, 0);
        this.footer = (TextView) bindings[1];
        // Stores this binding on the root, which is what lets the getBinding check in bind find it
        // on later calls.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemContactGroupFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand; when attachToParent is true, parent
        // must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_contact_group_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContactGroupFooterBinding bind(@NonNull View root) {
        // Reusing a stored binding avoids mapping the same tree twice and keeps one binding per
        // root view.
        ItemContactGroupFooterBinding existing = androidx.databinding.DataBindingUtil.getBinding(root);
        if (existing != null) {
            return existing;
        }
        // Two slots: the root at 0 and the footer at 1, as set in the id table.
        return new ItemContactGroupFooterBinding(root, mapBindings(null, root, 2, sIncludes, sViewsWithIds));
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
