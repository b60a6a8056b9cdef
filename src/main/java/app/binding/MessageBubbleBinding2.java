/*
 * Wraps a message bubble layout that includes an item_custom_chip layout as its avatar binding. No
 * value from this class reaches a view: executeBindings clears the flags and runs the included
 * avatar binding, while setMessage only stores into text. The dirty bits only schedule passes,
 * with 0x1 raised when the included binding reports field change 0 and 0x4 set by invalidateAll,
 * which also invalidates the avatar.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.widgets.TouchThroughTextView;

public class MessageBubbleBinding2 extends TouchThroughTextBinding2 {

    /**
     * The root (slot 0) includes item_custom_chip, whose binding takes slot 1.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewsWithIds;
    private long mDirtyFlags = -1;

    public MessageBubbleBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 5 slots: 0 is the root, 1 is the included binding, and 2 to 4 are the bubble,
        // message and time views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5,
                includedLayouts, viewsWithIds));
    }

    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[] {"item_custom_chip"},
                new int[] {1},
                new int[] {R.layout.item_custom_chip});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.messageBubble, 2);
        viewsWithIds.put(com.zalrelin.messenger.R.id.message, 3);
        viewsWithIds.put(com.zalrelin.messenger.R.id.time, 4);
    }

    /**
     * Reached through onFieldChange for local field 0, the avatar. Field id 0 sets bit 0x1 so that
     * a rebind pass runs, and other ids are ignored.
     */
    private boolean onItemChanged(CheckBoxRowBinding Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean result = true;
        switch(variableId) {
        // Variable id 35 is the message string.
        case 35 :
            setMessage((String) value);
            break;
        default :
            result = false;
            break;
        }
        return result;
    }
    /**
     * Only stores the value: no dirty bit is raised and no rebind is requested.
     */
    public void setMessage(String Message) {
        this.text = Message;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, because no view in this class depends on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the pending work of the avatar binding within this pass.
        executeBindingsOn(avatar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the avatar also counts, so this binding is not reported settled before
        // its child.
        if (avatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        avatar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((CheckBoxRowBinding) object, fieldId);
        }
        return false;
    }

    private MessageBubbleBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 reserves field 0 for the avatar binding in slot 1.
        super(bindingComponent, root, 1, (TouchThroughTextView) bindings[3], (LinearLayout) bindings[2],
                (CheckBoxRowBinding) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[4]);
        // Registers the avatar as a child binding so that its updates follow this one.
        setContainedBinding(this.avatar);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
