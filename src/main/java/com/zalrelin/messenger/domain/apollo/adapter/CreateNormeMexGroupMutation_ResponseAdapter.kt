/*
 * Converts the JSON result of CreateNormeMexGroupMutation into nested Kotlin objects and back.
 * Data hands the "createNormeMexGroup" object to CreateNormeMexGroup, which picks out four fields
 * by index and passes "normeMexGroup" to NormeMexGroup. NormeMexGroup reads __typename, rewinds,
 * and lets the NormeMexGroup fragment adapter read the same object. Writing walks the same three
 * levels in the same order.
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
import com.zalrelin.messenger.domain.apollo.CreateNormeMexGroupMutation
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroupImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.CreateNormeMexGroupErrorCode_ResponseAdapter

/**
 * Reads and writes the response of CreateNormeMexGroupMutation. Only "success" must be
 * present. The group, errorCode and errorMessage may all be null.
 */
object CreateNormeMexGroupMutation_ResponseAdapter {
  /**
   * @see [CreateNormeMexGroupMutation.Data]
   */
  public object Data : Adapter<CreateNormeMexGroupMutation.Data> {
    /**
     * Index 0 from selectName maps to "createNormeMexGroup".
     */
    public val RESPONSE_NAMES: List<String> = listOf("createNormeMexGroup")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNormeMexGroupMutation.Data {
      var createNormeMexGroup: CreateNormeMexGroupMutation.CreateNormeMexGroup? =
          null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This payload is read with obj() and no buffering. Only the nested NormeMexGroup
          // needs a rewind, and it buffers itself.
          0 -> createNormeMexGroup = CreateNormeMexGroup.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // createNormeMexGroup is required: if the key is missing, the !! throws
      // NullPointerException.
      return CreateNormeMexGroupMutation.Data(
        createNormeMexGroup = createNormeMexGroup!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateNormeMexGroupMutation.Data,
    ) {
      writer.name("createNormeMexGroup")
      CreateNormeMexGroup.obj().toJson(writer = writer, customScalarAdapters =
          customScalarAdapters, value = value.createNormeMexGroup)
    }
  }

  /**
   * @see [CreateNormeMexGroupMutation.CreateNormeMexGroup]
   */
  public object CreateNormeMexGroup : Adapter<CreateNormeMexGroupMutation.CreateNormeMexGroup> {
    /**
     * Each name's position is the index selectName returns, so branches 0 to 3 below follow this
     * order; reordering the list without the branches would put values in the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("normeMexGroup", "errorCode",
        "errorMessage", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNormeMexGroupMutation.CreateNormeMexGroup {
      var normeMexGroup: CreateNormeMexGroupMutation.NormeMexGroup? = null
      var errorCode: com.zalrelin.messenger.domain.apollo.type.CreateNormeMexGroupErrorCode? =
          null
      var errorMessage: String? = null
      var success: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() returns null for a JSON null without calling NormeMexGroup; a non-null
          // object is buffered by obj(true) so NormeMexGroup can rewind it.
          0 -> normeMexGroup = NormeMexGroup.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // errorCode is nullable and goes through the enum adapter for
          // CreateNormeMexGroupErrorCode.
          1 -> errorCode =
              CreateNormeMexGroupErrorCode_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // A missing errorMessage and a JSON null both leave the variable null.
          2 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // BooleanAdapter is not nullable, so a JSON null here fails while parsing instead of
          // reaching the !! below.
          3 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Fields never seen keep their null start value. For example, a response with only
      // "success": false gives a null group, code and message, while a response with no "success"
      // throws at success!!.
      return CreateNormeMexGroupMutation.CreateNormeMexGroup(
        normeMexGroup = normeMexGroup,
        errorCode = errorCode,
        errorMessage = errorMessage,
        success = success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateNormeMexGroupMutation.CreateNormeMexGroup,
    ) {
      // All four keys are written, nulls included, in the same order as RESPONSE_NAMES.
      writer.name("normeMexGroup")
      NormeMexGroup.obj(true).nullable().toJson(writer = writer,
          customScalarAdapters = customScalarAdapters, value = value.normeMexGroup)
      writer.name("errorCode")
      CreateNormeMexGroupErrorCode_ResponseAdapter.nullable().toJson(writer =
          writer, customScalarAdapters = customScalarAdapters, value = value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer = writer, customScalarAdapters =
          customScalarAdapters, value = value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer = writer, customScalarAdapters =
          customScalarAdapters, value = value.success)
    }
  }

  /**
   * @see [CreateNormeMexGroupMutation.NormeMexGroup]
   */
  public object NormeMexGroup : Adapter<CreateNormeMexGroupMutation.NormeMexGroup> {
    /**
     * Only __typename is matched. The rest of the group comes from the NormeMexGroup fragment
     * after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateNormeMexGroupMutation.NormeMexGroup {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Go back to the start of the object so the fragment adapter can read it as well
      reader.rewind()
      // The fragment adapter reads the buffered group object from its first field, so __typename
      // is available to it as well.
      val normeMexGroup =
          NormeMexGroupImpl_ResponseAdapter.NormeMexGroup.fromJson(reader,
          customScalarAdapters)

      // __typename!! throws NullPointerException if the group object carried no __typename.
      return CreateNormeMexGroupMutation.NormeMexGroup(
        __typename = __typename!!,
        normeMexGroup = normeMexGroup
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateNormeMexGroupMutation.NormeMexGroup,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer = writer, customScalarAdapters =
          customScalarAdapters, value = value.__typename)
      // The fragment writes its fields straight after __typename into the object opened by
      // obj(true), without a name of its own.
      NormeMexGroupImpl_ResponseAdapter.NormeMexGroup.toJson(writer = writer,
          customScalarAdapters = customScalarAdapters, value = value.normeMexGroup)
    }
  }
}
