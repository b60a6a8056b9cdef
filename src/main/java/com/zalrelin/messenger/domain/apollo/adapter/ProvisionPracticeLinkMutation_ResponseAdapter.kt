/*
 * Converts the JSON result of the provisionPracticeLink mutation into
 * ProvisionPracticeLinkMutation's nested data classes and back. Data hands its one field to
 * ProvisionPracticeLink, which hands practiceLink to PracticeLink, each wrapped with obj() so the
 * wrapper opens and closes the JSON object around the field reads. Each fromJson gathers fields
 * into local nullable variables as names arrive, in whatever order the server sends them, and
 * builds the result only once the loop ends.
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
import com.zalrelin.messenger.domain.apollo.ProvisionPracticeLinkMutation
import com.zalrelin.messenger.domain.apollo.fragment.PracticeLinkImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.ProvisionPracticeLinkErrorCode_ResponseAdapter

public object ProvisionPracticeLinkMutation_ResponseAdapter {
  public object Data : Adapter<ProvisionPracticeLinkMutation.Data> {
    /**
     * Order matters: selectName returns the matched name's position in this list, and the when
     * branches below key on that position.
     */
    public val RESPONSE_NAMES: List<String> = listOf("provisionPracticeLink")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProvisionPracticeLinkMutation.Data {
      var _provisionPracticeLink: ProvisionPracticeLinkMutation.ProvisionPracticeLink? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A repeated key simply overwrites the variable, so the last occurrence wins.
          0 -> _provisionPracticeLink =
              ProvisionPracticeLink.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The field is required, so an absent provisionPracticeLink fails here with a
      // NullPointerException instead of yielding a partial Data.
      return ProvisionPracticeLinkMutation.Data(
        provisionPracticeLink = _provisionPracticeLink!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProvisionPracticeLinkMutation.Data
    ) {
      writer.name("provisionPracticeLink")
      ProvisionPracticeLink.obj().toJson(writer, customScalarAdapters, value.provisionPracticeLink)
    }
  }

  public object ProvisionPracticeLink : Adapter<ProvisionPracticeLinkMutation.ProvisionPracticeLink>
      {
    /**
     * Positions 0 to 3 map to errorCode, errorMessage, success and practiceLink in the when below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage", "success",
        "practiceLink")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProvisionPracticeLinkMutation.ProvisionPracticeLink {
      var _errorCode: com.zalrelin.messenger.domain.apollo.type.ProvisionPracticeLinkErrorCode? = null
      var _errorMessage: String? = null
      var _success: Boolean? = null
      var _practiceLink: ProvisionPracticeLinkMutation.PracticeLink? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              _errorCode =
                  ProvisionPracticeLinkErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole object, which is what lets PracticeLink.fromJson rewind
          // and read it a second time; nullable() turns a JSON null into null.
          3 -> _practiceLink =
              PracticeLink.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only success is mandatory; for example {"success":true} yields errorCode, errorMessage and
      // practiceLink all null, while a body without success throws here.
      return ProvisionPracticeLinkMutation.ProvisionPracticeLink(
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        success = _success!!,
        practiceLink = _practiceLink
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProvisionPracticeLinkMutation.ProvisionPracticeLink
    ) {
      // Every field is written, null ones included, in the same order as RESPONSE_NAMES.
      writer.name("errorCode")
      ProvisionPracticeLinkErrorCode_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("practiceLink")
      PracticeLink.obj(true).nullable().toJson(writer, customScalarAdapters, value.practiceLink)
    }
  }

  public object PracticeLink : Adapter<ProvisionPracticeLinkMutation.PracticeLink> {
    /**
     * Only __typename is read directly; the fragment's fields come from the second pass after the
     * rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProvisionPracticeLinkMutation.PracticeLink {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      // This second pass depends on the reader having been buffered by obj(true) in
      // ProvisionPracticeLink, and it starts again from the object's first key.
      val practiceLink = PracticeLinkImpl_ResponseAdapter.PracticeLink.fromJson(reader, customScalarAdapters)

      // __typename is required, so an object without it throws a NullPointerException here.
      return ProvisionPracticeLinkMutation.PracticeLink(
        __typename = __typename!!,
        practiceLink = practiceLink
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ProvisionPracticeLinkMutation.PracticeLink
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, flattened
      // rather than nested under a key of their own.
      PracticeLinkImpl_ResponseAdapter.PracticeLink.toJson(writer, customScalarAdapters,
          value.practiceLink)
    }
  }
}
