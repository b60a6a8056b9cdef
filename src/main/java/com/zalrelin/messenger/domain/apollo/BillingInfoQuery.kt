/*
 * Defines a typed Apollo GraphQL query that fetches one organization's billing details by ID.
 * `serializeVariables` writes `organizationID` through the variables adapter, and `adapter()`
 * parses the JSON reply into the nested `Data` classes. `rootField()` gives the same selection
 * tree as compiled data. The nested classes follow the query text: fields from the
 * `ProviderOrganization` type condition sit in their own class, and each named fragment is wrapped
 * in a holder class next to its `__typename`.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.BillingInfoQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.BillingInfoQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.BusinessAddress
import com.zalrelin.messenger.domain.apollo.fragment.SpruceSubscription
import com.zalrelin.messenger.domain.apollo.selections.BillingInfoQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * `organizationID` is the only variable, bound to the non-null `$organizationID: ID!` in the
 * document.
 */
data class BillingInfoQuery(
  val organizationID: String
) : com.apollographql.apollo3.api.Query<BillingInfoQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    BillingInfoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * `obj()` wraps the response adapter so that `Data` is read from a JSON object.
   */
  override fun adapter(): Adapter<Data> = BillingInfoQuery_ResponseAdapter.Data.obj()

  /**
   * The compiled selections must match `OPERATION_DOCUMENT`, with the selections rooted at the
   * "data" field of type `Query`.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
      .selections(BillingInfoQuerySelections.__root).build()

  companion object {
    const val OPERATION_ID: String =
        "64df7e47c7df93d94309ac4ff85fb446d8226a11fbe06d47a6b3cc3a7988261d"

    const val OPERATION_NAME: String = "BillingInfo"

    // The getter joins three pieces: the operation, then the two fragment definitions it spreads
    // by name.
    val OPERATION_DOCUMENT: String
      get() = "query BillingInfo(\$organizationID: ID!) { organization(id: \$organizationID) { __typename ... on ProviderOrganization { trialEndDate subscription { __typename ...SpruceSubscription } allowViewBilling allowModifyPaymentMethod allowModifyPlan activeProviderCount entities(includeTypes: [PROVIDER]) { id isInternal __typename } customerBusinessAddress { __typename ...BusinessAddress } } id } } " +
          " fragment SpruceSubscription on SpruceSubscription { billingEmail paymentInformationDescription plan planDisplayName seatCount } " +
          " fragment BusinessAddress on BusinessAddress { addressCity addressCountry addressLine1 addressLine2 addressState addressZip }"
  }

  data class Data(
    val organization: Organization
  ) : com.apollographql.apollo3.api.Query.Data

  data class Organization(
    val __typename: String,
    val id: String,
    val onProviderOrganization: OnProviderOrganization?
  )

  data class OnProviderOrganization(
    val trialEndDate: Double?,
    val subscription: Subscription?,
    val allowViewBilling: Boolean,
    val allowModifyPaymentMethod: Boolean,
    val allowModifyPlan: Boolean,
    val activeProviderCount: Int,
    val entities: List<Entity>,
    val customerBusinessAddress: CustomerBusinessAddress?
  )

  /**
   * This class pairs `__typename` with the `SpruceSubscription` fragment data.
   */
  data class Subscription(
    val __typename: String,
    val spruceSubscription: SpruceSubscription
  )

  data class Entity(
    val id: String,
    val isInternal: Boolean,
    val __typename: String
  )

  /**
   * This class pairs `__typename` with the `BusinessAddress` fragment data.
   */
  data class CustomerBusinessAddress(
    val __typename: String,
    val businessAddress: BusinessAddress
  )
}
