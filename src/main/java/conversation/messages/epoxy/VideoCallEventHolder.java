/*
 * Fluent Epoxy model for a video call event in the message list, built on VideoCallEventModel. It
 * inflates item_video_call_event unless useLeftLayout or setLayout picks another layout. The
 * setters for the item, the time label and the tap and long-tap listeners call onMutation before
 * writing, while setText only feeds the Epoxy id. equals and hashCode combine the parent's state
 * with the actor name and avatar flags, time label, item and listener presence. createNewHolder
 * supplies the VideoCallHolder that bind and unbind work on, and set listeners are notified after
 * binding and after the parent's unbindHolder.
 */
package conversation.messages.epoxy;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.conversation.messages.repository.Message;

import kotlin.Unit;

public class VideoCallEventHolder extends VideoCallEventModel implements GeneratedModel<VideoCallEventModel.VideoCallHolder> {
    /**
     * Notified from handlePostBind; while null, nothing is called after binding.
     */
    private OnModelBoundListener<VideoCallEventHolder, VideoCallHolder> onBindListener_epoxyGeneratedModel;
    /**
     * Notified from unbind after the parent's unbindHolder.
     */
    private OnModelUnboundListener<VideoCallEventHolder, VideoCallHolder> onVisibilityListener_epoxyGeneratedModel;

    @Override
    public void handlePostBind(VideoCallHolder object, int position) {
        if (this.onBindListener_epoxyGeneratedModel != null) {
            this.onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, VideoCallHolder object, int position) {
    }

    @Override
    public VideoCallEventHolder id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Hashes the text together with every format argument into one Epoxy id, so a change to any
     * argument changes the id. Nothing is formatted or stored.
     */
    public VideoCallEventHolder setText(CharSequence text, CharSequence... formatArgs) {
        super.id(text, formatArgs);
        return this;
    }

    public VideoCallEventHolder setItem(Message item) {
        onMutation();
        this.item = item;
        return this;
    }

    /**
     * Sets the layout resource Epoxy inflates in place of getDefaultLayout.
     */
    public VideoCallEventHolder setLayout(int layout) {
        super.layout(layout);
        return this;
    }

    /**
     * Null clears the click listener. Otherwise the wrapper passes this model, its VideoCallHolder
     * and the clicked position to onTap.
     */
    public VideoCallEventHolder setOnTap(OnModelClickListener<VideoCallEventHolder, VideoCallHolder> onTap) {
        onMutation();
        if (onTap == null) {
            super.setOnClickListener(null);
        } else {
            super.setOnClickListener(new WrappedEpoxyModelClickListener<VideoCallEventHolder, VideoCallHolder>(onTap));
        }
        return this;
    }

    /**
     * The same wrapper class adapts the long-click listener; null clears it.
     */
    public VideoCallEventHolder setOnLongTap(OnModelLongClickListener<VideoCallEventHolder, VideoCallHolder> onLongTap) {
        onMutation();
        if (onLongTap == null) {
            super.setOnLongClickListener(null);
        } else {
            super.setOnLongClickListener(new WrappedEpoxyModelClickListener<VideoCallEventHolder, VideoCallHolder>(onLongTap));
        }
        return this;
    }

    /**
     * Delegates to the parent's suspend function. Callers receive either the result or the
     * coroutine-suspended marker.
     */
    @Override
    public Object flashBackground(View background, kotlin.jvm.functions.Function0<Unit> done, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return super.flashBackground(background, done, continuation);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_video_call_event;
    }

    @Override
    public void unbind(VideoCallHolder holder) {
        // Calls the parent's unbindHolder, not unbind, before the unbound listener is told.
        super.unbindHolder(holder);
        if (this.onVisibilityListener_epoxyGeneratedModel != null) {
            this.onVisibilityListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    public VideoCallEventHolder useLeftLayout() {
        // Routes through setLayout, so item_video_call_event_left replaces the default layout for
        // this model only.
        setLayout(R.layout.item_video_call_event_left);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VideoCallEventHolder)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        VideoCallEventHolder that = (VideoCallEventHolder) o;
        if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityListener_epoxyGeneratedModel == null) != (that.onVisibilityListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Both flags are read through the parent's methods, so whatever those return at compare
        // time decides equality.
        if (this.shouldShowActorName() != that.shouldShowActorName()) {
            return false;
        }
        if (this.shouldShowAvatar() != that.shouldShowAvatar()) {
            return false;
        }
        CharSequence formattedMessageTime = this.formattedMessageTime;
        if (formattedMessageTime != null ? !formattedMessageTime.equals(that.formattedMessageTime) : that.formattedMessageTime != null) {
            return false;
        }
        Message item = this.item;
        if (item != null ? !item.equals(that.item) : that.item != null) {
            return false;
        }
        // Listeners count only by presence, so a new non-null lambda does not force Epoxy to
        // rebind.
        if ((this.getOnClickListener() == null) != (that.getOnClickListener() == null)) {
            return false;
        }
        return (this.getOnLongClickListener() == null) == (that.getOnLongClickListener() == null);
    }

    @Override
    public int hashCode() {
        // 29791 is 31 cubed. Example: super.hashCode() of 1 with no listeners gives 961 and then
        // 28629151, before the name and avatar flags each add 0 or 1.
        int result = ((((super.hashCode() * 31 + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31
                + (this.onVisibilityListener_epoxyGeneratedModel != null ? 1 : 0)) * 29791
                + (this.shouldShowActorName() ? 1 : 0)) * 31 + (this.shouldShowAvatar() ? 1 : 0)) * 31;
        CharSequence formattedMessageTime = this.formattedMessageTime;
        result = (result + (formattedMessageTime != null ? formattedMessageTime.hashCode() : 0)) * 31;
        Message item = this.item;
        // Each listener adds 1 only when set, matching the presence checks in equals.
        return ((result + (item != null ? item.hashCode() : 0)) * 31 + (this.getOnClickListener() != null ? 1 : 0)) * 31
                + (this.getOnLongClickListener() != null ? 1 : 0);
    }

    @Override
    public String toString() {
        String description = "VideoCallEventHolder_{showName=" + this.shouldShowActorName() + ", showAvatar=" + this.shouldShowAvatar() + ", formattedMessageTime=" + this.formattedMessageTime + ", item=" + this.item + ", onTap=" + this.getOnClickListener() + ", onLongTap=" + this.getOnLongClickListener() + "}";
        return description + super.toString();
    }

    @Override
    protected VideoCallHolder createNewHolder(ViewParent parent) {
        // Each call builds a new, unbound VideoCallHolder for Epoxy to fill.
        return new VideoCallHolder();
    }

    /**
     * Stored directly after onMutation, and compared by equals through CharSequence.equals.
     */
    public VideoCallEventHolder setFormattedMessageTime(CharSequence formattedMessageTime) {
        onMutation();
        this.formattedMessageTime = formattedMessageTime;
        return this;
    }
}
