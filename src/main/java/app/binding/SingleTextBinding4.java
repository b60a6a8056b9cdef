/*
 * Maps a layout whose only view is a text view and hands that view to the base class as labelText.
 * setVariable routes id 111 to setText, which stores the string in the inherited label field.
 * invalidateAll sets bit 0x2 and requests a rebind. executeBindings only clears the mask, so a
 * pass changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding4 extends LabelTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdsIndex = null;

    private long dirtyFlags = -1;

    public SingleTextBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is mapped, so bindings[0] is the text view passed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdsIndex));
    }

    private SingleTextBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
        );
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        switch (index) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (111 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            return false;
        }
        return true;
    }

    public void setText(@Nullable java.lang.String iText) {
        // Stores into label; it sets no dirty bit and requests no rebind.
        this.label = iText;
    }

    @Override
    protected void executeBindings() {
        // Resets the mask, so hasPendingBindings reports false after a pass.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
