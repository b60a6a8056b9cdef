/*
 * Describes, as Apollo compiled selection trees, which fields a thread-detail query reads back
 * from a GraphQL response. The public __root list holds the thread's own scalar fields. Each
 * object-typed field points at one of the private lists above it through selections(), and some of
 * those lists pull in shared selection sets from sibling objects through CompiledFragment spreads.
 * Kotlin initializes these object properties from top to bottom. So every private list must stay
 * declared above any list that passes it to selections(), and __root must stay last.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.AddressableValue
import com.zalrelin.messenger.domain.apollo.type.Avatar
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.CommunicationAction
import com.zalrelin.messenger.domain.apollo.type.Endpoint
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ThreadMember
import com.zalrelin.messenger.domain.apollo.type.ThreadParticipant
import com.zalrelin.messenger.domain.apollo.type.ThreadParticipants
import com.zalrelin.messenger.domain.apollo.type.ThreadTypeIndicator

/**
 * Holds only immutable selection lists built once when the object is first accessed; it has no
 * functions or mutable state.
 */
object ThreadDetailSelections {
    /**
     * Selection for each element of the thread's associatedEntities list. __typename is requested
     * next to the Entity fragment so the parser can check the object against possibleTypes before
     * applying ThreadEntityDetailSelections. The id field is requested here directly as well as
     * through the fragment.
     */
    private val associatedEntities: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            typeCondition = "Entity",
            possibleTypes = listOf("Entity")
        ).selections(ThreadEntityDetailSelections.__root).build(),
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build()
    )

    /**
     * Same three selections as associatedEntities, kept as a separate list, so editing one of them
     * does not change the other.
     */
    private val primaryEntity: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            typeCondition = "Entity",
            possibleTypes = listOf("Entity")
        ).selections(ThreadEntityDetailSelections.__root).build(),
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build()
    )

    /**
     * Nested selection under assignedToEntity.avatarObject; it reads no fields of its own beyond
     * __typename and delegates the rest to AvatarSelections through an Avatar fragment.
     */
    private val avatarObject: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            typeCondition = "Avatar",
            possibleTypes = listOf("Avatar")
        ).selections(AvatarSelections.__root).build()
    )

    /**
     * Lists the Entity fields inline instead of spreading ThreadEntityDetailSelections, unlike the
     * other entity selections in this object. Fields added to that shared fragment therefore do
     * not appear here automatically. supportedCommunicationActions reads as
     * [CommunicationAction!]!: the type modifiers apply inside-out, so neither the list nor any
     * element may be null.
     */
    private val assignedToEntity: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "initials", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "displayName", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "description", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "isGroup", type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "isInternal", type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "isPhone", type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "saved", type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(name = "category", type = EntityCategory.type.notNull()).build(),
        CompiledField.Builder(name = "hasAccount", type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(
            name = "supportedCommunicationActions",
            type = CommunicationAction.type.notNull().list().notNull()
        ).build(),
        CompiledField.Builder(name = "avatarObject", type = Avatar.type.notNull())
            .selections(avatarObject)
            .build(),
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Selection for a participant's avatar; its contents match avatarObject, but it is a separate
     * list used under participants.participants.avatar.
     */
    private val avatar: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            typeCondition = "Avatar",
            possibleTypes = listOf("Avatar")
        ).selections(AvatarSelections.__root).build()
    )

    /**
     * Selection for each element of endpoint.members. It combines the Entity fragment with an
     * explicit id, like the other entity selections in this object.
     */
    private val members: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            typeCondition = "Entity",
            possibleTypes = listOf("Entity")
        ).selections(ThreadEntityDetailSelections.__root).build(),
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build()
    )

    /**
     * Selection for a participant's endpoint. It spreads EndpointWithOwnerSelections and also
     * lists members, id, addressableValue, channel, displayValue and isInternal explicitly.
     * Endpoint ids are typed GraphQLString here, while entity ids use GraphQLID. members is
     * [Entity!]!, so an endpoint with no members must still return an empty list, not null.
     */
    private val endpoint: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            typeCondition = "Endpoint",
            possibleTypes = listOf("Endpoint")
        ).selections(EndpointWithOwnerSelections.__root).build(),
        CompiledField.Builder(
            name = "members",
            type = Entity.type.notNull().list().notNull()
        )
            .selections(members)
            .build(),
        CompiledField.Builder(name = "id", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(
            name = "addressableValue",
            type = AddressableValue.type.notNull()
        ).build(),
        CompiledField.Builder(name = "channel", type = ChannelType.type.notNull()).build(),
        CompiledField.Builder(name = "displayValue", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "isInternal", type = GraphQLBoolean.type.notNull()).build()
    )

    /**
     * Selection for a participant's entity field, identical in content to members and
     * primaryEntity.
     */
    private val entity: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            typeCondition = "Entity",
            possibleTypes = listOf("Entity")
        ).selections(ThreadEntityDetailSelections.__root).build(),
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build()
    )

    /**
     * Per-element selection for the participants list inside ThreadParticipants. Each participant
     * carries a non-null avatar, endpoint and entity plus the internal flag, so a response missing
     * any of them fails the non-null check for that element.
     */
    private val participants1: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "avatar", type = Avatar.type.notNull())
            .selections(avatar)
            .build(),
        CompiledField.Builder(
            name = "internal",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(name = "endpoint", type = Endpoint.type.notNull())
            .selections(endpoint)
            .build(),
        CompiledField.Builder(name = "entity", type = Entity.type.notNull())
            .selections(entity)
            .build()
    )

    /**
     * Entity selection for teamMembers; named entity1 only because entity already holds the
     * participant version, and its contents are the same.
     */
    private val entity1: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            typeCondition = "Entity",
            possibleTypes = listOf("Entity")
        ).selections(ThreadEntityDetailSelections.__root).build(),
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build()
    )

    /**
     * Per-element selection for ThreadMember entries: two boolean flags and a non-null entity
     * expanded through entity1.
     */
    private val teamMembers: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "allowModify",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "defaultMemberViaEndpoint",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(name = "entity", type = Entity.type.notNull())
            .selections(entity1)
            .build()
    )

    /**
     * Selection for the thread's ThreadParticipants object. It holds the two edit permissions and
     * two lists: participants expanded by participants1 and teamMembers expanded by teamMembers.
     * Both are [T!]!, meaning the list and each element must be present.
     */
    private val participants: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "allowEditParticipants",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "allowEditTeammates",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "participants",
            type = ThreadParticipant.type.notNull().list().notNull()
        )
            .selections(participants1)
            .build(),
        CompiledField.Builder(
            name = "teamMembers",
            type = ThreadMember.type.notNull().list().notNull()
        )
            .selections(teamMembers)
            .build()
    )

    /**
     * Selection for the optional internalEndpoint. Unlike the other endpoint selections, it uses
     * no fragment spread, so it reads exactly these six fields and nothing from
     * EndpointSelections.
     */
    private val internalEndpoint: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "channel", type = ChannelType.type.notNull()).build(),
        CompiledField.Builder(name = "id", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(
            name = "addressableValue",
            type = AddressableValue.type.notNull()
        ).build(),
        CompiledField.Builder(name = "displayValue", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "isInternal", type = GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Selection for each element of currentOutboundEndpoints. It spreads EndpointSelections rather
     * than EndpointWithOwnerSelections, so it also omits the members list that the participant
     * endpoint asks for, while repeating the basic endpoint fields explicitly.
     */
    private val currentOutboundEndpoints: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            typeCondition = "Endpoint",
            possibleTypes = listOf("Endpoint")
        ).selections(EndpointSelections.__root).build(),
        CompiledField.Builder(name = "id", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(
            name = "addressableValue",
            type = AddressableValue.type.notNull()
        ).build(),
        CompiledField.Builder(name = "channel", type = ChannelType.type.notNull()).build(),
        CompiledField.Builder(name = "displayValue", type = GraphQLString.type.notNull()).build(),
        CompiledField.Builder(name = "isInternal", type = GraphQLBoolean.type.notNull()).build()
    )

    /**
     * Top-level selection set for the thread, the only public member, referenced wherever this
     * fragment is spread. Nullability follows the types given: subject, primaryEntity,
     * assignedToEntity and internalEndpoint have no notNull() and may be absent.
     * associatedEntities is [Entity!], so the list may be null but never contains null elements.
     * lastMessageTimestamp is GraphQLInt, which the GraphQL spec limits to a signed 32-bit value.
     * The trailing __typename identifies the concrete type of the thread object itself.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
        CompiledField.Builder(name = "subject", type = GraphQLString.type).build(),
        CompiledField.Builder(
            name = "subtitle",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "allowAddMembers",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "allowDelete",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "allowInvitePatientToSecureThread",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "allowAssignToEntity",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "allowAssociateWithEntity",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "allowLeave",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "allowRemoveMembers",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "allowArchive",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "allowMarkReadOnly",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "allowComposeBar",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "allowUpdateSubject",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "allowUpdateSubjectAsTitle",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "isPatientThread",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "isTeamThread",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "archived",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "starred",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "readOnly",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "alwaysAllowOutboundCommunication",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "shareableDeeplink",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "typeIndicator",
            type = ThreadTypeIndicator.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "tags",
            type = GraphQLString.type.notNull().list().notNull()
        ).build(),
        CompiledField.Builder(
            name = "unread",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "lastMessageTimestamp",
            type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "associatedEntities",
            type = Entity.type.notNull().list()
        )
            .selections(associatedEntities)
            .build(),
        CompiledField.Builder(
            name = "primaryEntity",
            type = Entity.type
        ).selections(primaryEntity)
            .build(),
        CompiledField.Builder(
            name = "assignedToEntity",
            type = Entity.type
        ).selections(assignedToEntity)
            .build(),
        CompiledField.Builder(
            name = "participants",
            type = ThreadParticipants.type.notNull()
        ).selections(participants)
            .build(),
        CompiledField.Builder(
            name = "internalEndpoint",
            type = Endpoint.type
        ).selections(internalEndpoint)
            .build(),
        CompiledField.Builder(
            name = "currentOutboundEndpoints",
            type = Endpoint.type.notNull().list().notNull()
        )
            .selections(currentOutboundEndpoints)
            .build(),
        CompiledField.Builder(
            name = "__typename", type = GraphQLString.type.notNull()
        ).build()
    )
}
