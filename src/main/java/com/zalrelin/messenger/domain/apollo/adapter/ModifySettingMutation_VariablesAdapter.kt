/*
 * Serialises the variables of the setting-modification mutation by writing one input entry,
 * encoded through the input-type adapter, into an object the caller has opened. Reading variables
 * back is not supported.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.ModifySettingMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.ModifySettingInputType_InputAdapter

/**
 * @suppress
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantExplicitType", "RemoveRedundantQualifierName")
object ModifySettingMutation_VariablesAdapter : Adapter<ModifySettingMutation> {
  /**
   * Every call throws IllegalStateException, since variables only ever flow out to the request.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifySettingMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModifySettingMutation) {
    writer.name("input")
    // obj(false) wraps the input adapter so the input value is written as its own nested JSON
    // object.
    ModifySettingInputType_InputAdapter.obj(false).toJson(writer, customScalarAdapters, value.input)
  }
}
