/*
 * Binds a layout whose root view is a Toolbar and accepts one title variable, which setTitle
 * stores in the inherited label field. executeBindings only clears the dirty flags and writes
 * nothing to the toolbar. So invalidateAll makes hasPendingBindings report true until the next
 * pass, and that pass changes no view. The flags are read and cleared under the object's lock.
 */
package app.binding;

import android.view.View;

public class ToolbarBinding2 extends ToolbarBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = null;
    }

    public ToolbarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns one slot holding the root Toolbar; no included layouts or id map are
        // needed.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
    }
    private ToolbarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        // The toolbar was located through its tag, which is cleared once the view is stored.
        this.toolbar.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules a pass that only resets them to zero.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 35 routes to setTitle; other ids return false.
        if (35 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(String Title) {
        // Stores the value only: no dirty bit, no notification and no rebind request follow.
        this.label = Title;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clearing the flags is the only effect, and it makes hasPendingBindings return
                // false afterward.
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
