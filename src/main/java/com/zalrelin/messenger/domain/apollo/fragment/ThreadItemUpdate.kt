/*
 * Models an Apollo fragment result for one thread item, holding its ids, integer timestamp, flags,
 * acting Actor and a Data payload that holds either a message or a redacted message.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class ThreadItemUpdate(
    val isSecure: Boolean,
    val id: String,
    val uuid: String?,
    val timestamp: Int,
    val actor: Actor,
    val internalNote: Boolean,
    val internal: Boolean,
    val data: Data
) : Fragment.Data {
    /**
     * Apollo fills an inline-fragment field only when __typename matches its type condition, so
     * callers check which of onMessage or onRedactedMessage is non-null.
     */
    data class Data(
        val __typename: String,
        val onMessage: OnMessage?,
        val onRedactedMessage: OnRedactedMessage?
    )

    data class OnRedactedMessage(
        val __typename: String,
        val redactedMessage: RedactedMessage
    )

    data class OnMessage(
        val __typename: String,
        val message: Message
    )

    data class Actor(
        val __typename: String,
        val id: String,
        val threadItemEntity: ThreadItemEntity
    )
}
