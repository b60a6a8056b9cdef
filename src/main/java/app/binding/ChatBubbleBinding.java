/*
 * Binds a chat bubble layout whose root ConstraintLayout holds an included row binding, a message
 * bubble, a message view and a time view, and the only thing it drives is that included binding.
 * The constructor maps the view tree into five slots, registers the child binding and marks
 * everything dirty. Later, executeBindings clears this binding's flags and runs the child's
 * pending work in the same pass. hasPendingBindings and invalidateAll both reach into the child,
 * which keeps the two in step. The message passed through setVariable is kept in the inherited
 * label field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.widgets.TouchThroughTextView;

public class ChatBubbleBinding extends TouchThroughTextBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIds;
    static {
        // The include inside the view at slot 0 is the item_custom_chip layout, and its binding
        // lands in slot 1, which the constructor casts to CheckBoxRowBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"item_custom_chip"}, new int[] {1}, new int[] {R.layout.item_custom_chip});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.messageBubble, 2);
        sViewIds.put(com.zalrelin.messenger.R.id.message, 3);
        sViewIds.put(com.zalrelin.messenger.R.id.time, 4);
    }

    /**
     * The constructor's invalidateAll replaces this starting value, because field initializers run
     * after the super call and before the rest of the constructor body.
     */
    private long mDirtyFlags = -1L;

    public ChatBubbleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
    }
    private ChatBubbleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TouchThroughTextView) bindings[3]
            , (LinearLayout) bindings[2]
            , (CheckBoxRowBinding) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            );
        // Registering the included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.rowItem);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // No view of this layout is bound directly; the pass only lets the included row run its
        // own pending bindings.
        executeBindingsOn(rowItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included row counts as pending here too, since executeBindings is
        // what runs it.
        if (rowItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // The child is invalidated before the rebind is requested so that the coming pass finds
        // work in both bindings.
        rowItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field 0 is the only observed field, as the super call declares one, and its
            // changes are handled by onMessageChanged.
            return onMessageChanged((CheckBoxRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onMessageChanged(CheckBoxRowBinding MessageRowViewModel, int fieldId) {
        // Only field id 0 sets the 0x1 bit and returns true; any other field id leaves the flags
        // alone and reports no change.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 35 : {
                setMessage((java.lang.String) variable);
                return true;
            }
        }
        return false;
    }

    public void setMessage(java.lang.String message) {
        this.label = message;
    }

    /* flag mapping
        flag 0 (0x1L): included chip binding
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
