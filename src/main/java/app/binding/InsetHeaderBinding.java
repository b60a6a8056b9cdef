/*
 * Binds a layout of four guidelines, an app bar with a toolbar, a text view, a progress bar and a
 * recycler view. The public constructor maps ten view slots, the private one passes them to the
 * superclass, and a first bind is scheduled. Variable 67 sets the title field. A binding pass
 * writes nothing to the views; it only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalrelin.messenger.R;

public class InsetHeaderBinding extends ClinicFragmentBinding {

    /**
     * No included layouts, so mapBindings only uses viewIds.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;

    static {
        // Slot 0 is the root ConstraintLayout and slots 1 to 9 are these ids; the casts in the
        // constructor must match them.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.top_inset_guideline, 1);
        viewIds.put(R.id.bottom_inset_guideline, 2);
        viewIds.put(R.id.start_inset_guideline, 3);
        viewIds.put(R.id.end_inset_guideline, 4);
        viewIds.put(R.id.header, 5);
        viewIds.put(R.id.topToolbar, 6);
        viewIds.put(com.zalrelin.messenger.R.id.title, 7);
        viewIds.put(R.id.progress, 8);
        viewIds.put(R.id.recyclerView, 9);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 keeps the binding pending until the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1L;

    public InsetHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, InsetHeaderBinding.includedLayouts, InsetHeaderBinding.viewIds));
    }

    private InsetHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable fields, and onFieldChange accordingly returns false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (com.google.android.material.appbar.AppBarLayout) bindings[5]
                , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[8]
                , (com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            case 67: {
                setTitle((String) value);
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only stores the string in the inherited title field; no dirty bit is set and no rebind is
     * requested.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
