/*
 * Describes the voiceCallData GraphQL query and its typed result for the Apollo Kotlin runtime.
 * The five constructor properties are the variables, and serializeVariables writes them as JSON.
 * The response is parsed by the Data adapter into the nested classes below, whose shapes mirror
 * the selections in OPERATION_DOCUMENT. The result combines the call itself, the caller's
 * organizations with their merge and transfer permissions, the thread for the call and an optional
 * entity.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.VoiceCallDataQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.VoiceCallDataQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.VoiceCallDataQuerySelections
import com.zalrelin.messenger.domain.apollo.type.DisallowDirectCallTransferReason
import com.zalrelin.messenger.domain.apollo.type.DisallowMergeCallReason
import com.zalrelin.messenger.domain.apollo.type.DisallowWarmCallTransferReason
import com.zalrelin.messenger.domain.apollo.type.Query
import java.io.IOException

data class VoiceCallDataQuery(
  val callSID: String,
  val organizationID: String,
  val includeInactiveParticipants: Boolean,
  val entityId: String,
  val includeEntity: Boolean,
) : com.apollographql.apollo3.api.Query<VoiceCallDataQuery.Data> {
  /**
   * obj() wraps the generated Data adapter so it reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = VoiceCallDataQuery_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Ties the root "data" field of the Query type to the generated selection tree, so the runtime
   * knows which fields this operation covers.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
    .selections(VoiceCallDataQuerySelections.__root)
    .build()

  /**
   * Variables are written by the generated adapter. entityId is declared ID! in the document, so
   * it is sent even when includeEntity is false.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = VoiceCallDataQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  data class Data(
    val voiceCall: VoiceCall,
    val me: Me,
    val threadForCall: ThreadForCall,
    val entity: Entity?,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * __typename is read alongside the VoiceCall fragment fields, which are held in the nested
   * fragment object.
   */
  data class VoiceCall(
    val __typename: String,
    val voiceCall: com.zalrelin.messenger.domain.apollo.fragment.VoiceCall,
  )

  data class Me(
    val account: Account,
  )

  data class Account(
    val id: String,
    val organizations: List<Organization>?,
  )

  /**
   * onProviderOrganization comes from an inline fragment. It is non-null only when the
   * organization's __typename is ProviderOrganization, and null for every other organization type.
   */
  data class Organization(
    val __typename: String,
    val id: String,
    val onProviderOrganization: OnProviderOrganization?,
  )

  data class OnProviderOrganization(
    val allowMergeCall: AllowMergeCall,
    val allowDirectCallTransfer: AllowDirectCallTransfer,
    val allowWarmCallTransfer: AllowWarmCallTransfer,
  )

  /**
   * disallowReason is nullable because the schema allows it to be absent, for example when allow
   * is true.
   */
  data class AllowMergeCall(
    val allow: Boolean,
    val disallowReason: DisallowMergeCallReason?,
    val maximumCallParticipants: Int,
  )

  data class AllowDirectCallTransfer(
    val allow: Boolean,
    val disallowReason: DisallowDirectCallTransferReason?,
  )

  data class AllowWarmCallTransfer(
    val allow: Boolean,
    val disallowReason: DisallowWarmCallTransferReason?,
  )

  data class ThreadForCall(
    val id: String,
    val __typename: String,
  )

  data class Entity(
    val hasPotentialDuplicateContacts: Boolean,
    val potentialDuplicateContacts: List<PotentialDuplicateContact>,
    val id: String,
    val __typename: String,
  )

  data class PotentialDuplicateContact(
    val id: String,
    val __typename: String,
  )

  companion object {
    /**
     * Returned by id() and kept as a fixed string.
     */
    const val OPERATION_ID: String = "ee7c6d5ea86a1f561b904a6eadb5af4a64bfeca3a2b5ab33508f9071c6a80ee7"

    /**
     * A getter, so the concatenation is evaluated on each access. The three fragment definitions
     * appended at the end are needed because the query's spreads reference them by name.
     */
    val OPERATION_DOCUMENT: String
      get() = "query voiceCallData("+
        "\$callSID: String!, \$organizationID: ID!, \$includeInactiveParticipants: Boolean!, \$entityId: ID!, \$includeEntity: Boolean!"+
        ") "+
        "{ voiceCall(callSID: \$callSID, organizationID: \$organizationID, includeInactiveParticipants: \$includeInactiveParticipants) { "+
        "__typename "+
        "...VoiceCall"+
        " } "+
        "me { account { id organizations { "+
        "__typename "+
        "id "+
        "... on ProviderOrganization { allowMergeCall { allow disallowReason maximumCallParticipants } allowDirectCallTransfer { allow disallowReason } allowWarmCallTransfer { allow disallowReason } }"+
        " } } } threadForCall(callSID: \$callSID) { id __typename } entity(id: \$entityId) @include(if: \$includeEntity) { hasPotentialDuplicateContacts potentialDuplicateContacts { id __typename } id __typename } }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment Participant on VoiceCallParticipant { active callSID status type }  fragment VoiceCall on VoiceCall { created internalEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } requestingDeviceTypeCallSID participantGroups { id type displayName subtitle participants { __typename ...Participant } phoneTreeInfo created onHold } }"

    const val OPERATION_NAME: String = "voiceCallData"
  }
}
