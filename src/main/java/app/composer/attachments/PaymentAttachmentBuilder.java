/*
 * Declares the chainable setters for a payment attachment model: the payment request, its id, and
 * its tap and remove listeners. Each setter returns the builder, and PaymentAttachmentModel
 * implements it.
 */
package app.composer.attachments;

import com.airbnb.epoxy.OnModelClickListener;
import com.zalrelin.messenger.composer.models.realm.PaymentRequestAttachment;

/**
 * A builder interface to create {@link PaymentAttachmentModel}.
 */
public interface PaymentAttachmentBuilder {
    PaymentAttachmentBuilder setPaymentAttachment(PaymentRequestAttachment paymentRequestAttachment);

    PaymentAttachmentBuilder setId(CharSequence id);

    PaymentAttachmentBuilder setOnTapListener(OnModelClickListener<PaymentAttachmentModel, GenericAttachmentHolder> listener);

    PaymentAttachmentBuilder setOnRemoveListener(OnModelClickListener<PaymentAttachmentModel, GenericAttachmentHolder> listener);
}
