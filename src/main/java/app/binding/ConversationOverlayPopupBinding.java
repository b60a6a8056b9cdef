/*
 * Binds the conversation overlay popup: a video view and two icons, driven by three Boolean flags
 * for remote participant presence, audio and camera. The setters are abstract, so the subclass
 * controls how a flag change reaches the views. The getters here only return the last stored
 * value, and the view is created through inflate with the fixed popup layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelin.messenger.R;

public abstract class ConversationOverlayPopupBinding extends ViewDataBinding {

    /**
     * Video rendering surface from the Twilio Video library.
     */
    public final com.twilio.video.VideoView videoView;

    public final android.widget.ImageView primaryIcon;

    public final android.widget.ImageView secondaryIcon;

    /**
     * Boxed Boolean, so it can be null before any value is set; callers that unbox a getter result
     * must allow for that.
     */
    protected Boolean isRemoteParticipantPresent;

    protected Boolean isAudioEnabled;

    protected Boolean isCameraEnabled;

    protected ConversationOverlayPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.twilio.video.VideoView videoView, android.widget.ImageView primaryIcon, android.widget.ImageView secondaryIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoView = videoView;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
    }

    public abstract void setIsRemoteParticipantPresent(Boolean isRemoteParticipantPresent);

    public abstract void setIsAudioEnabled(Boolean isAudioEnabled);

    public abstract void setIsCameraEnabled(Boolean isCameraEnabled);

    /**
     * Returns the stored field as is, with no default and no rebind.
     */
    public Boolean getIsRemoteParticipantPresent() {
        return isRemoteParticipantPresent;
    }

    public Boolean getIsAudioEnabled() {
        return isAudioEnabled;
    }

    public Boolean getIsCameraEnabled() {
        return isCameraEnabled;
    }

    public static ConversationOverlayPopupBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    public static ConversationOverlayPopupBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // The cast holds because content_conversation_overlay_popup is bound to this class.
        return (ConversationOverlayPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_conversation_overlay_popup, root, attachToRoot, component);
    }

}
