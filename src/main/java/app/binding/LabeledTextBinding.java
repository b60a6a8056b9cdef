/*
 * Binds a layout with a label text, a value text and a progress bar. setLabel and setValue store
 * their strings, set dirty bits 0x1 and 0x2, notify observers and request a rebind.
 * executeBindings then writes only the text views whose bits are set. On a full refresh, marked by
 * bit 0x4 from invalidateAll, it also applies fonts to both text views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

public class LabeledTextBinding extends ProgressBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Only the progress bar is found by id. The two text views in slots 1 and 2 have no id
        // entry and are assigned in the constructor.
        viewIds.put(R.id.progress, 3);
    }

    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView labelText;
    private final android.widget.TextView valueText;
    /**
     * -1 keeps the binding pending, and invalidateAll replaces it with 0x4 before any pass.
     */
    private long dirtyFlags = -1L;

    public LabeledTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, LabeledTextBinding.includedLayouts, LabeledTextBinding.viewIds));
    }

    private LabeledTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (android.widget.TextView) bindings[1];
        this.labelText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            // 90 is the value and 116 the label; any other id returns false.
            case 90: {
                setValue((String) value);
                return true;
            }
            case 116: {
                setLabel((String) value);
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setValue(String value) {
        // The value goes into primaryText, which executeBindings shows in valueText.
        this.primaryText = value;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    public void setLabel(String label) {
        // The label goes into secondaryText, which executeBindings shows in labelText.
        this.secondaryText = label;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so bits set by a concurrent setter survive for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.String middle = this.secondaryText;
        java.lang.String value = this.primaryText;


        // Mask 0x5 is label bit 0x1 plus full-refresh bit 0x4. For example, after only setValue
        // the flags are 0x2; 0x2 & 0x5 is 0, so labelText is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, middle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils2.setFont(this.labelText, "roboto-regular");

            FontUtils2.setFont(this.valueText, "roboto-regular");
        }
        // Mask 0x6 is value bit 0x2 plus full-refresh bit 0x4, so a label-only change leaves
        // valueText untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, value);
        }
    }
}
