/*
 * Binds the thread list screen. A SwipeRefreshLayout root holds a ConstraintLayout that includes a
 * toolbar_lightning layout, plus inset guidelines, a banner with text and button, a progress bar,
 * title views, a drop-down button, the list container and an empty-state group. It binds no
 * variables and sets no view properties itself. executeBindings only clears its flags and flushes
 * the contained binding emptyStateView. invalidateAll, hasPendingBindings and executeBindings each
 * consult emptyStateView as well as the local flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalrelin.messenger.R;

public class ThreadListBinding extends InboxBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1;
    static {
        // The include belongs to the view at slot 1, not the root, and lands in slot 2; slots 3 to
        // 18 are found by id, leaving slots 0 and 1 to layout tags.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        includes.setIncludes(1, new String[] { "toolbar_lightning" }, new int[] { 2 }, new int[] { R.layout.toolbar_lightning });
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.top_inset_guideline, 3);
        viewsWithIds.put(R.id.bottom_inset_guideline, 4);
        viewsWithIds.put(R.id.start_inset_guideline, 5);
        viewsWithIds.put(R.id.end_inset_guideline, 6);
        viewsWithIds.put(R.id.progress, 7);
        viewsWithIds.put(R.id.banner, 8);
        viewsWithIds.put(R.id.bannerText, 9);
        viewsWithIds.put(R.id.bannerButton, 10);
        viewsWithIds.put(R.id.titleFake, 11);
        viewsWithIds.put(R.id.dropDown, 12);
        viewsWithIds.put(com.zalrelin.messenger.R.id.title, 13);
        viewsWithIds.put(R.id.accessibilityDropDown, 14);
        viewsWithIds.put(R.id.threadList, 15);
        viewsWithIds.put(R.id.emptyViewTitle, 16);
        viewsWithIds.put(R.id.emptyViewMessage, 17);
        viewsWithIds.put(R.id.emptyParent, 18);
    }

    public ThreadListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }

    private ThreadListBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              View root, Object[] bindings) {
        // One local field slot; onFieldChange treats id 0 as a ToolbarBinding6.
        super(bindingComponent, root, 1
                , (android.view.View) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.Button) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
                , (androidx.constraintlayout.widget.Group) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (ToolbarBinding6) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[15]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
        );
        this.setContainedBinding(this.emptyStateView);
        // These two views' layout tags are cleared now that fields hold them.
        this.listLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 marks a full pass; executeBindings clears every bit at once without testing
                // any of them.
                dirtyFlags = 0x2L;
        }
        this.emptyStateView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in emptyStateView alone makes this binding report pending work.
        if (emptyStateView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding6) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding6 Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Recording 0x1 keeps hasPendingBindings true, and returning true makes the base
                // class request a rebind that flushes emptyStateView.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All bits are discarded together because no view here is set from them; the only
            // remaining work is the contained binding.
            this.dirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.emptyStateView);
    }

    /* flag mapping
        flag 0 (0x1L): emptyStateView._all
        flag 1 (0x2L): null
    flag mapping end*/
}
