/*
 * Binds a list picker layout whose ConstraintLayout root holds a dismiss view, an
 * EpoxyRecyclerView and an end Guideline, all found by id. No view has a binding expression, so
 * the title variable is only stored in the parent's field, and a pass simply clears the pending
 * flag set by invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zalrelin.messenger.R;

public class ListPickerBinding2 extends ListPickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // None of these views carries a binding tag; the id map places them in slots 1 through 3
        // of the 4-slot array, and the root takes slot 0.
        viewIds.put(R.id.dismiss, 1);
        viewIds.put(R.id.listPickerRecyclerView, 2);
        viewIds.put(com.zalrelin.messenger.R.id.end, 3);
    }
    /**
     * Starts at -1, then invalidateAll in the constructor sets it to 0x2, the only bit used.
     */
    private long dirtyFlags = -1;
    public ListPickerBinding2(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private ListPickerBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (Guideline) bindings[3]
            , (EpoxyRecyclerView) bindings[2]
            , (ConstraintLayout) bindings[0]
        );

        this.container.setTag(null);

        setRootTag(root);
        // Invalidate all binding expressions for this Binding instance to take up the pending values of its variables
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId,  final Object variable) {
        // Only id 35 is accepted, routed to setTitle; any other id returns false.
        switch (variableId) {
            default:{
                return false;
            }
            case 35:{
                setTitle((String) variable);
                return true;
            }
        }
    }

    public void setTitle(@Nullable String title) {
        // Stores the title without a dirty bit or a rebind request.
        super.title = title;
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
            // This is true after construction or invalidateAll until the next executeBindings.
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
