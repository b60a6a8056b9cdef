/*
 * Binds a single-TextView layout to a String variable. The constructor maps the one root view,
 * clears its tag and calls invalidateAll, which sets dirtyFlags to 0x2 and asks for a rebind.
 * executeBindings only resets the flags to zero, after which hasPendingBindings reports false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleLabelBindingImpl extends TextLabelBinding {

    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
    private static final SparseIntArray viewIds = null;

    /**
     * -1 lasts only until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1L;

    public SimpleLabelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: the root view is the label TextView itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, bindingInfo, viewIds));
    }

    private SimpleLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[0]);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 35 is accepted, and any other id returns false.
        if (35 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLabel(String Label) {
        // Stores the value only. It sets no dirty bit and requests no rebind.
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
            // Assigns instead of ORing, so hasPendingBindings stays true until executeBindings
            // runs.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so there is never a change to handle.
        return false;
    }
}
