/*
 * Binds a layout whose root is a single MaterialProgressBar, and no value from this class is
 * applied to a view. The text variable is stored in message only. invalidateAll sets bit 0x2 and
 * requests a rebind, and executeBindings clears the flags and does nothing else, so a pass only
 * marks the binding as up to date.
 */
package app.binding;

import android.view.View;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ProgressBarBinding extends ProgressMessageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds;
    private long mDirtyFlags = -1;

    public ProgressBarBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // There is one slot, the root spinner at index 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1,
                includedLayouts, viewsWithIds));
    }

    static {
        viewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean result = true;
        switch(variableId) {
        // Variable id 111 is the text.
        case 111 :
            setText((String) value);
            break;
        default :
            result = false;
            break;
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false after one pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores into message only; no dirty bit is raised and no rebind is requested.
     */
    public void setText(String Text) {
        this.message = Text;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ProgressBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialProgressBar) bindings[0]);
        // Clears the spinner's lookup tag; invalidateAll then schedules the first pass.
        this.spinner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
