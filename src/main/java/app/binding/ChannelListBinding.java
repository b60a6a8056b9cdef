/*
 * Binds a channel list screen whose ConstraintLayout root includes a toolbar layout and holds a
 * progress bar, an Epoxy RecyclerView and a ViewStub for user education. The included toolbar
 * binding is tracked as local field 0. invalidateAll and hasPendingBindings pass on to it, and
 * executeBindings runs it. executeBindings also runs the stub's binding once the stub has been
 * inflated. No variable is pushed into any view here. A toolbar change only marks dirty bit 0x1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zalrelin.messenger.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ChannelListBinding extends AutorespondersBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 included toolbar, 2 to 4 the views found by id below.
        includes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits in root slot 0 and fills bindings slot 1 with the toolbar_lightning
        // binding.
        includes.setIncludes(0,
            new String[] {"toolbar_lightning"},
            new int[] {1},
            new int[] {R.layout.toolbar_lightning});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.userEducation, 4);
    }
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ChannelListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    private ChannelListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the toolbar binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1

            , (ToolbarBinding6) bindings[1]
            , (MaterialProgressBar) bindings[2]
            , (EpoxyRecyclerView) bindings[3]
            , new ViewStubProxy((ViewStub) bindings[4])
        );
        // Registering the toolbar as a contained binding lets changes in it reach this binding.
        this.setContainedBinding(this.toolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The stub proxy must know its parent binding so that a layout inflated later gets bound
        // with it.
        this.emptyStateStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        // The toolbar must be invalidated too, or it would keep its old bound values.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the toolbar counts as pending here as well.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setEducationText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the text in title; no dirty bit is set and no rebind is requested.
     */
    public void setEducationText(String EducationText) {
        this.title = EducationText;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        // getBinding is null until the stub is inflated, so the check avoids binding a layout that
        // does not exist yet.
        if (emptyStateStub.getBinding() != null) { executeBindingsOn(emptyStateStub.getBinding()); }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding6) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBinding6 Toolbar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the toolbar marks this binding dirty; other ids return false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
