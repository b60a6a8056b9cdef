/*
 * Binds a button-group layout of message, video, call, SMS, notes, deletion-status and invite
 * views. It finds each view through a fixed id-to-slot table and passes the resulting array to the
 * parent binding's constructor. The binding accepts one title variable but never pushes anything
 * into its views. Its dirty flags only record that a rebind is pending, from invalidateAll until
 * executeBindings clears them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import com.zalrelin.messenger.R;

public class ConversationActionsBinding extends ButtonGroupBinding {

    /**
     * No include table is given, so none of the slots are filled from included layouts.
     */
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 2 and
     * executeBindings resets it to 0, so hasPendingBindings goes true, then false, once the first
     * pass has run.
     */
    private long dirtyFlags = -1L;

    static {
        // Maps each view id to its slot in the bindings array, from 1 to 8. Slot 0 is left for the
        // root view, which the constructor casts to ConstraintLayout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.message, 1);
        viewIdMap.put(com.zalrelin.messenger.R.id.video, 2);
        viewIdMap.put(com.zalrelin.messenger.R.id.call, 3);
        viewIdMap.put(com.zalrelin.messenger.R.id.sms, 4);
        viewIdMap.put(com.zalrelin.messenger.R.id.addNotes, 5);
        viewIdMap.put(com.zalrelin.messenger.R.id.bottomBarrier, 6);
        viewIdMap.put(com.zalrelin.messenger.R.id.deletionStatusButton, 7);
        viewIdMap.put(com.zalrelin.messenger.R.id.invite, 8);
    }

    public ConversationActionsBinding(final DataBindingComponent bindingComponent, final View root) {
        // 9 is the array size: slot 0 for the root plus the eight mapped ids.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private ConversationActionsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order rather than slot order. For
        // example, slot 5 (addNotes) comes first and slot 2 (video) comes last.
        super(bindingComponent, root, 0, (TextView) bindings[5], (Barrier) bindings[6], (TextView) bindings[3],
                (MaterialButton) bindings[7], (MaterialButton) bindings[8], (TextView) bindings[1],
                (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // 35 is the only variable id accepted. Any other id returns false to tell the caller it
        // was not handled.
        if (35 == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    /**
     * Only stores the value in the inherited subtitle field. No dirty bit is set and no rebind is
     * requested.
     */
    public void setTitle(final String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
