/*
 * Declares the chainable setters for a video attachment: its id, the attachment, and tap and
 * remove listeners typed to VideoAttachmentModel2 with its VideoAttachmentHolder. Each setter
 * returns the builder.
 */
package app.composer.attachments;

import com.airbnb.epoxy.OnModelClickListener;
import com.zalrelin.messenger.composer.models.realm.VideoAttachment;

/**
 * A builder interface to create {@link VideoAttachmentModel2}.
 */
public interface VideoAttachmentBuilder {
    VideoAttachmentBuilder setId(CharSequence id);

    VideoAttachmentBuilder setOnTapListener(OnModelClickListener<VideoAttachmentModel2, VideoAttachmentModel.VideoAttachmentHolder> listener);

    VideoAttachmentBuilder setOnRemoveListener(OnModelClickListener<VideoAttachmentModel2, VideoAttachmentModel.VideoAttachmentHolder> listener);

    VideoAttachmentBuilder setVideoAttachment(VideoAttachment videoAttachment);
}
