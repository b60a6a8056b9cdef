/*
 * Declares the chainable setters for an image attachment model: the image, its id, and its tap and
 * remove listeners. Each setter returns the builder, and ImageAttachmentModel2 implements it.
 */
package app.composer.attachments;

import com.airbnb.epoxy.OnModelClickListener;
import com.zalrelin.messenger.composer.models.realm.ImageAttachment;

/**
 * A builder interface to create {@link ImageAttachmentModel2}.
 */
public interface ImageAttachmentBuilder {
    ImageAttachmentBuilder imageAttachment(ImageAttachment imageAttachment);

    ImageAttachmentBuilder setId(CharSequence id);

    ImageAttachmentBuilder setOnTapListener(OnModelClickListener<ImageAttachmentModel2, ImageAttachmentModel.ImageAttachmentHolder> listener);

    ImageAttachmentBuilder setOnRemoveListener(OnModelClickListener<ImageAttachmentModel2, ImageAttachmentModel.ImageAttachmentHolder> listener);
}
