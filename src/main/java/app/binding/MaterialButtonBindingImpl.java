/*
 * Concrete binding whose root is a single MaterialButton, kept in a private field because the
 * superclass constructor takes no views. setVariable maps id 35 to setLayoutId, which stores the
 * value in the inherited layoutId field without marking anything dirty. The constructor calls
 * invalidateAll, which sets dirtyFlags to 0x2 and requests a rebind. executeBindings only resets
 * the flags, so no value is pushed into the button.
 */
package app.binding;

import android.view.View;

public class MaterialButtonBindingImpl extends ItemPatientVisitBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @androidx.annotation.NonNull
    private final com.google.android.material.button.MaterialButton button;
    // bits of values still to bind; -1 until the first invalidateAll()
    private long dirtyFlags = -1L;

    public MaterialButtonBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent component, @androidx.annotation.NonNull View root) {
        // One slot is enough, because the button is the root and sViewsWithIds is null.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }
    private MaterialButtonBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            );
        this.button = (com.google.android.material.button.MaterialButton) bindings[0];
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (35 == variableId) {
            // The Integer cast is unboxed into the int parameter of setLayoutId.
            setLayoutId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
        // No observables are registered, so field changes never cause a rebind.
        return false;
    }
}
