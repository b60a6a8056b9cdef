/*
 * Converts the PracticeLink fragment between JSON and its data classes, in both directions.
 * PracticeLink's adapter walks the top-level fields and hands the owner object and each member
 * entity object to the Owner and MemberEntity adapters, wrapped with obj(true) so each nested
 * object is buffered. Those two adapters read __typename and id, rewind, and pass the same object
 * to PlainEntityImpl_ResponseAdapter. toJson retraces the same path.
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

object PracticeLinkImpl_ResponseAdapter {
  /**
   * fromJson and toJson never open or close a JSON object themselves, so the reader and writer
   * must already be positioned inside the fragment's object.
   */
  object PracticeLink : Adapter<com.zalrelin.messenger.domain.apollo.fragment.PracticeLink> {
    /**
     * Order matters: selectName returns a field's index in this list, and the when branches in
     * fromJson use those same indices 0 to 12, so reordering or inserting a name shifts every
     * branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "owner",
      "memberEntities",
      "id",
      "tags",
      "entityTags",
      "token",
      "displayValue",
      "label",
      "url",
      "qrCodeURL",
      "allowEditMembers",
      "allowEditOwner",
      "autoAssignConversations"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.PracticeLink {
      var _owner: com.zalrelin.messenger.domain.apollo.fragment.PracticeLink.Owner? = null
      var _memberEntities: List<com.zalrelin.messenger.domain.apollo.fragment.PracticeLink.MemberEntity>? = null
      var _id: String? = null
      var _tags: List<String>? = null
      var _entityTags: List<String>? = null
      var _token: String? = null
      var _displayValue: String? = null
      var _label: String? = null
      var _url: String? = null
      var _qrCodeURL: String? = null
      var _allowEditMembers: Boolean? = null
      var _allowEditOwner: Boolean? = null
      var _autoAssignConversations: Boolean? = null

      // Fields are accepted in any order, and the loop ends on the first selectName result outside
      // 0..12.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the owner object before Owner.fromJson runs, which is what lets that
          // adapter rewind and read the object twice.
          0 -> _owner =
              PracticeLinkImpl_ResponseAdapter.Owner.obj(true).fromJson(reader,
              customScalarAdapters)
          // list() applies the buffered MemberEntity adapter to every array element, so each
          // entity is buffered and read twice on its own; an empty array gives an empty list.
          1 -> _memberEntities =
              PracticeLinkImpl_ResponseAdapter.MemberEntity.obj(true).list().fromJson(reader,
              customScalarAdapters)
          2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _tags = StringAdapter.list().fromJson(reader,
              customScalarAdapters)
          4 -> _entityTags = StringAdapter.list().fromJson(reader,
              customScalarAdapters)
          5 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _qrCodeURL = StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _allowEditMembers = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          11 -> _allowEditOwner = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          12 -> _autoAssignConversations = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Every field is required: a key that never appeared leaves its variable null, and the
      // matching !! throws NullPointerException here. For example, a response lacking qrCodeURL
      // reaches this point with _qrCodeURL still null and fails on that argument.
      return com.zalrelin.messenger.domain.apollo.fragment.PracticeLink(
          owner = _owner!!,
          memberEntities = _memberEntities!!,
          id = _id!!,
          tags = _tags!!,
          entityTags = _entityTags!!,
          token = _token!!,
          displayValue = _displayValue!!,
          label = _label!!,
          url = _url!!,
          qrCodeURL = _qrCodeURL!!,
          allowEditMembers = _allowEditMembers!!,
          allowEditOwner = _allowEditOwner!!,
          autoAssignConversations = _autoAssignConversations!!
      )
    }

    /**
     * Writes all thirteen fields in RESPONSE_NAMES order, with no null checks because every
     * property is non-null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.PracticeLink
    ) {
      writer.name("owner")
      // Uses the same obj(true) wrapping as fromJson, so the owner's fields land in their own
      // nested object.
      PracticeLinkImpl_ResponseAdapter.Owner.obj(true).toJson(writer, customScalarAdapters,
          value.owner)
      writer.name("memberEntities")
      PracticeLinkImpl_ResponseAdapter.MemberEntity.obj(true).list().toJson(writer,
          customScalarAdapters, value.memberEntities)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("tags")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)
      writer.name("entityTags")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.entityTags)
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
      writer.name("displayValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("qrCodeURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.qrCodeURL)
      writer.name("allowEditMembers")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowEditMembers)
      writer.name("allowEditOwner")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowEditOwner)
      writer.name("autoAssignConversations")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.autoAssignConversations)
    }
  }

  object Owner : Adapter<com.zalrelin.messenger.domain.apollo.fragment.PracticeLink.Owner> {
    /**
     * Only two names are listed; the plain entity's fields are left for its own adapter on the
     * second pass.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.PracticeLink.Owner {
      var _id: String? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The plain entity fields are read from the same object again
      reader.rewind()
      // The rewind relies on the buffered reader that obj(true) in PracticeLink's adapter provides
      // for this object.
      val _plainEntity =
          PlainEntityImpl_ResponseAdapter.PlainEntity.fromJson(reader, customScalarAdapters)

      // __typename and id come from the first pass and still go through !!, so an owner object
      // without either key fails here even if the plain entity parsed.
      return com.zalrelin.messenger.domain.apollo.fragment.PracticeLink.Owner(
          __typename = __typename!!,
          id = _id!!,
          plainEntity = _plainEntity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.PracticeLink.Owner
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // The plain entity's fields are written into the same JSON object right after __typename and
      // id, mirroring how fromJson reads both sets from one object.
      PlainEntityImpl_ResponseAdapter.PlainEntity.toJson(writer, customScalarAdapters,
          value.plainEntity)
    }
  }

  /**
   * Uses the same two-pass scheme as Owner, run once for each element of memberEntities.
   */
  object MemberEntity : Adapter<com.zalrelin.messenger.domain.apollo.fragment.PracticeLink.MemberEntity> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.PracticeLink.MemberEntity {
      var _id: String? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The plain entity fields are read from the same object again
      reader.rewind()
      // As in Owner, this second read depends on each list element having been buffered by
      // obj(true).
      val _plainEntity =
          PlainEntityImpl_ResponseAdapter.PlainEntity.fromJson(reader, customScalarAdapters)

      // A member entity missing __typename or id throws on !! here, and that aborts the whole
      // PracticeLink parse.
      return com.zalrelin.messenger.domain.apollo.fragment.PracticeLink.MemberEntity(
          __typename = __typename!!,
          id = _id!!,
          plainEntity = _plainEntity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.PracticeLink.MemberEntity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // Each list entry therefore carries its plain entity fields alongside __typename and id in
      // one object.
      PlainEntityImpl_ResponseAdapter.PlainEntity.toJson(writer, customScalarAdapters,
          value.plainEntity)
    }
  }
}
