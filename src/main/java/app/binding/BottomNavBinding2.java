/*
 * Binds a coordinator-root layout to its bottom navigation view and content frame, handing both to
 * the parent binding's fields. The public constructor maps the view tree into a three-slot array.
 * The private one casts each slot and ends with invalidateAll, which marks the binding dirty and
 * schedules executeBindings; executeBindings then just clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.zalrelin.messenger.R;

public class BottomNavBinding2 extends BottomNavBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.bottom_navigation, 2);
    }

    // views
    @NonNull
    private final CoordinatorLayout rootLayout;

    /**
     * Nonzero means a rebind is pending; the constructor's invalidateAll replaces this start value
     * with 2.
     */
    private long mDirtyFlags = -1L;

    public BottomNavBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of length 3: the root at index 0 and the views found by id
        // at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BottomNavBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BottomNavigationView) bindings[2]
                , (FrameLayout) bindings[1]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the root's tag once mapping has consumed it.
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so a reader sees
        // the latest flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: any earlier bits are replaced by this single value.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 35 is accepted; any other id returns false so the caller knows it was
        // not set. A non-String value throws ClassCastException.
        if (35 == variableId) {
            setContentText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContentText(@Nullable String ContentText) {
        // Only assigns the inherited field; no dirty bit is set and no rebind is requested.
        this.title = ContentText;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
