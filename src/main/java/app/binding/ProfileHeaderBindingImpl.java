/*
 * Binds two strings into a header made of a ConstraintLayout root, two TextViews and a more icon.
 * setTitle and setSubtitle each store a value, set their own dirty bit, notify their property id
 * and request a rebind; invalidateAll sets bit 0x4. executeBindings snapshots and clears the flags
 * under the lock. It then writes subtitleValue to subtitleView when bit 0x2 or 0x4 is set, and
 * titleValue to titleView when bit 0x1 or 0x4 is set. Each view therefore refreshes only for its
 * own change or a full invalidation.
 */
package app.binding;

import android.view.View;

public class ProfileHeaderBindingImpl extends IconTextBinding5  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the more icon is found by id, at slot 3; with the root and two text views,
        // mapBindings is asked for four slots.
        sViewsWithIds.put(com.zalrelin.messenger.R.id.more, 3);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // bits of values still to bind; -1 until the first invalidateAll()
    private long dirtyFlags = -1L;

    public ProfileHeaderBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent component, @androidx.annotation.NonNull View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }
    private ProfileHeaderBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Ids 106 and 116 match the ids these setters pass to notifyPropertyChanged.
        if (106 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (116 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@androidx.annotation.Nullable java.lang.String title) {
        this.subtitleValue = title;
        synchronized(this) {
            // Bit 0x2 selects only the subtitleView write in executeBindings.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@androidx.annotation.Nullable java.lang.String subtitle) {
        this.titleValue = subtitle;
        synchronized(this) {
            // Bit 0x1 selects only the titleView write in executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titleValue = this.titleValue;
        java.lang.String subtitleValue = this.subtitleValue;
        // Example: after setTitle alone the flags are 0x2. 0x2 & 0x6 is nonzero but 0x2 & 0x5 is
        // zero, so only subtitleView is updated.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside both masks, so a full invalidation rewrites both views.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @androidx.annotation.Nullable Object variable, int bindingLocal) {
        return false;
    }
}
