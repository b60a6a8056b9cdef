package app.composer.attachments;

import com.airbnb.epoxy.x0_2;
import com.zalrelin.messenger.composer.models.realm.CarePlanAttachment;

/**
 * A builder interface to create {@link CarePlanAttachmentModel2}.
 */
public interface CarePlanAttachmentBuilder {
    /**
     * Chainable setters; each returns the builder for further calls.
     */
    CarePlanAttachmentBuilder setId(CharSequence id);

    /**
     * Passing null clears the tap handler.
     */
    CarePlanAttachmentBuilder setOnTapListener(x0_2<CarePlanAttachmentModel2, GenericAttachmentHolder> listener);

    CarePlanAttachmentBuilder setOnRemoveListener(x0_2<CarePlanAttachmentModel2, GenericAttachmentHolder> listener);

    /**
     * Sets the care plan shown; it takes part in equality.
     */
    CarePlanAttachmentBuilder setCarePlanAttachment(CarePlanAttachment carePlan);
}
