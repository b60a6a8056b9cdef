/*
 * Converts the JSON response of the thread-unassociation mutation into its Kotlin data classes and
 * back. Data handles the root object and passes its single nested field to
 * UnassociateThreadsWithEntity through obj(), which opens and closes the nested JSON object around
 * the inner adapter's calls. Both fromJson methods collect fields into local nullable variables
 * while selectName returns indexes into RESPONSE_NAMES, then build the result once the loop ends.
 * Both toJson methods write name/value pairs into an object that their caller has already opened.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UnassociateThreadsWithEntityMutation
import com.zalrelin.messenger.domain.apollo.type.UnassociateThreadsWithEntityErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.UnassociateThreadsWithEntityErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UnassociateThreadsWithEntityMutation_ResponseAdapter {
  object Data : Adapter<UnassociateThreadsWithEntityMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "unassociateThreadsWithEntity"
    )

    /**
     * A key the loop does not match leaves its variable null, so the !! on the return throws
     * NullPointerException if the mutation field never appeared in the response.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnassociateThreadsWithEntityMutation.Data {
      var _unassociateThreadsWithEntity: UnassociateThreadsWithEntityMutation.UnassociateThreadsWithEntity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _unassociateThreadsWithEntity = UnassociateThreadsWithEntity.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UnassociateThreadsWithEntityMutation.Data(
        unassociateThreadsWithEntity = _unassociateThreadsWithEntity!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UnassociateThreadsWithEntityMutation.Data,
    ) {
      writer.name("unassociateThreadsWithEntity")
      UnassociateThreadsWithEntity.obj().toJson(writer, customScalarAdapters, value.unassociateThreadsWithEntity)
    }
  }

  object UnassociateThreadsWithEntity : Adapter<UnassociateThreadsWithEntityMutation.UnassociateThreadsWithEntity> {
    val RESPONSE_NAMES: List<String> = listOf(
        "errorMessage",
        "success",
        "errorCode"
    )

    /**
     * For example {"errorMessage":null,"success":true,"errorCode":null} yields errorMessage null,
     * success true and errorCode null. If a key appears twice, its last value wins.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnassociateThreadsWithEntityMutation.UnassociateThreadsWithEntity {
      var _errorMessage: String? = null
      var _success: Boolean? = null
      var _errorCode: UnassociateThreadsWithEntityErrorCode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null here into a null errorCode instead of passing it to the
          // enum adapter.
          2 -> _errorCode = UnassociateThreadsWithEntityErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only success is required, and its absence throws at the !!. errorMessage and errorCode
      // stay null when they are missing.
      return UnassociateThreadsWithEntityMutation.UnassociateThreadsWithEntity(
        errorMessage = _errorMessage,
        success = _success!!,
        errorCode = _errorCode
      )
    }

    /**
     * Fields are always written in this fixed order, whatever order they were read in. Null fields
     * are written as JSON null rather than left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UnassociateThreadsWithEntityMutation.UnassociateThreadsWithEntity,
    ) {
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("errorCode")
      UnassociateThreadsWithEntityErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
    }
  }
}
