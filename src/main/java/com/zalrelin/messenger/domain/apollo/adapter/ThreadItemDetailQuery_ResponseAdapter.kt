/*
 * Converts between the JSON response of the thread item detail query and its Kotlin model classes,
 * in both directions. Reading starts at Data and goes down through nested adapters: the detail
 * holds a list of sections, each section holds a list of items, and each item is split by its
 * __typename into an entity variant or a text variant. Entities carry an avatar that a shared
 * fragment adapter parses. Item and AvatarObject rewind the reader, and every call site here wraps
 * them with obj(true), which buffers the object so it can be read a second time. Writing mirrors
 * reading and emits field names in a fixed order.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.ThreadItemDetailQuery
import com.zalrelin.messenger.domain.apollo.fragment.AvatarImpl_ResponseAdapter

/**
 * Holds one adapter per selection-set type. A parent reaches each nested adapter through obj(),
 * which opens and closes the JSON object around the inner fromJson or toJson.
 */
object ThreadItemDetailQuery_ResponseAdapter {

  object Data : Adapter<ThreadItemDetailQuery.Data> {
    /**
     * selectName returns an index into this list, so the when branches must follow the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("threadItemDetail")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadItemDetailQuery.Data {
      var _threadItemDetail: ThreadItemDetailQuery.ThreadItemDetail? = null

      // selectName skips keys that are not in RESPONSE_NAMES and returns -1 at the end of the
      // object; the else branch then ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _threadItemDetail = ThreadItemDetail.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The model field is non-null, so the !! throws if the response had no threadItemDetail key.
      return ThreadItemDetailQuery.Data(
        threadItemDetail = _threadItemDetail!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ThreadItemDetailQuery.Data) {
      writer.name("threadItemDetail")
      ThreadItemDetail.obj().toJson(writer, customScalarAdapters, value.threadItemDetail)
    }
  }

  object ThreadItemDetail : Adapter<ThreadItemDetailQuery.ThreadItemDetail> {
    val RESPONSE_NAMES: List<String> = listOf("threadItemID", "sections")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadItemDetailQuery.ThreadItemDetail {
      var _threadItemID: String? = null
      var _sections: List<ThreadItemDetailQuery.Section>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _threadItemID = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each array element is parsed as one object through Section. An empty array gives an
          // empty list, while a missing key makes the !! below throw.
          1 -> _sections = Section.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ThreadItemDetailQuery.ThreadItemDetail(
        threadItemID = _threadItemID!!,
        sections = _sections!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ThreadItemDetailQuery.ThreadItemDetail) {
      writer.name("threadItemID")
      StringAdapter.toJson(writer, customScalarAdapters, value.threadItemID)

      writer.name("sections")
      Section.obj().list().toJson(writer, customScalarAdapters, value.sections)
    }
  }

  object Section : Adapter<ThreadItemDetailQuery.Section> {
    val RESPONSE_NAMES: List<String> = listOf("title", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadItemDetailQuery.Section {
      var _title: String? = null
      var _items: List<ThreadItemDetailQuery.Item>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // title may be absent or JSON null and then stays null. items, by contrast, is required.
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each item object so that Item.fromJson can rewind it and read it
          // again for each type condition.
          1 -> _items = Item.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ThreadItemDetailQuery.Section(
        title = _title,
        items = _items!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ThreadItemDetailQuery.Section) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("items")
      Item.obj(true).list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Handles the polymorphic item: it reads __typename first, then re-reads the same object once
   * for every type condition the typename matches.
   */
  object Item : Adapter<ThreadItemDetailQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadItemDetailQuery.Item {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // No type condition can be evaluated without a typename, so a missing key fails here with
      // IllegalStateException rather than producing an empty item.
      check(__typename != null) {
        "__typename was not found"
      }

      var onEntityDetailItem: ThreadItemDetailQuery.OnEntityDetailItem? = null
      var onTextDetailItem: ThreadItemDetailQuery.OnTextDetailItem? = null

      // Checks the typename against the type condition. For example, "TextDetailItem" fails this
      // check and passes the next one, which leaves onEntityDetailItem null. If neither check
      // matches, both fields stay null and only the typename is kept.
      if (possibleTypes("EntityDetailItem").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
        )
      ) {
        // The loop above read the object up to its end, so rewind returns to its start. The
        // variant adapter can then read its own fields and skip __typename and any other keys.
        reader.rewind()
        // This is called without obj() because the obj(true) wrapper in the caller has already
        // opened the enclosing object.
        onEntityDetailItem = OnEntityDetailItem.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("TextDetailItem").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
        )
      ) {
        reader.rewind()
        onTextDetailItem = OnTextDetailItem.fromJson(reader, customScalarAdapters)
      }

