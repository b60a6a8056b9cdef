/*
 * Binds a frame layout that holds a progress view, passing the root frame and the view found by id
 * to the parent constructor. The progress value variable is stored but never applied, and the
 * dirty flags only mark whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public class ProgressFrameBinding extends ProgressWebviewBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    /**
     * Set to 2 by the constructor's invalidateAll and cleared by executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        // Slot 1 is the progress view and slot 0 is the root frame, which gives an array size of
        // 2.
        viewIdMap.put(R.id.progress, 1);
    }

    public ProgressFrameBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private ProgressFrameBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0],
                (FrameLayout) bindings[1]);
        // Clears the container's tag once the views are mapped.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (35 == variableId) {
            // Only id 35 is accepted. The value must be a non-null Integer, because the cast
            // followed by unboxing throws on null or on other types.
            setProgressValue((Integer) variable);
            return true;
        }
        return false;
    }

    public void setProgressValue(final int progressValue) {
        // Stores the value only, with no dirty bit and no rebind request.
        this.progressValue = progressValue;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                // This stays true from construction until the first executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
