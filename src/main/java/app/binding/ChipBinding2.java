/*
 * Binds a single chip view to a text value. setText, or setVariable with the matching id, stores
 * the text, sets a dirty bit and requests a rebind. executeBindings later copies the text to the
 * chip and, on a full rebind, applies a font. mDirtyFlags is shared by the setters,
 * hasPendingBindings and executeBindings, and every access to it is under the instance lock. The
 * constructor maps the one view, clears its tag, tags the root and calls invalidateAll, so the
 * first pass does both steps.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChipBinding2 extends ChipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ChipBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 given to mapBindings matches the single chip read from bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ChipBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[0]
            );
        this.chip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 111 is handled, the same id setText passes to notifyPropertyChanged.
        // The value is cast to String, so a non-String object throws ClassCastException. Any other
        // id returns false, which tells the caller the variable was not set.
        if (111 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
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
        java.lang.String textValue = text;
        // Mask 0x3L covers both bits, so the text is reapplied on a text change or a full rebind.
        // For example, flags 0x1 pass here but skip the font below, while 0x2 after invalidateAll
        // passes both checks.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chip, textValue);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.zalrelin.messenger.utils.FontUtils2.setFont(this.chip, "roboto-regular");
        }
    }
    // bit 0 (0x1L): text changed, bit 1 (0x2L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
