/*
 * Binds a form layout with a text field, a title, a caption, a submit button and an included
 * default toolbar, and keeps them current through a bit mask of dirty flags. setHint and toolbar
 * changes set bits and request a rebind. executeBindings later takes and clears the mask under the
 * lock, applies fonts on a full rebind, copies the hint into the caption view and then runs the
 * toolbar's own pending bindings. Bit 1 marks a toolbar change, bit 2 a new hint and bit 4 an
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class EditTextAltToolbarBinding extends CreateDomainBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private final TextView captionText;
    private final RelativeLayout rootLayout;
    private final TextView titleText;
    private long dirtyFlags = -1L;

    static {
        // Six slots. The include entry for slot 0 places the toolbar_default layout's binding in
        // slot 5. viewIdMap is null, so no view is looked up by id.
        includedLayouts = new IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[] {"toolbar_default"}, new int[] {5}, new int[] {R.layout.toolbar_default});
        viewIdMap = null;
    }

    public EditTextAltToolbarBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private EditTextAltToolbarBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 1 is the local field count, matching the single case 0 handled in onFieldChange.
        super(bindingComponent, root, 1, (EditText) bindings[2], (MaterialButton) bindings[4], (ToolbarDefaultBinding) bindings[5]);
        this.domainField.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.captionText = (TextView) bindings[3];
        this.captionText.setTag(null);
        this.submitButton.setTag(null);
        // After this call the toolbar's pending state is folded in through hasPendingBindings and
        // executeBindingsOn below.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Sets bit 4 and invalidates the toolbar, so the first executeBindings applies fonts and
        // the hint.
        invalidateAll();
    }

    private boolean onToolbarChanged(final ToolbarDefaultBinding ToolbarDefaultBinding, final int fieldId) {
        // Only fieldId 0 sets bit 1. Any other change is ignored and reported as unhandled. Bit 1
        // updates no view of this layout; it only leads to a pass in which the toolbar's bindings
        // run.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // 34 is the only accepted id. The value must be a String or null, or the cast throws.
        if (34 == variableId) {
            setHint((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHint(final String hint) {
        // The value is stored before bit 2 is set under the lock. A later executeBindings that
        // sees the bit, after taking the same lock, also sees the new value.
        this.hint = hint;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String hint = null;
        synchronized (this) {
            // Copies and clears the mask in one locked step. A bit set while the views are being
            // updated is kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        hint = this.hint;
        // The hint applies on bit 2 or bit 4. After setHint alone the mask is 2, and 2 & 6 = 2, so
        // the caption updates but fonts are skipped. After invalidateAll the mask is 4, so both
        // run.
        final long hintDirty = dirtyFlags & 6L;
        // bit 4 is only set by invalidateAll, so fonts are applied on a full rebind
        if ((dirtyFlags & 4L) != 0L) {
            FontUtils2.setFont(this.domainField, "roboto-regular");
            FontUtils2.setFont(this.titleText, "roboto-medium");
            FontUtils2.setFont(this.captionText, "roboto-regular");
            FontUtils2.setFont(this.submitButton, "roboto-medium");
        }
        if (hintDirty != 0L) {
            // The hint string becomes the caption view's text, not the edit field's hint.
            TextViewBindingAdapter.setText(this.captionText, hint);
        }
        // Runs last so the included toolbar's bindings are executed in the same pass.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Also reports pending work when only the included toolbar has some.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Invalidating the toolbar too keeps hasPendingBindings true until both bindings have run.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the included toolbar. No other local field exists, so every other id
        // returns false.
        switch (localFieldId) {
            case 0: {
                return onToolbarChanged((ToolbarDefaultBinding) object, fieldId);
            }
        }
        return false;
    }
}
