/*
 * Binds a FrameLayout container holding a NoSwipeViewPager and a ProgressBar, and passes the three
 * views to VisitBinding. The constructor maps three slots, clears the container's tag and calls
 * invalidateAll to queue a first pass. setVariable accepts only id 35 and hands the value to
 * setLoading, which stores it in the inherited loading field without setting a dirty bit.
 * executeBindings only resets the mask, so the progress and pager views are not changed here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.widgets.NoSwipeViewPager;

public class ViewPagerProgressBinding extends VisitBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    public ViewPagerProgressBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 for the root and 1 and 2 for the ids mapped in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.progress, 2);
    }

    private ViewPagerProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go container, progress, viewPager, which are slots 0, 2 and 1.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[0],
                (ProgressBar) bindings[2],
                (NoSwipeViewPager) bindings[1]);
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (35 == variableId) {

            // The cast unboxes into setLoading's boolean parameter, so a null value throws
            // NullPointerException.
            setLoading((Boolean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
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
            // 2L is the only bit used. It stays set until executeBindings runs, and until then
            // hasPendingBindings returns true.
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
