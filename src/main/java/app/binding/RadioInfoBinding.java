/*
 * Binds a row made of a RadioButton and an info ImageView inside a LinearLayout to
 * SingleChoiceBinding. The only work done during binding is setting the roboto-regular font on the
 * radio button. That happens when bit 0x2 is set, and only invalidateAll sets it. setLabel stores
 * the label without marking anything dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

import com.zalrelin.messenger.utils.FontUtils2;

public class RadioInfoBinding extends SingleChoiceBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the info image is found by id, at slot 2. The root container and the radio button
        // (slots 0 and 1) are found by binding tag.
        sViewsWithIds.put(R.id.info, 2);
    }

    // views
    private final LinearLayout infoContainer;
    /**
     * Starts at -1 so that a pending bind is reported before the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private long dirtyFlags = -1L;


    public RadioInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }


    private RadioInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RadioButton) bindings[1]
                , (ImageView) bindings[2]
        );
        this.radioButton.setTag(null);
        this.infoContainer = (LinearLayout) bindings[0];
        this.infoContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (35 == variableId) {
            setLabel((String) variable);
            return true;
        }
        return false;
    }

    public void setLabel(@Nullable String label) {
        this.label = label;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        // Example: after construction flags is 0x2, so the font is applied. A pass that finds
        // flags at 0 leaves the radio button's font as it is.
        if ((flags & 0x2L) != 0L) {
            FontUtils2.setFont(this.radioButton, "roboto-regular");
        }
    }

}
