/*
 * Binds a form row with two EditTexts, a Spinner and an icon to SpinnerFormBinding, pushing two
 * string variables into the EditTexts. setLabel sets bit 0x2 and setValue sets bit 0x1; each also
 * notifies its property and requests a rebind, and 0x4 means a full invalidation. executeBindings
 * writes label into detail and value into pronouns, each only when its own bit or 0x4 is set. The
 * Spinner and the icon are not touched during binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrelin.messenger.R;

public class GenderFormBinding extends SpinnerFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 3);
        // The icon and the spinner, at slots 3 and 4, are the only views found by id. Slots 1 and
        // 2 are the bound EditTexts and are found by tag.
        sViewsWithIds.put(com.zalrelin.messenger.R.id.genderSpinner, 4);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;


    public GenderFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }


    private GenderFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass's parameter order, so this list must stay aligned
        // with that constructor rather than with slot numbers.
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (Spinner) bindings[4]
                , (ImageView) bindings[3]
                , (EditText) bindings[2]
        );
        this.detail.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pronouns.setTag(null);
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
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Id 50 is value and id 49 is label. Their dirty bits run the other way, with value owning 0x1
     * and label owning 0x2.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (50 == variableId) {
            setValue((String) variable);
            return true;
        }
        if (49 == variableId) {
            setLabel((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setValue(@Nullable String value) {
        this.value = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String secondValue = value;
        String firstValue = label;
        // Example: setLabel followed by setValue before a frame gives flags 0x3. Then 0x6 & 0x3 is
        // 0x2 and 0x5 & 0x3 is 0x1, so both EditTexts are rewritten in one pass.
        long secondDirty = 0x5L & flags;
        if ((flags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.detail, firstValue);
        }
        if (secondDirty != 0L) {
            TextViewBindingAdapter.setText(this.pronouns, secondValue);
        }
    }
}
