/*
 * Describes, for the Apollo runtime, the field tree of a billing query. It fetches organization
 * for the organizationID variable, and its billing fields only when the returned __typename is
 * ProviderOrganization. Each private list is a nested selection set handed to its parent through
 * selections(), with __root at the top. Kotlin runs an object's property initializers in textual
 * order, so each list must stay declared above the list that embeds it, or the parent would
 * capture null.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.BusinessAddressSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.SpruceSubscriptionSelections
import com.zalrelin.messenger.domain.apollo.type.BusinessAddress
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Organization
import com.zalrelin.messenger.domain.apollo.type.SpruceSubscription
import com.zalrelin.messenger.domain.apollo.type.Timestamp

object BillingInfoQuerySelections {
   /**
    * subscription is nullable. The __typename beside the fragment lets the runtime check the
    * SpruceSubscription type condition before applying the shared fields.
    */
   private val __subscription: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("SpruceSubscription", listOf(
         "SpruceSubscription"
      )).selections(SpruceSubscriptionSelections.__root).build()
   )

   private val __entities: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("isInternal", GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
   )

   private val __customerBusinessAddress: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("BusinessAddress", listOf(
         "BusinessAddress"
      )).selections(BusinessAddressSelections.__root).build()
   )

   /**
    * These fields apply only to a ProviderOrganization. The includeTypes argument is the fixed
    * list ["PROVIDER"] rather than a variable, so it is the same on every request. trialEndDate,
    * subscription and customerBusinessAddress may be null. The allow flags and activeProviderCount
    * may not, and entities is [Entity!]!.
    */
   private val __onProviderOrganization: List<CompiledSelection> = listOf(
      CompiledField.Builder("trialEndDate", Timestamp.type).build(),
      CompiledField.Builder("subscription", SpruceSubscription.type).selections(__subscription).build(),
      CompiledField.Builder("allowViewBilling", GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder("allowModifyPaymentMethod",
         GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder("allowModifyPlan", GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder("activeProviderCount", GraphQLInt.type.notNull()).build(),
      CompiledField.Builder("entities",
         Entity.type.notNull().list().notNull()
      ).arguments(listOf(
         CompiledArgument.Builder("includeTypes", listOf(
            "PROVIDER"
         )).build()
      )).selections(__entities).build(),
      CompiledField.Builder("customerBusinessAddress", BusinessAddress.type).selections(__customerBusinessAddress).build()
   )

   /**
    * id sits outside the fragment, so it is requested for any Organization. For a type other than
    * ProviderOrganization, only __typename and id come back.
    */
   private val __organization: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("ProviderOrganization", listOf(
         "ProviderOrganization"
      )).selections(__onProviderOrganization).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build()
   )

   /**
    * The id argument is bound to the organizationID operation variable, so its value comes from
    * the variables supplied with the query.
    */
   public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("organization",
         Organization.type.notNull()
      ).arguments(listOf(
         CompiledArgument.Builder("id", CompiledVariable("organizationID")).build()
      )).selections(__organization).build()
   )
}
