/*
 * Serialises the variables of the two-factor-auth-type mutation by writing one input entry,
 * encoded by the matching input adapter, into an object the caller has opened. Deserialising
 * variables is rejected. The adapter keeps no state between calls.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.ModifyTwoFactorAuthTypeMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.ModifyTwoFactorAuthTypeInput_InputAdapter

/**
 * @suppress
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantExplicitType", "RemoveRedundantQualifierName")
object ModifyTwoFactorAuthTypeMutation_VariablesAdapter : Adapter<ModifyTwoFactorAuthTypeMutation> {
  /**
   * Always throws IllegalStateException, since variables are only written to a request and never
   * parsed back.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyTwoFactorAuthTypeMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModifyTwoFactorAuthTypeMutation) {
    // The name must come before the value, and the obj(false) wrapper then emits the input as a
    // nested JSON object.
    writer.name("input")
    ModifyTwoFactorAuthTypeInput_InputAdapter.obj(false).toJson(writer, customScalarAdapters, value.input)
  }
}
