/*
 * Describes the softphone-preferences fragment as Apollo compiled selections: three non-null leaf
 * fields and an optional device object. The device's fields come from the private __device list,
 * which is declared first so it is initialized before __root reads it.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.SoftphoneCallerID
import com.zalrelin.messenger.domain.apollo.type.SoftphoneDevice
import com.zalrelin.messenger.domain.apollo.type.Timestamp

object SoftphonePreferencesSelections {
  private val __device: List<CompiledSelection> = listOf(
    CompiledField.Builder("deviceID", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("lastSeenTimestamp", Timestamp.type.notNull()).build(),
    CompiledField.Builder("name", GraphQLString.type.notNull()).build()
    )

  /**
   * device is the only nullable field. When present, its deviceID, name and Timestamp-typed
   * lastSeenTimestamp are all non-null. callerID has no sub-selection, so it is read as a leaf
   * value.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("callerID", SoftphoneCallerID.type.notNull()).build(),
    CompiledField.Builder("callAvailability", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("callScreening", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("device", SoftphoneDevice.type).selections(__device).build()
    )
}
