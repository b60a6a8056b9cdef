/*
 * Drives the visibility, icons and fonts of a video call screen from eight booleans stored in
 * VideoVisitBinding. Each typed setter writes one inherited field, ors in its own dirty bit,
 * notifies observers with its variable id and requests a rebind; setVariable maps ids 61, 71, 72,
 * 88, 93, 94, 100 and 101 to those setters. executeBindings takes and clears the mask, then
 * derives values only for groups whose own bit or the full-rebind bit 0x100 is set, and pushes
 * them to the views. To trace a setter, follow the field it writes and its dirty bit into
 * executeBindings.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.FontUtils2;
import com.twilio.video.VideoView;

import androidx.appcompat.content.res.AppCompatResources;

public class VideoCallBinding extends VideoVisitBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    private final FrameLayout mRootLayout;

    public VideoCallBinding(DataBindingComponent bindingComponent, View root) {
        // There are 37 slots: 0 is the FrameLayout root, 1 to 17 are views found by their binding
        // tags, and 18 to 36 come from the id map in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.remoteVideo, 18);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.content, 19);
        sViewsWithIds.put(R.id.contentStart, 20);
        sViewsWithIds.put(R.id.contentEnd, 21);
        sViewsWithIds.put(R.id.contentBottomEnd, 22);
        sViewsWithIds.put(R.id.localNetworkQuality, 23);
        sViewsWithIds.put(R.id.localNetworkQualityText, 24);
        sViewsWithIds.put(R.id.remoteNetworkQuality, 25);
        sViewsWithIds.put(R.id.remoteNetworkQualityText, 26);
        sViewsWithIds.put(R.id.snacksAnchor, 27);
        sViewsWithIds.put(R.id.maximize, 28);
        sViewsWithIds.put(R.id.localFrame, 29);
        sViewsWithIds.put(R.id.localVideoParent, 30);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.toolbar, 31);
        sViewsWithIds.put(R.id.audio, 32);
        sViewsWithIds.put(R.id.mute, 33);
        sViewsWithIds.put(com.zalrelin.messenger.R.id.flip, 34);
        sViewsWithIds.put(R.id.endCall, 35);
        sViewsWithIds.put(R.id.optionsBar, 36);
    }

    private VideoCallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, so the slot indices jump
        // around. Each cast must match the view at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0,
                (ImageView) bindings[32],
                (TextView) bindings[11],
                (MotionLayout) bindings[19],
                (Guideline) bindings[22],
                (Guideline) bindings[21],
                (Guideline) bindings[20],
                (CoordinatorLayout) bindings[3],
                (ImageView) bindings[35],
                (TextView) bindings[16],
                (ImageView) bindings[34],
                (TextView) bindings[13],
                (View) bindings[17],
                (ImageView) bindings[10],
                (MotionLayout) bindings[29],
                (ImageView) bindings[23],
                (LinearLayout) bindings[4],
                (TextView) bindings[24],
                (VideoView) bindings[8],
                (ImageView) bindings[9],
                (RelativeLayout) bindings[30],
                (View) bindings[28],
                (ImageView) bindings[33],
                (TextView) bindings[12],
                (Group) bindings[36],
                (TextView) bindings[6],
                (ImageView) bindings[2],
                (ImageView) bindings[25],
                (LinearLayout) bindings[5],
                (TextView) bindings[26],
                (VideoView) bindings[18],
                (ImageView) bindings[1],
                (TextView) bindings[7],
                (View) bindings[27],
                (Toolbar) bindings[31],
                (ImageView) bindings[14],
                (TextView) bindings[15]);
        // The tags cleared here are on the root and on the seventeen views that executeBindings
        // writes to.
        titleText.setTag(null);
        coordinator.setTag(null);
        nameText.setTag(null);
        statusText.setTag(null);
        divider.setTag(null);
        speakerIcon.setTag(null);
        bottomBar.setTag(null);
        mainVideo.setTag(null);
        thumbnailIcon.setTag(null);
        mRootLayout = (FrameLayout) bindings[0];
        mRootLayout.setTag(null);
        chatText.setTag(null);
        participantsText.setTag(null);
        raiseHandIcon.setTag(null);
        sideBar.setTag(null);
        settingsIcon.setTag(null);
        settingsText.setTag(null);
        helpIcon.setTag(null);
        helpText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // The setters take a primitive boolean, so passing a null Boolean for any of these ids
        // throws NullPointerException on unboxing.
        if (94 == variableId) {

            setChatVisible((Boolean) value);
        }
        else if (61 == variableId) {

            setAudioMuted((Boolean) value);
        }
        else if (100 == variableId) {

            setParticipantsVisible((Boolean) value);
        }
        else if (93 == variableId) {

            setScreenShareVisible((Boolean) value);
        }
        else if (88 == variableId) {

            setRemoteVideoVisible((Boolean) value);
        }
        else if (101 == variableId) {

            setRecordingVisible((Boolean) value);
        }
        else if (71 == variableId) {

            setRemoteVisible((Boolean) value);
        }
        else if (72 == variableId) {

            setLocalVideoVisible((Boolean) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudioMuted(boolean value) {
        // Writes screenShareVisible under bit 0x2, which feeds the divider's visibility and
        // clickability.
        this.screenShareVisible = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setRemoteVisible(boolean value) {
        // Writes remoteVideoVisible under bit 0x40, which drives speakerIcon's visibility.
        this.remoteVideoVisible = value;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setLocalVideoVisible(boolean value) {
        // Bit 0x80 drives thumbnailIcon's visibility and helpIcon's activated state.
        this.localVideoVisible = value;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setRemoteVideoVisible(boolean value) {
        // Writes chatVisible under bit 0x10. This bit controls coordinator, mainVideo and the
        // settingsIcon drawable, and, together with videoMuted, raiseHandIcon.
        this.chatVisible = value;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setScreenShareVisible(boolean value) {
        // Writes videoMuted under bit 0x8, which is read for participantsText and, paired with
        // chatVisible, for raiseHandIcon.
        this.videoMuted = value;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void setChatVisible(boolean value) {
        // Writes audioMuted under bit 0x1, which shows or hides settingsIcon and settingsText.
        this.audioMuted = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setParticipantsVisible(boolean value) {
        // Writes recordingVisible under bit 0x4, which drives bottomBar.
        this.recordingVisible = value;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void setRecordingVisible(boolean value) {
        // Writes participantsVisible under bit 0x20, which drives sideBar.
        this.participantsVisible = value;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied after the mask is cleared, so a setter that lands mid-pass sets a
        // fresh bit and gets another pass.
        boolean audioMuted = this.audioMuted;
        boolean screenShareVisible = this.screenShareVisible;
        boolean recordingVisible = this.recordingVisible;
        boolean videoMuted = this.videoMuted;
        boolean chatVisible = this.chatVisible;
        boolean participantsVisible = this.participantsVisible;
        boolean remoteVideoVisible = this.remoteVideoVisible;
        boolean localVideoVisible = this.localVideoVisible;

        int settingsVisibility = 0;
        // Each group tests its own bit plus 0x100, the bit invalidateAll sets, so a full rebind
        // recomputes every group. The value 0 is View.VISIBLE and 8 is View.GONE.
        if ((dirtyFlags & 0x101L) != 0) {
            if (audioMuted) {
                dirtyFlags |= 0x10000000L;
            } else {
                dirtyFlags |= 0x8000000L;
            }
            // For example, audioMuted true gives 0 (visible) and false gives 8 (gone); the result
            // is applied to settingsIcon and settingsText further down.
            settingsVisibility = ((audioMuted) ? (0) : (8));
        }

        int dividerVisibility = 0;
        if ((dirtyFlags & 0x102L) != 0) {
            if (screenShareVisible) {
                dirtyFlags |= 0x400000L;
            } else {
                dirtyFlags |= 0x200000L;
            }
            dividerVisibility = ((screenShareVisible) ? (0) : (8));
        }

        int bottomBarVisibility = 0;
        if ((dirtyFlags & 0x104L) != 0) {
            if (recordingVisible) {
                dirtyFlags |= 0x40000000L;
            } else {
                dirtyFlags |= 0x20000000L;
            }
            bottomBarVisibility = ((recordingVisible) ? (0) : (8));
        }

        int participantsTextVisibility = 0;
        if ((dirtyFlags & 0x108L) != 0) {
            if (videoMuted) {
                dirtyFlags |= 0x1000000L;
            } else {
                dirtyFlags |= 0x800000L;
            }
            participantsTextVisibility = ((videoMuted) ? (0) : (8));
        }

        Drawable settingsIconDrawable = null;
        int coordinatorVisibility = 0;
        // 0x118 joins chatVisible (0x10) and videoMuted (0x8) because raiseHandIcon depends on
        // both. The coordinator value and the drawable use only the narrower 0x110 test.
        if ((dirtyFlags & 0x118L) != 0) {
            if ((dirtyFlags & 0x110L) != 0) {
                if (chatVisible) {
                    dirtyFlags |= 0x1400L;
                } else {
                    dirtyFlags |= 0xA00L;
                }
            }
            if (chatVisible) {
                dirtyFlags |= 0x100000L;
            } else {
                dirtyFlags |= 0x80000L;
            }
            if ((dirtyFlags & 0x110L) != 0) {
                // The mapping is inverted: chatVisible true hides coordinator and mainVideo (8),
                // and false shows them (0).
                coordinatorVisibility = ((chatVisible) ? (8) : (0));
                if (chatVisible) {
                    // When chatVisible is false, settingsIconDrawable stays null, so the icon's
                    // image is cleared on that pass.
                    settingsIconDrawable = AppCompatResources.getDrawable(settingsIcon.getContext(), R.drawable.icon_video_off);
                }
            }
        }

        int sideBarVisibility = 0;
        if ((dirtyFlags & 0x120L) != 0) {
            if (participantsVisible) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
            sideBarVisibility = ((participantsVisible) ? (0) : (8));
        }

        int speakerIconVisibility = 0;
        if ((dirtyFlags & 0x140L) != 0) {
            if (remoteVideoVisible) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
            speakerIconVisibility = ((remoteVideoVisible) ? (0) : (8));
        }

        int thumbnailIconVisibility = 0;
        if ((dirtyFlags & 0x180L) != 0) {
            if (localVideoVisible) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
            thumbnailIconVisibility = ((localVideoVisible) ? (0) : (8));
        }

        if ((dirtyFlags & 0x100000L) != 0 && (dirtyFlags & 0x108L) != 0) {
            if (videoMuted) {
                dirtyFlags |= 0x1000000L;
            } else {
                dirtyFlags |= 0x800000L;
            }
        }

        int raiseHandIconVisibility = 0;
        if ((dirtyFlags & 0x118L) != 0) {
            // visible only while both values are true
            boolean raiseHandShown = chatVisible && videoMuted;
            // For example, chatVisible true with videoMuted false gives false, so raiseHandIcon is
            // set to 8 (gone).
            if (raiseHandShown) {
                dirtyFlags |= 0x4000000L;
            } else {
                dirtyFlags |= 0x2000000L;
            }
            raiseHandIconVisibility = ((raiseHandShown) ? (0) : (8));
        }

        // Fonts are applied only on a full rebind, because no setter sets bit 0x100.
        if ((dirtyFlags & 0x100L) != 0) {

                    FontUtils2.setFont(titleText, "roboto-regular");

                    FontUtils2.setFont(nameText, "roboto-regular");

                    FontUtils2.setFont(statusText, "roboto-regular");

                    FontUtils2.setFont(chatText, "roboto-regular");

                    FontUtils2.setFont(helpText, "roboto-regular");
        }

        // Views are written using the same masks that guard the computations above, so a setter
        // updates only its own group. For example, setRemoteVisible sets 0x40, and of all the
        // views only speakerIcon changes.
        if ((dirtyFlags & 0x110L) != 0) {

                    this.coordinator.setVisibility(coordinatorVisibility);

                    this.mainVideo.setVisibility(coordinatorVisibility);

                    this.settingsIcon.setImageDrawable(settingsIconDrawable);
        }
        if ((dirtyFlags & 0x102L) != 0) {

                    // The divider's clickability and its visibility both come from
                    // screenShareVisible, so it is clickable exactly when it is shown.
                    this.divider.setClickable(screenShareVisible);

                    this.divider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {

                    this.speakerIcon.setVisibility(speakerIconVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {

                    this.bottomBar.setVisibility(bottomBarVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {

                    this.thumbnailIcon.setVisibility(thumbnailIconVisibility);

                    // helpIcon takes localVideoVisible directly as its activated state, not a
                    // visibility value.
                    FontUtils2.setActivatedState(this.helpIcon, localVideoVisible);
        }
        if ((dirtyFlags & 0x108L) != 0) {

                    this.participantsText.setVisibility(participantsTextVisibility);
        }
        if ((dirtyFlags & 0x118L) != 0) {

                    this.raiseHandIcon.setVisibility(raiseHandIconVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0) {

                    this.sideBar.setVisibility(sideBarVisibility);
        }
        if ((dirtyFlags & 0x101L) != 0) {

                    this.settingsIcon.setVisibility(settingsVisibility);

                    this.settingsText.setVisibility(settingsVisibility);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, the full-rebind bit that every group tests, so each view gets its
            // value and its font on the next pass.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declared no observed local fields, so there is nothing to match here and
        // false is returned.
        switch (localFieldId) {
        }
        return false;
    }

}
