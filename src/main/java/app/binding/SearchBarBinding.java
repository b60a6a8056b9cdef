/*
 * Binds two strings into the label and text edit fields of a search bar. A dirty bit per setter
 * means each setter updates only its own field's view: 0x1 comes from setFirstValue, 0x2 from
 * setText, and 0x4 from a full invalidate. executeBindings takes a snapshot of the bits and clears
 * them under the lock, then writes text and fonts for each mask that matches.
 */
package app.binding;

import android.view.View;

public class SearchBarBinding extends EditTextPairBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 hold the three icons found by id. Slots 1 and 2 hold the tagged edit fields,
     * and slot 0 holds the root.
     */
    private static final android.util.SparseIntArray sViewIdMap = new android.util.SparseIntArray();

    static {
        sViewIdMap.put(com.zalrelin.messenger.R.id.clear_icon, 3);
        sViewIdMap.put(com.zalrelin.messenger.R.id.clear, 4);
        sViewIdMap.put(com.zalrelin.messenger.R.id.expand, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SearchBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewIdMap));
    }

    private SearchBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[2]
        );
        // label and text are inherited fields that the superclass constructor fills, so their tags
        // can only be cleared after super(...) returns.
        this.label.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // invalidate target to trigger first binding
        invalidateAll();
    }

    private long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 67 goes to setFirstValue and id 111 to setText. Any other id returns false.
        if (67 == variableId) {
            setFirstValue((String) variable);
        } else if (111 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFirstValue(String firstValue) {
        // The value is written to secondValue, which executeBindings puts into label; the
        // setter names and field names are crossed.
        this.secondValue = firstValue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock keeps bits set by a setter during this pass
        // for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String secondValueValue = secondValue;
        java.lang.String firstValueValue = firstValue;
        // Mask 0x5 runs on setFirstValue or a full invalidate. After setFirstValue("abc") the
        // flags are 0x1, so label gets "abc" and the 0x4 and 0x6 blocks are skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, secondValueValue);
        }
        // Fonts are set only on a full invalidate, such as the first pass after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.label, "roboto-regular");
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.text, "roboto-regular");
        }
        // 0x6 is the setText bit (0x2) plus full invalidate (0x4); setText feeds text.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, firstValueValue);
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
        // Stores the value in firstValue, which executeBindings writes into the text field.
        this.firstValue = text;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone runs all three blocks, because every mask includes it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
