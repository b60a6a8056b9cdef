/*
 * Converts the Call fragment between its data class and Apollo's JSON reader and writer, field by
 * field. Call reads its scalar and enum fields directly and passes the caller object and each
 * recipients element to the Caller and Recipient adapters. Those two read __typename first,
 * rewind, and hand the same object to the CallParticipant adapter, so one JSON object feeds two
 * readers. Writing follows the same route in reverse and flattens the participant fields into the
 * same object as __typename.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.type.CallRole
import com.zalrelin.messenger.domain.apollo.type.adapter.CallRole_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object CallImpl_ResponseAdapter {
  object Call : Adapter<com.zalrelin.messenger.domain.apollo.fragment.Call> {
    /**
     * Each name's position in this list is the number matched in fromJson's when branches, so
     * reordering or inserting names here without renumbering those branches would store values in
     * the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "accessToken",
      "allowVideo",
      "videoEnabledByDefault",
      "lanConnectivityRequired",
      "role",
      "caller",
      "recipients"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.Call {
      var id: String? = null
      var accessToken: String? = null
      var allowVideo: Boolean? = null
      var videoEnabledByDefault: Boolean? = null
      var lanConnectivityRequired: Boolean? = null
      var role: CallRole? = null
      var caller: com.zalrelin.messenger.domain.apollo.fragment.Call.Caller? = null
      var recipients: List<com.zalrelin.messenger.domain.apollo.fragment.Call.Recipient>? = null
      // Fields may arrive in any order; the loop stops when selectName returns a number outside 0
      // to 7.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> accessToken = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> allowVideo = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> videoEnabledByDefault = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> lanConnectivityRequired = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> role = CallRole_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole nested object, which is what lets Caller.fromJson rewind
          // and read it a second time; a recipients list of two objects gives two Recipient values
          // in the same order.
          6 -> caller = Caller.obj(true).fromJson(reader, customScalarAdapters)
          7 -> recipients = Recipient.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required: if, say, "role" never appeared in the object, role stays null and
      // role!! throws before any Call is built.
      return com.zalrelin.messenger.domain.apollo.fragment.Call(
        id = id!!,
        accessToken = accessToken!!,
        allowVideo = allowVideo!!,
        videoEnabledByDefault = videoEnabledByDefault!!,
        lanConnectivityRequired = lanConnectivityRequired!!,
        role = role!!,
        caller = caller!!,
        recipients = recipients!!
      )
    }

    /**
     * Writes only name and value pairs with no object brackets of its own, so the enclosing JSON
     * object must already be open when this runs.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.Call
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("accessToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
      writer.name("allowVideo")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowVideo)
      writer.name("videoEnabledByDefault")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.videoEnabledByDefault)
      writer.name("lanConnectivityRequired")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.lanConnectivityRequired)
      writer.name("role")
      CallRole_ResponseAdapter.toJson(writer, customScalarAdapters, value.role)
      writer.name("caller")
      Caller.obj(true).toJson(writer, customScalarAdapters, value.caller)
      writer.name("recipients")
      Recipient.obj(true).list()
          .toJson(writer, customScalarAdapters, value.recipients)
    }
  }

  object Caller : Adapter<com.zalrelin.messenger.domain.apollo.fragment.Call.Caller> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.Call.Caller {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of this object, so the CallParticipant adapter sees
      // every field, including ones the loop above skipped past.
      reader.rewind()
      val callParticipant = CallParticipantImpl_ResponseAdapter.CallParticipant.fromJson(reader,
          customScalarAdapters)

      return com.zalrelin.messenger.domain.apollo.fragment.Call.Caller(
        __typename = __typename!!,
        callParticipant = callParticipant
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.Call.Caller
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The participant's fields are written straight after __typename into the same object rather
      // than under a nested name.
      CallParticipantImpl_ResponseAdapter.CallParticipant.toJson(writer, customScalarAdapters,
          value.callParticipant)
    }
  }

  /**
   * Reads and writes exactly like Caller; only the type it builds differs.
   */
  object Recipient : Adapter<com.zalrelin.messenger.domain.apollo.fragment.Call.Recipient> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.Call.Recipient {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val callParticipant = CallParticipantImpl_ResponseAdapter.CallParticipant.fromJson(reader,
          customScalarAdapters)

      return com.zalrelin.messenger.domain.apollo.fragment.Call.Recipient(
        __typename = __typename!!,
        callParticipant = callParticipant
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.Call.Recipient
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CallParticipantImpl_ResponseAdapter.CallParticipant.toJson(writer, customScalarAdapters,
          value.callParticipant)
    }
  }
}
