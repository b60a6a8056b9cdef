/*
 * Converts the billing-info query's JSON response to and from BillingInfoQuery model objects, with
 * one stateless adapter object for each response type. Data reads the organization. Organization
 * reads only __typename and id, and when the type is ProviderOrganization it rewinds and reads the
 * same JSON object again through OnProviderOrganization, which nests the Subscription, Entity and
 * CustomerBusinessAddress adapters. Subscription and CustomerBusinessAddress likewise read only
 * __typename, then rewind and pass the whole object to the SpruceSubscription and BusinessAddress
 * fragment adapters. Rewinding only works because each parent opens these objects with obj(true).
 * On the way back, toJson merges type-condition and fragment fields into the same JSON object.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.BillingInfoQuery
import com.zalrelin.messenger.domain.apollo.fragment.BusinessAddressImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.SpruceSubscriptionImpl_ResponseAdapter

object BillingInfoQuery_ResponseAdapter {
  /**
   * @see [com.zalrelin.messenger.domain.apollo.BillingInfoQuery.Data]
   */
  object Data : Adapter<BillingInfoQuery.Data> {
    /**
     * selectName returns the position of the matched name in this list, so the branch numbers in
     * fromJson must stay aligned with the list order.
     */
    val RESPONSE_NAMES: List<String> = listOf("organization")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BillingInfoQuery.Data {
      var organization: BillingInfoQuery.Organization? = null
      // The loop runs until selectName gives a result other than a listed index, so known fields
      // may arrive in any order.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the organization object, which lets Organization.fromJson rewind to
          // its start and read it a second time.
          0 -> organization = Organization.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A response without an organization field throws a NullPointerException here instead of
      // building a Data with a null organization.
      return BillingInfoQuery.Data(
        organization = organization!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BillingInfoQuery.Data
    ) {
      writer.name("organization")
      // This uses the same buffered wrapper as the read side, so writing mirrors the shape that
      // fromJson expects.
      Organization.obj(true).toJson(writer, customScalarAdapters, value.organization)
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.BillingInfoQuery.Organization]
   */
  object Organization : Adapter<BillingInfoQuery.Organization> {
    /**
     * Only these two keys are read on the first pass, and the provider-specific keys are left for
     * the second pass after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BillingInfoQuery.Organization {
      var __typename: String? = null
      var id: String? = null
      // This stays null unless the typename check below matches, which gives callers a null for
      // organizations of any other type.
      var onProviderOrganization: BillingInfoQuery.OnProviderOrganization? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The type decision below needs the typename, so a response that lacks it fails here with an
      // IllegalStateException carrying this message.
      check(__typename != null) {
        "__typename was not found"
      }

      // The typename is tested against the set {"ProviderOrganization"}: "ProviderOrganization"
      // passes, and any other typename skips the second pass.
      if (possibleTypes("ProviderOrganization").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The reader goes back to the start of the buffered organization object, so
        // OnProviderOrganization sees trialEndDate, entities and the other fields that the first
        // loop passed over.
        reader.rewind()
        onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)
      }
      return BillingInfoQuery.Organization(
        __typename = __typename,
        id = id!!,
        onProviderOrganization = onProviderOrganization
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BillingInfoQuery.Organization
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // No field name is written before this call, because the provider fields are written inline
      // into the organization object.
      if (value.onProviderOrganization != null) {
        OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
      }
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.BillingInfoQuery.CustomerBusinessAddress]
   */
  object CustomerBusinessAddress : Adapter<BillingInfoQuery.CustomerBusinessAddress> {
    /**
     * Only the typename is read here, and the address fields themselves are read by the fragment
     * adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BillingInfoQuery.CustomerBusinessAddress {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The rewind depends on the obj(true) wrapper in OnProviderOrganization, and it lets the
      // fragment adapter read the whole object, __typename included.
      reader.rewind()
      val businessAddress = BusinessAddressImpl_ResponseAdapter.BusinessAddress.fromJson(reader, customScalarAdapters)
      return BillingInfoQuery.CustomerBusinessAddress(
        __typename = __typename!!,
        businessAddress = businessAddress
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BillingInfoQuery.CustomerBusinessAddress
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same object right after __typename, with no nested
      // key.
      BusinessAddressImpl_ResponseAdapter.BusinessAddress.toJson(writer, customScalarAdapters, value.businessAddress)
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.BillingInfoQuery.Subscription]
   */
  object Subscription : Adapter<BillingInfoQuery.Subscription> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BillingInfoQuery.Subscription {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // As with the address, the rewind relies on Subscription.obj(true) in OnProviderOrganization
      // and hands the full object to the fragment adapter.
      reader.rewind()
      val spruceSubscription = SpruceSubscriptionImpl_ResponseAdapter.SpruceSubscription.fromJson(reader, customScalarAdapters)
      return BillingInfoQuery.Subscription(
        __typename = __typename!!,
        spruceSubscription = spruceSubscription
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BillingInfoQuery.Subscription
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SpruceSubscriptionImpl_ResponseAdapter.SpruceSubscription.toJson(writer, customScalarAdapters, value.spruceSubscription)
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.BillingInfoQuery.Entity]
   */
  object Entity : Adapter<BillingInfoQuery.Entity> {
    /**
     * All three fields are required, and toJson writes them in this same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "isInternal", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BillingInfoQuery.Entity {
      var id: String? = null
      var isInternal: Boolean? = null
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing id, isInternal or __typename throws a NullPointerException, so one incomplete
      // entity fails the whole response.
      return BillingInfoQuery.Entity(
        id = id!!,
        isInternal = isInternal!!,
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BillingInfoQuery.Entity
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("isInternal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isInternal)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.BillingInfoQuery.OnProviderOrganization]
   */
  object OnProviderOrganization : Adapter<BillingInfoQuery.OnProviderOrganization> {
    /**
     * The indices run from 0 (trialEndDate) to 7 (customerBusinessAddress) and must match the when
     * branches below one for one.
     */
    val RESPONSE_NAMES: List<String> = listOf("trialEndDate", "subscription",
        "allowViewBilling", "allowModifyPaymentMethod", "allowModifyPlan", "activeProviderCount",
        "entities", "customerBusinessAddress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BillingInfoQuery.OnProviderOrganization {
      // trialEndDate, subscription and customerBusinessAddress may stay null, while the other five
      // fields are asserted non-null when the result is built.
      var trialEndDate: Double? = null
      var subscription: BillingInfoQuery.Subscription? = null
      var allowViewBilling: Boolean? = null
      var allowModifyPaymentMethod: Boolean? = null
      var allowModifyPlan: Boolean? = null
      var activeProviderCount: Int? = null
      var entities: List<BillingInfoQuery.Entity>? = null
      var customerBusinessAddress: BillingInfoQuery.CustomerBusinessAddress? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() accepts a JSON null and stores it as a Kotlin null instead of failing
          // inside DoubleAdapter.
          0 -> trialEndDate = DoubleAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> subscription = Subscription.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> allowViewBilling = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> allowModifyPaymentMethod = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> allowModifyPlan = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> activeProviderCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Entity does not rewind, so obj() reads each array element unbuffered, and list()
          // expects a JSON array.
          6 -> entities = Entity.obj().list().fromJson(reader, customScalarAdapters)
          7 -> customerBusinessAddress = CustomerBusinessAddress.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If allowViewBilling, allowModifyPaymentMethod, allowModifyPlan, activeProviderCount or
      // entities is absent, the matching !! throws a NullPointerException.
      return BillingInfoQuery.OnProviderOrganization(
        trialEndDate = trialEndDate,
        subscription = subscription,
        allowViewBilling = allowViewBilling!!,
        allowModifyPaymentMethod = allowModifyPaymentMethod!!,
        allowModifyPlan = allowModifyPlan!!,
        activeProviderCount = activeProviderCount!!,
        entities = entities!!,
        customerBusinessAddress = customerBusinessAddress
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BillingInfoQuery.OnProviderOrganization
    ) {
      writer.name("trialEndDate")
      // A null trialEndDate is written as JSON null under its key and is not left out.
      DoubleAdapter.nullable().toJson(writer, customScalarAdapters, value.trialEndDate)

      writer.name("subscription")
      Subscription.obj(true).nullable().toJson(writer, customScalarAdapters, value.subscription)

      writer.name("allowViewBilling")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowViewBilling)

      writer.name("allowModifyPaymentMethod")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowModifyPaymentMethod)

      writer.name("allowModifyPlan")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowModifyPlan)

      writer.name("activeProviderCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.activeProviderCount)

      writer.name("entities")
      Entity.obj().list().toJson(writer, customScalarAdapters, value.entities)

      writer.name("customerBusinessAddress")
      // This keeps the buffered wrapper so that JSON written here can be read back through the
      // rewinding fromJson.
      CustomerBusinessAddress.obj(true).nullable().toJson(writer, customScalarAdapters, value.customerBusinessAddress)
    }
  }
}
