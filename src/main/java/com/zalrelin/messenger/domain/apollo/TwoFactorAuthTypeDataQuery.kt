/*
 * Fetches, with no variables, the signed-in account's two-factor settings and the list of
 * two-factor options offered, as an Apollo GraphQL query. The nested data classes mirror the
 * response shape: the account carries patient or provider fields depending on its runtime type,
 * each with its organizations. The response adapter turns the JSON reply into Data, rootField
 * gives Apollo the selection tree, and id, document and name identify the operation.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.TwoFactorAuthTypeDataQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.selections.TwoFactorAuthTypeDataQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType

class TwoFactorAuthTypeDataQuery() : com.apollographql.apollo3.api.Query<TwoFactorAuthTypeDataQuery.Data> {
  data class Data(
    val me: Me,
    val twoFactorAuthAvailableOptions: TwoFactorAuthAvailableOptions,
  ) : com.apollographql.apollo3.api.Query.Data

  data class Me(
    val account: Account,
  )

  /**
   * __typename names the account's concrete type; onPatientAccount and onProviderAccount come from
   * the two inline fragments, and each is null when the type doesn't match that fragment.
   */
  data class Account(
    val __typename: String,
    val onPatientAccount: OnPatientAccount?,
    val onProviderAccount: OnProviderAccount?,
  )

  data class OnPatientAccount(
    val twoFactorAuthType: TwoFactorAuthType,
    val twoFactorAuthEnabled: Boolean,
    val organizations: List<Organization>?,
  )

  data class Organization(
    val __typename: String,
    val id: String,
    val onPatientOrganization: OnPatientOrganization,
  )

  data class OnPatientOrganization(
    val id: String,
    val allowEmailTwoFactorAuthentication: Boolean,
  )

  data class OnProviderAccount(
    val twoFactorAuthType: TwoFactorAuthType,
    val twoFactorAuthEnabled: Boolean,
    val organizations: List<Organization1>?,
  )

  /**
   * Provider-side counterpart of Organization; the suffix keeps the two same-named selections
   * apart as distinct classes.
   */
  data class Organization1(
    val __typename: String,
    val id: String,
    val onProviderOrganization: OnProviderOrganization,
  )

  data class OnProviderOrganization(
    val id: String,
    val allowEmailTwoFactorAuthentication: Boolean,
  )

  data class TwoFactorAuthAvailableOptions(
    val isTwoFactorAuthEnabled: Boolean,
    val options: List<Option>?,
  )

  /**
   * twoFactorAuthType and optionDisabledMessageDetails are nullable here, while heading,
   * description and disabled are always present.
   */
  data class Option(
    val heading: String,
    val description: String,
    val twoFactorAuthType: TwoFactorAuthType?,
    val disabled: Boolean,
    val optionDisabledMessageDetails: OptionDisabledMessageDetails?,
  )

  data class OptionDisabledMessageDetails(
    val title: String?,
    val message: String?,
  )

  /**
   * The query holds no state, so any two instances are equal and hashCode returns the same
   * class-based value for all of them, keeping the two consistent.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == TwoFactorAuthTypeDataQuery::class

  override fun hashCode(): Int = TwoFactorAuthTypeDataQuery::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This query has no variables to serialize.
  }

  override fun adapter(): Adapter<Data> = TwoFactorAuthTypeDataQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Query type, with its child selections
   * taken from the generated selections object.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
      .selections(TwoFactorAuthTypeDataQuerySelections.__root).build()

  companion object {
    // Fixed identifier returned by id(), kept alongside the document text.
    const val OPERATION_ID: String = "eabde2d805286c8acb188c807513795fb1c07c7455aee72f6d60ca219e7ab1e6"
    // Must stay in step with the data classes and the response adapter, since the reply is parsed
    // into those shapes.
    val OPERATION_DOCUMENT: String
      get() = "query twoFactorAuthTypeData { me { account { __typename ... on PatientAccount { twoFactorAuthType twoFactorAuthEnabled organizations { __typename id ... on PatientOrganization { id allowEmailTwoFactorAuthentication } } } ... on ProviderAccount { twoFactorAuthType twoFactorAuthEnabled organizations { __typename id ... on ProviderOrganization { id allowEmailTwoFactorAuthentication } } } } } twoFactorAuthAvailableOptions { isTwoFactorAuthEnabled options { heading description twoFactorAuthType disabled optionDisabledMessageDetails { title message } } } }"

    const val OPERATION_NAME: String = "twoFactorAuthTypeData"
  }
}
