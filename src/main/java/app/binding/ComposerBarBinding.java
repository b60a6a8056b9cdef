/*
 * Binds a composer bar in which two variables drive the attach and camera buttons: a send-button
 * state (draft) controls their visibility, and a view-action listener (presenter) supplies their
 * click handlers. Each setter stores its value in an inherited field, sets its dirty bit, notifies
 * the property change and requests a rebind. executeBindings then snapshots and clears the flags
 * and applies only the parts whose bits are set. Bits 0 and 2 drive visibility, bits 1 and 2 drive
 * click listeners, and bit 2 alone installs long-click tooltips. Two cached listener objects
 * forward clicks to whichever presenter was bound last.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.composer.DynamicTintImageView;
import com.zalrelin.messenger.ui.widgets.ComposerTextView;
import com.zalrelin.messenger.utils.FontUtils2;

public class ComposerBarBinding extends ComposerBinding4  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts 
            NO_INCLUDE_MAP = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 3 to 13 of the bindings array; slots 0 to 2 are the root and two views
        // located by their binding tags.
        sViewsWithIds = new SparseIntArray();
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
    // listeners are cached and rebound to the current presenter
    private MentionClickListener mMentionClickListener;
    /**
     * Each listener is created the first time a non-null presenter is bound, then reused with its
     * target replaced.
     */
    private AttachClickListener mAttachClickListener;
    // bit 0: draft, bit 1: presenter, bit 2: full rebind; higher bits record the visibility branch taken
    private long mPendingFlags = -1L;

    public ComposerBarBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total slot count, indices 0 to 13.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, NO_INCLUDE_MAP, sViewsWithIds));
    }
    private ComposerBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (EpoxyRecyclerView) bindings[5],
            (Guideline) bindings[4],
            (Guideline) bindings[3],
            (DynamicTintImageView) bindings[2],
            (Group) bindings[12],
            (Group) bindings[11],
            (TextView) bindings[13],
            (DynamicTintImageView) bindings[1],
            (TextView) bindings[7],
            (ConstraintLayout) bindings[0],
            (DynamicTintImageView) bindings[10],
            (TextView) bindings[9],
            (DynamicTintImageView) bindings[8],
            (ComposerTextView) bindings[6]
        );
        // The binding tags used to locate these views are cleared once mapping is done.
        this.attachButton.setTag(null);
        this.cameraButton.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone means full rebind; it replaces the initial -1.
                mPendingFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 75 sets the draft and id 70 the presenter; any other id returns false.
        if (75 == variableId) {
            setDraft((com.zalrelin.messenger.composer.SendButtonState) variable);
        }
        else if (70 == variableId) {
            setPresenter((com.zalrelin.messenger.composer.ViewActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.zalrelin.messenger.composer.ViewActionListener Presenter) {
        this.viewModel = Presenter;
        synchronized(this) {
            mPendingFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        // Requests coalesce, so setting both variables before the next frame gives a single
        // executeBindings pass with bits 0 and 1 both set.
        super.requestRebind();
    }
    public void setDraft(@Nullable com.zalrelin.messenger.composer.SendButtonState Draft) {
        this.adapterState = Draft;
        synchronized(this) {
            mPendingFlags |= 0x1L;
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
        // The flags are read and cleared under the lock, so a setter running during this pass
        // marks a new rebind rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mPendingFlags;
            mPendingFlags = 0;
        }
        com.zalrelin.messenger.composer.SendButtonState draft = this.adapterState;
        com.zalrelin.messenger.composer.ViewActionListener presenter = this.viewModel;
        MentionClickListener presenterMentionListener = null;
        int draftAllowAttachmentsViewVISIBLEViewGONE = 0;
        AttachClickListener presenterAttachListener = null;
        boolean draftHasCamera = false;
        int draftHasCameraViewVISIBLEViewGONE = 0;
        boolean draftAllowAttachments = false;

        // 0x5 means the draft changed or a full rebind is due. With a null draft both booleans
        // stay false, so both buttons become GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                if (draft != null) {
                    draftHasCamera = draft.hasCamera();
                    draftAllowAttachments = draft.allowAttachments();
                }
            // Records in the local copy which camera branch was taken: 0x10 when shown, 0x8 when
            // hidden; attachments likewise use 0x40 and 0x20.
            if((dirtyFlags & 0x5L) != 0) {
                if(draftHasCamera) {
                        dirtyFlags |= 0x10L;
                    }
                else {
                        dirtyFlags |= 0x8L;
                    }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(draftAllowAttachments) {
                        dirtyFlags |= 0x40L;
                    }
                else {
                        dirtyFlags |= 0x20L;
                    }
            }
                // For example, a draft with hasCamera true and allowAttachments false gives
                // VISIBLE for the camera button and GONE for the attach button.
                draftHasCameraViewVISIBLEViewGONE = draftHasCamera ? android.view.View.VISIBLE : android.view.View.GONE;
                draftAllowAttachmentsViewVISIBLEViewGONE = draftAllowAttachments ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x6 means the presenter changed or a full rebind is due.
        if ((dirtyFlags & 0x6L) != 0) {

                if (presenter != null) {
                    // setValue returns the cached listener for a non-null presenter. With a null
                    // presenter both locals stay null, and the buttons then get null click
                    // listeners, which removes the previous handlers.
                    presenterMentionListener = (((mMentionClickListener == null) ? (mMentionClickListener = new MentionClickListener()) : mMentionClickListener)).setValue(presenter);
                    presenterAttachListener = (((mAttachClickListener == null) ? (mAttachClickListener = new AttachClickListener()) : mAttachClickListener)).setValue(presenter);
                }
        }

        // Tooltips depend on no variable, so they are set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils2.setLongClickToast(this.attachButton, this.attachButton.getResources().getString(com.zalrelin.messenger.R.string.toolTip_at_ref));
            FontUtils2.setLongClickToast(this.cameraButton, this.cameraButton.getResources().getString(com.zalrelin.messenger.R.string.toolTip_add_attachment));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The attach button forwards to the presenter's onViewHidden and the camera button to
            // its onViewFocused.
            this.attachButton.setOnClickListener(presenterMentionListener);
            this.cameraButton.setOnClickListener(presenterAttachListener);
        }
        // Both visibilities come from the draft values computed above and are applied together.
        if ((dirtyFlags & 0x5L) != 0) {
            this.attachButton.setVisibility(draftAllowAttachmentsViewVISIBLEViewGONE);
            this.cameraButton.setVisibility(draftHasCameraViewVISIBLEViewGONE);
        }
    }

    /**
     * setValue returns null for a null target, so its result can go straight to
     * setOnClickListener; when installed, clicks forward the clicked view to onViewHidden.
     */
    public static class MentionClickListener implements android.view.View.OnClickListener{
        private com.zalrelin.messenger.composer.ViewActionListener value;
        public MentionClickListener setValue(com.zalrelin.messenger.composer.ViewActionListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is installed only through a non-null setValue result, so value is set
            // whenever onClick can fire.
            this.value.onViewHidden(arg0);
        }
    }
    /**
     * Same pattern as the mention listener, but it forwards the clicked view to onViewFocused.
     */
    public static class AttachClickListener implements android.view.View.OnClickListener{
        private com.zalrelin.messenger.composer.ViewActionListener value;
        public AttachClickListener setValue(com.zalrelin.messenger.composer.ViewActionListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onViewFocused(arg0);
        }
    }
}
