/*
 * Abstract binding for a video visit screen. It keeps references to two VideoView surfaces, two
 * MotionLayouts, a toolbar, icons, labels, guidelines and a constraint Group, along with protected
 * boolean flags. A subclass passes every view to the constructor and implements the boolean
 * setters. Only participantsVisible has a public getter here, and the other flags are left to the
 * subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.twilio.video.VideoView;

public abstract class VideoVisitBinding extends ViewDataBinding {

    public final ImageView topIcon;

    public final TextView titleText;

    /**
     * Java booleans default to false, so this flag and each other protected flag read false until
     * a subclass stores a value.
     */
    protected boolean videoMuted;

    public final MotionLayout motionRoot;

    public final Guideline guidelineStart;

    public final Guideline guidelineMiddle;

    public final Guideline guidelineEnd;

    public final CoordinatorLayout coordinator;

    public final ImageView muteIcon;

    public final TextView nameText;

    public final ImageView cameraIcon;

    public final TextView statusText;

    public final View divider;

    public final ImageView speakerIcon;

    protected boolean remoteVideoVisible;

    protected boolean participantsVisible;

    protected boolean screenShareVisible;

    /**
     * A second MotionLayout, separate from motionRoot. Each one runs its own transitions.
     */
    public final MotionLayout motionOverlay;

    public final ImageView screenShareIcon;

    public final LinearLayout bottomBar;

    public final TextView timerText;

    public final VideoView mainVideo;

    public final ImageView thumbnailIcon;

    public final RelativeLayout previewLayout;

    public final View previewDivider;

    public final ImageView chatIcon;

    public final TextView chatText;

    /**
     * A constraint Group applies its visibility to every view it references, overriding each
     * member's own visibility.
     */
    public final Group controlsGroup;

    protected boolean chatVisible;

    public final TextView participantsText;

    public final ImageView raiseHandIcon;

    public final ImageView endCallIcon;

    public final LinearLayout sideBar;

    public final TextView sideText;

    protected boolean audioMuted;

    /**
     * localVideo and mainVideo are separate VideoView instances held side by side.
     */
    public final VideoView localVideo;

    public final ImageView settingsIcon;

    public final TextView settingsText;

    public final View footerDivider;

    protected boolean localVideoVisible;

    public final Toolbar appToolbar;

    public final ImageView helpIcon;

    public final TextView helpText;

    protected boolean recordingVisible;

    /**
     * Arguments are assigned by name, not in field declaration order. Many share a type (two
     * MotionLayouts, two VideoViews, three Guidelines, many ImageViews and TextViews), so a
     * subclass that passes them in the wrong order still compiles but wires the wrong views.
     */
    protected VideoVisitBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView topIcon,
            TextView titleText,
            MotionLayout motionRoot,
            Guideline guidelineStart,
            Guideline guidelineMiddle,
            Guideline guidelineEnd,
            CoordinatorLayout coordinator,
            ImageView muteIcon,
            TextView nameText,
            ImageView cameraIcon,
            TextView statusText,
            View divider,
            ImageView speakerIcon,
            MotionLayout motionOverlay,
            ImageView screenShareIcon,
            LinearLayout bottomBar,
            TextView timerText,
            VideoView mainVideo,
            ImageView thumbnailIcon,
            RelativeLayout previewLayout,
            View previewDivider,
            ImageView chatIcon,
            TextView chatText,
            Group controlsGroup,
            TextView participantsText,
            ImageView raiseHandIcon,
            ImageView endCallIcon,
            LinearLayout sideBar,
            TextView sideText,
            VideoView localVideo,
            ImageView settingsIcon,
            TextView settingsText,
            View footerDivider,
            Toolbar appToolbar,
            ImageView helpIcon,
            TextView helpText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topIcon = topIcon;
        this.titleText = titleText;
        this.motionRoot = motionRoot;
        this.guidelineStart = guidelineStart;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineEnd = guidelineEnd;
        this.coordinator = coordinator;
        this.muteIcon = muteIcon;
        this.nameText = nameText;
        this.cameraIcon = cameraIcon;
        this.statusText = statusText;
        this.divider = divider;
        this.speakerIcon = speakerIcon;
        this.motionOverlay = motionOverlay;
        this.screenShareIcon = screenShareIcon;
        this.bottomBar = bottomBar;
        this.timerText = timerText;
        this.mainVideo = mainVideo;
        this.thumbnailIcon = thumbnailIcon;
        this.previewLayout = previewLayout;
        this.previewDivider = previewDivider;
        this.chatIcon = chatIcon;
        this.chatText = chatText;
        this.controlsGroup = controlsGroup;
        this.participantsText = participantsText;
        this.raiseHandIcon = raiseHandIcon;
        this.endCallIcon = endCallIcon;
        this.sideBar = sideBar;
        this.sideText = sideText;
        this.localVideo = localVideo;
        this.settingsIcon = settingsIcon;
        this.settingsText = settingsText;
        this.footerDivider = footerDivider;
        this.appToolbar = appToolbar;
        this.helpIcon = helpIcon;
        this.helpText = helpText;
    }

    /**
     * Returns the protected field as last stored by a subclass, or false before any store.
     */
    public boolean getParticipantsVisible() {
        return participantsVisible;
    }

    /**
     * Unlike the setters below, no protected field in this class shares this name, so whatever it
     * changes is held by the subclass.
     */
    public abstract void setRemoteVisible(boolean remoteVisible);

    /**
     * This and each setter below are abstract. The protected boolean with the matching name is
     * where a subclass can keep the value.
     */
    public abstract void setRemoteVideoVisible(boolean remoteVideoVisible);

    public abstract void setParticipantsVisible(boolean participantsVisible);

    public abstract void setScreenShareVisible(boolean screenShareVisible);

    public abstract void setChatVisible(boolean chatVisible);

    public abstract void setAudioMuted(boolean audioMuted);

    public abstract void setLocalVideoVisible(boolean localVideoVisible);

    public abstract void setRecordingVisible(boolean recordingVisible);
}
