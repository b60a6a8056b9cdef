/*
 * Describes the portInRequestDraft GraphQL query for the Apollo client. It takes one
 * PortInContactsRequestType argument and reads the port-in draft for each organization of the
 * current user's account. The variables adapter writes type, and adapter() parses the reply into
 * the nested data classes. Those classes follow OPERATION_DOCUMENT level by level: Data, the
 * aliased me field, account, the ProviderAccount fragment, then organizations and each draft with
 * its contacts. rootField binds the Query root type to the prebuilt selection set.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.PortInRequestDraftQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.PortInRequestDraftQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.PortInRequestDraftQuerySelections
import com.zalrelin.messenger.domain.apollo.type.PortInContactsRequestType
import com.zalrelin.messenger.domain.apollo.type.Query
import com.apollographql.apollo3.api.json.JsonWriter

data class PortInRequestDraftQuery(
  val type: PortInContactsRequestType,
) : com.apollographql.apollo3.api.Query<PortInRequestDraftQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = PortInRequestDraftQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
    CompiledField
      .Builder(name = "data", type = Query.type)
      .selections(selections = PortInRequestDraftQuerySelections.__root)
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PortInRequestDraftQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val portInRequestDraft: PortInRequestDraft,
  ) : com.apollographql.apollo3.api.Query.Data

  data class PortInRequestDraft(
    val account: Account,
  )

  data class Account(
    val __typename: String,
    val onProviderAccount: OnProviderAccount?,
  )

  data class OnProviderAccount(
    val organizations: List<Organization>?,
  )

  data class Organization(
    val portInContactsRequestDraft: PortInContactsRequestDraft,
    val id: String,
    val __typename: String,
  )

  data class PortInContactsRequestDraft(
    val id: String,
    val portInContactsFormURL: String?,
    val contacts: List<Contact>?,
  )

  data class Contact(
    val label: String?,
    val value: String,
  )

  companion object {
    const val OPERATION_ID: String = "0ab3330b11f7690f1534c4fcab067bf6706aa4bdd3b61f0388a86fb4f84a66df"

    val OPERATION_DOCUMENT: String
      get() = "query portInRequestDraft(${'$'}type: PortInContactsRequestType!) { portInRequestDraft: me { account { __typename ... on ProviderAccount { organizations { portInContactsRequestDraft(type: ${'$'}type) { id portInContactsFormURL contacts { label value } } id __typename } } } } }"

    const val OPERATION_NAME: String = "portInRequestDraft"
  }
}
