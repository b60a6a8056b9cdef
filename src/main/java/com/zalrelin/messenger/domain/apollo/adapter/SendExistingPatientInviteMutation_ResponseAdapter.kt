/*
 * Parses and writes the response of the existing-patient-invite mutation. Data reads one required
 * sendExistingPatientInvite object through SendExistingPatientInvite.obj(). That adapter reads
 * errorCode, errorMessage and success in whatever order they arrive, then builds the result.
 * toJson writes the same three fields back in a fixed order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.SendExistingPatientInviteMutation
import com.zalrelin.messenger.domain.apollo.type.SendExistingPatientInviteErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.SendExistingPatientInviteErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SendExistingPatientInviteMutation_ResponseAdapter {
  object Data : Adapter<SendExistingPatientInviteMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "sendExistingPatientInvite"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendExistingPatientInviteMutation.Data {
      var sendExistingPatientInvite: SendExistingPatientInviteMutation.SendExistingPatientInvite? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() here does not buffer. This adapter never rewinds, so a single pass over the
          // stream is enough.
          0 -> sendExistingPatientInvite = SendExistingPatientInvite.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response lacks sendExistingPatientInvite, the assertion throws a
      // NullPointerException.
      return SendExistingPatientInviteMutation.Data(
        sendExistingPatientInvite = sendExistingPatientInvite!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendExistingPatientInviteMutation.Data) {
      writer.name("sendExistingPatientInvite")
      SendExistingPatientInvite.obj().toJson(writer, customScalarAdapters, value.sendExistingPatientInvite)
    }
  }

  object SendExistingPatientInvite : Adapter<SendExistingPatientInviteMutation.SendExistingPatientInvite> {
    val RESPONSE_NAMES: List<String> = listOf(
      "errorCode",
      "errorMessage",
      "success"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendExistingPatientInviteMutation.SendExistingPatientInvite {
      var errorCode: SendExistingPatientInviteErrorCode? = null
      var errorMessage: String? = null
      var success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The error-code adapter is wrapped in nullable(), so a JSON null gives a null code
          // instead of failing the parse.
          0 -> errorCode = SendExistingPatientInviteErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only success is required. A response of {"success": true} gives null errorCode and
      // errorMessage, while a response without success throws a NullPointerException.
      return SendExistingPatientInviteMutation.SendExistingPatientInvite(
        errorCode = errorCode,
        errorMessage = errorMessage,
        success = success!!
      )
    }

    /**
     * A null errorCode or errorMessage is written as an explicit JSON null rather than being left
     * out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendExistingPatientInviteMutation.SendExistingPatientInvite) {
      writer.name("errorCode")
      SendExistingPatientInviteErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)

      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)

      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
