package app.composer.attachments;

import com.airbnb.epoxy.x0_2;
import com.zalrelin.messenger.composer.models.realm.ImageAttachment;

/**
 * A builder interface to create {@link ImageAttachmentModel2}.
 */
public interface ImageAttachmentBuilder {
    /**
     * Sets the image shown; it is part of equality. Every setter returns the builder.
     */
    ImageAttachmentBuilder setImageAttachment(ImageAttachment imageAttachment);

    /**
     * Chainable, like the other setters.
     */
    ImageAttachmentBuilder setId(CharSequence id);

    /**
     * Null clears the tap handler.
     */
    ImageAttachmentBuilder setOnTapListener(x0_2<ImageAttachmentModel2, ImageAttachmentModel.ImageAttachmentHolder> listener);

    ImageAttachmentBuilder setOnRemoveListener(x0_2<ImageAttachmentModel2, ImageAttachmentModel.ImageAttachmentHolder> listener);
}
