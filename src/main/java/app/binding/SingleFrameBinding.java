/*
 * Binds a layout holding only a FrameLayout root, with no views handed to the superclass. Its one
 * variable, id 35, is stored through setValue, and executeBindings only clears the dirty flags, so
 * no pass changes any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

public class SingleFrameBinding extends StringBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final android.widget.FrameLayout rootFrame;
    public SingleFrameBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, the root, found by its layout tag since no view ids are mapped.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SingleFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until the scheduled pass clears
                // it.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setValue(java.lang.String Value) {
        // Stores the value in the inherited text field only; no dirty bit is set and no rebind is
        // requested.
        this.text = Value;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
