/*
 * Declares the chained setters that VisitAttachmentModel2 implements. They set a visit attachment,
 * its tap and remove listeners, and a description, and each setter returns the builder so calls
 * can be chained.
 */
package app.composer.attachments;

import com.airbnb.epoxy.OnModelClickListener;
import com.zalrelin.messenger.composer.models.realm.VisitAttachment;

/**
 * Builder interface for the visit attachment Epoxy model.
 */
public interface VisitAttachmentBuilder {

    VisitAttachmentBuilder setDescription(CharSequence description);

    VisitAttachmentBuilder setOnTapListener(
            OnModelClickListener<VisitAttachmentModel2, GenericAttachmentHolder> listener);

    VisitAttachmentBuilder setOnRemoveListener(
            OnModelClickListener<VisitAttachmentModel2, GenericAttachmentHolder> listener);
    VisitAttachmentBuilder setVisit(VisitAttachment visit);
}
