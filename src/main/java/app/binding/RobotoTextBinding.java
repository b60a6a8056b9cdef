/*
 * Applies a font to the layout's one text view on each full rebind and binds nothing else. The
 * constructor takes the root, which is the text view itself, from slot 0, and invalidateAll sets
 * the only dirty bit. When the base class runs executeBindings, it reads and clears the flags
 * under the lock and sets the font only if that bit was set.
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

/**
 * Binding of spinner_drop_down: the drop-down row's text view, set in roboto-regular on a full
 * rebind. The layout has no variables.
 */
public class RobotoTextBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final TextView textView;

    private long mDirtyFlags = -1L;

    public RobotoTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 1: with no id map, only the root slot exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private RobotoTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root view is cast to TextView, so the layout's root must be one.
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so that an invalidateAll arriving during
            // the pass marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this bit, since setVariable accepts nothing; the font is
        // therefore applied on the first pass and again after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils2.setFont(this.textView, "roboto-regular");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
