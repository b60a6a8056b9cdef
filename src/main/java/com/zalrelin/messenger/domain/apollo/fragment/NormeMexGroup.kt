/*
 * Holds the data of a parsed Apollo GraphQL fragment for an auto-response group: its flags, owning
 * actor, messages, optional schedule and triggers. The outer class implements Fragment.Data and
 * nests one immutable data class per selected object. A response is read by walking from the group
 * down through its triggers, endpoints and filter expressions. Several nested types pair a shared
 * fragment class with its __typename.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.NormeMexChannel
import com.zalrelin.messenger.domain.apollo.type.ChannelType

data class NormeMexGroup(
    val allowEdit: Boolean,
    val actorEntityID: String,
    val enabled: Boolean,
    val id: String,
    // auto-response group name
    val title: String,
    // The actor associated with this auto-responder
    val actor: Actor,
    // List of messages belonging to this group
    val messages: List<Message>,
    // Schedule associated with this group
    val schedule: Schedule?,
    // List of triggers belonging to this group
    val triggers: List<Trigger>
) : Fragment.Data {
    data class Actor(
        val __typename: String,
        val id: String,
        val entity: Entity
    )

    /**
     * The fully qualified type is needed because this nested Schedule shadows the shared Schedule
     * fragment of the same package; Attachment and Endpoint follow the same pattern.
     */
    data class Schedule(
        val __typename: String,
        val schedule: com.zalrelin.messenger.domain.apollo.fragment.Schedule
    )

    /**
     * Each nullable field carries the fields of one concrete trigger type and is null when the
     * trigger is not of that type, so callers must check both.
     */
    data class Trigger(
        val __typename: String,
        val onAwayMessageNormeMexTrigger: OnAwayMessageNormeMexTrigger?,
        val onNewPatientNormeMexTrigger: OnNewPatientNormeMexTrigger?
    )

    /**
     * attachments can be null as well as empty, and readers have to handle both cases.
     */
    data class Message(
        val summary: String,
        val summaryMarkup: String,
        // Message text
        val textMarkup: String,
        // Message attachments
        val attachments: List<Attachment>?
    )

    data class OnAwayMessageNormeMexTrigger(
        // Trigger endpoint
        val endpoint: Endpoint?,
        val filter: Filter?,
        val destination: String?,
        val inboundChannel: NormeMexChannel,
        val tags: List<String>
    )

    data class OnNewPatientNormeMexTrigger(
        val inviteCodeID: String,
        // Trigger endpoint
        val endpoint: Endpoint1?
    )

    data class Attachment(
        val __typename: String,
        val attachment: com.zalrelin.messenger.domain.apollo.fragment.Attachment
    )

    data class Endpoint(
        val __typename: String,
        val id: String,
        val addressableValue: String,
        val channel: ChannelType,
        val displayValue: String,
        val isInternal: Boolean,
        val endpoint: com.zalrelin.messenger.domain.apollo.fragment.Endpoint
    )

    /**
     * Endpoint1 has the same fields as Endpoint but is a separate type, so its values can't be
     * passed where an Endpoint is expected without copying.
     */
    data class Endpoint1(
        val __typename: String,
        val id: String,
        val addressableValue: String,
        val channel: ChannelType,
        val displayValue: String,
        val isInternal: Boolean,
        val endpoint: com.zalrelin.messenger.domain.apollo.fragment.Endpoint
    )

    /**
     * A missing filter (null on the away-message trigger) is distinct from a filter whose
     * expressions list is empty.
     */
    data class Filter(
        val expressions: List<Expression>
    )

    data class Expression(
        val __typename: String,
        val autoReplyThreadQueryExpression: AutoReplyThreadQueryExpression
    )
}
