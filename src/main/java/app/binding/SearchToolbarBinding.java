/*
 * Binds a search header laid out in a ConstraintLayout, made of a MaterialToolbar, a search
 * EditText and a clear ImageView. These three views are handed to SearchHeaderBinding, and the
 * root is kept in a private field. Construction maps the tree into four slots, clears the root's
 * tag and calls invalidateAll to schedule a first pass. setVariable accepts only id 35 and stores
 * the string through setQuery into the inherited query field. executeBindings writes nothing to
 * the views and only resets the dirty mask, so setting the query changes no view in this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalrelin.messenger.R;

public class SearchToolbarBinding extends SearchHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    private final ConstraintLayout mRootLayout;

    public SearchToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // There are four slots: 0 for the root and 1 to 3 for the ids listed in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topToolbar, 1);
        sViewsWithIds.put(R.id.search, 2);
        sViewsWithIds.put(R.id.clear, 3);
    }

    private SearchToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in reverse slot order (clear, search, topToolbar) because that is
        // the order the superclass constructor takes.
        super(bindingComponent, root, 0,
                (ImageView) bindings[3],
                (EditText) bindings[2],
                (MaterialToolbar) bindings[1]);
        mRootLayout = (ConstraintLayout) bindings[0];
        // The root's mapping tag is cleared before setRootTag records this binding on root.
        mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 35 is accepted; for any other id the method returns false and query stays as it
        // was.
        if (35 == variableId) {

            setQuery((String) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero mask means a pass is still owed, either from construction or from
        // invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
