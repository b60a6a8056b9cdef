/*
 * Concrete binding for a layout with a single text view, which it finds through mapBindings and
 * styles with a regular font. Dirty flags start at -1, so the first check reports pending work.
 * invalidateAll sets bit 0x2, and executeBindings clears the flags and applies the font only when
 * that bit is set. setLabel only stores the string.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.FontUtils2;

public class SingleTextBinding2 extends BaseLabelBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final android.util.SparseIntArray viewIdMap = null;
    // views
    private final android.widget.TextView label;

    private long dirtyFlags = -1;

    public SingleTextBinding2(DataBindingComponent component, View view) {
        // One slot in the mapped array; with no includes and no id map, the single view is found
        // by its binding tag.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, includes, viewIdMap));
    }
    private SingleTextBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
        );
        this.label = (android.widget.TextView) bindings[0];
        // Clears the binding tag that the lookup used.
        this.label.setTag(null);
        setRootTag(view);
        invalidateAll();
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
            // Replaces any pending bits instead of adding to them.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 35 is the label variable id; any other id returns false, so the caller knows the
        // variable was not accepted.
        if (35 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(String text) {
        this.text = text;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and reset under the lock, so an invalidation that arrives after this point is
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            FontUtils2.setFont(this.label, "roboto-regular");
        }
    }
}
