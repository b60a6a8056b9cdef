/*
 * Converts the JSON response of the secure-message-invite mutation into
 * SendSecureMessageInviteMutation model objects and back, with one nested adapter object per level
 * of the selection. Data reads the single root field and passes its object to
 * SendSecureMessageInvite, which hands the nested errorMessageDetails and thread objects to
 * ErrorMessageDetails and Thread. Those two read their own fields first, then rewind the reader so
 * the fragment adapters can read the same object again from its start. Each toJson writes the
 * local fields in RESPONSE_NAMES order and writes any fragment fields after them.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.SendSecureMessageInviteMutation
import com.zalrelin.messenger.domain.apollo.fragment.DisplayDetailsImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ThreadImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.SendSecureMessageInviteErrorCode
import com.zalrelin.messenger.domain.apollo.type.adapter.SendSecureMessageInviteErrorCode_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SendSecureMessageInviteMutation_ResponseAdapter {
  public object Data : Adapter<SendSecureMessageInviteMutation.Data> {
    /**
     * The index of each name here is what selectName returns, so the numbers in the when branches
     * below must follow this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("sendSecureMessageInvite")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendSecureMessageInviteMutation.Data {
      var _sendSecureMessageInvite: SendSecureMessageInviteMutation.SendSecureMessageInvite? = null
      while(true) {
        // The loop stops on any result other than a listed index.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sendSecureMessageInvite =
              SendSecureMessageInvite.obj()
              .fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // The !! throws NullPointerException if the response object never contained
      // sendSecureMessageInvite.
      return SendSecureMessageInviteMutation.Data(
        sendSecureMessageInvite = _sendSecureMessageInvite!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendSecureMessageInviteMutation.Data
    ) {
      writer.name("sendSecureMessageInvite")
      SendSecureMessageInvite.obj().toJson(writer, customScalarAdapters,
          value.sendSecureMessageInvite)
    }
  }

  public object SendSecureMessageInvite : Adapter<SendSecureMessageInviteMutation.SendSecureMessageInvite> {
    /**
     * There are five names, so the when below has branches 0 to 4, and a reordered list would send
     * values into the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("errorCode", "errorMessage",
        "errorMessageDetails", "success", "thread")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendSecureMessageInviteMutation.SendSecureMessageInvite {
      var _errorCode: SendSecureMessageInviteErrorCode? = null
      var _errorMessage: String? = null
      var _errorMessageDetails:
          SendSecureMessageInviteMutation.ErrorMessageDetails? = null
      var _success: Boolean? = null
      var _thread: SendSecureMessageInviteMutation.Thread? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable() wrapper turns a JSON null into a Kotlin null instead of passing it to
          // the enum adapter.
          0 -> _errorCode =
              SendSecureMessageInviteErrorCode_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers this object, which the ErrorMessageDetails adapter needs because it
          // rewinds the reader and reads the object a second time.
          2 -> _errorMessageDetails =
              ErrorMessageDetails.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // success is read without a nullable wrapper, so it must be a real boolean when present.
          3 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _thread = Thread.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only success is forced with !!, so a missing success key throws, while missing optional
      // keys leave their fields null.
      return SendSecureMessageInviteMutation.SendSecureMessageInvite(
        errorCode = _errorCode,
        errorMessage = _errorMessage,
        errorMessageDetails = _errorMessageDetails,
        success = _success!!,
        thread = _thread,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendSecureMessageInviteMutation.SendSecureMessageInvite
    ) {
      // Every key is written, even when its value is null, so the output always has all five
      // fields.
      writer.name("errorCode")
      SendSecureMessageInviteErrorCode_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("errorMessageDetails")
      ErrorMessageDetails.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.errorMessageDetails)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("thread")
      Thread.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.thread)
    }
  }

  public object ErrorMessageDetails : Adapter<SendSecureMessageInviteMutation.ErrorMessageDetails> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendSecureMessageInviteMutation.ErrorMessageDetails {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the fragment fields from the start of the object again
      reader.rewind()
      // The fragment adapter reads its own fields from the rewound object, so the same JSON object
      // fills both __typename and displayDetails.
      val displayDetails =
          DisplayDetailsImpl_ResponseAdapter.DisplayDetails.fromJson(reader,
          customScalarAdapters)
      // If __typename is missing, the !! throws.
      return SendSecureMessageInviteMutation.ErrorMessageDetails(
        __typename = __typename!!,
        displayDetails = displayDetails
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendSecureMessageInviteMutation.ErrorMessageDetails
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the fragment adds its fields into the same JSON
      // object, right after __typename.
      DisplayDetailsImpl_ResponseAdapter.DisplayDetails.toJson(writer, customScalarAdapters,
          value.displayDetails)
    }
  }

  public object Thread : Adapter<SendSecureMessageInviteMutation.Thread> {
    /**
     * __typename is index 0 and id is index 1, matching the when branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendSecureMessageInviteMutation.Thread {
      var __typename: String? = null
      var _id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the fragment fields from the start of the object again
      reader.rewind()
      // After the rewind, the thread fragment adapter reads the same object from its start.
      val thread = ThreadImpl_ResponseAdapter.Thread.fromJson(reader, customScalarAdapters)
      return SendSecureMessageInviteMutation.Thread(
        __typename = __typename!!,
        id = _id!!,
        thread = thread
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SendSecureMessageInviteMutation.Thread
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment fields are written into the same object after id, with no enclosing name of
      // their own.
      ThreadImpl_ResponseAdapter.Thread.toJson(writer, customScalarAdapters, value.thread)
    }
  }
}
