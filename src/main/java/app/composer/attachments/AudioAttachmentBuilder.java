/*
 * Declares the chainable setters for an audio attachment model: its id, its tap and remove
 * listeners, and the attachment itself. Each setter returns the builder, and AudioAttachmentModel2
 * implements it.
 */
package app.composer.attachments;

import com.airbnb.epoxy.OnModelClickListener;
import com.zalrelin.messenger.composer.models.realm.AudioAttachment;

/**
 * A builder interface to create {@link AudioAttachmentModel2}.
 */
public interface AudioAttachmentBuilder {
    AudioAttachmentBuilder setId(CharSequence id);

    AudioAttachmentBuilder setOnTapListener(OnModelClickListener<AudioAttachmentModel2, AudioAttachmentModel.AudioAttachmentHolder> listener);

    AudioAttachmentBuilder setOnRemoveListener(OnModelClickListener<AudioAttachmentModel2, AudioAttachmentModel.AudioAttachmentHolder> listener);

    AudioAttachmentBuilder audioAttachment(AudioAttachment audioAttachment);
}
