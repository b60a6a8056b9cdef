/*
 * Binds a GridLayout root that takes a caption variable: setVariable routes id 35 to setCaption,
 * which stores the value in the inherited text field. mDirtyFlags is written and cleared under the
 * instance lock. invalidateAll sets bit 0x2 and requests a rebind, while executeBindings only
 * clears the flags and applies nothing to the grid. The constructor maps the single view, clears
 * its tag, tags the root and invalidates once.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GridBinding extends GridTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public GridBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private GridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.GridLayout) bindings[0]
            );
        this.gridLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 35 is the only id accepted; any other returns false. The same id goes to setTitle in
        // SingleTextBinding3 and to setLabel in TwoTextBinding2, so what it sets depends on the
        // binding class.
        if (35 == variableId) {
            setCaption((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCaption(@Nullable String Caption) {
        this.text = Caption;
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
    // bit 1 (0x2L) requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
