/*
 * Converts the JSON response of the thread-for-composer query into ThreadForComposerQuery objects
 * and back again. Data reads the top-level "thread" key and passes it to Thread, which reads
 * nineteen scalar, enum and object fields. Thread hands "postOptions" and "primaryEntity" to
 * PostOptions and PrimaryEntity. Each of those reads its own keys, rewinds, and passes the same
 * buffered object to a fragment adapter. Writing mirrors reading: each toJson emits names in a
 * fixed order and delegates nested objects the same way.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ThreadForComposerQuery
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetailImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.PostOptionsImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.ThreadTypeIndicator
import com.zalrelin.messenger.domain.apollo.type.adapter.ThreadTypeIndicator_ResponseAdapter

@Suppress("unused", "RedundantVisibilityModifier", "UNUSED_PARAMETER", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "IMPLICIT_CAST_TO_ANY", "USELESS_CAST")
public object ThreadForComposerQuery_ResponseAdapter {
  /**
   * Adapter for the root of the response. fromJson starts directly with selectName, so the root
   * object must already be open on the reader when it is called.
   */
  public object Data : Adapter<ThreadForComposerQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("thread")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadForComposerQuery.Data {
      var thread_: ThreadForComposerQuery.Thread? = null

      while (true) {
        // selectName returns the index into RESPONSE_NAMES of the next recognised key, and any
        // other result ends the loop. If "thread" never appears, thread_ stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Thread.obj() wraps the Thread adapter with beginObject and endObject handling. It is
          // unbuffered because Thread reads its fields in one pass and never rewinds.
          0 -> thread_ = Thread.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! turns an absent thread into a NullPointerException instead of producing a Data
      // without its required field.
      return ThreadForComposerQuery.Data(
        thread = thread_!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ThreadForComposerQuery.Data,
    ) {
      writer.name("thread")
      Thread.obj().toJson(writer, customScalarAdapters, value.thread)
    }
  }

  public object Thread : Adapter<ThreadForComposerQuery.Thread> {
    /**
     * Each name's position is the index that selectName returns, so the when branches below depend
     * on this exact order. Inserting a name in the middle would shift every later branch, for
     * example moving "allowDelete" off index 7.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "lastMessageTimestamp",
      "title",
      "subtitle",
      "unread",
      "unreadReference",
      "allowAddMembers",
      "allowDelete",
      "allowInvitePatientToSecureThread",
      "allowLeave",
      "allowRemoveMembers",
      "allowUpdateSubject",
      "isPatientThread",
      "isTeamThread",
      "emptyStateTextMarkup",
      "typeIndicator",
      "postOptions",
      "primaryEntity",
      "__typename"
    )

    /**
     * Each key fills its local variable, and a key seen twice keeps the later value. Missing keys
     * stay null, and the !! checks fail for every field except the two read through nullable().
     * For example, a response without "isTeamThread" throws at construction rather than defaulting
     * to false.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadForComposerQuery.Thread {
      var id: String? = null
      var lastMessageTimestamp: Int? = null
      var title: String? = null
      var subtitle: String? = null
      var unread: Boolean? = null
      var unreadReference: Boolean? = null
      var allowAddMembers: Boolean? = null
      var allowDelete: Boolean? = null
      var allowInvitePatientToSecureThread: Boolean? = null
      var allowLeave: Boolean? = null
      var allowRemoveMembers: Boolean? = null
      var allowUpdateSubject: Boolean? = null
      var isPatientThread: Boolean? = null
      var isTeamThread: Boolean? = null
      var emptyStateTextMarkup: String? = null
      var typeIndicator: ThreadTypeIndicator? = null
      var postOptions: ThreadForComposerQuery.PostOptions? = null
      var primaryEntity: ThreadForComposerQuery.PrimaryEntity? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastMessageTimestamp = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> unread = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> unreadReference = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> allowAddMembers = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> allowDelete = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> allowInvitePatientToSecureThread = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          9 -> allowLeave = BooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> allowRemoveMembers = BooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> allowUpdateSubject = BooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> isPatientThread = BooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> isTeamThread = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // nullable() accepts a JSON null here and stores a Kotlin null. The plain StringAdapter
          // branches expect a non-null string value.
          14 -> emptyStateTextMarkup = StringAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          15 -> typeIndicator = ThreadTypeIndicator_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers the whole postOptions object, so PostOptions can rewind and read it
          // a second time through the fragment adapter. Without buffering, the rewind would have
          // nothing to replay.
          16 -> postOptions = PostOptions.obj(true).fromJson(reader, customScalarAdapters)
          // This uses the same buffering as postOptions. nullable() sits outside obj, so a JSON
          // null becomes a null primaryEntity without any attempt to open an object.
          17 -> primaryEntity = PrimaryEntity.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          18 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only emptyStateTextMarkup and primaryEntity pass through without !!, matching their
      // nullable() reads above.
      return ThreadForComposerQuery.Thread(
        id = id!!,
        lastMessageTimestamp = lastMessageTimestamp!!,
        title = title!!,
        subtitle = subtitle!!,
        unread = unread!!,
        unreadReference = unreadReference!!,
        allowAddMembers = allowAddMembers!!,
        allowDelete = allowDelete!!,
        allowInvitePatientToSecureThread = allowInvitePatientToSecureThread!!,
        allowLeave = allowLeave!!,
        allowRemoveMembers = allowRemoveMembers!!,
        allowUpdateSubject = allowUpdateSubject!!,
        isPatientThread = isPatientThread!!,
        isTeamThread = isTeamThread!!,
        emptyStateTextMarkup = emptyStateTextMarkup,
        typeIndicator = typeIndicator!!,
        postOptions = postOptions!!,
        primaryEntity = primaryEntity,
        __typename = __typename!!
      )
    }

    /**
     * Writes the names in RESPONSE_NAMES order. The surrounding object is opened and closed by the
     * obj() wrapper at the call site, not here.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ThreadForComposerQuery.Thread,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("lastMessageTimestamp")
      IntAdapter.toJson(writer, customScalarAdapters, value.lastMessageTimestamp)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("subtitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.subtitle)

      writer.name("unread")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.unread)

      writer.name("unreadReference")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.unreadReference)

      writer.name("allowAddMembers")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowAddMembers)

      writer.name("allowDelete")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowDelete)

      writer.name("allowInvitePatientToSecureThread")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.allowInvitePatientToSecureThread)

      writer.name("allowLeave")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowLeave)

      writer.name("allowRemoveMembers")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowRemoveMembers)

      writer.name("allowUpdateSubject")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowUpdateSubject)

      writer.name("isPatientThread")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPatientThread)

      writer.name("isTeamThread")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isTeamThread)

      writer.name("emptyStateTextMarkup")
      StringAdapter.nullable().toJson(writer, customScalarAdapters,
          value.emptyStateTextMarkup)

      writer.name("typeIndicator")
      ThreadTypeIndicator_ResponseAdapter.toJson(writer, customScalarAdapters, value.typeIndicator)

      writer.name("postOptions")
      // This goes through the same obj(true) wrapper used on reading. That wrapper supplies the
      // surrounding object for the fields written by PostOptions and its fragment.
      PostOptions.obj(true).toJson(writer, customScalarAdapters, value.postOptions)

      writer.name("primaryEntity")
      PrimaryEntity.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.primaryEntity)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * The adapter reads only __typename itself. Every other key of postOptions is left to the
   * PostOptionsImpl fragment adapter after the rewind.
   */
  public object PostOptions : Adapter<ThreadForComposerQuery.PostOptions> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Works in two passes over one buffered object. The first pass collects __typename, and the
     * second, after rewind, lets the fragment adapter read the object from its start. This only
     * works when the caller wraps the adapter with obj(true), as Thread does.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadForComposerQuery.PostOptions {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Re-read the buffered object so the fragment adapter sees all of its fields
      reader.rewind()
      val postOptions: com.zalrelin.messenger.domain.apollo.fragment.PostOptions =
          PostOptionsImpl_ResponseAdapter.PostOptions.fromJson(reader, customScalarAdapters)

      // __typename is required, so an absent key fails at the !! even if the fragment parsed
      // successfully.
      return ThreadForComposerQuery.PostOptions(
        __typename = __typename!!,
        postOptions = postOptions
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ThreadForComposerQuery.PostOptions,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before the fragment, so its fields land as siblings of __typename in
      // the same object. This mirrors how they were read from that one object.
      PostOptionsImpl_ResponseAdapter.PostOptions.toJson(writer, customScalarAdapters,
          value.postOptions)
    }
  }

  /**
   * Reads __typename and id directly. Keys outside RESPONSE_NAMES are left for the EntityDetail
   * fragment adapter to read after the rewind.
   */
  public object PrimaryEntity : Adapter<ThreadForComposerQuery.PrimaryEntity> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadForComposerQuery.PrimaryEntity {
      var __typename: String? = null
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Re-read the buffered object so the fragment adapter sees all of its fields
      reader.rewind()
      // The fragment adapter must run after rewind, because the first loop has already moved the
      // reader past the keys it matched.
      val entityDetail: EntityDetail =
          EntityDetailImpl_ResponseAdapter.EntityDetail.fromJson(reader, customScalarAdapters)

      // Both __typename and id go through !!, so a primaryEntity object missing either key throws
      // even though the field itself is nullable in Thread.
      return ThreadForComposerQuery.PrimaryEntity(
        __typename = __typename!!,
        id = id!!,
        entityDetail = entityDetail
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ThreadForComposerQuery.PrimaryEntity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // The fragment's fields follow __typename and id inside the same object, mirroring the
      // single object that fromJson reads.
      EntityDetailImpl_ResponseAdapter.EntityDetail.toJson(writer, customScalarAdapters,
          value.entityDetail)
    }
  }
}
