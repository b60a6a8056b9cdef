/*
 * Concrete binding for a layout made of a single TextView, which is also the root; the superclass
 * stores it as titleView. Nothing is mapped by id, so mapBindings fills one slot from the root.
 * setVariable accepts only id 35 and hands the value to setLabel, which stores it in the inherited
 * title field without setting dirty bits. executeBindings only clears the flags that invalidateAll
 * set to 0x2.
 */
package app.binding;

import android.view.View;

public class LabelBindingImpl extends TitleTextBinding3  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // bits of values still to bind; -1 until the first invalidateAll()
    private long dirtyFlags = -1L;

    public LabelBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent component, @androidx.annotation.NonNull View root) {
        // sViewsWithIds is null and the root is the only bound view, so one slot is enough.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }
    private LabelBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.titleView.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 pending, so the binding reports work until its first pass.
        invalidateAll();
    }

    public void setLabel(@androidx.annotation.Nullable java.lang.String Label) {
        this.title = Label;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves title unchanged.
        if (35 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads title during this pass, so only the flags are reset.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @androidx.annotation.Nullable Object variable, int bindingLocal) {
        // No observables are tracked, so field changes are ignored.
        return false;
    }
}
