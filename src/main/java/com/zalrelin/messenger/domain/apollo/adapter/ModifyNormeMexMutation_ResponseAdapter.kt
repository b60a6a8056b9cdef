/*
 * Converts the JSON response of the group-modification mutation to and from
 * ModifyNormeMexMutation.Data. Data passes its field to ModifyNormeMexGroup, which reads the
 * outcome fields and hands the nested group to NormeMexGroup. NormeMexGroup reads __typename, then
 * rewinds the reader and gives the same object to the fragment adapter, so that object is read
 * twice: once for __typename and once for the fragment. Writing reverses this path, and the
 * fragment's fields are written into the same JSON object after __typename.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ModifyNormeMexMutation
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroupImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.ModifyNormeMexGroupErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.ModifyNormeMexGroupErrorCode_ResponseAdapter

/**
 * Adapters for the response of ModifyNormeMexMutation, including the nested group that embeds
 * a fragment.
 */
object ModifyNormeMexMutation_ResponseAdapter {
  object Data: Adapter<ModifyNormeMexMutation.Data> {
    val RESPONSE_NAMES = listOf("modifyNormeMexGroup")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyNormeMexMutation.Data {
      var _modifyNormeMexGroup: ModifyNormeMexMutation.ModifyNormeMexGroup? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _modifyNormeMexGroup =
              ModifyNormeMexGroup.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response missing modifyNormeMexGroup leaves the local null, so !! throws
      // NullPointerException.
      return ModifyNormeMexMutation.Data(
        modifyNormeMexGroup = _modifyNormeMexGroup!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModifyNormeMexMutation.Data) {
      writer.name("modifyNormeMexGroup")
      ModifyNormeMexGroup.obj().toJson(writer, customScalarAdapters, value.modifyNormeMexGroup)
    }
  }

  object ModifyNormeMexGroup: Adapter<ModifyNormeMexMutation.ModifyNormeMexGroup> {
    /**
     * selectName returns positions in this list, so index 0 is the nested group and index 3 is the
     * success flag, as in the when branches below.
     */
    val RESPONSE_NAMES = listOf("normeMexGroup", "errorCode", "errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyNormeMexMutation.ModifyNormeMexGroup {
      var _normeMexGroup: ModifyNormeMexMutation.NormeMexGroup? = null
      var _errorCode: ModifyNormeMexGroupErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // normeMexGroup is nullable, so a failed update can return success=false with no
          // group. obj(true) buffers the object so NormeMexGroup can rewind it.
          0 -> _normeMexGroup =
              NormeMexGroup.obj(true).nullable()
                  .fromJson(reader, customScalarAdapters)
          1 -> _errorCode = ModifyNormeMexGroupErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only success is required; normeMexGroup, errorCode and errorMessage pass through as null
      // when the JSON holds null or leaves them out.
      return ModifyNormeMexMutation.ModifyNormeMexGroup(
        normeMexGroup = _normeMexGroup,
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModifyNormeMexMutation.ModifyNormeMexGroup) {
      writer.name("normeMexGroup")
      // Through nullable(), a null group is written as JSON null, while a present one goes through
      // NormeMexGroup.toJson.
      NormeMexGroup.obj(true).nullable()
          .toJson(writer, customScalarAdapters, value.normeMexGroup)
      writer.name("errorCode")
      ModifyNormeMexGroupErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  object NormeMexGroup: Adapter<ModifyNormeMexMutation.NormeMexGroup> {
    /**
     * Only __typename is matched here; the rest of the object is left for the fragment adapter
     * after the rewind.
     */
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModifyNormeMexMutation.NormeMexGroup {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewind so the fragment adapter reads the same object from the start
      reader.rewind()
      // The fragment result is stored whole in the normeMexGroup property next to __typename,
      // which is required and throws through !! if the object had none.
      val normeMexGroup = NormeMexGroupImpl_ResponseAdapter.NormeMexGroup.fromJson(reader, customScalarAdapters)

      return ModifyNormeMexMutation.NormeMexGroup(
        __typename = __typename!!,
        normeMexGroup = normeMexGroup
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModifyNormeMexMutation.NormeMexGroup) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment call: its fields go straight into the object that
      // already holds __typename, mirroring how fromJson read both from one object.
      NormeMexGroupImpl_ResponseAdapter.NormeMexGroup.toJson(writer, customScalarAdapters, value.normeMexGroup)
    }
  }
}
