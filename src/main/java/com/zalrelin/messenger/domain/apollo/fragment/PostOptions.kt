/*
 * Immutable model of a post-options fragment: a set of required permission flags, a required list
 * of allowed attachment MIME types, and an optional list of addressable entities that each wrap
 * another fragment.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class PostOptions(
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
    val addressableEntities: List<AddressableEntity>?
) : Fragment.Data {
    /**
     * Pairs a GraphQL __typename with the nested AddressableEntity fragment built from the same
     * JSON object.
     */
    data class AddressableEntity(
        val __typename: String,
        val addressableEntity: com.zalrelin.messenger.domain.apollo.fragment.AddressableEntity
    )
}
