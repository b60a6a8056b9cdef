/*
 * Describes, as Apollo compiled selections, every field a thread fragment asks for, so the runtime
 * can walk a thread response field by field. __root is the only public list. Each object-typed
 * field in it points through selections() to a private sub-list, and some sub-lists point further
 * down, as participants does through two more levels. A type descriptor wraps a schema type with
 * notNull() and list() from the inside out, so the order of the wrappers decides whether the list,
 * its elements or both may be null. Each sub-list must be declared above the list that reads it,
 * because object property initialisers run top to bottom and a qualified forward reference would
 * still be null at that point.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.AddressableValue
import com.zalrelin.messenger.domain.apollo.type.Avatar
import com.zalrelin.messenger.domain.apollo.type.CallableIdentity
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.ContactInfo
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.apollo.type.EmptyState
import com.zalrelin.messenger.domain.apollo.type.Endpoint
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.EntityProfile
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.InvitationBanner
import com.zalrelin.messenger.domain.apollo.type.Markup
import com.zalrelin.messenger.domain.apollo.type.Overlay
import com.zalrelin.messenger.domain.apollo.type.PostOptions
import com.zalrelin.messenger.domain.apollo.type.SavedThreadQuery
import com.zalrelin.messenger.domain.apollo.type.ScheduledMessage
import com.zalrelin.messenger.domain.apollo.type.ThreadParticipant
import com.zalrelin.messenger.domain.apollo.type.ThreadParticipants
import com.zalrelin.messenger.domain.apollo.type.ThreadTypeIndicator

/**
 * Holds no mutable state, only immutable lists that are built once, when the object is first
 * accessed.
 */
