/*
 * Defines the GraphQL operation that fetches one entity by id with the Apollo Kotlin runtime,
 * together with the nested immutable classes its response is parsed into. The query object carries
 * the two variables, serializeVariables writes them through the variables adapter, and adapter()
 * parses a reply into Data, whose single entity field holds the whole tree. The nested classes
 * mirror the selection set in OPERATION_DOCUMENT, and where a selection spreads a fragment the
 * class pairs __typename with a fragment object. The document string, the operation id, the
 * selections used by rootField and both adapters describe the same shape, so they must change
 * together.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.EntityQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.EntityQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.Avatar
import com.zalrelin.messenger.domain.apollo.fragment.ContactInfoNonProvisioned
import com.zalrelin.messenger.domain.apollo.fragment.DuplicateEntity
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge
import com.zalrelin.messenger.domain.apollo.selections.EntityQuerySelections
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.CommunicationAction
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.Gender
import com.zalrelin.messenger.domain.apollo.type.ScheduledDeletionStatus
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter

data class EntityQuery(
  val id: String,
  val includeComposerOverlay: Optional<Boolean?> = Optional.Absent,
) : Query<EntityQuery.Data> {
  /**
   * Root of the parsed response; entity is non-null here, so the response adapter must find an
   * entity object under the root entity(id:) field.
   */
  public data class Data(
    val entity: Entity,
  ) : Query.Data

  /**
   * Fields of the top-level entity in the order the document selects them; the nullable ones are
   * the ones allowed to be absent or null in the reply. The timestamp fields are kept as Double
   * values exactly as received.
   */
  public data class Entity(
    public val id: String,
    public val firstName: String?,
    public val middleInitial: String?,
    public val lastName: String?,
    public val groupName: String?,
    public val displayName: String,
    public val note: String?,
    public val allowAddToExistingEntity: Boolean,
    public val allowEditCategory: Boolean,
    public val allowCreateNewEntity: Boolean,
    public val allowModifyContactMembers: Boolean,
    public val allowDelete: Boolean,
    public val initials: String,
    public val hasAccount: Boolean,
    public val hasProfile: Boolean,
    public val allowEdit: Boolean,
    public val saved: Boolean,
    public val gender: Gender,
    public val genderDetail: String?,
    public val pronouns: String?,
    public val tags: List<String>,
    public val category: EntityCategory,
    public val description: String,
    public val supportedCommunicationActions: List<CommunicationAction>,
    public val connectedTimestamp: Double?,
    public val lastSeen: Double?,
    public val deleteDisallowedReason: String,
    public val protectedFieldsAccess: ProtectedFieldsAccess,
    public val dob: Dob?,
    public val avatarObject: AvatarObject,
    public val invitationBanner: InvitationBanner?,
    public val isGroup: Boolean,
    public val isPhone: Boolean,
    public val isInternal: Boolean,
    public val contacts: List<Contact>,
    public val endpoints: List<Endpoint>,
    public val associatedThreads: AssociatedThreads?,
    public val linkedEntities: List<LinkedEntity>,
    public val entityProfile: EntityProfile?,
    public val accountDeletionRequest: AccountDeletionRequest?,
    public val deactivatedAccounts: List<DeactivatedAccount>?,
    public val hasPotentialDuplicateContacts: Boolean,
    public val potentialDuplicateContacts: List<PotentialDuplicateContact>,
    public val __typename: String,
  )

  /**
   * Present only through ProtectedFieldsAccess.protectedFields, which is itself nullable, so
   * callers must handle a missing block even when canAccess is read first.
   */
  public data class ProtectedFields(
    public val customFields: List<CustomField>,
    public val contactMembers: List<ContactMember>,
  )

  /**
   * The value property is backquoted because value is a soft keyword in Kotlin.
   */
  public data class CustomField(
    public val id: String,
    public val name: String,
    public val `value`: String,
    public val allowEditName: Boolean,
    public val allowDelete: Boolean,
    public val __typename: String,
  )

  /**
   * Pairs the member id with the full EntityDetail fragment; the fragment also selects id, so the
   * same id is reachable in two places.
   */
  public data class ContactMember(
    public val __typename: String,
    public val id: String,
    public val entityDetail: EntityDetail,
  )

  /**
   * Date of birth split into three Ints; the type enforces no range, for example nothing here
   * rejects month 13.
   */
  public data class Dob(
    public val day: Int,
    public val month: Int,
    public val year: Int,
  )

  /**
   * Wraps the Avatar fragment, which itself spreads Image; the same wrapper shape is reused inside
   * EntityDetail and ThreadEdge.
   */
  public data class AvatarObject(
    public val __typename: String,
    public val avatar: Avatar,
  )

  /**
   * invitedTimestamp is nullable even when hasPendingInvite is true; the two flags are not tied
   * together here.
   */
  public data class InvitationBanner(
    public val hasPendingInvite: Boolean,
    public val invitedTimestamp: Double?,
  )

  /**
   * Each contact carries only the ContactInfoNonProvisioned fragment: id, type, value,
   * displayValue and label.
   */
  public data class Contact(
    public val __typename: String,
    public val contactInfoNonProvisioned: ContactInfoNonProvisioned,
  )

  /**
   * One thread edge from associatedThreads; externalMessageBlockingOverlay inside its node is only
   * filled when includeComposerOverlay is true.
   */
  public data class Edge(
    public val __typename: String,
    public val threadEdge: ThreadEdge,
  )

  /**
   * The query selects these fields both flat and through the Endpoint fragment, so id, channel,
   * displayValue, addressableValue and isInternal appear twice. The fragment type is written fully
   * qualified because this nested class shares its simple name.
   */
  public data class Endpoint(
    public val __typename: String,
    public val id: String,
    public val addressableValue: String,
    public val channel: ChannelType,
    public val displayValue: String,
    public val isInternal: Boolean,
    public val endpoint: com.zalrelin.messenger.domain.apollo.fragment.Endpoint,
  )

  /**
   * Candidate duplicate of the entity, read alongside hasPotentialDuplicateContacts; nothing in
   * this class links the flag to the list being non-empty.
   */
  public data class PotentialDuplicateContact(
    public val __typename: String,
    public val id: String,
    public val duplicateEntity: DuplicateEntity,
  )

  /**
   * Only deletedOn is nullable; the creation and deletion-request timestamps are always present
   * for each listed account.
   */
  public data class DeactivatedAccount(
    public val accountID: String,
    public val createdOnTimestamp: Double,
    public val deletedOn: Double?,
    public val deletionRequestedOnTimestamp: Double,
  )

  public data class AccountDeletionRequest(
    public val requestedAt: Double,
    public val status: ScheduledDeletionStatus,
  )

  /**
   * Only the profile id is selected; a null entityProfile means the entity has no profile object
   * in the reply.
   */
  public data class EntityProfile(
    public val id: String,
  )

  public data class AssociatedThreads(
    public val edges: List<Edge>,
  )

  /**
   * Entity referenced by a [LinkedEntity].
   */
  public data class Entity1(
    public val __typename: String,
    public val id: String,
    public val entityDetail: EntityDetail,
  )

  /**
   * canAccess and protectedFields come back as separate fields of one object.
   */
  public data class ProtectedFieldsAccess(
    public val canAccess: Boolean,
    public val protectedFields: ProtectedFields?,
  )

  /**
   * A linked entity plus a free-text description of the link.
   */
  public data class LinkedEntity(
    public val description: String,
    public val entity: Entity1,
  )

  public companion object {
    // Same string that id() returns; keep the two identical, since the constant and the method
    // otherwise disagree about which operation this is.
    public const val OPERATION_ID: String =
        "01f0c29c60b4593bb894de7b51cecb29bbba576d2b331b330a851084362b94d6"

    public const val OPERATION_NAME: String = "entity"

    // Full query text including every fragment it spreads, directly or through another fragment;
    // SimplePostOptions and Image are reached only that way. The \$ escapes keep literal GraphQL
    // variable names inside the Kotlin string.
    public val OPERATION_DOCUMENT: String
      get() = "query entity(\$id: ID!, \$includeComposerOverlay: Boolean = false ) { entity(id: \$id) { id firstName middleInitial lastName groupName displayName note allowAddToExistingEntity allowEditCategory allowCreateNewEntity allowModifyContactMembers allowDelete initials hasAccount hasProfile allowEdit saved gender genderDetail pronouns tags category description supportedCommunicationActions connectedTimestamp lastSeen deleteDisallowedReason protectedFieldsAccess { canAccess protectedFields { customFields { id name value allowEditName allowDelete __typename } contactMembers { __typename ...EntityDetail id } } } dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite invitedTimestamp } isGroup isPhone isInternal contacts { __typename ...ContactInfoNonProvisioned } endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } associatedThreads { edges { __typename ...ThreadEdge } } linkedEntities { description entity { __typename ...EntityDetail id } } entityProfile { id } accountDeletionRequest { requestedAt status } deactivatedAccounts { accountID createdOnTimestamp deletedOn deletionRequestedOnTimestamp } hasPotentialDuplicateContacts potentialDuplicateContacts { __typename ...DuplicateEntity id } __typename } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }  fragment ContactInfoNonProvisioned on ContactInfo { id type value displayValue label }  fragment SimplePostOptions on PostOptions { allowCarePlanAttachments allowInternalMessages allowNonInternalMessages allowPagingForNonInternalMessages allowPatientInitiatedVisits allowPaymentRequestAttachments allowScheduledMessages allowVideoAttachments allowVisitAttachments allowedAttachmentMIMETypes allowProfileAttachments }  fragment ThreadEdge on ThreadEdge { node { id lastMessageTimestamp subject subtitle tags allowArchive unread isSecure archived starred readOnly alwaysAllowOutboundCommunication typeIndicator isTeamThread avatar { __typename ...Avatar } postOptions { __typename ...SimplePostOptions } externalMessageBlockingOverlay @include(if: \$includeComposerOverlay) { message } availableEndpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } unresolvedPageCount organizationID assignedToEntity { id avatarObject { __typename ...Avatar } __typename } __typename } titleMarkup subtitleMarkup bodyMarkup displayTimestamp pageID focusedMessageID displayInternalEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } }  fragment DuplicateEntity on Entity { id displayName allowDelete deleteDisallowedReason tags avatarObject { __typename ...Avatar } isGroup isInternal members { id __typename } __typename }"
  }

  /**
   * Parses the response JSON into Data via the object form of the generated response adapter.
   */
  override fun adapter(): Adapter<Data> = EntityQuery_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Repeats OPERATION_ID as a literal, so an edit to the query needs both updated.
   */
  override fun id(): String = "01f0c29c60b4593bb894de7b51cecb29bbba576d2b331b330a851084362b94d6"

  /**
   * Matches OPERATION_NAME and the name after the query keyword in the document.
   */
  override fun name(): String = "entity"

  /**
   * Builds the root field named data of the schema Query type, with EntityQuerySelections.__root
   * as its selection tree, giving the runtime a field-level view of the operation apart from the
   * document string.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Query.type)
          .selections(EntityQuerySelections.__root)
          .build()

  /**
   * Declared to throw IOException so Java callers see the checked exception that writing to the
   * JsonWriter may raise.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this whole query so the adapter can write both id and includeComposerOverlay.
    EntityQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }
}
