/*
 * Binds a layout whose only view is a text view, and applies a font to it on full refreshes. The
 * constructor maps that view, clears its tag, attaches the binding to the root and calls
 * invalidateAll, which sets bit 0x2 and requests a rebind. executeBindings then takes and clears
 * the mask and calls FontUtils2.setFont while that bit is set. setVariable accepts a label through
 * id 35, and setLabel stores it in the inherited field.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalrelin.messenger.utils.FontUtils2;

public class RobotoTextBinding2 extends VisitAutocompleteRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdsIndex = null;

    @NonNull
    private final TextView textView;

    private long dirtyFlags = -1;

    public RobotoTextBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdsIndex));
    }

    private RobotoTextBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            @Nullable Object[] bindings) {
        // The base constructor takes no views, so the text view is held in this class's own field.
        super(bindingComponent, root, 0
        );
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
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
        if (35 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * Stores the label only; it sets no dirty bit and requests no rebind.
     */
    public void setLabel(@Nullable java.lang.String iLabel) {
        this.label = iLabel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only invalidateAll sets bit 0x2, so the font is applied again only after construction or
        // an explicit invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            FontUtils2.setFont(this.textView, "roboto-regular");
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
