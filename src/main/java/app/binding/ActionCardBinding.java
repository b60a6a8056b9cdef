/*
 * Binds a row layout to the view fields declared by ShapeableImageRowBinding. The constructor
 * locates six views, clears the binding tag on the root and schedules a first rebind. A label can
 * be set by variable id or by setter, but executeBindings never reads it and only resets the
 * pending flags, so every view keeps what the layout gave it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import com.zalrelin.messenger.R;

public class ActionCardBinding extends ShapeableImageRowBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the array that mapBindings fills. Slot 0 is not listed
     * because it is the root, which is found through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.subtexts, 3);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.action, 4);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.actionBarrier, 5);
    }

    /**
     * Holds the pending-rebind bits, and 0x2 marks a full invalidation. It starts at -1 so that
     * hasPendingBindings reports true even before the constructor's invalidateAll narrows it.
     */
    private long dirtyFlags = -1L;


    public ActionCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }


    private ActionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass's parameter order rather than in slot order.
        // Reordering these casts would bind the wrong views or throw ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (Barrier) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (ShapeableImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No setter uses bit 0x2, so the bit only records that a full pass is pending.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (35 == variableId) {
            setLabel((String) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the value in subtitle without setting a dirty bit or requesting a rebind, so this
     * call alone schedules no refresh.
     */
    public void setLabel(@Nullable String label) {
        this.subtitle = label;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
