/*
 * Binds a form layout with three EditText fields and an icon to TextEntryBinding, pushing three
 * string variables into the fields as text. setLabel, setValue and setMiddleName each store their
 * string, set one dirty bit (0x1, 0x2 or 0x4), notify the property and request a rebind; 0x8 means
 * a full invalidation. executeBindings writes label into firstName, value into lastName and
 * mMiddleName into middleName. It touches only the fields whose own bit or the 0x8 bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrelin.messenger.R;

public class EditFieldsBinding extends TextEntryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the icon is found by id. The root and the three EditTexts (slots 0 to 3) carry
        // binding tags because their text is bound.
        sViewsWithIds.put(R.id.icon, 4);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;


    public EditFieldsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }


    private EditFieldsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order, which differs from slot order, so
        // these casts must stay aligned with that constructor.
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (ImageView) bindings[4]
                , (EditText) bindings[3]
                , (EditText) bindings[2]
        );
        this.firstName.setTag(null);
        this.lastName.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.middleName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
     * Ids 47, 68 and 77 route to label, value and middle name. Passing a variable that is not a
     * String to any of them throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (47 == variableId) {
            setLabel((String) variable);
            return true;
        }
        if (68 == variableId) {
            setValue((String) variable);
            return true;
        }
        if (77 == variableId) {
            setMiddleName((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setValue(@Nullable String value) {
        this.value = value;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setMiddleName(@Nullable String middleName) {
        this.mMiddleName = middleName;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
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
        String firstValue = label;
        String thirdValue = value;
        String secondValue = mMiddleName;
        // Each mask is that field's own bit plus 0x8. Example: setValue alone gives flags 0x2.
        // Then 0x9 & 0x2 is 0, 0xa & 0x2 is 0x2 and 0xc & 0x2 is 0, so only lastName is rewritten
        // and the current text of the other two fields is left as is.
        long thirdDirty = 0xaL & flags;
        long secondDirty = flags & 0xcL;
        if ((0x9L & flags) != 0L) {
            TextViewBindingAdapter.setText(this.firstName, firstValue);
        }
        if (thirdDirty != 0L) {
            TextViewBindingAdapter.setText(this.lastName, thirdValue);
        }
        if (secondDirty != 0L) {
            TextViewBindingAdapter.setText(this.middleName, secondValue);
        }
    }
}
