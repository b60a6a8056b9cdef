/*
 * Binds a composer layout's two icon views to a ComposerViewModel and a ViewActionListener. Each
 * setter stores its value in a superclass field, sets its own dirty bit and requests a rebind.
 * executeBindings later takes the accumulated bits under the lock and updates only the views whose
 * inputs changed. The state sets the icons' visibility, and the listener sets their click handlers
 * through two reusable listener objects. A full rebind also installs long-click tooltips, so the
 * constructor ends with invalidateAll to make the first pass apply everything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.composer.ComposerViewModel;
import com.zalrelin.messenger.composer.DynamicTintImageView;
import com.zalrelin.messenger.composer.ViewActionListener;
import com.zalrelin.messenger.ui.widgets.ComposerTextView;
import com.zalrelin.messenger.utils.FontUtils2;

public class ComposerInputBinding extends ComposerBinding2 {

    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slots 0 to 2 are not
     * listed because those views are found by their binding tags rather than by id. The
     * constructor's casts must match these indexes.
     */
    private static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.contentStart, 3);
        viewIdToIndex.put(R.id.contentEnd, 4);
        viewIdToIndex.put(R.id.composerContainer, 5);
        viewIdToIndex.put(R.id.attachments, 6);
        viewIdToIndex.put(com.zalrelin.messenger.R.id.text, 7);
        viewIdToIndex.put(R.id.presence, 8);
        viewIdToIndex.put(R.id.send, 9);
        viewIdToIndex.put(R.id.scheduledTime, 10);
        viewIdToIndex.put(R.id.scheduleIndicator, 11);
        viewIdToIndex.put(R.id.overlayGroup, 12);
        viewIdToIndex.put(R.id.nonOverlayGroup, 13);
        viewIdToIndex.put(R.id.overlayText, 14);
    }

    // listeners, created lazily and reused
    private ComposerControllerLeadingIconComposerControllerOnViewHiddenAndroidViewViewOnClickListener composerControllerLeadingIconComposerControllerOnViewHiddenAndroidViewViewOnClickListener;
    private ComposerControllerSecondaryIconComposerControllerOnViewFocusedAndroidViewViewOnClickListener composerControllerSecondaryIconComposerControllerOnViewFocusedAndroidViewViewOnClickListener;
    // runtime variables; bit 0: attachment state, bit 1: composer actions, bit 2: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Stores the listener and sets bit 0x2, so only the click-listener section reruns. It then
     * notifies observers of property id 70 and schedules executeBindings instead of running it
     * now. The flag write is synchronized because executeBindings reads and clears the same word.
     */
    public void setComposerActions(ViewActionListener comp) {
        composerController = comp;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    /**
     * Follows the same pattern as setComposerActions, using bit 0x1 and property id 75; this bit
     * drives the icon visibility section.
     */
    public void setAttachmentState(ComposerViewModel comp) {
        composerState = comp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags in one locked step. A setter that races with this pass
            // sets its bit on the fresh word and gets another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ComposerViewModel attachmentState = composerState;
        ViewActionListener composerController = this.composerController;
        // The mask 0x5 selects the attachment-state bit or the full-rebind bit. For example, after
        // only setComposerActions the flags are 0x2, this value is 0, and visibility is left
        // untouched.
        long attachmentStateDirtyFlags = dirtyFlags & 0x5L;
        // Starts at 0, which equals View.VISIBLE, so the secondary icon shows unless the state
        // hides the attachment button.
        int secondaryIconVisibility = 0;
        int leadingIconVisibility;
        if (attachmentStateDirtyFlags != 0) {
            boolean attachmentStateUiIsSendButtonVisibleBoolean;
            boolean attachmentStateUiShowAttachmentButton;
            if (attachmentState != null) {
                // read attachmentState.uiIsSendButtonVisible
                attachmentStateUiIsSendButtonVisibleBoolean = attachmentState.uiIsSendButtonVisible();
                // read attachmentState.uiShowAttachmentButton
                attachmentStateUiShowAttachmentButton = attachmentState.uiShowAttachmentButton();
            } else {
                // A null state counts as both flags false, so both icons end up GONE.
                attachmentStateUiShowAttachmentButton = false;
                attachmentStateUiIsSendButtonVisibleBoolean = false;
            }
            if (attachmentStateDirtyFlags != 0) {
                dirtyFlags |= (attachmentStateUiIsSendButtonVisibleBoolean) ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (attachmentStateUiShowAttachmentButton) ? 0x10L : 0x8L;
            }
            // Example: uiIsSendButtonVisible true and uiShowAttachmentButton false give a VISIBLE
            // leading icon and a GONE secondary icon.
            leadingIconVisibility = attachmentStateUiIsSendButtonVisibleBoolean ? View.VISIBLE : View.GONE;
            if (!attachmentStateUiShowAttachmentButton) {
                secondaryIconVisibility = View.GONE;
            }
        } else {
            // This value is never applied, because the visibility section below uses the same 0x5
            // mask and is skipped whenever this branch runs.
            leadingIconVisibility = 0;
        }
        // The mask 0x6 selects the composer-actions bit or the full-rebind bit.
        long composerControllerDirtyFlags = dirtyFlags & 0x6L;
        ComposerControllerLeadingIconComposerControllerOnViewHiddenAndroidViewViewOnClickListener leadingIconListener;
        ComposerControllerSecondaryIconComposerControllerOnViewFocusedAndroidViewViewOnClickListener secondaryIconListener;
        // Listeners are built only for a non-null controller. In that case setValue returns the
        // listener itself, so both locals are non-null here.
        if (composerControllerDirtyFlags != 0 && composerController != null) {
            if (composerControllerLeadingIconComposerControllerOnViewHiddenAndroidViewViewOnClickListener == null) {
                composerControllerLeadingIconComposerControllerOnViewHiddenAndroidViewViewOnClickListener = new ComposerControllerLeadingIconComposerControllerOnViewHiddenAndroidViewViewOnClickListener();
            }
            leadingIconListener = composerControllerLeadingIconComposerControllerOnViewHiddenAndroidViewViewOnClickListener.setValue(composerController);
            if (composerControllerSecondaryIconComposerControllerOnViewFocusedAndroidViewViewOnClickListener == null) {
                composerControllerSecondaryIconComposerControllerOnViewFocusedAndroidViewViewOnClickListener = new ComposerControllerSecondaryIconComposerControllerOnViewFocusedAndroidViewViewOnClickListener();
            }
            secondaryIconListener = composerControllerSecondaryIconComposerControllerOnViewFocusedAndroidViewViewOnClickListener.setValue(composerController);
        } else {
            // When the section is dirty but the controller is null, these nulls are applied below
            // and clear the click handlers of any earlier controller.
            leadingIconListener = null;
            secondaryIconListener = null;
        }
        if (composerControllerDirtyFlags != 0) {
            this.leadingIcon.setOnClickListener(leadingIconListener);
            this.secondaryIcon.setOnClickListener(secondaryIconListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.leadingIcon.setVisibility(leadingIconVisibility);
            this.secondaryIcon.setVisibility(secondaryIconVisibility);
        }
        // The tooltip strings come from resources and do not depend on either variable, so they
        // are set only on a full rebind, including the constructor's first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils2.setLongClickToast(this.leadingIcon, this.leadingIcon.getResources().getString(R.string.toolTip_at_ref));
            FontUtils2.setLongClickToast(this.secondaryIcon, this.secondaryIcon.getResources().getString(R.string.toolTip_add_attachment));
        }
    }
    /**
     * Returns true while any bit is set, including the all-ones starting value before the first
     * pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Overwrites instead of ORing because 0x4 alone falls within both the 0x5 and 0x6 masks, so
     * the next pass redoes every section.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * The constructor registers no observable fields (local field count 0), so there is no field
     * change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Dispatches on the variable id to the typed setters and returns false for any other id. A
     * value of the wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (75 == variableId) {
            setAttachmentState((ComposerViewModel) variable);
        }
        else if (70 == variableId) {
            setComposerActions((ViewActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public ComposerInputBinding(DataBindingComponent bindingComponent, View root) {
        // Finds all 15 bound views in one walk of the tree, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, NO_INCLUDES, viewIdToIndex));
    }
    private ComposerInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EpoxyRecyclerView) bindings[6]
            , (FrameLayout) bindings[5]
            , (Guideline) bindings[4]
            , (Guideline) bindings[3]
            , (DynamicTintImageView) bindings[2]
            , (Group) bindings[13]
            , (Group) bindings[12]
            , (TextView) bindings[14]
            , (DynamicTintImageView) bindings[1]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (DynamicTintImageView) bindings[11]
            , (TextView) bindings[10]
            , (DynamicTintImageView) bindings[9]
            , (ComposerTextView) bindings[7]
            );
        // Clears the binding tags on the tagged views, since the tags were only needed to locate
        // them during mapBindings.
        this.leadingIcon.setTag(null);
        this.secondaryIcon.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Listener Stub Implementations
    public static class ComposerControllerLeadingIconComposerControllerOnViewHiddenAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        private ViewActionListener value;
        /**
         * Returns null for a null controller so the result can go straight to setOnClickListener.
         * A non-null controller yields this same reused instance.
         */
        public ComposerControllerLeadingIconComposerControllerOnViewHiddenAndroidViewViewOnClickListener setValue(ViewActionListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the controller's onViewHidden.
            this.value.onViewHidden(arg0);
        }
    }
    /**
     * Has the same shape as the leading-icon listener, but forwards a click to onViewFocused.
     */
    public static class ComposerControllerSecondaryIconComposerControllerOnViewFocusedAndroidViewViewOnClickListener implements android.view.View.OnClickListener{
        private ViewActionListener value;
        public ComposerControllerSecondaryIconComposerControllerOnViewFocusedAndroidViewViewOnClickListener setValue(ViewActionListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onViewFocused(arg0);
        }
    }
}
