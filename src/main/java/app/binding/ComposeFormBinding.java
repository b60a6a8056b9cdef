/*
 * Binds the conversation compose form. The constructor maps 38 slots, including an included
 * toolbar layout, hands them to the superclass and schedules a first bind. setSubtitle marks dirty
 * bit 0x2 and requests a rebind; executeBindings then copies the subtitle into secondLabel and
 * hides the label when it is empty. The 0x8 bit from invalidateAll also makes the pass apply
 * fonts. The included toolbar is registered as the one observable child, so its changes mark bit
 * 0x1, and each invalidation and binding pass is forwarded to it after this binding's own work.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;

public class ComposeFormBinding extends CreateConversationFragmentBinding {
    /**
     * Sized to the 38 slots of the bindings array, so the include entry can be indexed by the slot
     * of the view that holds it.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
    private static final SparseIntArray viewIds;

    static {
        // The toolbar layout is included inside the root (slot 0), and its binding is placed in
        // slot 3.
        includedLayouts.setIncludes(0, new String[]{"toolbar_lightning"}, new int[]{3}, new int[]{R.layout.toolbar_lightning});
        // Slots 4 to 37 are looked up by id. Slot 0 is the root, slots 1 and 2 get no id entry
        // here, and slot 3 is the included toolbar.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.top_inset_guideline, 4);
        viewIds.put(R.id.bottom_inset_guideline, 5);
        viewIds.put(R.id.start_inset_guideline, 6);
        viewIds.put(R.id.end_inset_guideline, 7);
        viewIds.put(R.id.progress, 8);
        viewIds.put(R.id.toParent, 9);
        viewIds.put(R.id.toLabel, 10);
        viewIds.put(R.id.flexTo, 11);
        viewIds.put(R.id.to, 12);
        viewIds.put(R.id.pickContact, 13);
        viewIds.put(R.id.fromParent, 14);
        viewIds.put(R.id.fromLabel, 15);
        viewIds.put(R.id.from, 16);
        viewIds.put(R.id.membersParent, 17);
        viewIds.put(R.id.membersLabel, 18);
        viewIds.put(R.id.flexMembers, 19);
        viewIds.put(R.id.members, 20);
        viewIds.put(R.id.pickMembers, 21);
        viewIds.put(R.id.titleParent, 22);
        viewIds.put(R.id.titleLabel, 23);
        viewIds.put(com.zalrelin.messenger.R.id.title, 24);
        viewIds.put(R.id.fileToParent, 25);
        viewIds.put(R.id.fileToLabel, 26);
        viewIds.put(R.id.fileToHint, 27);
        viewIds.put(R.id.flexFileTo, 28);
        viewIds.put(R.id.pickFileToContact, 29);
        viewIds.put(R.id.suggestionCardBarrier, 30);
        viewIds.put(R.id.suggestionsCard, 31);
        viewIds.put(R.id.toPopUp, 32);
        viewIds.put(R.id.formBarrier, 33);
        viewIds.put(R.id.createNewBanner, 34);
        viewIds.put(com.zalrelin.messenger.R.id.content, 35);
        viewIds.put(R.id.composer, 36);
        viewIds.put(R.id.composerHiddenMessage, 37);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 sets every bit, so the binding counts as pending until invalidateAll replaces it with
     * 0x8.
     */
    private long dirtyFlags = -1L;

    public ComposeFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 38, includedLayouts, viewIds));
    }

    private ComposeFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable field, localFieldId 0, which setContainedBinding below
        // ties to the included toolbar.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.widget.FrameLayout) bindings[36]
                , (android.widget.TextView) bindings[37]
                , (android.widget.FrameLayout) bindings[35]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[34]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[26]
                , (android.widget.LinearLayout) bindings[25]
                , (com.google.android.flexbox.FlexboxLayout) bindings[28]
                , (com.google.android.flexbox.FlexboxLayout) bindings[19]
                , (com.google.android.flexbox.FlexboxLayout) bindings[11]
                , (androidx.constraintlayout.widget.Barrier) bindings[33]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.LinearLayout) bindings[14]
                , (ToolbarBinding6) bindings[3]
                , (android.widget.EditText) bindings[20]
                , (android.widget.TextView) bindings[18]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[21]
                , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.Barrier) bindings[30]
                , (com.google.android.material.card.MaterialCardView) bindings[31]
                , (android.widget.EditText) bindings[24]
                , (android.widget.TextView) bindings[23]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.EditText) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (com.zalrelin.messenger.ui.DisablePoolEpoxyRecyclerView) bindings[32]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
        );
        this.headerView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondLabel.setTag(null);
        // Registers the toolbar binding as a child so its change notifications reach onFieldChange
        // as localFieldId 0.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit: executeBindings reads it to apply fonts and, through
            // mask 0xa, to set the subtitle.
            dirtyFlags = 0x8L;
        }
        // Invalidating the child too means a full refresh also rebinds the toolbar.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding as well.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            case 29: {
                setSubtitle((String) value);
                return true;
            }
            case 67: {
                setFrom((String) value);
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarLightning((ToolbarBinding6) object, fieldId);
        }
        return false;
    }

    /**
     * A change with field id 0 sets bit 0x1 and returns true so a rebind is scheduled; that pass
     * then reaches only the toolbar, through executeBindingsOn. Other ids return false.
     */
    private boolean onChangeToolbarLightning(ToolbarBinding6 aClass, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 29 changed before the rebind is scheduled.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Stores the value in the inherited title field only. No dirty bit is set, and executeBindings
     * does not read it.
     */
    public void setFrom(String from) {
        this.title = from;

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets a setter that runs during this pass
        // set fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean subtitleEmpty = false;
        String subtitle = this.subtitle;


        int subtitleIsEmpty2 = 0;
        // Mask 0xa is 0x2 | 0x8, so the subtitle is recomputed when it was set or after
        // invalidateAll. For example, setSubtitle(null) gives flags 0x2; TextUtils.isEmpty(null)
        // is true, so secondLabel gets null text and View.GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            subtitleEmpty = TextUtils.isEmpty(subtitle);
            if ((dirtyFlags & 0xaL) != 0) {
                if (subtitleEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // hide the subtitle label when there is no subtitle
            subtitleIsEmpty2 = subtitleEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, subtitle);
            this.secondLabel.setVisibility(subtitleIsEmpty2);
        }
        // Fonts are set only on a full refresh, not on each subtitle change.
        if ((dirtyFlags & 0x8L) != 0) {
            FontUtils2.setFont(this.headerView, "roboto-regular");

            FontUtils2.setFont(this.secondLabel, "roboto-regular");
        }
        // Runs the included toolbar's pending bindings in the same pass, after this binding's own
        // views.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarInclude);
    }
}
