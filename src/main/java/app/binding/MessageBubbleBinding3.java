/*
 * Concrete binding for a message-bubble layout that holds an included chip layout through its own
 * nested binding, header. This binding draws no views itself: invalidateAll and executeBindings
 * forward to header, and hasPendingBindings also reports header's pending work. A change that
 * header reports through onFieldChange sets bit 0x1 of dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.widgets.TouchThroughTextView;

public class MessageBubbleBinding3 extends ItemContentBinding {
    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray sparseIds;

    private long dirtyFlags;

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the only observed field, which matches the count of 1 passed to super.
        switch (localFieldId) {
            case 0: {
                return onChipChanged((CheckBoxRowBinding)object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 0x1 and returns true, which tells the base class that a rebind is
     * needed; any other id returns false.
     */
    private boolean onChipChanged(final CheckBoxRowBinding header, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public MessageBubbleBinding3(@Nullable final DataBindingComponent component, @Nullable final View root) {
        // Maps five slots: 0 the root layout, 1 the included chip binding, and 2 to 4 by id.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includes, sparseIds));
    }

    private MessageBubbleBinding3(final DataBindingComponent component, final View root,
                                  final Object[] bindings) {
        // bindings[1] holds a binding object, not a view, because the includes table places the
        // chip layout in that slot.
        super(component, root, 1, (TouchThroughTextView)bindings[3], (LinearLayout)bindings[2],
              (CheckBoxRowBinding)bindings[1], (ConstraintLayout)bindings[0], (TextView)bindings[4]);
        this.dirtyFlags = -1L;
        // Registers header as contained in this binding, so its rebinds run through this one.
        setContainedBinding(this.header);
        this.content.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in header counts as pending here, so a caller waiting on this binding also
        // waits for the chip.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Invalidates header as well, so a full refresh reaches the chip layout.
        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Id 35 is the only accepted variable; any other id returns false.
        if (35 == variableId) {
            this.setLabel((String)variable);
            return true;
        }
        return false;
    }

    public void setLabel(@Nullable final String label) {
        this.label = label;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared without being read because no view here depends on them; the
            // nested binding then runs its own pending work.
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.header);
    }

    static {
        (sparseIds = new SparseIntArray()).put(R.id.messageBubble, 2);
        MessageBubbleBinding3.sparseIds.put(com.zalrelin.messenger.R.id.message, 3);
        MessageBubbleBinding3.sparseIds.put(com.zalrelin.messenger.R.id.time, 4);
        // The table is sized for the five slots; its entry says the view in slot 0 includes
        // item_custom_chip, which is bound into slot 1.
        includes = new ViewDataBinding.IncludedLayouts(5);
        MessageBubbleBinding3.includes.setIncludes(0, new String[] { "item_custom_chip" }, new int[] { 1 }, new int[] { R.layout.item_custom_chip });
    }
}
