/*
 * Binds a single CheckBox to a Boolean checked state and a String label. Each setter stores its
 * value, sets its own bit in dirtyFlags under the object lock, raises a property change and
 * schedules a rebind. executeBindings later snapshots and clears the flags, then writes only the
 * parts whose own bit, or the full-rebind bit, is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CheckBoxItemBindingImpl extends CheckBoxBinding {

    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
    private static final SparseIntArray viewIds = null;

    /**
     * Bits are 0x1 for checked, 0x2 for text and 0x4 for full rebind. The constructor's
     * invalidateAll replaces the -1 with 0x4.
     */
    private long dirtyFlags = -1L;

    public CheckBoxItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, bindingInfo, viewIds));
    }

    private CheckBoxItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CheckBox) bindings[0]);
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 21 goes to setChecked and 111 goes to setText. The casts throw
        // ClassCastException when a value has the wrong type.
        if (21 == variableId) {
            setChecked((Boolean) variable);
        } else if (111 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChecked(Boolean Checked) {
        this.mChecked = Checked;
        synchronized (this) {
            // ORing keeps any bit set by the other setter, so two setter calls before one rebind
            // are both applied.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setText(String Text) {
        this.mLabel = Text;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked block means a setter that runs during the view
            // writes sets a fresh bit and requests another pass, so its change is not dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean checked = mChecked;
        String label = mLabel;
        boolean checkedCheckedBoolean = false;
        // bit 0: checked changed, bit 1: text changed, bit 2: full rebind
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 means checked or full rebind. safeUnbox turns a null Boolean into false.
            // Example: after only setText the flags are 0x2, and 0x2 & 0x5 is 0, so the checkbox
            // state is left as it is.
            checkedCheckedBoolean = ViewDataBinding.safeUnbox(checked);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedCheckedBoolean);
        }
        // Mask 0x6 means text or full rebind. With flags 0x2, 0x2 & 0x6 is 2, so the label is
        // written.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Any pending bits it drops are still covered, because 0x4
            // passes both masks in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
