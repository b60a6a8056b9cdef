/*
 * Binds an event list item made of a long-press container and three text views, none of them
 * driven by a binding expression. The constructor maps the root and three id-found views into a
 * four-slot array and passes them up. The time variable is kept but never reaches a view, and
 * executeBindings only clears the dirty bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.ui.widgets.LongPressConstraintLayout;
import com.zalrelin.messenger.ui.widgets.TouchThroughTextView;

import com.zalrelin.messenger.R;

public class EventItemBinding extends LongPressItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root container, so the ids take slots 1 to 3 and mapBindings is asked for
        // 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 1);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.event, 2);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.summary, 3);
    }
    private long dirtyFlags = -1;
    public EventItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EventItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (event) is passed first and slot 0 (the root) second, to match the superclass
        // parameter order.
        super(bindingComponent, root, 0
            , (TouchThroughTextView) bindings[2]
            , (LongPressConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[1]);
        // Only the root container's tag is cleared; the three id-found views keep theirs.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report pending work until
                // executeBindings clears it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 35 maps to setTime and needs a String. Other ids return false and change nothing.
        if (35 == variableId) {
            setTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTime(String Time) {
        // The time is kept in the inherited mLabel field without marking it dirty, so no view
        // changes.
        mLabel = Time;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on the bits, so clearing them only ends the pending state.
            this.dirtyFlags = 0;
        }
    }
}
