/*
 * Converts the associateThreadsWithEntity mutation response between JSON and
 * AssociateThreadsWithEntityMutation.Data. Data holds one required object, which
 * AssociateThreadsWithEntity decodes into a required success flag plus an optional errorMessage
 * and errorCode. Each fromJson collects fields in nullable locals while selectName matches a
 * listed key, then builds the result. Each toJson writes the same keys back in a fixed order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.AssociateThreadsWithEntityMutation
import com.zalrelin.messenger.domain.apollo.type.AssociateThreadsWithEntityErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.AssociateThreadsWithEntityErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AssociateThreadsWithEntityMutation_ResponseAdapter {
  object Data : Adapter<AssociateThreadsWithEntityMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("associateThreadsWithEntity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssociateThreadsWithEntityMutation.Data {
      var associateThreadsWithEntity: AssociateThreadsWithEntityMutation.AssociateThreadsWithEntity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the surrounding JSON object around the nested adapter; no
          // buffering is requested because AssociateThreadsWithEntity never rewinds.
          0 -> associateThreadsWithEntity = AssociateThreadsWithEntity.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AssociateThreadsWithEntityMutation.Data(
        associateThreadsWithEntity = associateThreadsWithEntity!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssociateThreadsWithEntityMutation.Data) {
      writer.name("associateThreadsWithEntity")
      AssociateThreadsWithEntity.obj().toJson(writer, customScalarAdapters, value.associateThreadsWithEntity)
    }
  }

  object AssociateThreadsWithEntity : Adapter<AssociateThreadsWithEntityMutation.AssociateThreadsWithEntity> {
    /**
     * A key's position in this list is the index selectName returns, so the order here must match
     * the when branches 0, 1 and 2 below.
     */
    val RESPONSE_NAMES: List<String> = listOf("errorMessage", "success", "errorCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssociateThreadsWithEntityMutation.AssociateThreadsWithEntity {
      var errorMessage: kotlin.String? = null
      var success: kotlin.Boolean? = null
      var errorCode: AssociateThreadsWithEntityErrorCode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null errorCode into Kotlin null instead of passing it to the
          // enum adapter.
          2 -> errorCode = AssociateThreadsWithEntityErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: {"success": true, "errorCode": null} selects 1 then 2, so errorMessage keeps its
      // initial null, errorCode is null and success is true. If success were absent, the !! would
      // throw NullPointerException.
      return AssociateThreadsWithEntityMutation.AssociateThreadsWithEntity(
        errorMessage = errorMessage,
        success = success!!,
        errorCode = errorCode
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssociateThreadsWithEntityMutation.AssociateThreadsWithEntity) {
      // All three keys are always written, with null for a missing errorMessage or errorCode, so
      // the output never omits a key.
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)

      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)

      writer.name("errorCode")
      AssociateThreadsWithEntityErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
    }
  }
}
