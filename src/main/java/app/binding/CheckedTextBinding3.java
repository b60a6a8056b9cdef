/*
 * Binds a single CheckedTextView inside a LinearLayout root to two variables, a label and a
 * checked state. setLabel raises bit 0x1, setSelected raises bit 0x2 and invalidateAll sets 0x4.
 * executeBindings applies the check state, the text and the font, each only when its own bit or
 * the full-refresh bit is set.
 */
package app.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrelin.messenger.utils.FontUtils2;

public class CheckedTextBinding3 extends CheckedOptionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds;
    private long mDirtyFlags = -1;

    private final LinearLayout rootLayout;

    public CheckedTextBinding3(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // There are two slots: 0 is the root layout and 1 is the option view. No id-only views are
        // mapped, so viewsWithIds stays null.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2,
                includedLayouts, viewsWithIds));
    }

    static {
        viewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean result = true;
        switch(variableId) {
        // Variable ids are 67 for the label and 22 for the checked state.
        case 67 :
            setLabel((CharSequence) value);
            break;
        case 22 :
            // The Boolean is unboxed, so a null value throws NullPointerException.
            setSelected((Boolean) value);
            break;
        default :
            result = false;
            break;
        }
        return result;
    }
    /**
     * Stores into the inherited checked field; the view is updated only in the next
     * executeBindings.
     */
    public void setSelected(boolean Selected) {
        this.checked = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setLabel(CharSequence Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence label = this.label;
        boolean selected = this.checked;
        // Example: setSelected(true) alone leaves the flags at 0x2, so 0x2 & 0x6 sets the check
        // mark, while 0x2 & 0x5 = 0 leaves the label untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.option.setChecked(selected);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.option, label);
        }
        // The font is set only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils2.setFont(this.option, "roboto-regular");
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private CheckedTextBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckedTextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.option.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass applies check state, label and font together.
        invalidateAll();
    }
}
