/*
 * Binds a layout with a title text, a radio group and an included toolbar layout into
 * PaymentMethodBinding fields through a four-slot array. The only view work is applying a fixed
 * font to the title text. That step is gated on bit 0x4, which invalidateAll sets. A whole-object
 * change of the included binding raises 0x1 instead, so the child's bindings re-run but the font
 * is not reapplied.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public class RadioGroupBinding extends PaymentMethodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    @NonNull
    private final RelativeLayout root;
    private long dirtyFlags = -1L;

    static {
        // Four slots: 0 is the root, 1 is the title text, 2 is the included toolbar binding placed
        // inside the root, and 3 is the radio group found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0,
                new String[] {"toolbar_default"},
                new int[] {2},
                new int[] {R.layout.toolbar_default});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.radioGroup, 3);
    }

    public RadioGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_ID_MAP));
    }

    private RadioGroupBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // A local field count of 1 matches the single onFieldChange case, which watches the
        // included binding in slot 2.
        super(bindingComponent, root_, 1
                , (TextView) bindings[1]
                , (RadioGroup) bindings[3]
                , (LabelBinding3) bindings[2]
        );
        this.titleText.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.setContainedBinding(optionsBinding);
        this.setRootTag(root_);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The font is constant, so it is only applied after a full invalidation
        if ((dirtyFlags & 0x4) != 0) {
            // For example, after invalidateAll dirtyFlags is 4, and 4 & 0x4 applies the font.
            // After only a child change it is 1, and 1 & 0x4 is 0, so the font call is skipped.
            com.zalrelin.messenger.utils.FontUtils2.setFont(
                    this.titleText, "roboto-regular");
        }
        ViewDataBinding.executeBindingsOn(this.optionsBinding);
    }

    @Override
    @NonNull
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (optionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        optionsBinding.invalidateAll();
        requestRebind();
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (35 == variableId) {
            // Id 35 stores the string in the inherited label field, but executeBindings uses the
            // constant font name, not this value.
            setFont((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFont(@Nullable String Font) {
        this.label = Font;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOptionsBinding((LabelBinding3) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOptionsBinding(LabelBinding3 OptionsBinding, int fieldId) {
        // A whole-object change of the included binding raises 0x1, which keeps hasPendingBindings
        // true until the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
}
