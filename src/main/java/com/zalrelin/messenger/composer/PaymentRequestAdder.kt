/*
 * Turns a payment request into a draft attachment. It is handed to Composer.addToDraft as a
 * (MessageDraft) -> Unit, and invoke simply forwards to addPaymentRequest.
 */
package com.zalrelin.messenger.composer

import com.zalrelin.messenger.communication.network.responses.PaymentRequest
import com.zalrelin.messenger.composer.models.realm.MessageDraft
import com.zalrelin.messenger.composer.models.realm.PaymentRequestAttachment
import com.zalrelin.messenger.utils.ContactUtils

/**
 * Wrapper method object that handles adding a payment request to the draft
 */
internal class PaymentRequestAdder(private val request: PaymentRequest) : (MessageDraft) -> Unit {
    fun addPaymentRequest(draft: MessageDraft) {
        // The cents amount goes through ContactUtils.percentToFraction, and that result is stored
        // as amountInDollars.
        val fractionalAmount = ContactUtils.percentToFraction(request.amountInCents)
        // The request id fills both paymentId and attachmentId, and draft.uuid ties the attachment
        // to this draft.
        draft.payments.add(
            PaymentRequestAttachment(
                draftUuid = draft.uuid,
                paymentId = request.id,
                amountInDollars = fractionalAmount,
                attachmentId = request.id,
            ),
        )
    }

    override fun invoke(messageDraft: MessageDraft) {
        addPaymentRequest(messageDraft)
    }
}
