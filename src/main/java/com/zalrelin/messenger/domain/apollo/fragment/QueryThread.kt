/*
 * Holds the typed result of a GraphQL thread fragment as a tree of immutable data classes rooted
 * at QueryThread. Scalar fields sit on the root, and each selected object becomes a nested class.
 * Where a selection spreads another fragment, the nested class pairs its __typename with that
 * fragment's own data class. Values are fixed at construction. Instances compare by value and
 * change only through copy.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.apollo.type.ThreadTypeIndicator

/**
 * Implementing Fragment.Data marks this as fragment data for Apollo. Nullable lists such as
 * members, scheduledMessages and callableIdentities can be null as distinct from empty, while
 * currentOutboundEndpoints, tags and savedThreadQueries are never null.
 */
data class QueryThread(
  val currentOutboundEndpoints: List<CurrentOutboundEndpoint>,
  val id: String,
  val lastMessageTimestamp: Int,
  val title: String,
  val subject: String?,
  val subtitle: String,
  val unread: Boolean,
  val unreadReference: Boolean,
  val allowAddMembers: Boolean,
  val allowDelete: Boolean,
  val allowInvitePatientToSecureThread: Boolean,
  val allowLeave: Boolean,
  val allowRemoveMembers: Boolean,
  val allowArchive: Boolean,
  val allowUpdateSubject: Boolean,
  val readOnly: Boolean,
  @Deprecated(message = "No longer supported")
  val alwaysAllowOutboundCommunication: Boolean,
  val composerEmptyState: ComposerEmptyState?,
  val externalMessageBlockingOverlay: ExternalMessageBlockingOverlay?,
  val avatar: Avatar,
  val invitationBanner: InvitationBanner?,
  val isPatientThread: Boolean,
  val isTeamThread: Boolean,
  val archived: Boolean,
  val starred: Boolean,
  val shareableDeeplink: String,
  val emptyStateTextMarkup: String?,
  val typeIndicator: ThreadTypeIndicator,
  val tags: List<String>,
  @Deprecated(message = "No longer supported")
  val availableEndpoints: List<AvailableEndpoint>?,
  val isSecure: Boolean,
  val postOptions: PostOptions,
  val scheduledMessages: List<ScheduledMessage>?,
  val members: List<Member>?,
  val callableIdentities: List<CallableIdentity>?,
  val primaryEntity: PrimaryEntity?,
  val assignedToEntity: AssignedToEntity?,
  val savedThreadQueries: List<SavedThreadQuery>,
  val participants: Participants,
  val channel: ChannelType?,
  val __typename: String,
) : Fragment.Data {
  // Has the same fields as CurrentOutboundEndpoint but is a separate type, so a value of one never
  // equals or substitutes for the other.
  data class AvailableEndpoint(
    val __typename: String,
    val id: String,
    val addressableValue: String,
    val channel: ChannelType,
    val displayValue: String,
    val isInternal: Boolean,
    val endpoint: com.zalrelin.messenger.domain.apollo.fragment.Endpoint,
  )

  // The fully qualified name is required because inside QueryThread a bare PostOptions resolves to
  // this nested class itself.
  data class PostOptions(
    val __typename: String,
    val postOptions: com.zalrelin.messenger.domain.apollo.fragment.PostOptions,
  )

  data class ScheduledMessage(
    val id: String,
  )

  data class Member(
    val id: String,
    val __typename: String,
  )

  // Qualified for the same reason as PostOptions, since the nested name shadows the fragment
  // class.
  data class CallableIdentity(
    val __typename: String,
    val callableIdentity: com.zalrelin.messenger.domain.apollo.fragment.CallableIdentity,
  )

  // Unlike AssignedToEntity it also carries contacts, which may be empty but never null.
  data class PrimaryEntity(
    val __typename: String,
    val contacts: List<Contact>,
    val id: String,
    val entityDetail: EntityDetail,
  )

  data class AssignedToEntity(
    val __typename: String,
    val id: String,
    val entityDetail: EntityDetail,
  )

  data class SavedThreadQuery(
    val id: String,
    val __typename: String,
  )

  // Wraps the list in its own object, so readers reach each Participant through
  // participants.participants.
  data class Participants(
    val participants: List<Participant>,
  )

  data class InvitationBanner(
    val hasPendingInvite: Boolean,
  )

  data class CurrentOutboundEndpoint(
    val __typename: String,
    val id: String,
    val addressableValue: String,
    val channel: ChannelType,
    val displayValue: String,
    val isInternal: Boolean,
    val endpoint: com.zalrelin.messenger.domain.apollo.fragment.Endpoint,
  )

  data class ExternalMessageBlockingOverlay(
    val message: String,
  )

  // buttonText and buttonURL are nullable independently, so a message may come with either, both
  // or neither.
  data class ComposerEmptyState(
    val buttonText: String?,
    val buttonURL: String?,
    val message: String,
  )

  // Qualified for the same reason as PostOptions.
  data class Avatar(
    val __typename: String,
    val avatar: com.zalrelin.messenger.domain.apollo.fragment.Avatar,
  )

  // Participant refers to this nested Endpoint, while the endpoint fields of AvailableEndpoint and
  // CurrentOutboundEndpoint use the fragment class of the same name.
  data class Endpoint(
    val id: String,
    val channel: ChannelType,
    val isInternal: Boolean,
    val displayValue: String,
    val addressableValue: String,
    val __typename: String,
  )

  data class Contact(
    val type: ContactType,
    val value: String,
    val displayValue: String,
    val isBlocked: Boolean,
  )

  data class EntityProfile(
    @Deprecated(message = "No longer supported")
    val id: String,
  )

  data class Participant(
    val endpoint: Endpoint,
    val entity: Entity,
  )

  // entityProfile may be null, and its only field is deprecated.
  data class Entity(
    val __typename: String,
    val id: String,
    val entityProfile: EntityProfile?,
  )
}
