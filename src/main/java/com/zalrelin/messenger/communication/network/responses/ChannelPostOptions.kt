/*
 * Holds the posting options for one channel type: a flag for each attachment kind and the allowed
 * attachment MIME types.
 */
package com.zalrelin.messenger.communication.network.responses

data class ChannelPostOptions(
    val allowCarePlanAttachments: Boolean,
    val allowPaymentRequestAttachments: Boolean,
    val allowVideoAttachments: Boolean,
    val allowVisitAttachments: Boolean,
    val allowedAttachmentMIMETypes: List<String>,
    val channel: ChannelType
)
