/*
 * Holds the data selected by a GraphQL fragment for one thread entry. ThreadEdge wraps a Node that
 * carries the thread's state, plus display markup strings and optional IDs. The nested classes
 * mirror the query's nested selections. Classes with a __typename field embed other fragment types
 * (Avatar, Endpoint, SimplePostOptions) instead of repeating their fields. All of them are
 * immutable data classes, so equality and copy work field by field.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.ThreadTypeIndicator
import kotlin.Deprecated

/**
 * Only pageID, focusedMessageID and displayInternalEndpoint may be null. Every other field is
 * non-null in Kotlin.
 */
data class ThreadEdge(
    val node: Node,
    val titleMarkup: String,
    val subtitleMarkup: String,
    val bodyMarkup: String,
    val displayTimestamp: Int,
    val pageID: String?,
    val focusedMessageID: String?,
    val displayInternalEndpoint: DisplayInternalEndpoint?
): Fragment.Data
{
    // The fully qualified type is needed because this nested class shadows the top-level Avatar
    // fragment.
    data class Avatar(
        val __typename: String,
        val avatar: com.zalrelin.messenger.domain.apollo.fragment.Avatar
    )

    // It has the same fields as DisplayInternalEndpoint but is a separate class, so data-class
    // equality never treats a value of one as equal to the other.
    data class AvailableEndpoint(
        val __typename: String,
        val id: String,
        val addressableValue: String,
        val channel: ChannelType,
        val displayValue: String,
        val isInternal: Boolean,
        val endpoint: Endpoint
    )

    data class DisplayInternalEndpoint(
        val __typename: String,
        val id: String,
        val addressableValue: String,
        val channel: ChannelType,
        val displayValue: String,
        val isInternal: Boolean,
        val endpoint: Endpoint
    )

    data class ExternalMessageBlockingOverlay(
        val message: String
    )

    // Reading the deprecated alwaysAllowOutboundCommunication or availableEndpoints triggers a
    // compiler warning.
    data class Node(
        val id: String,
        val lastMessageTimestamp: Int,
        val subject: String?,
        val subtitle: String,
        val tags: List<String>,
        val allowArchive: Boolean,
        val unread: Boolean,
        val isSecure: Boolean,
        val archived: Boolean,
        val starred: Boolean,
        val readOnly: Boolean,
        @Deprecated(message = "No longer supported")
        val alwaysAllowOutboundCommunication: Boolean,
        val typeIndicator: ThreadTypeIndicator,
        val isTeamThread: Boolean,
        val avatar: Avatar,
        val postOptions: PostOptions,
        val externalMessageBlockingOverlay: ExternalMessageBlockingOverlay?,
        @Deprecated(message = "No longer supported")
        val availableEndpoints: List<AvailableEndpoint>?,
        val unresolvedPageCount: Int,
        val organizationID: String,
        val assignedToEntity: AssignedToEntity?,
        val __typename: String
    )

    data class AssignedToEntity(
        val id: String,
        val avatarObject: AvatarObject,
        val __typename: String
    )

    // AvatarObject has the same shape as the nested Avatar class but stays distinct for
    // assignedToEntity.
    data class AvatarObject(
        val __typename: String,
        val avatar: com.zalrelin.messenger.domain.apollo.fragment.Avatar
    )

    data class PostOptions(
        val __typename: String,
        val simplePostOptions: SimplePostOptions
    )
}
