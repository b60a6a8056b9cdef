/*
 * Declares the chainable setters for a document attachment model: its id, its tap and remove
 * listeners, and the document. Each setter returns the builder, and DocumentAttachmentModel2
 * implements it.
 */
package app.composer.attachments;

import com.airbnb.epoxy.OnModelClickListener;
import com.zalrelin.messenger.composer.models.realm.DocumentAttachment;

/**
 * A builder interface to create {@link DocumentAttachmentModel2}.
 */
public interface DocumentAttachmentBuilder {
    DocumentAttachmentBuilder setId(CharSequence id);

    DocumentAttachmentBuilder setOnTapListener(OnModelClickListener<DocumentAttachmentModel2, GenericAttachmentHolder> listener);

    DocumentAttachmentBuilder setOnRemoveListener(OnModelClickListener<DocumentAttachmentModel2, GenericAttachmentHolder> listener);

    DocumentAttachmentBuilder documentAttachment(DocumentAttachment documentAttachment);
}
