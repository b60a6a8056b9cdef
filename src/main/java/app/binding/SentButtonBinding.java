/*
 * Shows a button item's text on the root text view. setButtonItem stores the item, sets bit 0x1,
 * notifies listeners and schedules a rebind, while the constructor's invalidateAll sets bit 0x2
 * instead. executeBindings snapshots and clears the flags and, when either bit is set, reads the
 * text from the current item and pushes it to the view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrelin.messenger.communication.network.responses.ButtonItem;

/**
 * Binds sent_button: the button item's text (variable 15) to the root TextView. Dirty bit 0x1
 * marks a button item change and 0x2 a full rebind.
 */
public class SentButtonBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts NO_INCLUDE_MAP = null;

    private final TextView mboundView0;

    @Nullable
    protected ButtonItem mButtonItem;

    // 0x1: button item changed, 0x2: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SentButtonBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, the array holds only the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, NO_INCLUDE_MAP, null));
    }

    private SentButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root must be a TextView, since it is both the container and the bound view.
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (15 == variableId) {
            // A value that is not a ButtonItem throws ClassCastException from the cast.
            setButtonItem((ButtonItem) variable);
            return true;
        }
        return false;
    }

    public void setButtonItem(@Nullable ButtonItem ButtonItem) {
        // The item itself is not observed, so later changes inside it appear only after another
        // setButtonItem or invalidateAll.
        this.mButtonItem = ButtonItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonItem buttonItem = mButtonItem;
        java.lang.String buttonItemText = null;
        // Mask 0x3 covers both bits. Example: after setButtonItem(null) the flags are 0x1, the
        // text stays null, and null is passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {
            if (buttonItem != null) {
                buttonItemText = buttonItem.getText();
            }
            TextViewBindingAdapter.setText(this.mboundView0, buttonItemText);
        }
    }
}
