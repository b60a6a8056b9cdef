package app.composer.attachments;

import com.airbnb.epoxy.x0_2;
import com.zalrelin.messenger.composer.models.realm.DocumentAttachment;

/**
 * A builder interface to create {@link DocumentAttachmentModel2}.
 */
public interface DocumentAttachmentBuilder {
    /**
     * Chainable setters returning the builder.
     */
    DocumentAttachmentBuilder setId(CharSequence id);

    /**
     * A null handler clears the existing one.
     */
    DocumentAttachmentBuilder setOnTapListener(x0_2<DocumentAttachmentModel2, GenericAttachmentHolder> listener);

    DocumentAttachmentBuilder setOnRemoveListener(x0_2<DocumentAttachmentModel2, GenericAttachmentHolder> listener);

    /**
     * Sets the document shown; it is part of equality.
     */
    DocumentAttachmentBuilder setDocumentAttachment(DocumentAttachment documentAttachment);
}
