/*
 * Binds a layout whose root coordinator holds a relative layout with an included toolbar, plus a
 * recycler view and a progress bar. The constructor maps five slots, registers the toolbar binding
 * as its one observable child and schedules a first bind. Toolbar changes set bit 0x1, and each
 * invalidation and binding pass is forwarded to the toolbar. Variable 35 only stores the heading,
 * and this binding writes nothing to its own views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.messenger.R;

public class LightningListBinding extends ProviderAttachVisitFragmentBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray viewIds;

    static {
        // The toolbar is included inside the view in slot 1, the RelativeLayout, and its binding
        // occupies slot 2.
        includedLayouts.setIncludes(1, new String[]{"toolbar_lightning"}, new int[]{2}, new int[]{R.layout.toolbar_lightning});
        viewIds = new SparseIntArray();
        viewIds.put(com.zalrelin.messenger.R.id.content, 3);
        viewIds.put(R.id.progress, 4);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public LightningListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    private LightningListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is the CoordinatorLayout passed to the superclass, while the
        // RelativeLayout in slot 1 is kept locally.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[3]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[4]
                , (ToolbarBinding6) bindings[2]
        );
        this.coordinatorLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Registers the toolbar binding as localFieldId 0 so its changes are routed to
        // onFieldChange.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidating the toolbar too makes a full refresh rebind it as well.
            dirtyFlags = 0x4L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            case 35: {
                setTitle((String) value);
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLightning((ToolbarBinding6) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets bit 0x1 and returns true so a rebind is scheduled; other ids return false.
     */
    private boolean onChangeToolbarLightning(ToolbarBinding6 aClass, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setTitle(String title) {
        heading = title;
    }

    @Override
    protected void executeBindings() {
        // Own flags are simply cleared, since no view update here depends on them; the toolbar's
        // pending bindings still run.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarInclude);
    }
}
