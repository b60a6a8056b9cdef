/*
 * Binds a settings row that includes a toolbar_default layout as a nested binding. The constructor
 * maps six slots with the toolbar in slot 5, registers it as a contained binding and clears the
 * tags on its own views. invalidateAll, hasPendingBindings and executeBindings each also act on
 * the included binding, so both refresh together. A full rebind applies the roboto-regular font to
 * the three text views and the switch, and a change reported by the toolbar sets bit 0x1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

public class SettingsItemBinding extends SwitchBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1;

    private final RelativeLayout rootLayout;

    private final TextView titleView;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits under the root (index 0) and fills slot 5 of the six-slot array, so the
        // included binding arrives as bindings[5].
        sIncludes.setIncludes(0, new String[]{"toolbar_default"}, new int[]{5}, new int[]{R.layout.toolbar_default});
        sViewsWithIds = null;
    }

    public SettingsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SettingsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0, which onFieldChange ties to the included
        // toolbar binding.
        super(bindingComponent, root, 1, (TextView) bindings[1], (TextView) bindings[4]
                , (app.binding.ToolbarDefaultBinding) bindings[5], (SwitchMaterial) bindings[2]);
        this.title.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitle.setTag(null);
        // Registers the toolbar binding as a child of this one; as it is a binding rather than a
        // view, it gets no setTag call like the others.
        setContainedBinding(this.includedBinding);
        this.toggle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full refresh also reaches the toolbar.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own bits
        // are zero.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((app.binding.ToolbarDefaultBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(app.binding.ToolbarDefaultBinding ViewModel, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding the change was handled and a rebind is due.
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            FontUtils2.setFont(this.title, "roboto-regular");
            FontUtils2.setFont(this.titleView, "roboto-regular");
            FontUtils2.setFont(this.subtitle, "roboto-regular");
            FontUtils2.setFont(this.toggle, "roboto-regular");
        }
        // Runs the toolbar's own bindings after this row's, so both are current at the end of one
        // pass.
        executeBindingsOn(includedBinding);
    }
}
