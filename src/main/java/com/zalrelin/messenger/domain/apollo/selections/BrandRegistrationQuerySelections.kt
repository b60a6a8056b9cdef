/*
 * Selection tree that reads brand registration through the current user. The path is me, then
 * account, then, only for a ProviderAccount, each organization's brandRegistration for the
 * brandRegistrationContext variable. Lists nest via selections() and must stay above their parents
 * because object properties initialize in order.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.BrandRegistration
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.ProviderOrganization

object BrandRegistrationQuerySelections {
   private val __brandRegistration: List<CompiledSelection> = listOf(
      CompiledField.Builder("registered", GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder("submitted", GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder("smsOptOut", GraphQLBoolean.type.notNull()).build()
   )

   /**
    * brandRegistration is nullable, so an organization may have none for the given context. id and
    * __typename are returned either way.
    */
   private val __organizations: List<CompiledSelection> = listOf(
      CompiledField.Builder("brandRegistration",
         BrandRegistration.type
      ).arguments(listOf(
         CompiledArgument.Builder("brandRegistrationContext", CompiledVariable("brandRegistrationContext")).build()
      )).selections(__brandRegistration).build(),
      CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
   )

   /**
    * organizations is [ProviderOrganization!]: the list itself may be null, but no entry in it may
    * be.
    */
   private val __onProviderAccount: List<CompiledSelection> = listOf(
      CompiledField.Builder("organizations",
         ProviderOrganization.type.notNull().list()
      ).selections(__organizations).build()
   )

   private val __account: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("ProviderAccount", listOf(
         "ProviderAccount"
      )).selections(__onProviderAccount).build()
   )

   private val __me: List<CompiledSelection> = listOf(
      CompiledField.Builder("account",
         Account.type.notNull()
      ).selections(__account).build()
   )

   /**
    * The alias makes the response key brandRegistration, while the field queried on the server
    * stays me.
    */
   public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("me",
         Me.type.notNull()
      ).alias("brandRegistration").selections(__me).build()
   )
}
