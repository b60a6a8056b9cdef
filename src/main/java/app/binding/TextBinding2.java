/*
 * Binds one string to a layout whose root is a single text view. setText stores the value, sets
 * bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings writes the
 * stored text when either bit is set and leaves nothing pending.
 */
package app.binding;

import android.view.View;

public class TextBinding2 extends TextValueBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map and no includes, mapping finds only the tagged root, so one slot is enough.
     */
    private static final android.util.SparseIntArray sViewIdMap = null;

    public TextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewIdMap));
    }

    private TextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );
        // textView is the inherited field that the superclass filled from slot 0.
        this.textView.setTag(null);
        setRootTag(root);
        // invalidate target to trigger first binding
        invalidateAll();
    }

    private long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 111 is accepted, and it goes to setText.
        if (111 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String textValueValue = textValue;
        // Mask 0x3 covers both setText and a full invalidate. The first pass after construction
        // therefore writes whatever textValue holds, even if setText was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textValueValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setText(String text) {
        this.textValue = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the initial -1 from the field initializer. Only bit 0x2 is left, which
            // still matches mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
