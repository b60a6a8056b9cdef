/*
 * Binds a screen with an email field, a title, a caption, a submit button and an included default
 * toolbar, using a dirty bit mask to decide what each rebind updates. Bit 1 records a toolbar
 * field change, bit 2 a new hint from setHint and bit 4 a full invalidation. executeBindings swaps
 * the mask for zero under the lock, then sets fonts when bit 4 is present, writes the hint into
 * the caption when bit 2 or 4 is present, and finally executes the toolbar's bindings.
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

public class EditTextToolbarBinding extends ChooseEmailBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    private final TextView captionText;
    private final RelativeLayout rootLayout;
    private final TextView titleText;
    private long dirtyFlags = -1L;

    static {
        // Slot 5 of the six is filled with the toolbar_default include's binding. With a null
        // viewIdMap, no slot is resolved from a view id.
        includedLayouts = new IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[] {"toolbar_default"}, new int[] {5}, new int[] {R.layout.toolbar_default});
        viewIdMap = null;
    }

    public EditTextToolbarBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private EditTextToolbarBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The single local field is the toolbar observed through onFieldChange case 0.
        super(bindingComponent, root, 1, (EditText) bindings[2], (MaterialButton) bindings[4],
                (ToolbarDefaultBinding) bindings[5]);
        this.emailField.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.captionText = (TextView) bindings[3];
        this.captionText.setTag(null);
        this.submitButton.setTag(null);
        // Ties the toolbar into this binding. Its pending work is then checked in
        // hasPendingBindings and run in executeBindings.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Leaves bit 4 set, so the first pass sets every font and the caption.
        invalidateAll();
    }

    private boolean onToolbarChanged(final ToolbarDefaultBinding ToolbarDefaultBinding, final int fieldId) {
        // A change with fieldId 0 sets bit 1 and returns true. Other field ids leave the mask
        // untouched and return false.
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
        // Accepts id 40 only. The cast requires a String or null.
        if (40 == variableId) {
            setHint((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHint(final String hint) {
        // Writing the field before taking the lock means any executeBindings that later picks up
        // bit 2 reads this value.
        this.hint = hint;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String hint = null;
        synchronized (this) {
            // Reading and zeroing together under the lock means that bits raised during this pass
            // survive for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        hint = this.hint;
        // 6 is bits 2 and 4. A mask of 1, from a toolbar change only, gives 1 & 6 = 0, so the
        // caption is left alone and only the toolbar's bindings run.
        final long hintDirty = dirtyFlags & 6L;
        // bit 4 is only set by invalidateAll, so fonts are applied on a full rebind
        if ((dirtyFlags & 4L) != 0L) {
            FontUtils2.setFont(this.emailField, "roboto-regular");
            FontUtils2.setFont(this.titleText, "roboto-medium");
            FontUtils2.setFont(this.captionText, "roboto-regular");
            FontUtils2.setFont(this.submitButton, "roboto-medium");
        }
        if (hintDirty != 0L) {
            // The caption view, not the email field, receives the hint text.
            TextViewBindingAdapter.setText(this.captionText, hint);
        }
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            // The toolbar counts too: this returns true when its bindings are pending even if this
            // mask is 0.
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Both bindings are marked dirty, so neither reports idle before its first pass.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the toolbar, is watched. Anything else returns false.
        switch (localFieldId) {
            case 0: {
                return onToolbarChanged((ToolbarDefaultBinding) object, fieldId);
            }
        }
        return false;
    }
}
