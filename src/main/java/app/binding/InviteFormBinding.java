/*
 * Binds an invite form whose ConstraintLayout root includes a toolbar layout as a nested binding,
 * alongside labels, an input field, a suggestion list and two buttons. The nested toolbar is
 * registered as a contained binding and watched as local field 0: a change in it sets bit 0x1.
 * invalidateAll sets the full-rebind bit 0x4 and also invalidates the toolbar. Each pass applies a
 * font to the label only on a full rebind, then always runs the toolbar's pending bindings, and
 * hasPendingBindings reports work pending in either binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

public class InviteFormBinding extends StartVideoCallBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the "toolbar_lightning" layout into slot 2; 17 is the slot
        // count also given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] {"toolbar_lightning"}, new int[] {2}, new int[] {R.layout.toolbar_lightning});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.toParent, 4);
        sViewsWithIds.put(R.id.toLabel, 5);
        sViewsWithIds.put(R.id.flexTo, 6);
        sViewsWithIds.put(R.id.to, 7);
        sViewsWithIds.put(R.id.pickContact, 8);
        sViewsWithIds.put(R.id.fromParent, 9);
        sViewsWithIds.put(R.id.fromLabel, 10);
        sViewsWithIds.put(R.id.from, 11);
        sViewsWithIds.put(R.id.suggestionsCard, 12);
        sViewsWithIds.put(R.id.toPopUp, 13);
        sViewsWithIds.put(R.id.formBarrier, 14);
        sViewsWithIds.put(R.id.sendInvite, 15);
        sViewsWithIds.put(R.id.videoCall, 16);
    }
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public InviteFormBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private InviteFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included toolbar at local id 0,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (ToolbarBinding6) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            );
        this.label.setTag(null);
        // Attaches the included toolbar as a child binding, so its changes come back through
        // onFieldChange with local field id 0 and it is rebound from this binding's pass.
        setContainedBinding(this.participantsView);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true while the included toolbar has work pending, even when this binding's own
        // flags are clear.
        if (participantsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        // Invalidates the toolbar too, so the next pass rebinds it fully through
        // executeBindingsOn.
        participantsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 35 is accepted; any other id returns false.
        if (35 == variableId) {
            setRecipient((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecipient(java.lang.String Recipient) {
        // Stores the recipient in the inherited title field only; no dirty bit is set and no
        // rebind is requested.
        this.title = Recipient;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding6) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBinding6 Toolbar, int fieldId) {
        // Field id 0 from the toolbar sets 0x1 and returns true, which asks for a rebind; any
        // other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit sets the font. A toolbar change alone (0x1) skips it but still
        // reaches the toolbar rebind below.
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils2.setFont(this.label, "roboto-regular");
        }
        // Runs on every pass whatever the flags held, so the toolbar's pending bindings are
        // applied in the same pass as this binding's.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.participantsView);
    }
}
