/*
 * Binds a confirmation layout whose ScrollView root is kept here, while an avatar image, a title
 * text and a next button go to the superclass. Its one variable is a confirmation object, accepted
 * through setVariable or setConfirmation. The dirty flags start fully set and invalidateAll resets
 * them to 0x2. executeBindings clears them without touching any view, so hasPendingBindings turns
 * false after the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalrelin.messenger.R;

public class AssociateInviteConfirmationBinding extends HowItWorksBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots in the array mapBindings returns; slot 0, the root, has no id
        // here and is found by its layout tag.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.title, 2);
        sViewsWithIds.put(R.id.next, 3);
    }
    private long mDirtyFlags = -1L;
    private final android.widget.ScrollView rootScrollView;
    public AssociateInviteConfirmationBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AssociateInviteConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Schedules the first pass through requestRebind, which is what clears the initial -1
        // flags.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 95 is accepted. Any other id returns false so the caller knows this layout lacks
        // that variable, and a value of the wrong type fails the cast with ClassCastException.
        if (95 == variableId) {
            setConfirmation((com.zalrelin.messenger.domain.apollo.fragment.AssociateInvite.ConfirmationScreen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConfirmation(com.zalrelin.messenger.domain.apollo.fragment.AssociateInvite.ConfirmationScreen Confirmation) {
        // Only stores the value in the inherited field; no dirty bit is set and no rebind is
        // requested.
        this.confirmation = Confirmation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
