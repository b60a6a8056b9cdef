/*
 * Maps a FrameLayout root holding a NoSwipeViewPager and a progress bar into three slots for the
 * parent type; none of these views is bound to data. invalidateAll sets one flag, which
 * executeBindings simply clears. A title passed through setVariable is kept in an inherited field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.widgets.NoSwipeViewPager;

public class PagerScreenBinding extends PagerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.viewpager, 1);
        sViewIds.put(R.id.progress, 2);
    }

    private long mDirtyFlags = -1L;

    public PagerScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, viewpager is slot 1 and progress is slot 2; the super call takes
        // them in the parent's order of root, progress, pager, not in slot order.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    private PagerScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (ProgressBar) bindings[2]
            , (NoSwipeViewPager) bindings[1]
            );
        // The pager and the progress bar are found by id, so the root is the only view whose tag
        // is cleared here.
        this.pagerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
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
        switch (variableId) {
            case 35 : {
                setPagerTitle((String) variable);
                return true;
            }
        }
        return false;
    }

    public void setPagerTitle(String pagerTitle) {
        this.pagerTitle = pagerTitle;
    }
}
