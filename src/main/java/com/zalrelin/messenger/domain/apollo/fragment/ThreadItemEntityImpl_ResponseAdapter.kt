/*
 * Converts the ThreadItemEntity fragment model and its two nested types, Dob and AvatarObject, to
 * and from JSON with Apollo's streaming JsonReader and JsonWriter. Each adapter matches incoming
 * field names by their position in its RESPONSE_NAMES list, collects values into nullable locals,
 * and builds the model once the object's listed fields are read. Its toJson writes the same names
 * back in list order. The ThreadItemEntity adapter hands its "dob" and "avatarObject" fields to
 * the nested adapters through obj() wrappers, so every adapter here reads and writes only the
 * fields inside an object that someone else has opened.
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
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.type.Gender
import com.zalrelin.messenger.domain.apollo.type.adapter.Gender_ResponseAdapter

public object ThreadItemEntityImpl_ResponseAdapter {
  /**
   * Reads only __typename itself and gets the rest of the object from
   * AvatarImpl_ResponseAdapter.Avatar, which reads the same JSON object a second time.
   */
  public object AvatarObject :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadItemEntity.AvatarObject> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Two passes over one object: this loop takes __typename, then the reader is rewound so the
     * Avatar adapter can read from the object's start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadItemEntity.AvatarObject {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding only works on a buffered reader, which is why ThreadItemEntity reads this
      // adapter through obj(true) and not a plain obj().
      reader.rewind()
      val avatar = AvatarImpl_ResponseAdapter.Avatar.fromJson(reader, customScalarAdapters)
      // A missing __typename makes the !! throw a NullPointerException.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadItemEntity.AvatarObject(
        __typename = __typename!!,
        avatar = avatar
      )
    }

    /**
     * Writes __typename and then lets the Avatar adapter add its fields to the same open object,
     * so the output is one flat object rather than a nested one.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadItemEntity.AvatarObject
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AvatarImpl_ResponseAdapter.Avatar.toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  public object Dob : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadItemEntity.Dob> {
    public val RESPONSE_NAMES: List<String> = listOf("day", "month", "year")

    /**
     * Keys may arrive in any order because each is matched by its index in RESPONSE_NAMES. If a
     * key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadItemEntity.Dob {
      var day: Int? = null
      var month: Int? = null
      var year: Int? = null
      // selectName returns 0, 1 or 2 for the listed keys and skips the others. The loop exits on
      // the first result outside these cases, at the end of the object. For
      // {"day":3,"month":7,"year":1990} the indices come back 0, 1, 2 and the result is Dob(3, 7,
      // 1990).
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> day = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> month = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> year = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three parts are required: if any key is absent, its !! throws. Whether the whole dob
      // is null is decided by the nullable() wrapper in ThreadItemEntity, not here.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadItemEntity.Dob(
        day = day!!,
        month = month!!,
        year = year!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadItemEntity.Dob
    ) {
      writer.name("day")
      IntAdapter.toJson(writer, customScalarAdapters, value.day)

      writer.name("month")
      IntAdapter.toJson(writer, customScalarAdapters, value.month)

      writer.name("year")
      IntAdapter.toJson(writer, customScalarAdapters, value.year)
    }
  }

  /**
   * Adapter for the fragment itself. It has no beginObject or endObject calls, so a caller must
   * supply the surrounding object.
   */
  public object ThreadItemEntity :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadItemEntity> {
    /**
     * The list position of each name is the index selectName returns, and the when branches in
     * fromJson depend on it. Inserting or reordering a name here means renumbering those branches
     * to match.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "middleInitial",
        "lastName", "groupName", "displayName", "note", "shortTitle", "longTitle", "initials",
        "hasAccount", "hasProfile", "allowEdit", "saved", "gender", "dob", "avatarObject", "isGroup",
        "isPhone", "isInternal", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadItemEntity {
      var id: String? = null
      var firstName: String? = null
      var middleInitial: String? = null
      var lastName: String? = null
      var groupName: String? = null
      var displayName: String? = null
      var note: String? = null
      var shortTitle: String? = null
      var longTitle: String? = null
      var initials: String? = null
      var hasAccount: Boolean? = null
      var hasProfile: Boolean? = null
      var allowEdit: Boolean? = null
      var saved: Boolean? = null
      var gender: Gender? = null
      var dob: com.zalrelin.messenger.domain.apollo.fragment.ThreadItemEntity.Dob? = null
      var avatarObject: com.zalrelin.messenger.domain.apollo.fragment.ThreadItemEntity.AvatarObject? =
          null
      var isGroup: Boolean? = null
      var isPhone: Boolean? = null
      var isInternal: Boolean? = null
      var __typename: String? = null
      // The NullableStringAdapter fields accept JSON null or an absent key and stay null. The
      // fields read with StringAdapter, BooleanAdapter and the Gender adapter must appear, or the
      // !! in the constructor call below throws.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> middleInitial = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> groupName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> shortTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> longTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> initials = StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> hasAccount = BooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> hasProfile = BooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> allowEdit = BooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> saved = BooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> gender = Gender_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a null Dob without calling Dob.fromJson. obj() opens
          // and closes the nested object around Dob's field loop.
          15 -> dob = Dob.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so that AvatarObject.fromJson can rewind it. This
          // field is not nullable, so a JSON null here fails.
          16 -> avatarObject = AvatarObject.obj(true).fromJson(reader, customScalarAdapters)
          17 -> isGroup = BooleanAdapter.fromJson(reader, customScalarAdapters)
          18 -> isPhone = BooleanAdapter.fromJson(reader, customScalarAdapters)
          19 -> isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          20 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The constructor is built only after the whole object has been consumed. Of the optional
      // fields, only firstName, middleInitial, lastName, groupName, note, shortTitle, longTitle
      // and dob may be null. For example, "groupName": null gives groupName = null, while a
      // missing "displayName" throws.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadItemEntity(
        id = id!!,
        firstName = firstName,
        middleInitial = middleInitial,
        lastName = lastName,
        groupName = groupName,
        displayName = displayName!!,
        note = note,
        shortTitle = shortTitle,
        longTitle = longTitle,
        initials = initials!!,
        hasAccount = hasAccount!!,
        hasProfile = hasProfile!!,
        allowEdit = allowEdit!!,
        saved = saved!!,
        gender = gender!!,
        dob = dob,
        avatarObject = avatarObject!!,
        isGroup = isGroup!!,
        isPhone = isPhone!!,
        isInternal = isInternal!!,
        __typename = __typename!!
      )
    }

    /**
     * Writes every field, including nulls, in the same order as RESPONSE_NAMES, so a value read by
     * fromJson can be written back with the same names and nesting.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadItemEntity
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)

      writer.name("middleInitial")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.middleInitial)

      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)

      writer.name("groupName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.groupName)

      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

      writer.name("note")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)

      writer.name("shortTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortTitle)

      writer.name("longTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.longTitle)

      writer.name("initials")
      StringAdapter.toJson(writer, customScalarAdapters, value.initials)

      writer.name("hasAccount")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasAccount)

      writer.name("hasProfile")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasProfile)

      writer.name("allowEdit")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowEdit)

      writer.name("saved")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.saved)

      writer.name("gender")
      Gender_ResponseAdapter.toJson(writer, customScalarAdapters, value.gender)

      writer.name("dob")
      // A null dob is written as JSON null. Otherwise obj() wraps the three date fields in their
      // own nested object.
      Dob.obj().nullable().toJson(writer, customScalarAdapters, value.dob)

      writer.name("avatarObject")
      // Uses the same obj(true) wrapper as in fromJson. The wrapper opens the avatarObject object,
      // into which AvatarObject.toJson writes both its own and the Avatar adapter's fields.
      AvatarObject.obj(true).toJson(writer, customScalarAdapters, value.avatarObject)

      writer.name("isGroup")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isGroup)

      writer.name("isPhone")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPhone)

      writer.name("isInternal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isInternal)

      // __typename is written last here, matching its final place in RESPONSE_NAMES, though
      // fromJson accepts it in any position.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
