/*
 * Converts the ThreadItem fragment between JSON and Kotlin objects in both directions, using one
 * nested Adapter object per part of the fragment. ThreadItem reads its own scalar fields and
 * passes the "actor" and "data" objects to the Actor and Data adapters, each wrapped with
 * obj(true). Data reads __typename first. For each type name that passes the check, it rewinds the
 * reader and hands the same JSON object to the matching On* adapter. Actor and each On* adapter
 * read their own keys, rewind, and pass the whole object to another fragment's adapter, so these
 * readers must support rewind.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

object ThreadItemImpl_ResponseAdapter {
  /**
   * Adapter for the top-level fragment object; toJson writes only name/value pairs, so the caller
   * must open and close the surrounding JSON object.
   */
  object ThreadItem: Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadItem> {
    /**
     * selectName returns an index into this list, and the when branches in fromJson rely on these
     * exact positions, so reordering or inserting a name means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "uuid",
      "timestamp",
      "actor",
      "internalNote",
      "internal",
      "data"
    )

    /**
     * Fields may arrive in any order; each matched name is decoded into its local variable, and
     * the loop ends at the else branch once selectName finds no further listed name.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadItem {
      // Every local starts as null, so a required key absent from the JSON stays null until
      // construction.
      var id_: String? = null
      var uuid: String? = null
      var timestamp: Int? = null
      var actor: com.zalrelin.messenger.domain.apollo.fragment.ThreadItem.Actor? = null
      var internalNote: Boolean? = null
      var `internal`: Boolean? = null
      var data: com.zalrelin.messenger.domain.apollo.fragment.ThreadItem.Data? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id_ = StringAdapter.fromJson(reader, customScalarAdapters)
          // uuid is the only field read with a nullable adapter, so a JSON null or a missing key
          // both leave it null.
          1 -> uuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> timestamp = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, which is what lets Actor and the adapters it
          // calls rewind within it.
          3 -> actor = Actor.obj(true).fromJson(reader, customScalarAdapters)
          4 -> internalNote = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> `internal` = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> data = Data.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! on each required field throws a NullPointerException if that key was missing; uuid
      // is passed through unchecked.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadItem(
        id = id_!!,
        uuid = uuid,
        timestamp = timestamp!!,
        actor = actor!!,
        internalNote = internalNote!!,
        `internal` = `internal`!!,
        data = data!!
      )
    }

    /**
     * Fields are written in a fixed order that matches RESPONSE_NAMES, and each uses the same
     * adapter that fromJson uses to read it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.ThreadItem,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("uuid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uuid)
      writer.name("timestamp")
      IntAdapter.toJson(writer, customScalarAdapters, value.timestamp)
      writer.name("actor")
      // The obj wrapper opens and closes the nested JSON object around the Actor fields.
      Actor.obj(true).toJson(writer, customScalarAdapters, value.actor)
      writer.name("internalNote")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.internalNote)
      writer.name("internal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.`internal`)
      writer.name("data")
      Data.obj(true).toJson(writer, customScalarAdapters, value.data)
    }
  }

  /**
   * Decodes the polymorphic "data" object by its __typename and fills at most the matching typed
   * branch.
   */
  object Data: Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadItem.Data> {
    /**
     * Only __typename is matched here; the other keys are skipped for now and read later after a
     * rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadItem.Data {
      var __typename: String? = null
      var onMessage: com.zalrelin.messenger.domain.apollo.fragment.ThreadItem.OnMessage? = null
      var onRedactedMessage: com.zalrelin.messenger.domain.apollo.fragment.ThreadItem.OnRedactedMessage? = null
      var onMessageUpdate: com.zalrelin.messenger.domain.apollo.fragment.ThreadItem.OnMessageUpdate? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails with IllegalStateException carrying this message, before any
      // type check runs.
      check(__typename != null) {
        "__typename was not found"
      }
      // The check is true when __typename is "Message". For example, "Message" sets onMessage and
      // leaves the other two branches null, while an unlisted name such as "Reaction" leaves all
      // three null but still returns Data.
      if (possibleTypes("Message").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // The loop above has already moved past __typename, so the reader goes back to the start
        // of the object; without this, OnMessage would see only the keys that follow it.
        reader.rewind()
        onMessage =
            OnMessage.fromJson(reader, customScalarAdapters)
      }

      // The checks are separate if statements, not else-if, and each one rewinds on its own before
      // decoding.
      if (possibleTypes("RedactedMessage").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onRedactedMessage =
            OnRedactedMessage.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("MessageUpdate").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onMessageUpdate =
            OnMessageUpdate.fromJson(reader, customScalarAdapters)
      }

      return com.zalrelin.messenger.domain.apollo.fragment.ThreadItem.Data(
        __typename = __typename,
        onMessage = onMessage,
        onRedactedMessage = onRedactedMessage,
        onMessageUpdate = onMessageUpdate
      )
    }

    /**
     * Writes __typename, then the fields of any non-null branch, all flattened into the same JSON
     * object rather than nested under a key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.ThreadItem.Data,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onMessage != null) {
        OnMessage.toJson(writer, customScalarAdapters, value.onMessage)
      }
      if (value.onRedactedMessage != null) {
        OnRedactedMessage.toJson(writer, customScalarAdapters, value.onRedactedMessage)
      }
      if (value.onMessageUpdate != null) {
        OnMessageUpdate.toJson(writer, customScalarAdapters, value.onMessageUpdate)
      }
    }
  }

  /**
   * Reads the Message branch: captures __typename, then re-reads the same object as a full Message
   * fragment.
   */
  object OnMessage: Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadItem.OnMessage> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadItem.OnMessage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so that the Message adapter starts from the first key of the object, including the
      // keys this loop skipped.
      reader.rewind()
      val message = MessageImpl_ResponseAdapter.Message.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadItem.OnMessage(
        __typename = __typename!!,
        message = message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.ThreadItem.OnMessage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The Message fields are written directly after __typename, inside the object the caller has
      // already opened.
      MessageImpl_ResponseAdapter.Message.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * Same pattern as OnMessage, but the rewound object is decoded as a RedactedMessage fragment.
   */
  object OnRedactedMessage: Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadItem.OnRedactedMessage> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadItem.OnRedactedMessage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding is required here because the RedactedMessage adapter reads its keys from the
      // start of the object.
      reader.rewind()
      val redactedMessage =
          RedactedMessageImpl_ResponseAdapter.RedactedMessage.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadItem.OnRedactedMessage(
        __typename = __typename!!,
        redactedMessage = redactedMessage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.ThreadItem.OnRedactedMessage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The RedactedMessage fields share the current JSON object with the __typename written just
      // above.
      RedactedMessageImpl_ResponseAdapter.RedactedMessage.toJson(writer, customScalarAdapters,
          value.redactedMessage)
    }
  }

  /**
   * Same pattern again, with the rewound object decoded as a MessageUpdate fragment.
   */
  object OnMessageUpdate: Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadItem.OnMessageUpdate> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadItem.OnMessageUpdate {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, the MessageUpdate adapter would start after the __typename key and
      // could miss earlier fields.
      reader.rewind()
      val messageUpdate =
          MessageUpdateImpl_ResponseAdapter.MessageUpdate.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadItem.OnMessageUpdate(
        __typename = __typename!!,
        messageUpdate = messageUpdate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.ThreadItem.OnMessageUpdate,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MessageUpdateImpl_ResponseAdapter.MessageUpdate.toJson(writer, customScalarAdapters,
          value.messageUpdate)
    }
  }

  /**
   * Decodes the actor object: reads __typename and id directly, then reads the same object again
   * as a ThreadItemEntity fragment.
   */
  object Actor: Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadItem.Actor> {
    /**
     * The indices 0 and 1 in fromJson correspond to __typename and id, in that order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadItem.Actor {
      var __typename: String? = null
      var id_: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id_ = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding depends on ThreadItem wrapping this adapter with obj(true), which buffers the
      // object so it can be read again.
      reader.rewind()
      val threadItemEntity =
          ThreadItemEntityImpl_ResponseAdapter.ThreadItemEntity.fromJson(reader, customScalarAdapters)
      // Both __typename and id are required, and each !! throws if its key was absent from the
      // actor object.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadItem.Actor(
        __typename = __typename!!,
        id = id_!!,
        threadItemEntity = threadItemEntity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.ThreadItem.Actor,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // ThreadItemEntity fields follow id in the same JSON object, which the obj wrapper in
      // ThreadItem.toJson opens and closes.
      ThreadItemEntityImpl_ResponseAdapter.ThreadItemEntity.toJson(writer, customScalarAdapters,
          value.threadItemEntity)
    }
  }
}
