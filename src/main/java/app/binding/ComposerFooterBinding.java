/*
 * Drives a composer footer layout from three inputs: a query string, a click-handler source and a
 * composer state object. Each setter stores its value, sets one dirty bit and schedules a rebind.
 * executeBindings takes and clears the bits under the lock and runs only the sections their masks
 * hit. The handler source rebinds four reusable listeners onto the close, first, second and third
 * icons, the state sets the overlay and icon visibilities, and the query fills the fourth label. A
 * full rebind also installs long-click tooltips and a font. Each nested listener forwards a click
 * to one ViewActionListener method.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.composer.ComposerViewModel;
import com.zalrelin.messenger.composer.ViewActionListener;
import com.zalrelin.messenger.utils.FontUtils2;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ComposerFooterBinding extends ComposerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 30 are found by view id. Slots 0 to 7 are not listed and are found through
        // the layout's binding tags, 31 slots in all, the count passed to mapBindings.
        sViewsWithIds.put(R.id.background, 8);
        sViewsWithIds.put(R.id.topBorder, 9);
        sViewsWithIds.put(R.id.nonOverlayGroup, 10);
        sViewsWithIds.put(R.id.backgroundComposer, 11);
        sViewsWithIds.put(R.id.backgroundChannelChooser, 12);
        sViewsWithIds.put(R.id.contentStart, 13);
        sViewsWithIds.put(R.id.contentEnd, 14);
        sViewsWithIds.put(R.id.messageType, 15);
        sViewsWithIds.put(R.id.stepTwo, 16);
        sViewsWithIds.put(R.id.channelChooser, 17);
        sViewsWithIds.put(R.id.tabAnchor, 18);
        sViewsWithIds.put(R.id.scheduledTime, 19);
        sViewsWithIds.put(R.id.tabAnchorBarrier, 20);
        sViewsWithIds.put(R.id.attachments, 21);
        sViewsWithIds.put(R.id.textRightBarrier, 22);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.text, 23);
        sViewsWithIds.put(R.id.overlayGroup, 24);
        sViewsWithIds.put(R.id.backgroundOverlay, 25);
        sViewsWithIds.put(R.id.overlayText, 26);
        sViewsWithIds.put(R.id.composerBackgroundBottomBarrier, 27);
        sViewsWithIds.put(R.id.send, 28);
        sViewsWithIds.put(R.id.scheduleIndicator, 29);
        sViewsWithIds.put(R.id.menuBarrier, 30);
    }
    /**
     * Bit 0x1 is the query, 0x2 the click handler source, 0x4 the composer state and 0x8 a full
     * rebind; bits 0x10 to 0x2000 are set only inside one executeBindings() pass. Starting at -1 marks
     * everything dirty.
     */
    private long mDirtyFlags = -1L;
    /**
     * Listener holders are created on the first pass that has a non-null click-handler source and
     * reused afterwards; each later pass only rebinds them to the current source.
     */
    private AtRefClickListener mAtRefListener;
    private AttachClickListener mAttachListener;
    private SavedClickListener mSavedListener;
    private ScheduleClickListener mScheduleListener;
    public ComposerFooterBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ComposerFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each mapped slot to the type the superclass expects, so a layout that does not
        // match fails here with ClassCastException; slot 0, the MotionLayout, is the root view.
        super(bindingComponent, root, 0
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[21]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            , (com.zalrelin.messenger.composer.DynamicMaterialCard) bindings[11]
            , (com.zalrelin.messenger.composer.DynamicMaterialCard) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.constraintlayout.widget.Barrier) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.view.View) bindings[3]
            , (com.zalrelin.messenger.composer.DynamicTintImageView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[30]
            , (com.zalrelin.messenger.composer.StrokeButton) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (com.zalrelin.messenger.composer.DynamicTintImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.zalrelin.messenger.composer.DynamicTintImageView) bindings[6]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (com.zalrelin.messenger.composer.DynamicTintImageView) bindings[7]
            , (com.zalrelin.messenger.composer.DynamicTintImageView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (com.zalrelin.messenger.composer.DynamicTintImageView) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (com.zalrelin.messenger.ui.widgets.ComposerTextView) bindings[23]
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (android.view.View) bindings[9]
            );
        // These are the root and the views executeBindings writes to; clearing their tags after
        // mapping drops the marker tags mapBindings used to find them.
        this.closeIcon.setTag(null);
        this.firstIcon.setTag(null);
        this.secondLabel.setTag(null);
        this.fourthLabel.setTag(null);
        this.motionLayout.setTag(null);
        this.overlay.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and requests the first pass, so every section of
        // executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and again after any setter or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and 0x8 overlaps every mask executeBindings() tests (0xa, 0xc,
                // 0x9), so every section runs.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes three variable ids to their setters. Any other id returns false, and a value of
        // the wrong type fails its cast.
        if (81 == variableId) {
            setQuery((java.lang.String) variable);
        }
        else if (70 == variableId) {
            setViewModel((com.zalrelin.messenger.composer.ViewActionListener) variable);
        }
        else if (75 == variableId) {
            setComposerState((ComposerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.zalrelin.messenger.composer.ViewActionListener ViewModel) {
        // Bit 0x2 lies only inside the 0xa mask, so only the listener section reruns;
        // notifyPropertyChanged(70) tells observers of this binding that the value changed.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public void setComposerState(ComposerViewModel ComposerState) {
        // The composer state is stored in the inherited adapter field; bit 0x4 lies only inside
        // the 0xc mask, so only the visibility sections rerun.
        this.adapter = ComposerState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    public void setQuery(java.lang.String Query) {
        // Bit 0x1 lies only inside the 0x9 mask, so a query change resets just the fourth label's
        // text.
        this.query = Query;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A setter that runs during this pass then
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each input once into a local, so every section of this pass uses the same value
        // for each input.
        java.lang.String query = this.query;
        com.zalrelin.messenger.composer.ViewActionListener viewModel = this.viewModel;
        ComposerViewModel adapter = this.adapter;
        // Listeners and visibilities default to null, false and 0. Each is applied only under the
        // same mask that computes it, so a default never reaches a view from a skipped section.
        ScheduleClickListener scheduleClickListener = null;
        AtRefClickListener atRefClickListener = null;
        AttachClickListener attachClickListener = null;
        SavedClickListener savedClickListener = null;
        boolean adapterIsOverlayVisible = false;
        boolean adapterIsCloseIconVisible = false;
        boolean adapterIsFirstIconVisible = false;
        int adapterIsFirstIconVisibleVISIBLEGONE = 0;
        boolean adapterIsSecondIconVisible = false;
        int adapterIsCloseIconVisibleVISIBLEGONE = 0;
        boolean adapterIsThirdIconVisible = false;
        int adapterIsOverlayVisibleVISIBLEGONE = 0;
        int adapterIsSecondIconVisibleVISIBLEGONE = 0;
        int adapterIsThirdIconVisibleVISIBLEGONE = 0;
        // Runs for a new click-handler source (0x2) or a full rebind (0x8). With a null source the
        // four listeners stay null, and the apply step below passes null to setOnClickListener,
        // removing the icons' click handlers.
        if ((dirtyFlags & 0xaL) != 0) {
            if (viewModel != null) {
                // Each holder is created once and then rebound; bind returns the holder itself
                // because the source is non-null here.
                if (mScheduleListener == null) {
                    mScheduleListener = new ScheduleClickListener();
                    scheduleClickListener = mScheduleListener.bind(viewModel);
                } else {
                    scheduleClickListener = mScheduleListener.bind(viewModel);
                }
                if (mAtRefListener == null) {
                    mAtRefListener = new AtRefClickListener();
                    atRefClickListener = mAtRefListener.bind(viewModel);
                } else {
                    atRefClickListener = mAtRefListener.bind(viewModel);
                }
                if (mAttachListener == null) {
                    mAttachListener = new AttachClickListener();
                    attachClickListener = mAttachListener.bind(viewModel);
                } else {
                    attachClickListener = mAttachListener.bind(viewModel);
                }
                if (mSavedListener == null) {
                    mSavedListener = new SavedClickListener();
                    savedClickListener = mSavedListener.bind(viewModel);
                } else {
                    savedClickListener = mSavedListener.bind(viewModel);
                }
            }
        }
        // Runs for a new composer state (0x4) or a full rebind (0x8). A null state leaves all five
        // flags false, so the overlay and all four icons end up GONE.
        if ((dirtyFlags & 0xcL) != 0) {
            if (adapter != null) {
                adapterIsOverlayVisible = adapter.isOverlayVisible();
                adapterIsCloseIconVisible = adapter.isCloseIconVisible();
                adapterIsFirstIconVisible = adapter.isFirstIconVisible();
                adapterIsSecondIconVisible = adapter.isSecondIconVisible();
                adapterIsThirdIconVisible = adapter.isThirdIconVisible();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // Records each branch in the local flags only, as one pair per view: 0x200 or
                // 0x100 for the overlay, 0x20 or 0x10 for the close icon, 0x800 or 0x400 for the
                // first, 0x80 or 0x40 for the second, and 0x2000 or 0x1000 for the third.
                if (adapterIsOverlayVisible) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (adapterIsCloseIconVisible) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (adapterIsFirstIconVisible) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (adapterIsSecondIconVisible) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (adapterIsThirdIconVisible) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // GONE rather than INVISIBLE, so a hidden view also takes no space in layout.
            adapterIsOverlayVisibleVISIBLEGONE = adapterIsOverlayVisible ? View.VISIBLE : View.GONE;
            adapterIsCloseIconVisibleVISIBLEGONE = adapterIsCloseIconVisible ? View.VISIBLE : View.GONE;
            adapterIsFirstIconVisibleVISIBLEGONE = adapterIsFirstIconVisible ? View.VISIBLE : View.GONE;
            adapterIsSecondIconVisibleVISIBLEGONE = adapterIsSecondIconVisible ? View.VISIBLE : View.GONE;
            adapterIsThirdIconVisibleVISIBLEGONE = adapterIsThirdIconVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: setComposerState with a state that reports only the overlay and the first
            // icon as visible gives flags 0x4. The overlay and first icon become VISIBLE, and the
            // close, second and third icons become GONE.
            this.closeIcon.setVisibility(adapterIsCloseIconVisibleVISIBLEGONE);
            this.firstIcon.setVisibility(adapterIsFirstIconVisibleVISIBLEGONE);
            this.overlay.setVisibility(adapterIsOverlayVisibleVISIBLEGONE);
            this.secondIcon.setVisibility(adapterIsSecondIconVisibleVISIBLEGONE);
            this.thirdIcon.setVisibility(adapterIsThirdIconVisibleVISIBLEGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Icon to handler: close calls onViewHidden, first calls onViewFocused, second calls
            // onViewRecycled and third calls onViewBound on the current source.
            this.closeIcon.setOnClickListener(atRefClickListener);
            this.firstIcon.setOnClickListener(attachClickListener);
            this.secondIcon.setOnClickListener(savedClickListener);
            this.thirdIcon.setOnClickListener(scheduleClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Bit 0x8 is set only by invalidateAll and the initial -1. The tooltips and the font
            // are installed on the first pass and again only after another invalidateAll, never on
            // an ordinary setter change.
            FontUtils2.setLongClickToast(this.closeIcon, this.closeIcon.getResources().getString(R.string.toolTip_at_ref));
            FontUtils2.setLongClickToast(this.firstIcon, this.firstIcon.getResources().getString(R.string.toolTip_add_attachment));
            FontUtils2.setFont(this.secondLabel, "roboto-regular");
            FontUtils2.setLongClickToast(this.secondIcon, this.secondIcon.getResources().getString(R.string.toolTip_saved_message));
            FontUtils2.setLongClickToast(this.thirdIcon, this.thirdIcon.getResources().getString(R.string.toolTip_schedule_message));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Runs for a new query (0x1) or a full rebind (0x8); for example setQuery("abc") alone
            // gives flags 0x1, so this is the only section that runs.
            TextViewBindingAdapter.setText(this.fourthLabel, query);
        }
    }
    /**
     * Reusable click holder: bind swaps its target and returns itself, or null for a null target,
     * so the result can go straight to setOnClickListener. onClick forwards the clicked view to
     * onViewHidden and needs a target to have been bound.
     */
    public static class AtRefClickListener implements android.view.View.OnClickListener{
        private ViewActionListener viewModel;
        public AtRefClickListener bind(ViewActionListener viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onViewHidden(arg0);
        }
    }
    /**
     * Same holder pattern, forwarding the clicked view to onViewFocused.
     */
    public static class AttachClickListener implements android.view.View.OnClickListener{
        private ViewActionListener viewModel;
        public AttachClickListener bind(ViewActionListener viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onViewFocused(arg0);
        }
    }
    /**
     * Same holder pattern, forwarding the clicked view to onViewRecycled.
     */
    public static class SavedClickListener implements android.view.View.OnClickListener{
        private ViewActionListener viewModel;
        public SavedClickListener bind(ViewActionListener viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onViewRecycled(arg0);
        }
    }
    /**
     * Same holder pattern, forwarding the clicked view to onViewBound.
     */
    public static class ScheduleClickListener implements android.view.View.OnClickListener{
        private ViewActionListener viewModel;
        public ScheduleClickListener bind(ViewActionListener viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            viewModel.onViewBound(arg0);
        }
    }
}
