/*
 * Concrete binding whose root view is a single Toolbar. setVariable accepts only id 35, which it
 * routes to setTitle to store the title. executeBindings reads no variable and updates no view; it
 * only clears dirtyFlags, so hasPendingBindings turns false after the first pass.
 */
package app.binding;

import android.view.View;

public class ToolbarBinding5  extends ToolbarBinding4 {

    private  static final  androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private  static final  android.util.SparseIntArray sViewsWithIds = null;

        public ToolbarBinding5(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // One slot: the Toolbar root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ToolbarBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[0])
                ;
        // Clears the mapping tag on the toolbar, before the root is tagged with this binding and
        // the first pass is scheduled.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public  boolean hasPendingBindings() {
            synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
            }
        return false;
    }


    @Override
    public void invalidateAll() {

        synchronized(this) {
            // The full-rebind bit keeps hasPendingBindings true until executeBindings runs.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public  boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setTitle((java.lang.String) variable);
            return true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@androidx.annotation.Nullable java.lang.String Title) {
        this.title = Title;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that guards the writes, so hasPendingBindings sees a
            // consistent value.
            this.dirtyFlags = 0;
        }
    }
    // 0x2: full rebind requested
    private  long dirtyFlags = 0xffffffffffffffffL;
}
