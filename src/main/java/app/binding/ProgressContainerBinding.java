/*
 * Maps a RelativeLayout root with an included dark toolbar, a scroll view, its content layout and
 * a progress bar, and makes the toolbar binding a child of this one. The constructor fills five
 * slots, registers the toolbar and invalidates both. executeBindings clears this binding's flag
 * and runs the toolbar's pending work, and hasPendingBindings reports work in either. A title
 * given through setVariable is stored in the inherited subtitleText field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zalrelin.messenger.R;

public class ProgressContainerBinding extends ScrollProgressBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The toolbar_dark include inside the view at slot 0 puts its binding in slot 1, which the
        // constructor casts to ToolbarBinding.
        sIncludes.setIncludes(0, new String[] {"toolbar_dark"}, new int[] {1}, new int[] {R.layout.toolbar_dark});
        sViewIds = new SparseIntArray();
        sViewIds.put(com.zalrelin.messenger.R.id.container, 2);
        sViewIds.put(com.zalrelin.messenger.R.id.content, 3);
        sViewIds.put(R.id.progress, 4);
    }
    private final ToolbarBinding toolbar;
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ProgressContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
    }
    private ProgressContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ScrollView) bindings[2]
            , (LinearLayout) bindings[3]
            , (ProgressBar) bindings[4]
            );
        this.toolbar = (ToolbarBinding) bindings[1];
        // Registering the toolbar routes its rebind requests through this binding, which then runs
        // them through executeBindingsOn.
        setContainedBinding(this.toolbar);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidating the toolbar first means the pass requested next has work to do in both
        // bindings.
        toolbar.invalidateAll();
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
                setTitle((String) variable);
                return true;
            }
        }
        return false;
    }

    public void setTitle(String title) {
        this.subtitleText = title;
    }
}
