/*
 * Concrete binding for a layout that is a single TextView, which the superclass exposes as
 * nameView. setVariable routes id 111 to setText, which only stores the string in the inherited
 * name field; no dirty bit is set and no rebind is requested. The constructor calls invalidateAll,
 * which sets 0x2 and requests a rebind. executeBindings clears the flags without touching the
 * view, so hasPendingBindings is true only until that first pass.
 */
package app.binding;

import android.view.View;

public class TextBindingImpl2 extends NameTextBinding {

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

    public TextBindingImpl2(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent component, @androidx.annotation.NonNull View root) {
        // sViewsWithIds is null and the root is the only view, so one slot is mapped.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }
    private TextBindingImpl2(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setText(@androidx.annotation.Nullable java.lang.String Name) {
        this.name = Name;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false, so a caller can tell this layout declares no such variable.
        if (111 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing reads name during the pass, so only the flags are reset.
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
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }
}
