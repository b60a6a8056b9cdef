/*
 * Binds an audio player layout with an included toolbar to one boolean, the playing state, which
 * drives colour tints and touch interception. setPlaying stores the value in the inherited
 * selected field, raises dirty bit 0x2 and asks for a rebind. invalidateAll sets bit 0x4 and also
 * invalidates the included visitState binding. executeBindings takes and clears the flags under
 * the object lock, recomputes colours when 0x2 or 0x4 is set, and applies fonts only when 0x4 is
 * set, then runs the included binding. The private constructor casts the mapped views into the
 * base class and ends with invalidateAll, so the first pass applies fonts, colours and touch
 * state.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.adapters.Converters;

import com.google.android.material.button.MaterialButton;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.widgets.TouchInterceptingFrameLayout;
import com.zalrelin.messenger.utils.FontUtils2;

public class AudioPlayerBinding2 extends TouchOverlayBinding {

    /**
     * Declares that the root (slot 0) includes the toolbar_default layout, whose binding lands at
     * slot 9 of the mapped array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps ids of views that carry no binding expression to fixed slots 10 to 15 of the 16-entry
     * array built by mapBindings.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x4. The bits
     * are 0x1 for a toolbar field change, 0x2 for playing and 0x4 for a full refresh.
     */
    private long mDirtyFlags = -1;

    private final android.widget.ImageView playIcon;
    private final RelativeLayout rootLayout;

    public AudioPlayerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is the size of the mapped view array, covering slots 0 to 15 read by the private
        // constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16,
                includedLayouts, viewsWithIds));
    }

    static {
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        includedLayouts.setIncludes(0, new String[] {"toolbar_default"},
                new int[] {9},
                new int[] {R.layout.toolbar_default});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.playDefaultInfo, 10);
        viewsWithIds.put(R.id.mediaPlayerHolder, 11);
        viewsWithIds.put(R.id.record, 12);
        viewsWithIds.put(R.id.playParent, 13);
        viewsWithIds.put(R.id.play, 14);
        viewsWithIds.put(R.id.progress, 15);
    }

    /**
     * Reached through onFieldChange for local field 0, the included toolbar binding. Field id 0
     * raises bit 0x1 and reports the change as handled, and other ids return false. No block of
     * executeBindings tests 0x1, but the bit keeps hasPendingBindings true, so a pass runs and
     * reaches the included binding.
     */
    private boolean onToolbarChanged(LabelBinding3 Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean result = true;
        switch(variableId) {
        // Variable id 89 is the playing flag. The value is unboxed, so a null Boolean throws
        // NullPointerException here.
        case 89 :
            setPlaying((Boolean) value);
            break;
        default :
            result = false;
            break;
        }
        return result;
    }
    /**
     * Marks bit 0x2 under the lock, notifies observers of property 89 and schedules a rebind; the
     * views change only on the next executeBindings.
     */
    public void setPlaying(boolean Playing) {
        this.selected = Playing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass raises a
            // fresh bit that the following pass handles, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean playing = selected;
        boolean playingBooleanFalse = false;
        int playingAndroidColorTransparentAndroidColorWhiteAlpha0x80 = 0;
        int playingAndroidColorBlue7AndroidColorTransparent = 0;
        int playingAndroidColorBlue7AndroidColorRed7 = 0;

        // Mask 0x6 is the playing bit 0x2 or the full-refresh bit 0x4. Example: after
        // setPlaying(true) the flags are 0x2, so colours are recomputed (0x2 & 0x6 = 0x2) while
        // the font block is skipped (0x2 & 0x4 = 0).
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                // marks which colour branches this state uses
                if(playing) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8L;
                }
            }

                // True when not playing; it is passed to setInterceptTouch for interceptLayout
                // further down.
                playingBooleanFalse = (playing) == (false);
                // Thumb tint is blue_7 while playing and transparent when stopped, which hides the
                // thumb.
                playingAndroidColorBlue7AndroidColorTransparent = ((playing) ? (getColorFromResource(this.seekBar, R.color.blue_7)) : (getColorFromResource(this.seekBar, android.R.color.transparent)));
                // Play icon tint is transparent while playing and white_alpha_80 when stopped.
                playingAndroidColorTransparentAndroidColorWhiteAlpha0x80 = ((playing) ? (getColorFromResource(this.playIcon, android.R.color.transparent)) : (getColorFromResource(this.playIcon, R.color.white_alpha_80)));
                // Progress tint is blue_7 while playing and red_7 when stopped.
                playingAndroidColorBlue7AndroidColorRed7 = ((playing) ? (getColorFromResource(this.seekBar, R.color.blue_7)) : (getColorFromResource(this.seekBar, R.color.red_7)));
        }
        // Fonts are set only on a full refresh (bit 0x4), that is after invalidateAll, and not on
        // each change of the playing state.
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils2.setFont(this.detailView, "roboto-regular");
            FontUtils2.setFont(this.actionButton, "roboto-medium");
            FontUtils2.setFont(this.titleView, "roboto-regular");
            FontUtils2.setFont(this.firstRadio, "roboto-regular");
            FontUtils2.setFont(this.secondRadio, "roboto-regular");
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.playIcon.setImageTintList(Converters.convertColorToColorStateList(playingAndroidColorTransparentAndroidColorWhiteAlpha0x80));
            FontUtils2.setInterceptTouch(this.interceptLayout, playingBooleanFalse);

            // setProgressTintList and setThumbTintList exist from API level 21. Below that level
            // the seek bar keeps its default colours, while the icon tint and touch flag still
            // update.
            if (getBuildSdkInt() >= 21) {
                this.seekBar.setProgressTintList(Converters.convertColorToColorStateList(playingAndroidColorBlue7AndroidColorRed7));
                this.seekBar.setThumbTintList(Converters.convertColorToColorStateList(playingAndroidColorBlue7AndroidColorTransparent));
            }
        }
        // Runs the included toolbar binding's pending work within this same pass.
        executeBindingsOn(visitState);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar binding also counts, so callers wait for both
        // bindings.
        if (visitState.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing into them, because a full refresh covers every
            // individual bit.
            mDirtyFlags = 0x4L;
        }
        // Forwards the refresh to the included binding, whose flags are kept separately from
        // these.
        visitState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((LabelBinding3) object, fieldId);
        }
        return false;
    }

    private AudioPlayerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout: 0 is the root, 1 to 8 are views with expressions, 9 is
        // the included toolbar binding and 10 to 15 are the id-only views from viewsWithIds. The
        // local field count 1 reserves field 0 for the toolbar binding.
        super(bindingComponent, root, 1, (TextView) bindings[6], (RelativeLayout) bindings[11],
                (MaterialButton) bindings[8], (ImageView) bindings[14], (ImageView) bindings[10],
                (FrameLayout) bindings[13], (TouchInterceptingFrameLayout) bindings[3], (TextView) bindings[5],
                (ProgressBar) bindings[15], (RadioButton) bindings[2], (RadioButton) bindings[1],
                (ImageView) bindings[12], (SeekBar) bindings[4], (LabelBinding3) bindings[9]);
        // Clears the lookup tags that mapBindings relied on, leaving the views' tags free.
        this.detailView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playIcon = (ImageView) bindings[7];
        this.playIcon.setTag(null);
        this.actionButton.setTag(null);
        this.interceptLayout.setTag(null);
        this.titleView.setTag(null);
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        this.seekBar.setTag(null);
        // Registers the included binding as a child so that its rebinding follows this one.
        setContainedBinding(this.visitState);
        setRootTag(root);
        // Forces the first executeBindings to apply colours, fonts and touch state through bit
        // 0x4.
        invalidateAll();
    }
}
