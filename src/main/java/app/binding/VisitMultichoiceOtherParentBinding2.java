/*
 * Binds a layout made of a root linear layout and a single label. The constructor passes slot 1 of
 * the mapped views to the parent as the label and then calls invalidateAll. That sets the 0x2 flag
 * and requests a rebind. executeBindings reads and clears the flags under the instance lock, then
 * applies the regular font to the label when 0x2 is set. setText only stores the string.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrelin.messenger.utils.FontUtils2;

public class VisitMultichoiceOtherParentBinding2 extends VisitMultichoiceOtherParentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * With no id table, mapBindings finds only the two views that the constructor reads from slots
     * 0 and 1.
     */
    private static final SparseIntArray VIEW_IDS = null;

    // views
    private final LinearLayout rootLayout;

    // dirty flag
    private  long dirtyFlags = -1;

    public VisitMultichoiceOtherParentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }
    private VisitMultichoiceOtherParentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.label.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after the label and root are assigned, because the rebind it requests reads the
        // label.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 35 is the only variable this binding takes; for any other id it returns false.
        if (35 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(String text) {

        this.text = text;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to 0 inside the lock keeps a concurrent invalidateAll from being
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                    FontUtils2.setFont(this.label, "roboto-regular");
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
