/*
 * Binds a header layout that holds a background view and two text views to a single String
 * variable. The constructor maps the inflated hierarchy into a four-slot array, hands the views to
 * the superclass, and calls invalidateAll so that a rebind is scheduled at once. The dirtyFlags
 * field, guarded by this object's lock, is what hasPendingBindings reports. executeBindings only
 * resets it to zero and writes nothing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public class ChatHeaderBindingImpl extends TwoTextBinding3 {

    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
    /**
     * Maps view ids to their slot in the array that mapBindings fills. Slot 0 is the root, so
     * title lands in slot 2 and subtitle in slot 3, which is why the constructor casts bindings[2]
     * and bindings[3] to TextView.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.background, 1);
        viewIds.put(com.zalrelin.messenger.R.id.title, 2);
        viewIds.put(R.id.subtitle, 3);
    }

    private final ConstraintLayout rootLayout;

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    public ChatHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 4 is the array size: root plus the three ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, bindingInfo, viewIds));
    }

    private ChatHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag on the root layout once it has been mapped into the array.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 78 is accepted. Any other id returns false so the caller knows the
        // value was not applied.
        if (78 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        // Stores the value in the inherited field without setting a dirty bit or requesting a
        // rebind.
        this.mSubtitle = Title;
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
            // Assigns instead of ORing. This leaves hasPendingBindings true until the next
            // executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable fields, so no field change ever arrives to react
        // to.
        return false;
    }
}
