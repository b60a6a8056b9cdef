/*
 * Binds a constraint layout with four inset guidelines, a progress bar, a fragment container and
 * an empty-state group with two text views, handing all of them to the parent binding.
 * Construction maps the tree into a ten-slot array, casts each slot into the parent's fields and
 * calls invalidateAll, which schedules executeBindings. That pass only resets the dirty flags, and
 * the query variable is kept in a field without touching the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zalrelin.messenger.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class InsetGuidelinesBinding extends InboxSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_inset_guideline, 1);
        sViewsWithIds.put(R.id.bottom_inset_guideline, 2);
        sViewsWithIds.put(R.id.start_inset_guideline, 3);
        sViewsWithIds.put(R.id.end_inset_guideline, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.threadList, 6);
        sViewsWithIds.put(R.id.emptyViewTitle, 7);
        sViewsWithIds.put(R.id.emptyViewMessage, 8);
        sViewsWithIds.put(R.id.emptyParent, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

        /**
         * Overwritten with 2 by invalidateAll at the end of the constructor.
         */
        private long mDirtyFlags = -1L;
    public InsetGuidelinesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 10 is one more than the highest id slot, 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private InsetGuidelinesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example, slot 9 goes
        // second as a Group, so that view must be a Group in the layout or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (Guideline) bindings[2]
            , (Group) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (Guideline) bindings[4]
            , (MaterialProgressBar) bindings[5]
            , (Guideline) bindings[3]
            , (FragmentContainerView) bindings[6]
            , (Guideline) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag once it has been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A nonzero value keeps hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 35 is handled; other ids return false.
        if (35 == variableId) {
            setQuery((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuery(@Nullable String Query) {
        // Stores the query only; no dirty bit is set and no rebind is scheduled.
        this.query = Query;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
