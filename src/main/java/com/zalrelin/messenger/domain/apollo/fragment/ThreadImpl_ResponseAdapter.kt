/*
 * Converts the Thread fragment between Apollo JSON and Kotlin objects, in both directions. The
 * Thread adapter matches each JSON name to its position in RESPONSE_NAMES and reads that value. It
 * hands the postOptions and primaryEntity objects to the nested PostOptions and PrimaryEntity
 * adapters. Each nested adapter reads its own few fields, then rewinds so a separate fragment
 * adapter can read the same object again. Writing mirrors this order: each nested adapter writes
 * its own fields and then passes the same writer to the fragment adapter, so both sets of entries
 * land in one JSON object.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.type.ThreadTypeIndicator
import com.zalrelin.messenger.domain.apollo.type.adapter.ThreadTypeIndicator_ResponseAdapter

object ThreadImpl_ResponseAdapter {
  /**
   * Reads only __typename itself; every other field of the postOptions object is left to
   * PostOptionsImpl_ResponseAdapter, which reads the object a second time.
   */
  object PostOptions : Adapter<com.zalrelin.messenger.domain.apollo.fragment.Thread.PostOptions> {
    /**
     * A name's position here is its branch number in fromJson, so inserting or reordering names
     * changes which branch handles which field.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.Thread.PostOptions {
      // Stays null unless the name appears; the `!!` at construction then throws, so __typename is
      // required.
      var __typename: String? = null

      // selectName skips names not in the list and returns -1 once the object has no more fields,
      // which is what ends this loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Read the same object again for the inline fragment fields
      reader.rewind()
      // The rewind before this call puts the reader back at the start of the same object, so
      // PostOptionsImpl sees every field, including __typename. Without the rewind it would start
      // at the end. Rewinding works because the caller wraps this adapter with obj(true), which
      // buffers the object.
      val postOptions = PostOptionsImpl_ResponseAdapter.PostOptions.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.Thread.PostOptions(
        __typename = __typename!!,
        postOptions = postOptions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.Thread.PostOptions
    ) {
      // No beginObject here: the obj wrapper in Thread.toJson opens and closes the object, and the
      // fragment adapter below adds its fields into that same object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PostOptionsImpl_ResponseAdapter.PostOptions.toJson(writer, customScalarAdapters, value.postOptions)
    }
  }

  /**
   * Same two-pass pattern as PostOptions, but it reads both __typename and id before rewinding so
   * EntityDetailImpl can read the whole object.
   */
  object PrimaryEntity : Adapter<com.zalrelin.messenger.domain.apollo.fragment.Thread.PrimaryEntity> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.Thread.PrimaryEntity {
      var __typename: String? = null
      var id: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Like __typename, id is required: a response without it fails at the `!!` below.
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Read the same object again for the inline fragment fields
      reader.rewind()
      // Reads the object from its first field again, relying on the rewind and on the buffering
      // from obj(true) in Thread.fromJson.
      val entityDetail = EntityDetailImpl_ResponseAdapter.EntityDetail.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.Thread.PrimaryEntity(
        __typename = __typename!!,
        id = id!!,
        entityDetail = entityDetail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.Thread.PrimaryEntity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // Writes the entity detail fields straight after id into the same JSON object, with no
      // nesting of their own.
      EntityDetailImpl_ResponseAdapter.EntityDetail.toJson(writer, customScalarAdapters, value.entityDetail)
    }
  }

  /**
   * Top-level adapter for the fragment: it reads every field in one pass and hands the two nested
   * objects to the adapters above.
   */
  object Thread : Adapter<com.zalrelin.messenger.domain.apollo.fragment.Thread> {
    /**
     * Example: "subject" sits at index 5, so when selectName returns 5 the branch uses
     * NullableStringAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "lastMessageTimestamp",
      "title",
      "subtitle",
      "unread",
      "subject",
      "unreadReference",
      "allowAddMembers",
      "allowDelete",
      "allowInvitePatientToSecureThread",
      "allowLeave",
      "allowRemoveMembers",
      "allowUpdateSubject",
      "isPatientThread",
      "isTeamThread",
      "shareableDeeplink",
      "emptyStateTextMarkup",
      "typeIndicator",
      "tags",
      "postOptions",
      "primaryEntity",
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.Thread {
      // Every field starts as null, so a missing required name shows up as a `!!` failure in the
      // constructor call rather than inside the loop.
      var id: String? = null
      var lastMessageTimestamp: Int? = null
      var title: String? = null
      var subtitle: String? = null
      var unread: Boolean? = null
      var subject: String? = null
      var unreadReference: Boolean? = null
      var allowAddMembers: Boolean? = null
      var allowDelete: Boolean? = null
      var allowInvitePatientToSecureThread: Boolean? = null
      var allowLeave: Boolean? = null
      var allowRemoveMembers: Boolean? = null
      var allowUpdateSubject: Boolean? = null
      var isPatientThread: Boolean? = null
      var isTeamThread: Boolean? = null
      var shareableDeeplink: String? = null
      var emptyStateTextMarkup: String? = null
      var typeIndicator: ThreadTypeIndicator? = null
      var tags: List<String>? = null
      var postOptions: com.zalrelin.messenger.domain.apollo.fragment.Thread.PostOptions? = null
      var primaryEntity: com.zalrelin.messenger.domain.apollo.fragment.Thread.PrimaryEntity? = null
      var __typename: String? = null

      // JSON field order does not matter, because names are matched, not positions. If a name
      // repeats, the later value overwrites the earlier one.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastMessageTimestamp = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> unread = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // subject and emptyStateTextMarkup are the only scalars read with nullable adapters. A
          // JSON null here becomes null and is passed on without `!!`.
          5 -> subject = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> unreadReference = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> allowAddMembers = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> allowDelete = BooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> allowInvitePatientToSecureThread = BooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> allowLeave = BooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> allowRemoveMembers = BooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> allowUpdateSubject = BooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> isPatientThread = BooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> isTeamThread = BooleanAdapter.fromJson(reader, customScalarAdapters)
          15 -> shareableDeeplink = StringAdapter.fromJson(reader, customScalarAdapters)
          16 -> emptyStateTextMarkup =
              StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Turns the JSON value into a ThreadTypeIndicator through its own generated adapter.
          17 -> typeIndicator = ThreadTypeIndicator_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // The list wrapper reads a JSON array, and each element goes through the non-null
          // StringAdapter.
          18 -> tags = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // obj(true) gives PostOptions a buffered reader, so its rewind can replay the object.
          // The field is still required by the `!!` below.
          19 -> postOptions = PostOptions.obj(true).fromJson(reader, customScalarAdapters)
          // The outer nullable returns null for a JSON null without calling PrimaryEntity at all,
          // so primaryEntity is the only object field allowed to be absent.
          20 -> primaryEntity = PrimaryEntity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // __typename comes last in the list but is matched by name, so it may appear anywhere in
          // the JSON.
          21 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All fields except subject, emptyStateTextMarkup and primaryEntity go through `!!`. Any one
      // of them missing from the response throws here, after the whole object has been consumed.
      return com.zalrelin.messenger.domain.apollo.fragment.Thread(
        id = id!!,
        lastMessageTimestamp = lastMessageTimestamp!!,
        title = title!!,
        subtitle = subtitle!!,
        unread = unread!!,
        subject = subject,
        unreadReference = unreadReference!!,
        allowAddMembers = allowAddMembers!!,
        allowDelete = allowDelete!!,
        allowInvitePatientToSecureThread = allowInvitePatientToSecureThread!!,
        allowLeave = allowLeave!!,
        allowRemoveMembers = allowRemoveMembers!!,
        allowUpdateSubject = allowUpdateSubject!!,
        isPatientThread = isPatientThread!!,
        isTeamThread = isTeamThread!!,
        shareableDeeplink = shareableDeeplink!!,
        emptyStateTextMarkup = emptyStateTextMarkup,
        typeIndicator = typeIndicator!!,
        tags = tags!!,
        postOptions = postOptions!!,
        primaryEntity = primaryEntity,
        __typename = __typename!!
      )
    }

    /**
     * Writes fields in the same order as RESPONSE_NAMES. The enclosing object must already be
     * open, because only names and values are written here.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.Thread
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
      writer.name("subject")
      // Writes JSON null when subject is null. The nullable wrapper on emptyStateTextMarkup below
      // does the same.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subject)
      writer.name("unreadReference")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.unreadReference)
      writer.name("allowAddMembers")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowAddMembers)
      writer.name("allowDelete")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowDelete)
      writer.name("allowInvitePatientToSecureThread")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowInvitePatientToSecureThread)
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
      writer.name("shareableDeeplink")
      StringAdapter.toJson(writer, customScalarAdapters, value.shareableDeeplink)
      writer.name("emptyStateTextMarkup")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.emptyStateTextMarkup)
      writer.name("typeIndicator")
      ThreadTypeIndicator_ResponseAdapter.toJson(writer, customScalarAdapters, value.typeIndicator)
      writer.name("tags")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)
      writer.name("postOptions")
      // Wraps the nested fields in their own begin/end object, inside which PostOptions adds
      // __typename and then the PostOptionsImpl fields.
      PostOptions.obj(true).toJson(writer, customScalarAdapters, value.postOptions)
      writer.name("primaryEntity")
      // A null primaryEntity is written as JSON null. Otherwise an object is written holding
      // __typename, id and the entity detail fields.
      PrimaryEntity.obj(true).nullable().toJson(writer, customScalarAdapters, value.primaryEntity)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
