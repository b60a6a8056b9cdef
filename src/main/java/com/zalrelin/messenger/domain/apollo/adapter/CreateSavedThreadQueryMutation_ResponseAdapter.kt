/*
 * Converts the JSON response of CreateSavedThreadQueryMutation to objects and back. Data passes
 * its one field to CreateSavedThreadQuery, which passes savedThreadQuery to SavedThreadQuery. Each
 * fromJson gathers fields into nullable locals by the index that selectName returns and stops on
 * any other result. It then builds the result, with !! on required fields, so a missing one throws
 * NullPointerException. Each toJson writes the names in list order. Unlike the managed custom
 * field response, nothing here rewinds or reads a fragment, so the nested object uses plain obj().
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
import com.zalrelin.messenger.domain.apollo.CreateSavedThreadQueryMutation
import com.zalrelin.messenger.domain.apollo.type.CreateSavedThreadQueryErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.CreateSavedThreadQueryErrorCode_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "IfThenToSafeAccess", "UNCHECKED_CAST",
    "CanBeVal", "ClassName", "REDUNDANT_PROJECTION", "DEPRECATION")
public object CreateSavedThreadQueryMutation_ResponseAdapter {
  public object Data : Adapter<CreateSavedThreadQueryMutation.Data> {
    /**
     * selectName returns a position in this list, so the single when branch 0 below depends on
     * this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("createSavedThreadQuery")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateSavedThreadQueryMutation.Data {
      var createSavedThreadQuery: CreateSavedThreadQueryMutation.CreateSavedThreadQuery? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createSavedThreadQuery =
              CreateSavedThreadQuery.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // createSavedThreadQuery is required, so a response without it throws here rather than
      // producing a partial Data.
      return CreateSavedThreadQueryMutation.Data(
        createSavedThreadQuery = createSavedThreadQuery!!
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateSavedThreadQueryMutation.Data,
    ) {
      writer.name("createSavedThreadQuery")
      CreateSavedThreadQuery.obj().toJson(writer, customScalarAdapters,
          value.createSavedThreadQuery)
    }
  }

  public object CreateSavedThreadQuery :
      Adapter<CreateSavedThreadQueryMutation.CreateSavedThreadQuery> {
    /**
     * This order sets the indices used below: savedThreadQuery 0, errorCode 1, errorMessage 2,
     * success 3. In the managed custom field adapter, errorCode comes first instead.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "savedThreadQuery",
      "errorCode",
      "errorMessage",
      "success"
    )

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateSavedThreadQueryMutation.CreateSavedThreadQuery {
      var savedThreadQuery: CreateSavedThreadQueryMutation.SavedThreadQuery? = null
      var errorCode: CreateSavedThreadQueryErrorCode? = null
      var errorMessage: String? = null
      var success: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null through as null. Plain obj() is enough because
          // SavedThreadQuery reads its fields once and never rewinds.
          0 -> savedThreadQuery =
              SavedThreadQuery.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> errorCode =
              CreateSavedThreadQueryErrorCode_ResponseAdapter.nullable()
              .fromJson(reader, customScalarAdapters)
          2 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // success uses the non-null BooleanAdapter, so a JSON null here fails instead of being
          // stored.
          3 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only success is forced. A payload of just {success: false, errorMessage: ...} yields a
      // null savedThreadQuery and a null errorCode.
      return CreateSavedThreadQueryMutation.CreateSavedThreadQuery(
        savedThreadQuery = savedThreadQuery,
        errorCode = errorCode,
        errorMessage = errorMessage,
        success = success!!
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateSavedThreadQueryMutation.CreateSavedThreadQuery,
    ) {
      writer.name("savedThreadQuery")
      // A null savedThreadQuery is written as JSON null through the nullable() wrapper.
      SavedThreadQuery.obj().nullable().toJson(writer, customScalarAdapters, value.savedThreadQuery)
      writer.name("errorCode")
      CreateSavedThreadQueryErrorCode_ResponseAdapter.nullable()
          .toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  public object SavedThreadQuery : Adapter<CreateSavedThreadQueryMutation.SavedThreadQuery> {
    /**
     * All three names are required: id, title and __typename each end in !! below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "title", "__typename")

    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateSavedThreadQueryMutation.SavedThreadQuery {
      var id: String? = null
      var title: String? = null
      var __typename: String? = null

      while (true) { 
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A payload with id and title but no __typename throws here instead of producing a
      // SavedThreadQuery.
      return CreateSavedThreadQueryMutation.SavedThreadQuery(
        id = id!!,
        title = title!!,
        __typename = __typename!!
      )
    }

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateSavedThreadQueryMutation.SavedThreadQuery,
    ) {
      // Fields are written in list order. Reading does not rely on this order, because fromJson
      // assigns each value by its index.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
