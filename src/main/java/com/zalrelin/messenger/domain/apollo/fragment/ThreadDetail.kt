/*
 * Holds one thread's details as an immutable Apollo fragment result: permission flags, state such
 * as archived, starred or unread, and nested data classes for participants, team members,
 * endpoints and linked entities. Only subject, associatedEntities, primaryEntity, assignedToEntity
 * and internalEndpoint may be null; every other field must be supplied to build an instance. All
 * types here are data classes, so they compare by value and change only through copy.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.CommunicationAction
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.ThreadTypeIndicator

data class ThreadDetail(
    val id: String,
    val subject: String?,
    val subtitle: String,
    val allowAddMembers: Boolean,
    val allowDelete: Boolean,
    val allowInvitePatientToSecureThread: Boolean,
    val allowAssignToEntity: Boolean,
    val allowAssociateWithEntity: Boolean,
    val allowLeave: Boolean,
    val allowRemoveMembers: Boolean,
    val allowArchive: Boolean,
    val allowMarkReadOnly: Boolean,
    val allowComposeBar: Boolean,
    val allowUpdateSubject: Boolean,
    val allowUpdateSubjectAsTitle: Boolean,
    val isPatientThread: Boolean,
    val isTeamThread: Boolean,
    val archived: Boolean,
    val starred: Boolean,
    val readOnly: Boolean,
    val alwaysAllowOutboundCommunication: Boolean,
    val shareableDeeplink: String,
    val typeIndicator: ThreadTypeIndicator,
    val tags: List<String>,
    val unread: Boolean,
    val lastMessageTimestamp: Int,
    val associatedEntities: List<AssociatedEntity>?,
    val primaryEntity: PrimaryEntity?,
    val assignedToEntity: AssignedToEntity?,
    val participants: Participants,
    val internalEndpoint: InternalEndpoint?,
    val currentOutboundEndpoints: List<CurrentOutboundEndpoint>,
    val __typename: String
) : Fragment.Data {
    data class InternalEndpoint(
        val channel: ChannelType,
        val id: String,
        val addressableValue: String,
        val displayValue: String,
        val isInternal: Boolean,
        val __typename: String
    )

    /**
     * Same fields as the nested Avatar below but a distinct type, so the two never compare equal
     * even with identical contents.
     */
    data class AvatarObject(
        val __typename: String,
        val avatar: com.zalrelin.messenger.domain.apollo.fragment.Avatar
    )

    /**
     * Inside ThreadDetail an unqualified Avatar means this nested type, so Participant.avatar gets
     * this wrapper; its own avatar field names the package-level Avatar by full path to reach past
     * it.
     */
    data class Avatar(
        val __typename: String,
        val avatar: com.zalrelin.messenger.domain.apollo.fragment.Avatar
    )

    /**
     * Entity, Member, PrimaryEntity, Entity1 and AssociatedEntity share one shape, an id plus
     * ThreadEntityDetail, but are separate types, so a value must be rebuilt field by field to
     * move from one to another.
     */
    data class Entity(
        val __typename: String,
        val id: String,
        val threadEntityDetail: ThreadEntityDetail
    )

    data class Member(
        val __typename: String,
        val id: String,
        val threadEntityDetail: ThreadEntityDetail
    )

    /**
     * Carries the address both as plain fields and inside endpointWithOwner, and lists its owners
     * as Member entries.
     */
    data class Endpoint(
        val __typename: String,
        val members: List<Member>,
        val id: String,
        val addressableValue: String,
        val channel: ChannelType,
        val displayValue: String,
        val isInternal: Boolean,
        val endpointWithOwner: EndpointWithOwner
    )

    data class Participant(
        val avatar: Avatar,
        val internal: Boolean,
        val endpoint: Endpoint,
        val entity: Entity
    )

    /**
     * Participants and team members are kept in separate lists; team members carry modify and
     * default-endpoint flags instead of an endpoint.
     */
    data class Participants(
        val allowEditParticipants: Boolean,
        val allowEditTeammates: Boolean,
        val participants: List<Participant>,
        val teamMembers: List<TeamMember>
    )

    data class PrimaryEntity(
        val __typename: String,
        val id: String,
        val threadEntityDetail: ThreadEntityDetail
    )

    data class TeamMember(
        val allowModify: Boolean,
        val defaultMemberViaEndpoint: Boolean,
        val entity: Entity1
    )

    data class Entity1(
        val __typename: String,
        val id: String,
        val threadEntityDetail: ThreadEntityDetail
    )

    /**
     * The endpoint field names the package-level Endpoint by full path, so it is a different type
     * from the nested Endpoint used by Participant.
     */
    data class CurrentOutboundEndpoint(
        val __typename: String,
        val id: String,
        val addressableValue: String,
        val channel: ChannelType,
        val displayValue: String,
        val isInternal: Boolean,
        val endpoint: com.zalrelin.messenger.domain.apollo.fragment.Endpoint
    )

    data class AssociatedEntity(
        val __typename: String,
        val id: String,
        val threadEntityDetail: ThreadEntityDetail
    )

    /**
     * Unlike the other entity types, this one holds its display fields directly instead of through
     * ThreadEntityDetail, and reaches its avatar through AvatarObject.
     */
    data class AssignedToEntity(
        val id: String,
        val initials: String,
        val displayName: String,
        val description: String,
        val isGroup: Boolean,
        val isInternal: Boolean,
        val isPhone: Boolean,
        val saved: Boolean,
        val category: EntityCategory,
        val hasAccount: Boolean,
        val supportedCommunicationActions: List<CommunicationAction>,
        val avatarObject: AvatarObject,
        val __typename: String
    )
}
