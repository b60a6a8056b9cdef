/*
 * Binds a single TextView, which is also the layout root, to the emptyPhrase string inherited from
 * EmptyDotPhrasesBinding. setEmptyPhrase is reached directly or through setVariable with id 76; it
 * stores the string, sets dirty bit 1, notifies observers and requests a rebind. executeBindings
 * copies the string into the TextView whenever bit 1 or the full-rebind bit 2 is set. It applies
 * the roboto-regular font only on a full rebind, so a text change alone does not reapply the font.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.utils.FontUtils2;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FontTextBinding2 extends EmptyDotPhrasesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final TextView mTextView;

    private long mDirtyFlags = -1L;

    public FontTextBinding2(DataBindingComponent bindingComponent, View root) {
        // With one slot and no id map, only the root itself is collected, into bindings[0].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private FontTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mTextView = (TextView) bindings[0];
        mTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (76 == variableId) {

            setEmptyPhrase((String) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEmptyPhrase(String emptyPhrase) {
        this.emptyPhrase = emptyPhrase;
        synchronized (this) {
            // Bit 1 marks a text change; it is or-ed in so a pending full-rebind bit 2 is kept
            // alongside it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the mask is cleared, so a setter that runs during this pass sets
        // a fresh bit and gets another pass.
        java.lang.String emptyPhrase = this.emptyPhrase;

        // 0x3 covers bit 1 (text set) and bit 2 (invalidateAll). After the constructor the mask is
        // 2, and 2 & 3 is nonzero, so the current text, possibly still null, is applied.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mTextView, emptyPhrase);
        }
        // Only bit 2 triggers the font, so a later setEmptyPhrase, which leaves the mask at 1,
        // does not touch the font.
        if ((dirtyFlags & 0x2L) != 0) {

                    FontUtils2.setFont(mTextView, "roboto-regular");
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
