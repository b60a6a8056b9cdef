/*
 * Binds a layout whose only view is the root TextView. The text variable is stored in a field, and
 * the one binding step applies the roboto-regular font when the full-invalidate bit is set, which
 * the constructor's invalidateAll guarantees for the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelin.messenger.utils.FontUtils2;

public class RobotoTextBinding3 extends TitleBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map and no includes, mapBindings only needs a 1-slot array holding the root view.
     */
    @Nullable
    private static final SparseIntArray viewIds = null;
    // views
    @NonNull
    private final TextView robotoText;

    /**
     * Starts at -1; invalidateAll in the constructor replaces it with 0x2, the only bit this class
     * uses.
     */
    private long dirtyFlags = -1;
    public RobotoTextBinding3(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
    }
    private RobotoTextBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
        );

        this.robotoText = (TextView) bindings[0];
        this.robotoText.setTag(null);

        setRootTag(root);
        // Invalidate all binding expressions for this Binding instance to take up the pending values of its variables
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId,  final Object variable) {
        // Only id 35 is accepted, routed to setText; others return false.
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
        // Stores the text without setting a dirty bit or requesting a rebind.
        this.mText = text;
    }

    @Override
    protected void executeBindings() {
        // Variables
        long dirtyFlags;
        // Synchronize variables before executing bindings
        synchronized(this){
            // The flags are read and zeroed under the lock, so the font step runs once per
            // invalidateAll rather than on every pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only the full-invalidate bit 0x2 is tested, so the font is applied on the first pass and
        // again after each invalidateAll.
        if ((dirtyFlags & 0x2) != 0) {

            FontUtils2.setFont(this.robotoText, "roboto-regular");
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
