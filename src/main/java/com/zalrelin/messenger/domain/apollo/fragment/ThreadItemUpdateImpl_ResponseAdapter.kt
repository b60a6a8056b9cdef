/*
 * Converts between JSON and the ThreadItemUpdate fragment model, with one Apollo Adapter for each
 * object level. ThreadItemUpdate.fromJson reads the scalar fields itself and hands the actor and
 * data objects to the Actor and Data adapters, wrapped with obj(true) so each nested object is
 * buffered and can be rewound. Actor, OnMessage and OnRedactedMessage read their own keys first,
 * then rewind and pass the same object to a separate fragment adapter. Data fills at most one of
 * its two inline fragments, chosen by __typename. None of the toJson methods opens or closes the
 * object itself.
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

object ThreadItemUpdateImpl_ResponseAdapter {
  
  object ThreadItemUpdate : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadItemUpdate> {
    
    /**
     * The position of each name here is its case number in the when below, so reordering this list
     * without renumbering the cases would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("isSecure", "id", "uuid", "timestamp", "actor", "internalNote", "internal", "data")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadItemUpdate {
      // Every field starts as null so that a missing key can be detected afterwards; the !! in the
      // constructor call turns any missing required field into a NullPointerException.
      var isSecure: Boolean? = null
    var id: String? = null
    var uuid: String? = null
    var timestamp: Int? = null
    var actor: com.zalrelin.messenger.domain.apollo.fragment.ThreadItemUpdate.Actor? = null
    var internalNote: Boolean? = null
    var internal: Boolean? = null
    var data: com.zalrelin.messenger.domain.apollo.fragment.ThreadItemUpdate.Data? = null
    
      // Each pass reads one listed key and its value, and any result from selectName other than 0
      // to 7 ends the loop. A key that appears twice keeps the last value read.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isSecure = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // uuid is the only nullable field here, so a JSON null or an absent key leaves it null
          // instead of failing.
          2 -> uuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> timestamp = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole actor object, which Actor.fromJson needs because it
          // rewinds the reader.
          4 -> actor = Actor.obj(true).fromJson(reader, customScalarAdapters)
          5 -> internalNote = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> internal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> data = Data.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      
        // Example: an object without timestamp reaches this point with timestamp null, and
        // timestamp!! throws, so a partly filled ThreadItemUpdate is never returned.
        return com.zalrelin.messenger.domain.apollo.fragment.ThreadItemUpdate(
            isSecure = isSecure!!,
    id = id!!,
    uuid = uuid,
    timestamp = timestamp!!,
    actor = actor!!,
    internalNote = internalNote!!,
    internal = internal!!,
    data = data!!
        )
      
        
      }
      
      /**
       * Writes the eight fields as name and value pairs in RESPONSE_NAMES order, and uuid may be
       * written as null; actor and data go through the same obj(true) wrappers that reading uses.
       */
      override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.zalrelin.messenger.domain.apollo.fragment.ThreadItemUpdate
  ) {
        writer.name("isSecure")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isSecure)
      
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
      
        writer.name("uuid")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.uuid)
      
        writer.name("timestamp")
        IntAdapter.toJson(writer, customScalarAdapters, value.timestamp)
      
        writer.name("actor")
        Actor.obj(true).toJson(writer, customScalarAdapters, value.actor)
      
        writer.name("internalNote")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.internalNote)
      
        writer.name("internal")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.internal)
      
        writer.name("data")
        Data.obj(true).toJson(writer, customScalarAdapters, value.data)
      
      }
      }
  
  /**
   * Reads an actor as its own __typename and id, plus the ThreadItemEntity fragment built from the
   * same JSON object.
   */
  object Actor : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadItemUpdate.Actor> {
    
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadItemUpdate.Actor {
      var __typename: String? = null
    var id: String? = null
    
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      val threadItemEntity = ThreadItemEntityImpl_ResponseAdapter.ThreadItemEntity.fromJson(reader, customScalarAdapters)
      
        // __typename and id are required, and if either is absent the !! throws only after the
        // fragment has already been read.
        return com.zalrelin.messenger.domain.apollo.fragment.ThreadItemUpdate.Actor(
            __typename = __typename!!,
    id = id!!,
    threadItemEntity = threadItemEntity
        )
      
        
      }
      
      override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.zalrelin.messenger.domain.apollo.fragment.ThreadItemUpdate.Actor
  ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
      
        // The fragment's fields are written into the same JSON object right after __typename and
        // id, matching how fromJson reads them from one object.
        ThreadItemEntityImpl_ResponseAdapter.ThreadItemEntity.toJson(writer, customScalarAdapters, value.threadItemEntity)
      }
      }
  
  /**
   * Reads a data object whose shape depends on __typename: only the inline fragment whose type
   * condition matches gets filled in.
   */
  object Data : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadItemUpdate.Data> {
    
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadItemUpdate.Data {
      var __typename: String? = null
    var onMessage: com.zalrelin.messenger.domain.apollo.fragment.ThreadItemUpdate.OnMessage? = null
    var onRedactedMessage: com.zalrelin.messenger.domain.apollo.fragment.ThreadItemUpdate.OnRedactedMessage? = null
    
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type conditions below cannot be evaluated without __typename, so an object lacking it
      // throws IllegalStateException with this message.
      check(__typename != null) {
        "__typename was not found"
      }
      
      // Inline fragments are only read when the typename matches their type condition
      if (possibleTypes("Message").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The loop above has already consumed the object's keys, so the reader must go back to the
        // start before OnMessage reads the object again.
        reader.rewind()
        onMessage = OnMessage.fromJson(reader, customScalarAdapters)
      }
      // Example: __typename "RedactedMessage" fails the Message check above and passes this one,
      // so onMessage stays null and onRedactedMessage is set; any other typename leaves both null.
      if (possibleTypes("RedactedMessage").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onRedactedMessage = OnRedactedMessage.fromJson(reader, customScalarAdapters)
      }
      
        return com.zalrelin.messenger.domain.apollo.fragment.ThreadItemUpdate.Data(
            __typename = __typename,
    onMessage = onMessage,
    onRedactedMessage = onRedactedMessage
        )
        
      }
      
      override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.zalrelin.messenger.domain.apollo.fragment.ThreadItemUpdate.Data
  ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      
        // A null inline fragment writes nothing, so for a typename that matches neither condition
        // only __typename is written.
        if (value.onMessage != null) {
          OnMessage.toJson(writer, customScalarAdapters, value.onMessage)
        }
        if (value.onRedactedMessage != null) {
          OnRedactedMessage.toJson(writer, customScalarAdapters, value.onRedactedMessage)
        }
      }
      }
  
  /**
   * Wraps the Message fragment: __typename is read first, then the reader is rewound so that
   * MessageImpl_ResponseAdapter.Message reads the same object from its start.
   */
  object OnMessage : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadItemUpdate.OnMessage> {
    
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadItemUpdate.OnMessage {
      var __typename: String? = null
    
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val message = MessageImpl_ResponseAdapter.Message.fromJson(reader, customScalarAdapters)
      
        return com.zalrelin.messenger.domain.apollo.fragment.ThreadItemUpdate.OnMessage(
            __typename = __typename!!,
    message = message
        )
      
        
      }
      
      override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.zalrelin.messenger.domain.apollo.fragment.ThreadItemUpdate.OnMessage
  ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      
        MessageImpl_ResponseAdapter.Message.toJson(writer, customScalarAdapters, value.message)
      }
      }
  
  /**
   * Follows the same pattern as OnMessage, passing the rewound object to the RedactedMessage
   * fragment adapter.
   */
  object OnRedactedMessage : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadItemUpdate.OnRedactedMessage> {
    
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadItemUpdate.OnRedactedMessage {
      var __typename: String? = null
    
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val redactedMessage = RedactedMessageImpl_ResponseAdapter.RedactedMessage.fromJson(reader, customScalarAdapters)
      
        return com.zalrelin.messenger.domain.apollo.fragment.ThreadItemUpdate.OnRedactedMessage(
            __typename = __typename!!,
    redactedMessage = redactedMessage
        )
      
        
      }
      
      override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: com.zalrelin.messenger.domain.apollo.fragment.ThreadItemUpdate.OnRedactedMessage
  ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      
        RedactedMessageImpl_ResponseAdapter.RedactedMessage.toJson(writer, customScalarAdapters, value.redactedMessage)
      }
      }
}
