/*
 * Binds a layout whose root FrameLayout holds a single ComposeView in slot 1. It has no variables
 * and no binding expressions, so dirtyFlags only tracks whether a pass is pending: invalidateAll
 * sets it, and executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.zalrelin.messenger.R;

public class ComposeViewBinding extends ComposeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    // views
    @NonNull
    private final FrameLayout frameLayout;

    static {
        // The compose view has no binding tag, so this id-to-slot entry is how mapBindings places
        // it in slot 1 of the 2-slot array.
        viewIds.put(R.id.compose_view, 1);
    }
    /**
     * Starts at -1 (all bits set); the constructor's invalidateAll then replaces it with 1.
     */
    private long dirtyFlags = -1;
    public ComposeViewBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private ComposeViewBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (ComposeView) bindings[1]
        );

        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);

        setRootTag(root);
        // Invalidate all binding expressions for this Binding instance to take up the pending values of its variables
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId,  final Object variable) {
        // Every variable id reports true, even though nothing is stored.
        switch (variableId) {
            default:{
                return true;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag, so hasPendingBindings turns false after the first pass.
        synchronized(this){
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll(){
        synchronized(this){
            // The single bit 1 stands for "a pass is pending"; no other bit is used.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
