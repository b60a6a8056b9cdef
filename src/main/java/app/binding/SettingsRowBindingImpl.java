/*
 * Concrete binding for a LinearLayout root holding a CheckBox and an info ImageView. Its only
 * bound effect is a font. invalidateAll sets the flags to 0x2; executeBindings takes and clears
 * the flags under the object's lock and applies roboto-regular to the checkbox when that bit is
 * set. setVariable accepts id 35 and stores the string in mLabel.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

public class SettingsRowBindingImpl extends MultichoiceConfigBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the info view goes through this table, to slot 2. The root (slot 0) and the
        // checkbox (slot 1) are mapped without an id entry.
        sViewsWithIds.put(R.id.info, 2);
    }

    public SettingsRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the checkbox and the info icon.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingsRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold a CheckBox and slot 2 an ImageView; any other view type at either index
        // fails the cast with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (35 == variableId) {
            setLabel((String) variable);
            return true;
        }
        return false;
    }

    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the font is applied only on a full invalidation
        if ((dirtyFlags & 0x2L) != 0) {
            // The field starts at -1, but the constructor's invalidateAll replaces it with 0x2, so
            // this branch runs on the first pass. Later passes skip it unless invalidateAll runs
            // again.
            FontUtils2.setFont(this.checkBox, "roboto-regular");
        }
    }
    // pending rebind bits; -1 forces the first bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
