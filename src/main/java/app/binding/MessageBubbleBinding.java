/*
 * Binds a message bubble row whose layout includes a checkbox-row layout as a nested binding. This
 * binding forwards invalidation, pending checks and bind passes to that child. It marks itself
 * dirty when the child reports a whole-binding change through onFieldChange. Its own bind pass
 * reads no fields and only clears its bits.
 */
package app.binding;

import android.view.View;

import com.zalrelin.messenger.R;

public class MessageBubbleBinding extends TouchThroughRowBinding {

    /**
     * Five binding slots. The include at root slot 0 puts the included layout's binding into slot
     * 1, and slots 2 to 4 come from the id map.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    private static final android.util.SparseIntArray sViewIdMap = new android.util.SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"item_custom_chip"}, new int[]{1}, new int[]{R.layout.item_custom_chip});
        sViewIdMap.put(R.id.messageBubble, 2);
        sViewIdMap.put(com.zalrelin.messenger.R.id.message, 3);
        sViewIdMap.put(com.zalrelin.messenger.R.id.time, 4);
    }

    public MessageBubbleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewIdMap));
    }

    private MessageBubbleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observed field. Its local id 0 is the case that
        // onFieldChange sends to onChangeChip.
        super(bindingComponent, root, 1
                , (com.zalrelin.messenger.ui.widgets.TouchThroughTextView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (CheckBoxRowBinding) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
        );
        // Makes this binding the container of the included row.
        setContainedBinding(actionRow);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate target to trigger first binding
        invalidateAll();
    }

    private long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (35 == variableId) {
            setMessage((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(String message) {
        this.label = message;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        // actionRow
        androidx.databinding.ViewDataBinding.executeBindingsOn(actionRow);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the child also counts as pending here.
        if (actionRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Invalidating the child as well starts both bindings from a full first pass.
        actionRow.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the included row. Other ids report no change.
                return onChangeChip((CheckBoxRowBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeChip(CheckBoxRowBinding Chip, int fieldId) {
        // 0 is the id for a change of the whole included binding
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 records a child change. Bit 0x4 is the full-invalidate bit that
                // invalidateAll sets.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
