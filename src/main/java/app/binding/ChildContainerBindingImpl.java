/*
 * Concrete binding for a layout whose root LinearLayout holds a child container view, which
 * sViewsWithIds maps to slot 1. The constructor maps two views, then calls invalidateAll, which
 * sets dirtyFlags to 0x2 and requests a rebind. executeBindings then only clears the flags,
 * because no view here reads the label. setVariable routes only id 111 into setText, which stores
 * the label without marking anything dirty.
 */
package app.binding;

import android.view.View;

public class ChildContainerBindingImpl extends LinearPairBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slot 1 is the child container, so mapBindings is asked for two
        // slots.
        sViewsWithIds.put(com.zalrelin.messenger.R.id.epoxy_model_group_child_container, 1);
    }
    // bits of values still to bind; -1 until the first invalidateAll()
    private long dirtyFlags = -1L;

    public ChildContainerBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent component, @androidx.annotation.NonNull View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }
    private ChildContainerBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.firstLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so hasPendingBindings reports work until the first executeBindings
        // pass runs.
        invalidateAll();
    }

    public void setText(@androidx.annotation.Nullable java.lang.String Label) {
        this.label = Label;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout.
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
            // Nothing is bound from the label, so a pass only marks all work done;
            // hasPendingBindings turns false afterwards.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction (-1, then 0x2) until executeBindings zeroes the flags.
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
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
