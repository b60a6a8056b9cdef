/*
 * Binds two strings to a chip row: setText and setLabel each store a value and set their own dirty
 * bit, and executeBindings writes the label to the chip and the text to the count view.
 * mDirtyFlags uses bit 0x1 for text, 0x2 for label and 0x4 for a full rebind that also sets the
 * chip's font, always read and changed under the object's lock. The constructor clears the tags on
 * the views found without ids and ends with invalidateAll, so the first pass writes both strings
 * and the font.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrelin.messenger.R;

public class ChipDragBindingImpl extends ChipBinding6  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 are found by id; slots 0 to 2 are the root, the count view and the chip, whose
     * tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.more, 4);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.drag, 5);
    }
    /**
     * The root ConstraintLayout is kept here because the superclass constructor takes no parameter
     * for it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ChipDragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChipDragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.chip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 111 goes to setText and id 10 to setLabel; any other id returns false.
        if (111 == variableId) {
            setText((String) variable);
        }
        else if (10 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(String Text) {
        // Stored in mLabel, which executeBindings writes to countView.
        this.mLabel = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setLabel(String Label) {
        // Stored in mSubtitle, which executeBindings writes to the chip.
        this.mSubtitle = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textMLabel = mLabel;
        java.lang.String labelMSubtitle = mSubtitle;

        // 0x6 matches a label change (0x2) or a full rebind (0x4). Example: after setText alone
        // the flags are 0x1, 0x1 & 0x6 is 0, so the chip keeps its current text.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.chip, labelMSubtitle);
        }
        // The font is reapplied only on a full rebind, never on a plain string change.
        if ((dirtyFlags & 0x4L) != 0) {
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.chip, "roboto-regular");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // 0x5 matches a text change (0x1) or a full rebind (0x4), so a call to setLabel alone
            // leaves countView untouched.
            TextViewBindingAdapter.setText(this.countView, textMLabel);
        }
    }

}
