/*
 * Converts the JSON response of the override-schedule mutation into its Data model and back, using
 * one nested adapter object per response level. Data.fromJson reads the single top-level field and
 * hands that field's JSON object to OverrideScheduleResourceAssociationActiveAction, which reads
 * an optional error message and a required success flag. toJson follows the same path and writes
 * the fields in the same order. Neither adapter keeps state between calls, and each parsing loop
 * stops as soon as selectName returns an index it does not handle.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

// AUTO-GENERATED FILE. DO NOT MODIFY.

object OverrideScheduleResourceAssociationActiveActionMutation_ResponseAdapter {
  /**
   * @return [com.zalrelin.messenger.domain.apollo.OverrideScheduleResourceAssociationActiveActionMutation.Data] from the JSON stream
   */
  object Data : Adapter<com.zalrelin.messenger.domain.apollo.OverrideScheduleResourceAssociationActiveActionMutation.Data> {
    /**
     * Index order matters because selectName returns the position of the matched name, and the
     * branch for 0 in fromJson relies on this being the only entry.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "overrideScheduleResourceAssociationActiveAction"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.OverrideScheduleResourceAssociationActiveActionMutation.Data {
      var _overrideScheduleResourceAssociationActiveAction: com.zalrelin.messenger.domain.apollo.OverrideScheduleResourceAssociationActiveActionMutation.OverrideScheduleResourceAssociationActiveAction? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes the nested adapter open and close the inner JSON object around its own
          // field loop, so that adapter only sees that object's fields.
          0 -> _overrideScheduleResourceAssociationActiveAction = OverrideScheduleResourceAssociationActiveAction.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when the response had no
      // overrideScheduleResourceAssociationActiveAction field, so a missing field fails here
      // instead of producing a Data with a null child.
      return com.zalrelin.messenger.domain.apollo.OverrideScheduleResourceAssociationActiveActionMutation.Data(
        overrideScheduleResourceAssociationActiveAction = _overrideScheduleResourceAssociationActiveAction!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.OverrideScheduleResourceAssociationActiveActionMutation.Data) {
      writer.name("overrideScheduleResourceAssociationActiveAction")
      // This goes through obj(), so the child is written as a nested JSON object under the name
      // written just before it.
      OverrideScheduleResourceAssociationActiveAction.obj().toJson(writer, customScalarAdapters, value.overrideScheduleResourceAssociationActiveAction)
    }
  }

  /**
   * @return [com.zalrelin.messenger.domain.apollo.OverrideScheduleResourceAssociationActiveActionMutation.OverrideScheduleResourceAssociationActiveAction] from the JSON stream
   */
  object OverrideScheduleResourceAssociationActiveAction : Adapter<com.zalrelin.messenger.domain.apollo.OverrideScheduleResourceAssociationActiveActionMutation.OverrideScheduleResourceAssociationActiveAction> {
    /**
     * Index 0 maps to errorMessage and index 1 to success in fromJson, so reordering this list
     * without changing the when branches would swap the two fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "errorMessage",
      "success"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.OverrideScheduleResourceAssociationActiveActionMutation.OverrideScheduleResourceAssociationActiveAction {
      var _errorMessage: String? = null
      var _success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If a field appears twice, the last value wins, because each match simply reassigns the
          // variable.
          0 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // errorMessage may stay null, whether it was absent or JSON null. success must have been
      // read, or success!! throws. For example, {"success":true} yields errorMessage = null and
      // success = true.
      return com.zalrelin.messenger.domain.apollo.OverrideScheduleResourceAssociationActiveActionMutation.OverrideScheduleResourceAssociationActiveAction(
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.OverrideScheduleResourceAssociationActiveActionMutation.OverrideScheduleResourceAssociationActiveAction) {
      // errorMessage is always written, as JSON null when the value is null, so the output carries
      // both keys even on success.
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)

      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
