/*
 * Concrete binding for a constraint layout with an icon and a toggle group of two buttons. It
 * binds no data: setIconLabel and setVariable store the label in selectedLabel without marking
 * anything dirty, and executeBindings only clears the flags. The constructor's invalidateAll sets
 * bit 1 and requests a rebind, so hasPendingBindings is true until that pass runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import com.zalrelin.messenger.R;

public class ToggleGroupBinding2 extends ToggleGroupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Every child is found by id at slots 1 to 4, leaving slot 0 for the root; the constructor
        // passes them on in the order icon, the two buttons, then the group.
        viewsWithIds.put(R.id.icon, 1);
        viewsWithIds.put(com.zalrelin.messenger.R.id.toggle_button_group, 2);
        viewsWithIds.put(com.zalrelin.messenger.R.id.patient, 3);
        viewsWithIds.put(com.zalrelin.messenger.R.id.professional, 4);
    }


    public ToggleGroupBinding2(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private ToggleGroupBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[4]
            , (MaterialButtonToggleGroup) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root was located by its binding tag, which is cleared here; the other views were
        // found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0b10L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 35 is the only one handled; a non-String value throws ClassCastException.
        if (35 == variableId) {
            setIconLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIconLabel(@Nullable String iconLabel) {
        // Only stores the label; no dirty bit is set and no rebind is requested.
        this.selectedLabel = iconLabel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
