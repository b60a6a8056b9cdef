/*
 * Binds a photo screen: a RelativeLayout root holding an included light toolbar, a PhotoView and a
 * ProgressBar. Each lifecycle call forwards to the toolbar binding. executeBindings runs the
 * toolbar's pending bindings, hasPendingBindings also reports the toolbar's state, and
 * invalidateAll invalidates both. The title accepted by setVariable only lands on the inherited
 * heading field and reaches no view here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.zalrelin.messenger.R;

public class PhotoViewBinding2 extends PhotoViewBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots in all. The toolbar_light include sits in the root at index 0 and
        // its binding fills slot 1. image and progress are found by id and placed in slots 2 and
        // 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0,
                new String[] {"toolbar_light"},
                new int[] {1},
                new int[] {R.layout.toolbar_light});
sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalrelin.messenger.R.id.image, 2);
        sViewsWithIds.put(R.id.progress, 3);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ToolbarBinding4 toolbarBinding;

    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (35 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setTitle(@Nullable String heading) {
        this.heading = heading;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The toolbar is executed even when this binding's own flags were zero, so its pending
        // changes are flushed whenever this pass runs.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated before the rebind is requested, so the toolbar already has
        // pending work when this binding's pass reaches executeBindingsOn.
        toolbarBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private PhotoViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0
        ,(PhotoView) bindings[2]
        ,(ProgressBar) bindings[3]
        );
        this.toolbarBinding = (ToolbarBinding4) bindings[1];
        // Registering the toolbar as a contained binding routes any rebind it requests through
        // this binding.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public PhotoViewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                includedLayouts, sViewsWithIds));
    }

}
