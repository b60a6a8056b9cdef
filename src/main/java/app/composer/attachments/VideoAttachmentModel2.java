/*
 * Builds one video attachment row in the composer for Epoxy. Each chained setter calls
 * onMutation() first, then stores the attachment or wraps a tap or remove listener, and returns
 * this so calls can be chained. Epoxy creates a VideoAttachmentHolder and inflates
 * composer_attachment_video for the row. It calls handlePostBind after binding and unbind when the
 * row is released, and those are the only places the two optional lifecycle listeners run. equals
 * and hashCode compare the attachment by value but each listener only by whether it is set, and
 * Epoxy's diffing relies on this pair.
 */
package app.composer.attachments;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.composer.models.realm.VideoAttachment;

/**
 * Epoxy model for a video attachment in the composer.
 */
public class VideoAttachmentModel2 extends VideoAttachmentModel implements GeneratedModel<VideoAttachmentModel.VideoAttachmentHolder>, VideoAttachmentBuilder {
    /**
     * Invoked from handlePostBind with the adapter position. In equals and hashCode it counts only
     * as present or absent.
     */
    private OnModelBoundListener<VideoAttachmentModel2, VideoAttachmentModel.VideoAttachmentHolder> boundListener;
    /**
     * Invoked from unbind, after the superclass has released the holder.
     */
    private OnModelUnboundListener<VideoAttachmentModel2, VideoAttachmentModel.VideoAttachmentHolder> visibilityListener;

    @Override
    public VideoAttachmentModel2 setOnTapListener(OnModelClickListener<VideoAttachmentModel2, VideoAttachmentModel.VideoAttachmentHolder> listener) {
        // onMutation() runs before the field changes so Epoxy can refuse edits to a model it has
        // already been handed.
        onMutation();
        if (listener == null) {
            this.onTap = null;
        } else {
            // The wrapper adapts the typed listener into a view click listener that reports this
            // model, its holder and the clicked position.
            this.onTap = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    /**
     * Exposes the superclass attachment under the name the builder uses, with no copy or
     * conversion.
     */
    public VideoAttachment getVideo() {
        return super.getAttachment();
    }

    @Override
    public VideoAttachmentModel2 setVideoAttachment(VideoAttachment video) {
        onMutation();
        super.setAttachment(video);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.composer_attachment_video;
    }

    /**
     * Listeners are compared only by nullness, so replacing one non-null listener with another
     * still leaves two models equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VideoAttachmentModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        VideoAttachmentModel2 that = (VideoAttachmentModel2) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        // Null-safe value comparison: two null attachments are equal, while a null and a non-null
        // one are not.
        if (getAttachment() != null ? !getAttachment().equals(that.getAttachment()) : that.getAttachment() != null) {
            return false;
        }
        if ((onTap == null) != (that.onTap == null)) {
            return false;
        }
        return (onRemove == null) == (that.onRemove == null);
    }

    /**
     * Hashes the same fields that equals compares. Each listener adds 1 or 0, so two models that
     * are equal but hold different listener instances still hash the same. The attachment adds its
     * own hashCode, or 0 when null.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * 31 * 31 * result + (getAttachment() != null ? getAttachment().hashCode() : 0);
        result = 31 * result + (onTap != null ? 1 : 0);
        result = 31 * result + (onRemove != null ? 1 : 0);
        return result;
    }

    @Override
    public void unbind(VideoAttachmentModel.VideoAttachmentHolder holder) {
        super.unbind(holder);
        if (visibilityListener != null) {
            visibilityListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public String toString() {
        return "VideoAttachment_{"
                + "video=" + getAttachment()
                + ", onTap=" + onTap
                + ", onRemove=" + onRemove
                + "}"
                + super.toString();
    }

    /**
     * The parent view is ignored, and every call returns a new empty holder.
     */
    @Override
    protected VideoAttachmentModel.VideoAttachmentHolder createNewHolder(ViewParent parent) {
        return new VideoAttachmentModel.VideoAttachmentHolder();
    }

    @Override
    public void handlePostBind(VideoAttachmentModel.VideoAttachmentHolder holder, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
    }

    /**
     * Left empty because nothing has to be prepared before this model binds.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyController, VideoAttachmentModel.VideoAttachmentHolder holder, int position) {
    }

    @Override
    public VideoAttachmentModel2 id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Hands the text to id(CharSequence), which derives the model's numeric id from it.
     */
    @Override
    public VideoAttachmentModel2 setId(CharSequence identifier) {
        super.id(identifier);
        return this;
    }

    @Override
    public VideoAttachmentModel2 setOnRemoveListener(OnModelClickListener<VideoAttachmentModel2, VideoAttachmentModel.VideoAttachmentHolder> listener) {
        onMutation();
        if (listener == null) {
            this.onRemove = null;
        } else {
            this.onRemove = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }
}
