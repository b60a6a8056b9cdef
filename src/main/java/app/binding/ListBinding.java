/*
 * Binds a list screen: a RelativeLayout root with a RecyclerView, a ProgressBar and an included
 * toolbar_default binding (emptyStateView). setText stores the title, marks bit 0x2 and requests a
 * rebind. executeBindings forwards the title into the included binding when that bit or the
 * full-invalidate bit is set, then executes the included binding in the same pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelin.messenger.R;

public class ListBinding extends RecyclerListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    // views
    @NonNull
    private final RelativeLayout relativeLayout;

    static {
        // The root (slot 0) holds the toolbar_default include, whose binding fills slot 1 of the
        // 4-slot array.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0
        , new String[] {"toolbar_default"}
        , new int[] {1}
        , new int[] {R.layout.toolbar_default});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.list, 2);
        viewIds.put(R.id.progress, 3);
    }
    /**
     * Bit meanings: 0x1 is a change in the included binding, 0x2 is the title, and 0x4 is a full
     * invalidate.
     */
    private long dirtyFlags = -1;
    public ListBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private ListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the count of locally observed fields; emptyStateView is field 0, matching
        // onFieldChange.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (ProgressBar) bindings[3]
            , (LabelBinding3) bindings[1]
        );

        this.relativeLayout = (RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        // Links the included binding so its rebind requests are routed through this one.
        setContainedBinding(this.emptyStateView);

        setRootTag(root);
        // Invalidate all binding expressions for this Binding instance to take up the pending values of its variables
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId,  final Object variable) {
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

    public void setText(@Nullable String title) {
        // The variable is named text but holds the title.
        super.mTitle = title;
        synchronized(this) {
            // Bit 0x2 is in the 0x6 mask, so a new title reaches the included binding on the next
            // pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this){
            // Reading and zeroing under the lock keeps a racing setText bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = mTitle;
        // The mask 0x6 is title or full invalidate. For example, flags of 0x1 alone skip
        // forwarding, while 0x2 or 0x4 forwards the current title, which may be null.
        if ((dirtyFlags & 0x6L) != 0) {
            // The title goes to the included toolbar's title variable (116).
            this.emptyStateView.setVariable(116, title);
        }
        // Executing the included binding right after setVariable makes the forwarded title take
        // effect in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.emptyStateView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            if(dirtyFlags != 0){
                return true;
            }
        }
        if(this.emptyStateView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll(){
        synchronized(this){
            // 0x4 marks a full invalidate.
            dirtyFlags = 0x4;
        }
        // Invalidating the included binding too means its own expressions run again on the next
        // pass, not just the forwarded title.
        this.emptyStateView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((LabelBinding3) object, fieldId);
            default:
                return false;
        }
    }
    // Field id 0 marks the included layout as changed.
    private boolean onChangeIncludedBinding(final LabelBinding3 included, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }
}
