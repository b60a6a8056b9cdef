/*
 * Holds one thread item read through an Apollo GraphQL fragment: identifiers, timestamp, internal
 * flags, the actor and a payload whose concrete kind is chosen at runtime.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class ThreadItem(
    val id: String,
    val uuid: kotlin.String?,
    val timestamp: Int,
    val actor: Actor,
    val internalNote: Boolean,
    val internal: Boolean,
    val data: Data,
) : Fragment.Data {
    data class Actor(
        val __typename: String,
        val id: String,
        val threadItemEntity: ThreadItemEntity,
    )

    /**
     * Callers find the payload kind by checking which of the three nullable branches is set; a
     * branch whose type condition does not match the returned type stays null.
     */
    data class Data(
        val __typename: String,
        val onMessage: OnMessage?,
        val onRedactedMessage: OnRedactedMessage?,
        val onMessageUpdate: OnMessageUpdate?,
    )

    data class OnMessage(
        val __typename: String,
        val message: Message,
    )

    data class OnRedactedMessage(
        val __typename: String,
        val redactedMessage: RedactedMessage,
    )

    data class OnMessageUpdate(
        val __typename: String,
        val messageUpdate: MessageUpdate,
    )
}
