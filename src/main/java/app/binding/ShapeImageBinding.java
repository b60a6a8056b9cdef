/*
 * Binds a FrameLayout that contains a ShapeableImageView. The image view, found by id in slot 1,
 * is passed to ShapeImageItemBinding, while the root in slot 0 is kept here. No view is updated
 * during a binding pass: executeBindings only clears the dirty word under the instance lock.
 * setCaption stores the string given for variable id 35.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalrelin.messenger.R;

public class ShapeImageBinding extends ShapeImageItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final FrameLayout frame;

    static {
        ViewDataBinding.IncludedLayouts noIncludes = null;
        includes = noIncludes;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // The image view is located by its id, and the root in slot 0 by its binding tag.
        sparseIntArray.put(R.id.video, 1);
    }

    public ShapeImageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // Any other id returns false.
        if (35 == variableId) {
            setCaption((String) obj);
            return true;
        }
        return false;
    }

    public void setCaption(String str) {
        // Stores the value in the field declared by the base class.
        this.label = str;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Clearing alone makes hasPendingBindings report false after the first pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The fixed value 2 replaces any earlier state, and requestRebind then schedules
            // executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    private ShapeImageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ShapeableImageView) bindings[1]);
        this.dirtyFlags = -1L;
        // The root is kept locally, and its tag is cleared after mapping.
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.frame = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
