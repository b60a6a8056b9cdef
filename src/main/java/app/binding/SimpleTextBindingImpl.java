/*
 * Binds a single-TextView layout to a String variable. The constructor maps the root TextView into
 * one slot, clears its tag and calls invalidateAll, which sets dirtyFlags to 0x2 and requests a
 * rebind. executeBindings only resets the flags, so hasPendingBindings is true from construction
 * until the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleTextBindingImpl extends TextOnlyBinding {

    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
    private static final SparseIntArray viewIds = null;

    /**
     * Replaced with 0x2 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public SimpleTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, bindingInfo, viewIds));
    }

    private SimpleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[0]);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 35 goes to setLabel. Other ids return false so the caller can tell the value
        // was not taken.
        if (35 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLabel(String Label) {
        // Stores the value without setting a dirty bit or scheduling a rebind.
        this.mLabel = Label;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which leaves one pending bit for executeBindings to clear.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable fields, so nothing calls in with a change.
        return false;
    }
}
