/*
 * Holds ten Boolean flags and one list of allowed attachment MIME type strings from a GraphQL
 * fragment. SimplePostOptionsImpl_ResponseAdapter builds it from JSON and writes it back.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class SimplePostOptions(
    val allowCarePlanAttachments: Boolean,
    val allowInternalMessages: Boolean,
    val allowNonInternalMessages: Boolean,
    val allowPagingForNonInternalMessages: Boolean,
    val allowPatientInitiatedVisits: Boolean,
    val allowPaymentRequestAttachments: Boolean,
    val allowScheduledMessages: Boolean,
    val allowVideoAttachments: Boolean,
    val allowVisitAttachments: Boolean,
    val allowedAttachmentMIMETypes: List<String>,
    val allowProfileAttachments: Boolean,
) : Fragment.Data
