/*
 * Binds a small layout with a ConstraintLayout root and a MaterialButton found by id. The layout
 * has no binding expressions: the text variable is stored in the parent's field, and a pass only
 * clears the pending flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;

public class JoinButtonBinding extends ButtonLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The join button has no binding tag, so this entry is how mapBindings places it in slot 1
        // of the 2-slot array.
        viewIds.put(R.id.join, 1);
    }
    /**
     * Starts at -1, then the constructor's invalidateAll sets it to 0x2, the only bit this class
     * uses.
     */
    private long dirtyFlags = -1;
    public JoinButtonBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private JoinButtonBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (ConstraintLayout) bindings[0]
        );

        this.layout.setTag(null);

        setRootTag(root);
        // Invalidate all binding expressions for this Binding instance to take up the pending values of its variables
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId,  final Object variable) {
        // Only id 35 is accepted, routed to setText; other ids return false.
        switch (variableId) {
            default:{
                return false;
            }
            case 35:{
                setText((String) variable);
                return true;
            }
        }
    }

    public void setText(@Nullable String text) {
        // Stores the text in the parent's field without setting a dirty bit or requesting a
        // rebind.
        super.mText = text;
    }

    @Override
    protected void executeBindings() {
        synchronized(this){
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            // This reports true from construction until the first executeBindings, and again after
            // each invalidateAll.
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll(){
        synchronized(this){
            dirtyFlags = 0x2;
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
