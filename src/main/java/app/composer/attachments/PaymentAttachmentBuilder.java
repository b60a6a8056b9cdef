package app.composer.attachments;

import com.airbnb.epoxy.x0_2;
import com.zalrelin.messenger.composer.models.realm.PaymentRequestAttachment;

/**
 * A builder interface to create {@link PaymentAttachmentModel}.
 */
public interface PaymentAttachmentBuilder {
    /**
     * Sets the payment request shown; it is part of equality. All setters chain.
     */
    PaymentAttachmentBuilder setPaymentAttachment(PaymentRequestAttachment paymentRequestAttachment);

    /**
     * Chainable, returning the builder.
     */
    PaymentAttachmentBuilder setId(CharSequence id);

    /**
     * Null clears the tap handler.
     */
    PaymentAttachmentBuilder setOnTapListener(x0_2<PaymentAttachmentModel, GenericAttachmentHolder> listener);

    PaymentAttachmentBuilder setOnRemoveListener(x0_2<PaymentAttachmentModel, GenericAttachmentHolder> listener);
}