object QueryThreadSelections {
  /**
   * __typename is selected first so that the Endpoint fragment, whose only possible type is
   * "Endpoint", can be matched against each element's concrete type. The five non-null fields
   * after it are listed directly as well as through EndpointSelections.__root.
   */
  private val __currentOutboundEndpoints: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Endpoint", listOf("Endpoint")).selections(EndpointSelections.__root).build(),
    CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("addressableValue", AddressableValue.type.notNull()).build(),
    CompiledField.Builder("channel", ChannelType.type.notNull()).build(),
    CompiledField.Builder("displayValue", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("isInternal", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * The composerEmptyState object is nullable at the root. When it is present, buttonText and
   * buttonURL may each still be null, but message must be present.
   */
  private val __composerEmptyState: List<CompiledSelection> = listOf(
    CompiledField.Builder("buttonText", GraphQLString.type).build(),
    CompiledField.Builder("buttonURL", GraphQLString.type).build(),
    CompiledField.Builder("message", Markup.type.notNull()).build()
  )

  /**
   * The overlay itself is nullable at the root, but when it is present its markup message is
   * required.
   */
  private val __externalMessageBlockingOverlay: List<CompiledSelection> = listOf(
    CompiledField.Builder("message", Markup.type.notNull()).build()
  )

  /**
   * Every avatar field comes from AvatarSelections.__root. The only field added here is
   * __typename, so that the fragment on type Avatar can be matched.
   */
  private val __avatar: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Avatar", listOf("Avatar")).selections(AvatarSelections.__root).build()
  )

  /**
   * When the nullable banner is present, hasPendingInvite is required.
   */
  private val __invitationBanner: List<CompiledSelection> = listOf(
    CompiledField.Builder("hasPendingInvite", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * Holds the same seven entries, in the same order, as __currentOutboundEndpoints. At the root,
   * however, this list is typed [Endpoint!] rather than [Endpoint!]!, so the whole list may be
   * null but no single element may be.
   */
  private val __availableEndpoints: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Endpoint", listOf("Endpoint")).selections(EndpointSelections.__root).build(),
    CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("addressableValue", AddressableValue.type.notNull()).build(),
    CompiledField.Builder("channel", ChannelType.type.notNull()).build(),
    CompiledField.Builder("displayValue", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("isInternal", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * All post option fields come from PostOptionsSelections.__root, matched on type PostOptions
   * through __typename.
   */
  private val __postOptions: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("PostOptions", listOf("PostOptions")).selections(PostOptionsSelections.__root).build()
  )

  /**
   * Only the identifier of each scheduled message is selected. At the root the list itself may be
   * null.
   */
  private val __scheduledMessages: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * Only the identity fields of each member entity are selected here. None of the entity detail
   * that primaryEntity receives is included.
   */
  private val __members: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  /**
   * Each callable identity gets its fields from CallableIdentitySelections.__root, matched on type
   * CallableIdentity.
   */
  private val __callableIdentities: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("CallableIdentity", listOf("CallableIdentity")).selections(CallableIdentitySelections.__root).build()
  )

  /**
   * Each contact has four non-null fields. This list is reached only through primaryEntity.
   */
  private val __contacts: List<CompiledSelection> = listOf(
    CompiledField.Builder("type", ContactType.type.notNull()).build(),
    CompiledField.Builder("value", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("displayValue", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("isBlocked", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * Combines the Entity detail fragment with a contacts list typed [ContactInfo!]!. For example,
   * an entity with no contacts must send an empty list, not null.
   */
  private val __primaryEntity: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Entity", listOf("Entity")).selections(EntityDetailSelections.__root).build(),
    CompiledField.Builder("contacts", ContactInfo.type.notNull().list().notNull()).selections(QueryThreadSelections.__contacts).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * Matches __primaryEntity except that contacts is left out, so contact details are selected only
   * for the primary entity.
   */
  private val __assignedToEntity: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Entity", listOf("Entity")).selections(EntityDetailSelections.__root).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * Only id and __typename are selected for each saved query. Their full details are described by
   * SavedThreadQueriesSelections.
   */
  private val __savedThreadQueries: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  /**
   * Holds the same six scalar fields as the outbound endpoint lists, in a different order. It has
   * no Endpoint fragment spread, so participant endpoints carry only these fields.
   */
  private val __endpoint: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("channel", ChannelType.type.notNull()).build(),
    CompiledField.Builder("isInternal", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("displayValue", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("addressableValue", AddressableValue.type.notNull()).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  /**
   * Only the profile id is selected. The profile itself may be null within __entity.
   */
  private val __entityProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * A participant's entity gets only its type, its id and an optional profile, not the Entity
   * detail fragment.
   */
  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("entityProfile", EntityProfile.type).selections(QueryThreadSelections.__entityProfile).build()
  )

  /**
   * Each participant must have both an endpoint and an entity.
   */
  private val __participants1: List<CompiledSelection> = listOf(
    CompiledField.Builder("endpoint", Endpoint.type.notNull())
          .selections(QueryThreadSelections.__endpoint).build(),
    CompiledField.Builder("entity", Entity.type.notNull()).selections(QueryThreadSelections.__entity).build()
  )

  /**
   * The root participants field is a ThreadParticipants object whose own participants field holds
   * the list. For example, a participant's profile id is reached through
   * participants.participants[i].entity.entityProfile.id.
   */
  private val __participants: List<CompiledSelection> = listOf(
    CompiledField.Builder("participants", ThreadParticipant.type.notNull().list().notNull())
          .selections(QueryThreadSelections.__participants1).build()
  )

  /**
   * The top-level thread fields. Here subject, channel, emptyStateTextMarkup and the objects
   * composerEmptyState, externalMessageBlockingOverlay, invitationBanner, primaryEntity and
   * assignedToEntity carry no notNull() wrapper. For example, tags is [String!]! and so is always
   * a list, while members is [Entity!] and may be null as a whole.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("currentOutboundEndpoints", Endpoint.type.notNull().list().notNull()).selections(QueryThreadSelections.__currentOutboundEndpoints).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("lastMessageTimestamp", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("subject", GraphQLString.type).build(),
    CompiledField.Builder("subtitle", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("unread", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("unreadReference", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("allowAddMembers", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("allowDelete", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("allowInvitePatientToSecureThread", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("allowLeave", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("allowRemoveMembers", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("allowArchive", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("allowUpdateSubject", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("readOnly", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("alwaysAllowOutboundCommunication", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("composerEmptyState", EmptyState.type).selections(QueryThreadSelections.__composerEmptyState).build(),
    CompiledField.Builder("externalMessageBlockingOverlay", Overlay.type).selections(QueryThreadSelections.__externalMessageBlockingOverlay).build(),
    CompiledField.Builder("avatar", Avatar.type.notNull()).selections(QueryThreadSelections.__avatar).build(),
    CompiledField.Builder("invitationBanner", InvitationBanner.type).selections(QueryThreadSelections.__invitationBanner).build(),
    CompiledField.Builder("isPatientThread", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("isTeamThread", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("archived", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("starred", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("shareableDeeplink", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("emptyStateTextMarkup", Markup.type).build(),
    CompiledField.Builder("typeIndicator", ThreadTypeIndicator.type.notNull()).build(),
    CompiledField.Builder("tags", GraphQLString.type.notNull().list().notNull()).build(),
    CompiledField.Builder("availableEndpoints", Endpoint.type.notNull().list()).selections(QueryThreadSelections.__availableEndpoints).build(),
    CompiledField.Builder("isSecure", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("postOptions", PostOptions.type.notNull()).selections(QueryThreadSelections.__postOptions).build(),
    CompiledField.Builder("scheduledMessages", ScheduledMessage.type.notNull().list()).selections(QueryThreadSelections.__scheduledMessages).build(),
    CompiledField.Builder("members", Entity.type.notNull().list()).selections(QueryThreadSelections.__members).build(),
    CompiledField.Builder("callableIdentities", CallableIdentity.type.notNull().list()).selections(QueryThreadSelections.__callableIdentities).build(),
    CompiledField.Builder("primaryEntity", Entity.type).selections(QueryThreadSelections.__primaryEntity).build(),
    CompiledField.Builder("assignedToEntity", Entity.type).selections(QueryThreadSelections.__assignedToEntity).build(),
    CompiledField.Builder("savedThreadQueries", SavedThreadQuery.type.notNull().list().notNull()).selections(QueryThreadSelections.__savedThreadQueries).build(),
    CompiledField.Builder("participants", ThreadParticipants.type.notNull()).selections(QueryThreadSelections.__participants).build(),
    CompiledField.Builder("channel", ChannelType.type).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )
}
