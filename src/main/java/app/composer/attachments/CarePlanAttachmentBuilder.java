/*
 * Declares the chainable setters for a care plan attachment model: its id, its tap and remove
 * listeners, and the plan attachment. Each setter returns the builder, and
 * CarePlanAttachmentModel2 implements it.
 */
package app.composer.attachments;

import com.airbnb.epoxy.OnModelClickListener;
import com.zalrelin.messenger.composer.models.realm.CarePlanAttachment;

/**
 * A builder interface to create {@link CarePlanAttachmentModel2}.
 */
public interface CarePlanAttachmentBuilder {
    CarePlanAttachmentBuilder setId(CharSequence id);

    CarePlanAttachmentBuilder setOnTapListener(OnModelClickListener<CarePlanAttachmentModel2, GenericAttachmentHolder> listener);

    CarePlanAttachmentBuilder setOnRemoveListener(OnModelClickListener<CarePlanAttachmentModel2, GenericAttachmentHolder> listener);

    CarePlanAttachmentBuilder carePlanAttachment(CarePlanAttachment carePlan);
}
