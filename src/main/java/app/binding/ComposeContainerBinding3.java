/*
 * Maps a LinearLayout root holding a ComposeView and a FragmentContainerView into three slots and
 * passes them to the parent type; no view is bound to data. invalidateAll sets a single flag that
 * the next executeBindings clears. setVariable reports every variable id as handled and stores
 * nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;

import com.zalrelin.messenger.R;

public class ComposeContainerBinding3 extends ComposeContainerBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.compose_view, 1);
        sViewIds.put(com.zalrelin.messenger.R.id.content, 2);
    }
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ComposeContainerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, compose_view goes to slot 1 and content to slot 2, matching the
        // casts in the constructor below.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    private ComposeContainerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ComposeView) bindings[1]
            , (FragmentContainerView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Setting this flag makes hasPendingBindings return true until the scheduled pass
            // clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
          return true;
    }
}
