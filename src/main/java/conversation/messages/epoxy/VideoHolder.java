/*
 * Fluent Epoxy model for a video attachment bubble, built on VideoMessageModel and inflating
 * item_message_video by default. setAttachment, setFlatBottomCorners and setOnTap call onMutation
 * before writing, while setCornerType only feeds the Epoxy id. equals and hashCode combine the
 * parent's state with the attachment, bubble style, highlighted value and tap listener presence,
 * which decides when Epoxy rebinds. createNewHolder supplies the Holder, and bind and unbind
 * listeners, when set, are notified after binding and after the parent's unbind.
 */
package conversation.messages.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.conversation.messages.repository.MessageVideoAttachment;

import gl.ImageCorners;

public class VideoHolder extends VideoMessageModel implements GeneratedModel<VideoMessageModel.Holder> {
    /**
     * Notified from handlePostBind; while null, binding has no callback.
     */
    private OnModelBoundListener<VideoHolder, Holder> onBindListener_epoxyGeneratedModel;
    /**
     * Notified only once super.unbind(holder) has returned.
     */
    private OnModelUnboundListener<VideoHolder, Holder> onVisibilityListener_epoxyGeneratedModel;

    @Override
    protected Holder createNewHolder(ViewParent parent) {
        return new Holder();
    }

    @Override
    public void handlePostBind(Holder object, int position) {
        if (this.onBindListener_epoxyGeneratedModel != null) {
            this.onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Holder object, int position) {
    }

    @Override
    public VideoHolder id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Hashes the CharSequence into the Epoxy id; no field of this class is written.
     */
    public VideoHolder setCornerType(CharSequence cornerType) {
        super.id(cornerType);
        return this;
    }

    /**
     * Null clears the click listener. Otherwise the wrapper hands onTap this model, its Holder and
     * the clicked position.
     */
    public VideoHolder setOnTap(OnModelClickListener<VideoHolder, Holder> onTap) {
        onMutation();
        if (onTap == null) {
            super.setClickListener(null);
        } else {
            super.setClickListener(new WrappedEpoxyModelClickListener<VideoHolder, Holder>(onTap));
        }
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_message_video;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VideoHolder)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        VideoHolder that = (VideoHolder) o;
        if ((this.onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityListener_epoxyGeneratedModel == null) != (that.onVisibilityListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // The attachment is compared by its own equals, so a changed attachment makes the models
        // differ and triggers a rebind.
        MessageVideoAttachment attachment = this.attachment;
        if (attachment != null ? !attachment.equals(that.attachment) : that.attachment != null) {
            return false;
        }
        if (this.getBubbleStyle() != null ? !this.getBubbleStyle().equals(that.getBubbleStyle()) : that.getBubbleStyle() != null) {
            return false;
        }
        if (this.getHighlighted() != null ? !this.getHighlighted().equals(that.getHighlighted()) : that.getHighlighted() != null) {
            return false;
        }
        // Only the presence of a tap listener is compared, not which listener it is.
        return (this.getClickListener() == null) == (that.getClickListener() == null);
    }

    @Override
    public int hashCode() {
        // 29791 is 31 cubed. Example: super.hashCode() of 1 with a bind listener set gives (31 +
        // 1) * 31 = 992 and then 29552672, before the attachment hash is added.
        int result = ((super.hashCode() * 31 + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31
                + (this.onVisibilityListener_epoxyGeneratedModel != null ? 1 : 0)) * 29791;
        MessageVideoAttachment attachment = this.attachment;
        return (((result + (attachment != null ? attachment.hashCode() : 0)) * 31
                + (this.getBubbleStyle() != null ? this.getBubbleStyle().hashCode() : 0)) * 31
                + (this.getHighlighted() != null ? this.getHighlighted().hashCode() : 0)) * 31
                + (this.getClickListener() != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Labels are followed by the parent's own description.
        String description = "VideoHolder_{attachment=" + this.attachment + ", cornerType=" + this.getBubbleStyle() + ", flatBottomCorners=" + this.getHighlighted() + ", onTap=" + this.getClickListener() + "}";
        return description + super.toString();
    }

    @Override
    public void unbind(Holder holder) {
        super.unbind(holder);
        if (this.onVisibilityListener_epoxyGeneratedModel != null) {
            this.onVisibilityListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    /**
     * Returns the same field that setAttachment writes and that equals compares.
     */
    public MessageVideoAttachment getAttachment2() {
        return this.attachment;
    }

    public VideoHolder setAttachment(MessageVideoAttachment attachment) {
        onMutation();
        this.attachment = attachment;
        return this;
    }

    /**
     * Calls onMutation, then stores the corner type through the parent's setBubbleStyle.
     */
    public VideoHolder setFlatBottomCorners(ImageCorners.CornerType flatBottomCorners) {
        onMutation();
        super.setBubbleStyle(flatBottomCorners);
        return this;
    }
}
