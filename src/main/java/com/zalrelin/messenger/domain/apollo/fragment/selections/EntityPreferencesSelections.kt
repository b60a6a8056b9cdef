/*
 * Describes the call-preference fields that the EntityPreferences fragment selects: whether
 * incoming calls are allowed, plus mobile, tablet softphone and desk phone settings, the first two
 * handed to their own fragments. Each builder list feeds the one declared after it, ending in
 * __root. That order matters because the object's properties are initialized top to bottom, so a
 * reference to a list not yet built would be null.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.CallPreferences
import com.zalrelin.messenger.domain.apollo.type.DeskPhonePreferences
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.MobilePhonePreferences
import com.zalrelin.messenger.domain.apollo.type.SoftphonePreferences

object EntityPreferencesSelections {
  /**
   * Pairing __typename with a fragment whose only possible type is MobilePhonePreferences lets the
   * type be checked before that fragment's fields are applied; the softphone list below follows
   * the same pattern.
   */
  private val __mobilePhonePreferences: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("MobilePhonePreferences", listOf("MobilePhonePreferences")).selections(MobilePhonePreferencesSelections.__root).build()
  )

  private val __tabletSoftphonePreferences: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("SoftphonePreferences", listOf("SoftphonePreferences")).selections(SoftphonePreferencesSelections.__root).build()
  )

  private val __device: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("displayName", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  /**
   * The device is nullable, so a desk phone setting can exist with no device attached, while
   * callAvailability is declared non-null and must always be present.
   */
  private val __deskPhonePreferences: List<CompiledSelection> = listOf(
    CompiledField.Builder("callAvailability", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("device", Entity.type).selections(__device).build()
  )

  private val __callPreferences: List<CompiledSelection> = listOf(
    CompiledField.Builder("allowIncomingCalls", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("mobilePhonePreferences", MobilePhonePreferences.type.notNull()).selections(__mobilePhonePreferences).build(),
    CompiledField.Builder("tabletSoftphonePreferences", SoftphonePreferences.type.notNull()).selections(__tabletSoftphonePreferences).build(),
    CompiledField.Builder("deskPhonePreferences", DeskPhonePreferences.type.notNull()).selections(__deskPhonePreferences).build()
  )

  /**
   * The single root field is non-null, so every read of this fragment expects callPreferences
   * together with all three of its nested preference objects.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("callPreferences", CallPreferences.type.notNull()).selections(__callPreferences).build()
  )
}
