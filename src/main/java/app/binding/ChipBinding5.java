/*
 * Binds one Chip, which is also the root view, to a single String. setText stores the value, sets
 * dirty bit 0x1 and schedules a rebind. executeBindings then writes the value to the chip. Bit 0x2
 * is set only by invalidateAll and also applies a font. As a result the font is applied on the
 * first pass after construction and after full invalidations, but not on text-only updates. Dirty
 * flags are read and cleared under the object's lock.
 */
package app.binding;

import android.view.View;

public class ChipBinding5 extends ChipBinding4  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = null;
    }

    public ChipBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a one-slot array. With no included layouts and no id map, slot 0 holds
        // the root chip itself.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
    }
    private ChipBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[0]
            );
        // mapBindings found this view through its tag, so the tag is cleared now that the view is
        // held in a field.
        this.chip.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set every flag bit. invalidateAll narrows the
        // flags to 0x2, so the first pass writes both the text and the font.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 111 is the one variable this binding accepts. Any other id returns false so the
        // caller knows it was not applied.
        if (111 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(String Text) {
        this.label = Text;
        synchronized(this) {
            // The bit is set under the lock that executeBindings also uses, so a flag set while
            // bindings run is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textGetText = null;
        textGetText = this.label;

        // The mask 0x3 matches either bit. Right after construction the flags are 0x2, so the
        // still-null label is written. After setText("Hi") they are 0x1, so "Hi" is written and
        // the font call is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chip, textGetText);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.chip, "roboto-regular");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
