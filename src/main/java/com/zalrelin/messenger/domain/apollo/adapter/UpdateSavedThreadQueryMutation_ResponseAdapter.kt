/*
 * Parses and re-serializes the JSON response of UpdateSavedThreadQueryMutation through three
 * nested adapters. Data holds the updateSavedThreadQuery payload, UpdateSavedThreadQuery holds the
 * status fields and an optional savedThreadQuery, and SavedThreadQuery holds the saved query's own
 * fields. Each fromJson collects fields into local nullable variables in whatever order they
 * arrive, then builds the model, using !! so that a missing required field throws
 * NullPointerException. Each toJson writes the same fields in the fixed order of its
 * RESPONSE_NAMES. The adapters keep no state and reach one another through obj(), which opens and
 * closes the nested JSON object.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateSavedThreadQueryMutation
import com.zalrelin.messenger.domain.apollo.type.UpdateSavedThreadQueryErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.UpdateSavedThreadQueryErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateSavedThreadQueryMutation_ResponseAdapter {
  object Data : Adapter<UpdateSavedThreadQueryMutation.Data> {
    /**
     * selectName returns the position of a name in this list, so the branch numbers in fromJson
     * must stay in step with this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateSavedThreadQuery")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSavedThreadQueryMutation.Data {
      var _updateSavedThreadQuery: UpdateSavedThreadQueryMutation.UpdateSavedThreadQuery? = null

      while (true) {
        // Each pass consumes one name, and any result other than 0 ends the loop. A field that
        // never appears is left null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateSavedThreadQuery = UpdateSavedThreadQuery.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // updateSavedThreadQuery is required, so a response without it throws NullPointerException
      // here instead of producing a partial Data.
      return UpdateSavedThreadQueryMutation.Data(
        updateSavedThreadQuery = _updateSavedThreadQuery!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateSavedThreadQueryMutation.Data,
     ) {
      writer.name("updateSavedThreadQuery")
      UpdateSavedThreadQuery.obj().toJson(writer, customScalarAdapters, value.updateSavedThreadQuery)
    }
  }

  object UpdateSavedThreadQuery : Adapter<UpdateSavedThreadQueryMutation.UpdateSavedThreadQuery> {
    /**
     * Indices 0 to 3 in fromJson map to savedThreadQuery, errorCode, errorMessage and success in
     * this order, so reordering this list changes which variable each value lands in.
     */
    val RESPONSE_NAMES: List<String> = listOf("savedThreadQuery", "errorCode", "errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSavedThreadQueryMutation.UpdateSavedThreadQuery {
      var _savedThreadQuery: UpdateSavedThreadQueryMutation.SavedThreadQuery? = null
      var _errorCode: UpdateSavedThreadQueryErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // savedThreadQuery may be JSON null; the nullable() wrapper yields null for it instead
          // of entering the nested object.
          0 -> _savedThreadQuery = SavedThreadQuery.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _errorCode = UpdateSavedThreadQueryErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only success is required. For example, {"success":false,"errorMessage":"x"} yields
      // savedThreadQuery null, errorCode null, errorMessage "x" and success false.
      return UpdateSavedThreadQueryMutation.UpdateSavedThreadQuery(
        savedThreadQuery = _savedThreadQuery,
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateSavedThreadQueryMutation.UpdateSavedThreadQuery,
     ) {
      // Null optional fields are still written by name with a JSON null value, because each goes
      // through a nullable adapter rather than being skipped.
      writer.name("savedThreadQuery")
      SavedThreadQuery.obj().nullable().toJson(writer, customScalarAdapters, value.savedThreadQuery)
      writer.name("errorCode")
      UpdateSavedThreadQueryErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  object SavedThreadQuery : Adapter<UpdateSavedThreadQueryMutation.SavedThreadQuery> {
    /**
     * All five fields are required. The loop accepts them in any order, while toJson always emits
     * them in this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "notificationsEnabled", "allowUpdateNotificationsEnabled", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSavedThreadQueryMutation.SavedThreadQuery {
      var _id: String? = null
      var _title: String? = null
      var _notificationsEnabled: Boolean? = null
      var _allowUpdateNotificationsEnabled: Boolean? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _notificationsEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _allowUpdateNotificationsEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If any of the five fields is missing from the object, the matching !! throws
      // NullPointerException and the whole response fails to parse.
      return UpdateSavedThreadQueryMutation.SavedThreadQuery(
        id = _id!!,
        title = _title!!,
        notificationsEnabled = _notificationsEnabled!!,
        allowUpdateNotificationsEnabled = _allowUpdateNotificationsEnabled!!,
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateSavedThreadQueryMutation.SavedThreadQuery,
     ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("notificationsEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.notificationsEnabled)
      writer.name("allowUpdateNotificationsEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowUpdateNotificationsEnabled)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
