/*
 * Binds the message composer row, a ConstraintLayout with an attachment list, guidelines, a text
 * field and send and schedule views. It drives the visibility, click handlers and long-press
 * tooltips of two buttons, attachButton and mediaButton. A ComposerViewModel sets the two
 * visibilities through canAddAttachments and canAddMentions. A ViewActionListener receives the
 * clicks through two small listener objects that are created once and then reused. Each setter
 * records its own dirty bit and requests a rebind, and executeBindings snapshots and clears the
 * bits under the lock. It then touches only the views whose inputs changed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.composer.ComposerViewModel;
import com.zalrelin.messenger.composer.ViewActionListener;
import com.zalrelin.messenger.utils.FontUtils2;

public class ComposerItemBinding extends ComposerBinding3 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    private MentionClickListener mentionListener;
    private AttachClickListener attachListener;
    private long dirtyFlags = -1;
    static {
        includes = null;
        // No includes, so mapBindings fills a 14-slot array; slots 3 to 13 come from these ids and
        // slots 0 to 2 from layout tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.contentStart, 3);
        viewsWithIds.put(R.id.contentEnd, 4);
        viewsWithIds.put(R.id.attachments, 5);
        viewsWithIds.put(com.zalrelin.messenger.R.id.text, 6);
        viewsWithIds.put(R.id.presence, 7);
        viewsWithIds.put(R.id.send, 8);
        viewsWithIds.put(R.id.scheduledTime, 9);
        viewsWithIds.put(R.id.scheduleIndicator, 10);
        viewsWithIds.put(R.id.overlayGroup, 11);
        viewsWithIds.put(R.id.nonOverlayGroup, 12);
        viewsWithIds.put(R.id.overlayText, 13);
    }

    public ComposerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private ComposerItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
                , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (com.zalrelin.messenger.composer.DynamicTintImageView) bindings[2]
                , (androidx.constraintlayout.widget.Group) bindings[12]
                , (androidx.constraintlayout.widget.Group) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (com.zalrelin.messenger.composer.DynamicTintImageView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.zalrelin.messenger.composer.DynamicTintImageView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (com.zalrelin.messenger.composer.DynamicTintImageView) bindings[8]
                , (com.zalrelin.messenger.ui.widgets.ComposerTextView) bindings[6]
        );
        // These are the tag-mapped views; their tags are cleared once the base class holds them.
        this.attachButton.setTag(null);
        this.mediaButton.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 passes the 0x5 and 0x6 tests and the 0x4-only tooltip step, so a full pass
                // rebinds every view.
                dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type makes the cast throw.
        if (75 == variableId) {
            setComposerState((ComposerViewModel) variable);
        }
        else if (70 == variableId) {
            setComposerActions((ViewActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setComposerActions(ViewActionListener ComposerActions) {
        // The actions listener is stored in actionListener; executeBindings
        // reads it from there.
        this.actionListener = ComposerActions;
        // Bit 0x2 is in the 0x6 mask only, so new actions rebind click handlers without
        // recomputing visibility.
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public void setComposerState(ComposerViewModel ComposerState) {
        this.viewModel = ComposerState;
        // Bit 0x1 is in the 0x5 mask only, so a new state recomputes both visibilities but leaves
        // click handlers as they were.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The local composerViewModel holds the ViewActionListener and composerState holds the
        // ComposerViewModel.
        com.zalrelin.messenger.composer.ViewActionListener composerViewModel = this.actionListener;
        com.zalrelin.messenger.composer.ComposerViewModel composerState = this.viewModel;
        MentionClickListener composerViewModelMentionListener = null;
        AttachClickListener composerViewModelAttachListener = null;
        boolean composerStateCanAddAttach = false;
        boolean composerStateCanAddMentions1 = false;
        int attachButtonVisibility = 0;
        int emojiButtonVisibility = 0;

        // 0x5 is a state change (0x1) or a full pass (0x4); a null state leaves both booleans
        // false, so both buttons become GONE; for example, canAddAttachments() true and
        // canAddMentions() false give attachButton VISIBLE and mediaButton GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            if (composerState != null) {
                composerStateCanAddAttach = composerState.canAddAttachments();
                composerStateCanAddMentions1 = composerState.canAddMentions();
            }

            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= composerStateCanAddAttach ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= composerStateCanAddMentions1 ? 0x10L : 0x8L;
            }
                attachButtonVisibility = ((composerStateCanAddAttach) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                emojiButtonVisibility = ((composerStateCanAddMentions1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x6 is an actions change (0x2) or a full pass (0x4); with null actions both locals stay
        // null, and the buttons lose their click handlers below.
        if ((dirtyFlags & 0x6L) != 0) {
            if (composerViewModel != null) {
                // The listener objects are kept in fields and only rebound to the current actions,
                // so repeated passes reuse the same two instances.
                MentionClickListener mentionClickListener = this.mentionListener;
                if (mentionClickListener == null) {
                    mentionClickListener = new MentionClickListener();
                    this.mentionListener = mentionClickListener;
                }
                composerViewModelMentionListener = mentionClickListener.bind(composerViewModel);
                AttachClickListener attachClickListener = this.attachListener;
                if (attachClickListener == null) {
                    attachClickListener = new AttachClickListener();
                    this.attachListener = attachClickListener;
                }
                composerViewModelAttachListener = attachClickListener.bind(composerViewModel);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // attachButton gets the listener that calls onViewHidden and mediaButton the one that
            // calls onViewFocused.
            this.attachButton.setOnClickListener(composerViewModelMentionListener);
            this.mediaButton.setOnClickListener(composerViewModelAttachListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.attachButton.setVisibility(attachButtonVisibility);
            this.mediaButton.setVisibility(emojiButtonVisibility);
        }
        // Tooltip strings are loaded from resources and attached only on a full pass, since
        // neither setter sets 0x4.
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils2.setLongClickToast(this.attachButton, this.attachButton.getResources().getString(R.string.toolTip_at_ref));
            FontUtils2.setLongClickToast(this.mediaButton, this.mediaButton.getResources().getString(R.string.toolTip_add_attachment));
        }
    }
    /**
     * bind stores the actions and returns null for null actions, so the caller clears the click
     * handler instead of installing a listener with no target; onClick calls the actions without a
     * null check.
     */
    public static class AttachClickListener implements android.view.View.OnClickListener{
        private ViewActionListener actions;
        public AttachClickListener bind(ViewActionListener actions) {
            this.actions = actions;
            return (actions == null)? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.actions.onViewFocused(arg0);
        }
    }
    /**
     * Same pattern as AttachClickListener, but clicks are forwarded to onViewHidden.
     */
    public static class MentionClickListener implements android.view.View.OnClickListener{
        private ViewActionListener actions;
        public MentionClickListener bind(ViewActionListener actions) {
            this.actions = actions;
            return (actions == null)? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.actions.onViewHidden(arg0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): composerState
        flag 1 (0x2L): composerActions
        flag 2 (0x4L): null
        flag 3 (0x8L): composerState.canAddMentions() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): composerState.canAddMentions() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): composerState.canAddAttachments() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): composerState.canAddAttachments() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
