package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.AssociateThreadsWithEntityMutation
import com.zalrelin.messenger.domain.apollo.type.AssociateThreadsWithEntityErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.AssociateThreadsWithEntityErrorCode_ResponseAdapter
import json.JsonReader2
import json.JsonWriter

object AssociateThreadsWithEntityMutation_ResponseAdapter {
  object Data : Adapter<AssociateThreadsWithEntityMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("associateThreadsWithEntity")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): AssociateThreadsWithEntityMutation.Data {
      var associateThreadsWithEntity: AssociateThreadsWithEntityMutation.AssociateThreadsWithEntity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> associateThreadsWithEntity = Adapters.obj(AssociateThreadsWithEntity).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AssociateThreadsWithEntityMutation.Data(
        associateThreadsWithEntity = associateThreadsWithEntity!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssociateThreadsWithEntityMutation.Data) {
      writer.name("associateThreadsWithEntity")
      Adapters.obj(AssociateThreadsWithEntity).toJson(writer, customScalarAdapters, value.associateThreadsWithEntity)
    }
  }

  object AssociateThreadsWithEntity : Adapter<AssociateThreadsWithEntityMutation.AssociateThreadsWithEntity> {
    /**
     * Names are matched by position: index 0 is "errorMessage", 1 is "success" and 2 is
     * "errorCode", so reordering this list means renumbering the branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("errorMessage", "success", "errorCode")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): AssociateThreadsWithEntityMutation.AssociateThreadsWithEntity {
      var errorMessage: kotlin.String? = null
      var success: kotlin.Boolean? = null
      var errorCode: AssociateThreadsWithEntityErrorCode? = null
      while (true) {
        // Any name not in the list ends the loop, so later known fields after an unexpected one
        // are left unread.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> errorMessage = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> success = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The error code is nullable, so a JSON null or a missing key both give null rather than
          // an enum value.
          2 -> errorCode = Adapters.nullable(AssociateThreadsWithEntityErrorCode_ResponseAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only "success" is required; errorMessage and errorCode stay null when absent, but a
      // missing "success" throws here.
      return AssociateThreadsWithEntityMutation.AssociateThreadsWithEntity(
        errorMessage = errorMessage,
        success = success!!,
        errorCode = errorCode
      )
    }

    /**
     * All three keys are always written, with explicit nulls for absent error fields, so the
     * output round-trips through fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssociateThreadsWithEntityMutation.AssociateThreadsWithEntity) {
      writer.name("errorMessage")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)

      writer.name("success")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.success)

      writer.name("errorCode")
      Adapters.nullable(AssociateThreadsWithEntityErrorCode_ResponseAdapter).toJson(writer, customScalarAdapters, value.errorCode)
    }
  }
}
