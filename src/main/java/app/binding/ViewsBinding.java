/*
 * Binding for a merge layout, so it takes an array of root views instead of a single root.
 * mapBindings puts the icon at index 0 and the label at index 1, and root[0] is passed to the base
 * class as its root. Dirty state is one flag: invalidateAll sets 0x1 and requests a rebind, and
 * executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_overview_section_button, a merge layout: its two root views, the icon and the
 * label. The subtitle variable is stored only; no view reads it.
 */
public class ViewsBinding extends OverviewSectionButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ViewsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // 2 is the size of the bindings array, the icon and the label; a merge layout has no
        // separate root view to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewsBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Reading root[0] means an empty array throws ArrayIndexOutOfBoundsException.
        super(bindingComponent, root[0], 0
            , (ImageView) bindings[0]
            , (TextView) bindings[1]
            );
        this.icon.setTag(null);
        this.label.setTag(null);
        // The array overload tags every root view with this binding, not just the first.
        setRootTag(root);
        invalidateAll();
    }

    public void setSubtitle(@Nullable String subtitle) {
        // Sets no flag and requests no rebind, so hasPendingBindings is unchanged.
        this.subtitle = subtitle;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 106 returns false.
        if (106 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