      return ThreadItemDetailQuery.Item(
        __typename = __typename,
        onEntityDetailItem = onEntityDetailItem,
        onTextDetailItem = onTextDetailItem
      )
    }

    /**
     * Writes __typename and then the fields of each non-null variant into the same object, with no
     * nested key. This mirrors how fromJson read all of them from one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ThreadItemDetailQuery.Item) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onEntityDetailItem != null) {
        OnEntityDetailItem.toJson(writer, customScalarAdapters, value.onEntityDetailItem)
      }
      if (value.onTextDetailItem != null) {
        OnTextDetailItem.toJson(writer, customScalarAdapters, value.onTextDetailItem)
      }
    }
  }

  /**
   * Reads the fields of an item whose typename matched EntityDetailItem, from the rewound item
   * object.
   */
  object OnEntityDetailItem : Adapter<ThreadItemDetailQuery.OnEntityDetailItem> {
    val RESPONSE_NAMES: List<String> = listOf("timestamp", "activityTitle", "learnMoreURL", "entity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadItemDetailQuery.OnEntityDetailItem {
      var _timestamp: Double? = null
      var _activityTitle: String? = null
      var _learnMoreURL: String? = null
      var _entity: ThreadItemDetailQuery.Entity? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // timestamp uses the non-nullable DoubleAdapter and is required by the !! below.
          // activityTitle and learnMoreURL may be null.
          0 -> _timestamp = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _activityTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _learnMoreURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _entity = Entity.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ThreadItemDetailQuery.OnEntityDetailItem(
        timestamp = _timestamp!!,
        activityTitle = _activityTitle,
        learnMoreURL = _learnMoreURL,
        entity = _entity!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ThreadItemDetailQuery.OnEntityDetailItem) {
      writer.name("timestamp")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.timestamp)

      writer.name("activityTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.activityTitle)

      writer.name("learnMoreURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.learnMoreURL)

      writer.name("entity")
      Entity.obj().toJson(writer, customScalarAdapters, value.entity)
    }
  }

  /**
   * Reads the fields of an item whose typename matched TextDetailItem; only title is required.
   */
  object OnTextDetailItem : Adapter<ThreadItemDetailQuery.OnTextDetailItem> {
    val RESPONSE_NAMES: List<String> = listOf("title", "value", "valueSubtext", "actionURL", "detailItemTimestamp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadItemDetailQuery.OnTextDetailItem {
      var _title: String? = null
      var _value: String? = null
      var _valueSubtext: String? = null
      var _actionURL: String? = null
      var _detailItemTimestamp: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _valueSubtext = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _actionURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike timestamp in the entity variant, this timestamp is wrapped in nullable(), so a
          // JSON null is accepted and stored as null.
          4 -> _detailItemTimestamp = DoubleAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ThreadItemDetailQuery.OnTextDetailItem(
        title = _title!!,
        value = _value,
        valueSubtext = _valueSubtext,
        actionURL = _actionURL,
        detailItemTimestamp = _detailItemTimestamp
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ThreadItemDetailQuery.OnTextDetailItem) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("valueSubtext")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.valueSubtext)

      writer.name("actionURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.actionURL)

      writer.name("detailItemTimestamp")
      DoubleAdapter.nullable().toJson(writer, customScalarAdapters, value.detailItemTimestamp)
    }
  }

  /**
   * Reads __typename, then rewinds and passes the whole object to the shared avatar fragment
   * adapter. That rewind relies on the obj(true) buffering applied in Entity.
   */
  object AvatarObject : Adapter<ThreadItemDetailQuery.AvatarObject> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadItemDetailQuery.AvatarObject {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.rewind()
      val avatar = AvatarImpl_ResponseAdapter.Avatar.fromJson(reader, customScalarAdapters)

      // __typename!! throws NullPointerException when the key was absent from the avatar object.
      return ThreadItemDetailQuery.AvatarObject(
        __typename = __typename!!,
        avatar = avatar
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ThreadItemDetailQuery.AvatarObject) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written first, so the fragment's fields go into the same object right after
      // __typename.
      AvatarImpl_ResponseAdapter.Avatar.toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  /**
   * All four fields are required, and each !! below throws when its key is missing.
   */
  object Entity : Adapter<ThreadItemDetailQuery.Entity> {
    val RESPONSE_NAMES: List<String> = listOf("displayName", "avatarObject", "id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThreadItemDetailQuery.Entity {
      var _displayName: String? = null
      var _avatarObject: ThreadItemDetailQuery.AvatarObject? = null
      var _id: String? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the avatar object because AvatarObject.fromJson rewinds it.
          1 -> _avatarObject = AvatarObject.obj(true).fromJson(reader, customScalarAdapters)
          2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ThreadItemDetailQuery.Entity(
        displayName = _displayName!!,
        avatarObject = _avatarObject!!,
        id = _id!!,
        __typename = __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ThreadItemDetailQuery.Entity) {
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

      writer.name("avatarObject")
      AvatarObject.obj(true).toJson(writer, customScalarAdapters, value.avatarObject)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
