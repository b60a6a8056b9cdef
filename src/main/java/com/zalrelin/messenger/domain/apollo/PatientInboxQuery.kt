/*
 * Defines a GraphQL query, run through the Apollo runtime, that fetches the current user's account
 * organizations and, for patient organizations, their saved thread queries. The runtime reads the
 * id, document and name from this class, writes no variables, and parses the response through the
 * generated response adapter into the nested Data, Me, Account and Organization classes.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.PatientInboxQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.selections.PatientInboxQuerySelections
import com.apollographql.apollo3.api.json.JsonWriter

class PatientInboxQuery : Query<PatientInboxQuery.Data> {

  companion object {
    const val OPERATION_ID: String =
        "14869cc5cec3df24ddd7a98c95704abae802483e4c90405b20883cfc564065c1"

    val OPERATION_DOCUMENT: String
      get() =
          "query PatientInbox { me { account { organizations { __typename ... on PatientOrganization { savedThreadQueries { id title __typename } } id } } } }"

    const val OPERATION_NAME: String = "PatientInbox"
  }

  // Takes no variables, so every instance is equal to any other.
  override fun equals(other: Any?): Boolean = other != null && other::class == PatientInboxQuery::class

  /**
   * Hashing on the class keeps all instances in one hash bucket, matching equals.
   */
  override fun hashCode(): Int = PatientInboxQuery::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = PatientInboxQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the selection tree at the "data" field, typed as the schema's Query type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.zalrelin.messenger.domain.apollo.type.Query.type)
        .selections(PatientInboxQuerySelections.__root)
        .build()

  data class Data(
    val me: Me,
  ) : Query.Data

  data class Me(
    val account: Account,
  )

  data class Account(
    val organizations: List<Organization>?,
  )

  /**
   * onPatientOrganization holds the inline fragment's fields and is null for organizations of
   * other types.
   */
  data class Organization(
    val __typename: String,
    val id: String,
    val onPatientOrganization: OnPatientOrganization?,
  )

  data class OnPatientOrganization(
    val savedThreadQueries: List<SavedThreadQuery>?,
  )

  data class SavedThreadQuery(
    val id: String,
    val title: String,
    val __typename: String,
  )
}
