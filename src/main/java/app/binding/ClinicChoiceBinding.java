/*
 * Holds the views of a clinic choice screen: a root LinearLayout, two text views and two chips,
 * found by view id into five slots. No view is bound to data here, so executeBindings only clears
 * the dirty flag that invalidateAll sets. The chip label given through setVariable is kept in an
 * inherited field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.chip.Chip;

import com.zalrelin.messenger.R;

public class ClinicChoiceBinding extends ProviderOnSpruceBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.text, 1);
        sViewIds.put(R.id.title, 2);
        // Each slot index has to match the cast in the constructor.
        sViewIds.put(com.zalrelin.messenger.R.id.existingClinic, 3);
        sViewIds.put(com.zalrelin.messenger.R.id.newClinic, 4);
    }
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ClinicChoiceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root and slots 1 to 4 come from sViewIds; a view missing from the layout
        // leaves its slot null, and the matching field then holds null.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
    }
    private ClinicChoiceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Chip) bindings[3]
            , (Chip) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag, which then stores this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
            // Bit 1, standing for a full rebind, is the only flag this binding sets, and the next
            // executeBindings clears it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 35 : {
                // A value that is not a String makes this cast throw ClassCastException; other ids
                // return false.
                setChipLabel((String) variable);
                return true;
            }
        }
        return false;
    }

    public void setChipLabel(String chipLabel) {
        this.chipLabel = chipLabel;
    }
}
