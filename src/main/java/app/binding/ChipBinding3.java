/*
 * Binds a string to a single chip that is itself the layout root, and applies a font on full
 * refreshes. setText stores the string, sets bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2, which executeBindings treats as a full refresh. The text is written whenever
 * either bit is set. FontUtils2.setFont runs only on a full refresh, that is, after construction
 * or an explicit invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.zalrelin.messenger.utils.FontUtils2;

public class ChipBinding3 extends ChipBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdsIndex = null;

    private long dirtyFlags = -1;

    public ChipBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // With one mapped view, bindings[0] is the chip, and the base class receives it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdsIndex));
    }

    private ChipBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
            , (Chip) bindings[0]
        );
        this.chip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        switch (index) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 111 is handled; setText sends the same id through notifyPropertyChanged.
        if (111 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            return false;
        }
        return true;
    }

    public void setText(@Nullable java.lang.String iText) {
        this.text = iText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so a later setter call starts a new pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.text;

        // Mask 0x3 means a text change or a full refresh, so a setText call alone (mask 0x1)
        // updates the text but not the font.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chip, text);
        }
        // After the constructor the mask is 0x2, so the first pass sets both the text and the
        // font. A later setText("a") leaves the mask at 0x1, and this call is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            FontUtils2.setFont(this.chip, "roboto-regular");
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
