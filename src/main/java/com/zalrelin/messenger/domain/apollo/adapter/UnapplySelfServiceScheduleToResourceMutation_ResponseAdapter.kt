/*
 * Converts the JSON result of UnapplySelfServiceScheduleToResourceMutation to and from its Kotlin
 * model. Data reads the one top-level field and hands its object to the nested adapter. That
 * adapter reads an optional error message and a required success flag, and toJson writes the same
 * fields back in the same order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UnapplySelfServiceScheduleToResourceMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType")
object UnapplySelfServiceScheduleToResourceMutation_ResponseAdapter {
  object Data : Adapter<UnapplySelfServiceScheduleToResourceMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("unapplySelfServiceScheduleToResource")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UnapplySelfServiceScheduleToResourceMutation.Data {
      var _unapplySelfServiceScheduleToResource:
          UnapplySelfServiceScheduleToResourceMutation.UnapplySelfServiceScheduleToResource? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the JSON object around the nested adapter, which itself handles
          // only name/value pairs.
          0 -> _unapplySelfServiceScheduleToResource =
              UnapplySelfServiceScheduleToResource.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The mutation field is required; if it never appeared, the variable is still null and !!
      // throws a NullPointerException.
      return UnapplySelfServiceScheduleToResourceMutation.Data(
        unapplySelfServiceScheduleToResource = _unapplySelfServiceScheduleToResource!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UnapplySelfServiceScheduleToResourceMutation.Data) {
      writer.name("unapplySelfServiceScheduleToResource")
      UnapplySelfServiceScheduleToResource.obj()
          .toJson(writer, customScalarAdapters, value.unapplySelfServiceScheduleToResource)
    }
  }

  object UnapplySelfServiceScheduleToResource : Adapter<UnapplySelfServiceScheduleToResourceMutation.UnapplySelfServiceScheduleToResource> {
    val RESPONSE_NAMES: List<String> = listOf("errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UnapplySelfServiceScheduleToResourceMutation.UnapplySelfServiceScheduleToResource {
      var errorMessage: String? = null
      var success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts JSON null, so errorMessage stays null both when the
          // server sends null and when the field is absent.
          0 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // success is required. For example, {"errorMessage": null, "success": true} yields a null
      // errorMessage and true, but a response without success makes !! throw.
      return UnapplySelfServiceScheduleToResourceMutation.UnapplySelfServiceScheduleToResource(
        errorMessage = errorMessage,
        success = success!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UnapplySelfServiceScheduleToResourceMutation.UnapplySelfServiceScheduleToResource) {
      // errorMessage is written unconditionally, as JSON null when the value is null, so the
      // output object always has both keys.
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
