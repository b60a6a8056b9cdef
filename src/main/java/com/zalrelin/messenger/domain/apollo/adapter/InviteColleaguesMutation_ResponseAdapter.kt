/*
 * Converts the inviteColleagues mutation result between JSON and its Kotlin model in both
 * directions. Data.fromJson reads the top-level inviteColleagues field through InviteColleagues,
 * which reads four fields and hands errorMessageDetails to ErrorMessageDetails. That adapter reads
 * __typename, then rewinds and lets DisplayDetailsImpl_ResponseAdapter read the same object again
 * for the fragment. The rewind depends on InviteColleagues wrapping ErrorMessageDetails with
 * obj(true), which buffers that object first. Each toJson writes names and values in
 * RESPONSE_NAMES order into an object that the obj wrapper opens and closes.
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
import com.zalrelin.messenger.domain.apollo.InviteColleaguesMutation
import com.zalrelin.messenger.domain.apollo.fragment.DisplayDetailsImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.InviteColleaguesErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.InviteColleaguesErrorCode_ResponseAdapter

object InviteColleaguesMutation_ResponseAdapter {

  // Response adapters
  object InviteColleagues : Adapter<InviteColleaguesMutation.InviteColleagues> {
    /**
     * The position of each name is the index that selectName returns and the when branches match
     * on, so 0 is errorMessageDetails and 3 is success; reordering the list without the branches
     * would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("errorMessageDetails", "errorMessage", "errorCode", "success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InviteColleaguesMutation.InviteColleagues {
      var _errorMessageDetails: InviteColleaguesMutation.ErrorMessageDetails? = null
      var _errorMessage: String? = null
      var _errorCode: InviteColleaguesErrorCode? = null
      var _success: Boolean? = null
      // Fields are accepted in any order, and the loop stops once selectName gives a value outside
      // 0..3; a repeated name simply overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true argument makes the obj wrapper buffer this object, which
          // ErrorMessageDetails.fromJson needs for its rewind; nullable() lets a JSON null become
          // a null field.
          0 -> _errorMessageDetails = ErrorMessageDetails.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _errorCode = InviteColleaguesErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only success is required: if it never appeared, the !! throws NullPointerException, while
      // the three nullable fields just stay null.
      return InviteColleaguesMutation.InviteColleagues(
        errorMessageDetails = _errorMessageDetails,
        errorMessage = _errorMessage,
        errorCode = _errorCode,
        success = _success!!
      )
    }

    /**
     * Writes into an object the caller has already opened, as Data.toJson does through obj(); null
     * error fields are written as JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: InviteColleaguesMutation.InviteColleagues) {
      writer.name("errorMessageDetails")
      ErrorMessageDetails.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.errorMessageDetails)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("errorCode")
      InviteColleaguesErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  object ErrorMessageDetails : Adapter<InviteColleaguesMutation.ErrorMessageDetails> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InviteColleaguesMutation.ErrorMessageDetails {
      var __typename: String? = null
      // Only __typename is looked for in this pass; the remaining names are left for the fragment
      // adapter to read after the rewind.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment fields are read again from the start of the same object
      reader.rewind()
      // The fragment adapter gets the reader back at the start of the same object, so __typename
      // and displayDetails both come from one JSON object.
      val displayDetails = DisplayDetailsImpl_ResponseAdapter.DisplayDetails.fromJson(reader, customScalarAdapters)
      // A missing __typename makes the !! throw, so every errorMessageDetails object must carry
      // it.
      return InviteColleaguesMutation.ErrorMessageDetails(
          __typename = __typename!!,
          displayDetails = displayDetails
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: InviteColleaguesMutation.ErrorMessageDetails) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment: its fields go flat into the same object, after
      // __typename.
      DisplayDetailsImpl_ResponseAdapter.DisplayDetails.toJson(writer, customScalarAdapters, value.displayDetails)
    }
  }

  object Data : Adapter<InviteColleaguesMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("inviteColleagues")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InviteColleaguesMutation.Data {
      var _inviteColleagues: InviteColleaguesMutation.InviteColleagues? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _inviteColleagues = InviteColleagues.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without inviteColleagues fails here with NullPointerException.
      return InviteColleaguesMutation.Data(
        inviteColleagues = _inviteColleagues!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InviteColleaguesMutation.Data) {
      writer.name("inviteColleagues")
      InviteColleagues.obj().toJson(writer, customScalarAdapters, value.inviteColleagues)
    }
  }
}
