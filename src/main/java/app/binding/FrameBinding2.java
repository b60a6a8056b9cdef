/*
 * Binds a LinearLayout root that holds a content frame and primary and secondary buttons, passing
 * them to the VisitMediaDetailBinding constructor. One string variable, caption, can be set
 * through setVariable with id 35 or through setCaption, and it is stored in the inherited caption
 * field. The constructor's invalidateAll sets bit 0x2 and requests a rebind. The first
 * executeBindings then applies roboto-medium to both buttons, after which passes change nothing
 * until the binding is invalidated again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelin.messenger.R;

public class FrameBinding2 extends VisitMediaDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only frameContent is found by id, in slot 3; the two buttons take slots 1 and 2 and the
        // root takes slot 0.
        sViewsWithIds.put(R.id.frameContent, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1, all bits set, until invalidateAll replaces it with 0x2, the one bit
     * executeBindings checks.
     */
    private long dirtyFlags = -1L;
    public FrameBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 4 covers slots 0 through 3 read by the private constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FrameBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 is the id for caption; any other id returns false, telling the caller the variable
        // was not accepted.
        if (35 == variableId) {
            setCaption((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCaption(@Nullable String Caption) {
        // Only assigns the field; no dirty bit is set and no rebind is requested.
        this.caption = Caption;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and zero the flags under the lock so a bit set during this pass is kept for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // After construction the flags are 0x2, so 0x2 & 0x2 is nonzero and both buttons get the
        // font; with flags 0 the block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
                com.zalrelin.messenger.utils.FontUtils2.setFont(this.primaryButton, "roboto-medium");
                com.zalrelin.messenger.utils.FontUtils2.setFont(this.secondaryButton, "roboto-medium");
        }
    }
}
