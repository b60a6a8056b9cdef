/*
 * Binds a composer input bar: fourteen views, two of which have binding rules (sendButton and
 * emojiButton). setStatus stores a ComposerViewModel, and its flags decide whether each button is
 * VISIBLE or GONE. setClickHandler stores a ViewActionListener. The handler is wrapped in two
 * reusable click listeners: sendButton calls onViewHidden and emojiButton calls onViewFocused. A
 * full invalidate also attaches long-click toast tooltips. Setters mark dirty bits 0x1 (status)
 * and 0x2 (handler), and executeBindings later takes and clears them. 0x4 marks a full invalidate.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.composer.DynamicTintImageView;
import com.zalrelin.messenger.ui.widgets.ComposerTextView;
import com.zalrelin.messenger.utils.FontUtils2;

public class ComposerBinding6 extends ComposerBinding5  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // IDs map to slots 3 to 13; slot 0 is inputContainer, 1 emojiButton and 2 another tinted
        // image view, all tagged in the layout.
        sViewsWithIds.put(R.id.contentStart, 3);
        sViewsWithIds.put(R.id.contentEnd, 4);
        sViewsWithIds.put(R.id.attachments, 5);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.text, 6);
        sViewsWithIds.put(R.id.presence, 7);
        sViewsWithIds.put(R.id.send, 8);
        sViewsWithIds.put(R.id.scheduledTime, 9);
        sViewsWithIds.put(R.id.scheduleIndicator, 10);
        sViewsWithIds.put(R.id.overlayGroup, 11);
        sViewsWithIds.put(R.id.nonOverlayGroup, 12);
        sViewsWithIds.put(R.id.overlayText, 13);
    }
    /**
     * Kept between rebinds so that each change of handler reuses the same listener objects.
     */
    private MentionClickListener mentionListener;
    private AttachClickListener attachListener;

    private long mDirtyFlags = -1L;

    public ComposerBinding6(DataBindingComponent bindingComponent, View root) {
        // The size 14 covers the highest slot index, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, sViewsWithIds));
    }
    private ComposerBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not the slot order, so reordering
        // either side would cast views into the wrong fields.
        super(bindingComponent, root, 0

            , (EpoxyRecyclerView) bindings[5]
            , (Guideline) bindings[4]
            , (Guideline) bindings[3]
            , (DynamicTintImageView) bindings[2]
            , (Group) bindings[12]
            , (Group) bindings[11]
            , (TextView) bindings[13]
            , (DynamicTintImageView) bindings[1]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (DynamicTintImageView) bindings[10]
            , (TextView) bindings[9]
            , (DynamicTintImageView) bindings[8]
            , (ComposerTextView) bindings[6]
        );
        // Clearing the tags of the three tagged views leaves them free for other use after
        // binding.
        this.sendButton.setTag(null);
        this.emojiButton.setTag(null);
        this.inputContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Setting only 0x4 is enough: every mask in executeBindings includes it, so
                // visibility, listeners and tooltips all rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id is cast to its setter's type; unknown ids return false.
        if (75 == variableId) {
            setStatus((com.zalrelin.messenger.composer.ComposerViewModel) variable);
        }
        else if (70 == variableId) {
            setClickHandler((com.zalrelin.messenger.composer.ViewActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setClickHandler(com.zalrelin.messenger.composer.ViewActionListener ClickHandler) {
        // The handler is stored in the inherited composerState field, which executeBindings reads
        // as clickHandler.
        super.composerState = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public void setStatus(com.zalrelin.messenger.composer.ComposerViewModel Status) {
        // The view model goes into the inherited viewModel field.
        super.viewModel = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showMention = false;
        boolean showEmoji = false;
        com.zalrelin.messenger.composer.ComposerViewModel status = viewModel;
        MentionClickListener mentionClick = null;
        AttachClickListener attachClick = null;
        com.zalrelin.messenger.composer.ViewActionListener clickHandler = composerState;
        int mentionVisibility = 0;
        int emojiVisibility = 0;

        // 0x5 means a status change or a full invalidate. A null status leaves both flags false,
        // so both buttons become GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                if (status != null) {
                    showMention = status.isShowMentionButton();
                    showEmoji = status.isShowEmojiButton();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if(showMention) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(showEmoji) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // For example, with showMention true and showEmoji false, sendButton is VISIBLE
                // and emojiButton GONE.
                mentionVisibility = showMention ? View.VISIBLE : View.GONE;
                emojiVisibility = showEmoji ? View.VISIBLE : View.GONE;
        }

        // 0x6 means a handler change or a full invalidate. A null handler leaves both listeners
        // null, so the buttons lose their click listeners.
        if ((dirtyFlags & 0x6L) != 0) {

                if (clickHandler != null) {
                    // the click listeners are created once and reused
                    MentionClickListener mentionTmp = mentionListener;
                    if (mentionTmp == null) {
                        mentionTmp = new MentionClickListener();
                        mentionListener = mentionTmp;
                    }
                    // setValue returns the listener itself for a non-null handler, so mentionClick
                    // is the shared object.
                    mentionClick = mentionTmp.setValue(clickHandler);
                    AttachClickListener attachTmp = attachListener;
                    if (attachTmp == null) {
                        attachTmp = new AttachClickListener();
                        attachListener = attachTmp;
                    }
                    attachClick = attachTmp.setValue(clickHandler);
                }
        }
        // With only setStatus called (flags 0x1), this block is skipped and the current listeners
        // stay.
        if ((dirtyFlags & 0x6L) != 0) {
            this.sendButton.setOnClickListener(mentionClick);
            this.emojiButton.setOnClickListener(attachClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.sendButton.setVisibility(mentionVisibility);
            this.emojiButton.setVisibility(emojiVisibility);
        }
        // Tooltips depend on no variable, so they are set only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils2.setLongClickToast(this.sendButton, this.sendButton.getResources().getString(R.string.toolTip_at_ref));
            FontUtils2.setLongClickToast(this.emojiButton, this.emojiButton.getResources().getString(R.string.toolTip_add_attachment));
        }
    }

    public static class MentionClickListener implements android.view.View.OnClickListener{
        private com.zalrelin.messenger.composer.ViewActionListener value;
        /**
         * Returning null for a null value lets the caller clear the view's listener instead of
         * keeping one with nothing to call.
         */
        public MentionClickListener setValue(com.zalrelin.messenger.composer.ViewActionListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the stored handler; setValue must have been called with a
            // non-null handler first.
            this.value.onViewHidden(arg0); 
        }
    }
    public static class AttachClickListener implements android.view.View.OnClickListener{
        private com.zalrelin.messenger.composer.ViewActionListener value;
        /**
         * Same contract as MentionClickListener.setValue: null in gives null out.
         */
        public AttachClickListener setValue(com.zalrelin.messenger.composer.ViewActionListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the stored handler's onViewFocused.
            this.value.onViewFocused(arg0); 
        }
    }
}
