/*
 * Converts ThreadEntityDetail data between Apollo's streaming JSON reader and writer and its
 * Kotlin model, with one adapter object per level of nesting. ThreadEntityDetail.fromJson reads
 * the top-level fields into nullable locals and passes nested objects to the Dob, AvatarObject,
 * InvitationBanner, Endpoint and PotentialDuplicateContact adapters through the obj(), nullable()
 * and list() wrappers. toJson writes the same fields back in a fixed order. AvatarObject, Endpoint
 * and PotentialDuplicateContact read their own fields, rewind, and hand the same object to a
 * second fragment adapter, so they rely on obj(true) buffering that object first. In each adapter,
 * RESPONSE_NAMES and the when branches share index positions, so they must change together.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.type.CommunicationAction
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.Gender
import com.zalrelin.messenger.domain.apollo.type.adapter.CommunicationAction_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Holds no state of its own; each nested object is a stateless Adapter, and the top-level one
 * calls the others by name.
 */
public object ThreadEntityDetailImpl_ResponseAdapter {
  public object ThreadEntityDetail : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail> {
    /**
     * Order matters: selectName returns a position in this list, and the when in fromJson maps
     * position 0 to id through position 31 to __typename. If a name is inserted here without
     * shifting the branches, values go into the wrong locals.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "middleInitial", "lastName", "description", "groupName", "displayName", "note", "shortTitle", "longTitle", "initials", "hasAccount", "hasProfile", "allowEdit", "gender", "genderDetail", "pronouns", "category", "supportedCommunicationActions", "dob", "avatarObject", "invitationBanner", "isGroup", "isPhone", "isInternal", "isAdmin", "saved", "endpoints", "tags", "hasPotentialDuplicateContacts", "potentialDuplicateContacts", "__typename")

    /**
     * Reads fields in whatever order the JSON gives them, then builds the model once the loop
     * ends. A required field that never appears, or that arrives as JSON null, leaves its local
     * null, and the !! in the constructor call then throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail {
      // Every local starts at null, so after the loop, null means either "not present" or "present
      // as JSON null" for nullable fields.
      var _id: String? = null
      var _firstName: String? = null
      var _middleInitial: String? = null
      var _lastName: String? = null
      var _description: String? = null
      var _groupName: String? = null
      var _displayName: String? = null
      var _note: String? = null
      var _shortTitle: String? = null
      var _longTitle: String? = null
      var _initials: String? = null
      var _hasAccount: Boolean? = null
      var _hasProfile: Boolean? = null
      var _allowEdit: Boolean? = null
      var _gender: Gender? = null
      var _genderDetail: String? = null
      var _pronouns: String? = null
      var _category: EntityCategory? = null
      var _supportedCommunicationActions: List<CommunicationAction>? = null
      var _dob: com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail.Dob? = null
      var _avatarObject: com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail.AvatarObject? = null
      var _invitationBanner: com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail.InvitationBanner? = null
      var _isGroup: Boolean? = null
      var _isPhone: Boolean? = null
      var _isInternal: Boolean? = null
      var _isAdmin: Boolean? = null
      var _saved: Boolean? = null
      var _endpoints: List<com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail.Endpoint>? = null
      var _tags: List<String>? = null
      var _hasPotentialDuplicateContacts: Boolean? = null
      var _potentialDuplicateContacts: List<com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail.PotentialDuplicateContact>? = null
      var _typename: String? = null
      // Loops until selectName returns something that is not an index in RESPONSE_NAMES; that
      // value falls to else, which ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is used for fields that the model requires, and NullableStringAdapter
          // for fields that may hold JSON null, as in the next branch.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _middleInitial = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _groupName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _shortTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _longTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _initials = StringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _hasAccount = BooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> _hasProfile = BooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> _allowEdit = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Enum-typed fields go through their own type adapters; gender and category are both
          // required below.
          14 -> _gender = com.zalrelin.messenger.domain.apollo.type.adapter.Gender_ResponseAdapter.fromJson(reader, customScalarAdapters)
          15 -> _genderDetail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> _pronouns = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> _category = com.zalrelin.messenger.domain.apollo.type.adapter.EntityCategory_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // A list adapter over the enum adapter: the list itself must be present, and each
          // element is decoded by CommunicationAction_ResponseAdapter.
          18 -> _supportedCommunicationActions = CommunicationAction_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          // obj() wraps Dob so that the enclosing JSON object is opened and closed around its
          // fields, and nullable() lets a JSON null become a null dob rather than failing.
          19 -> _dob = Dob.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the avatar object before AvatarObject.fromJson runs, because that
          // adapter rewinds the reader to read the same fields a second time.
          20 -> _avatarObject = AvatarObject.obj(true).fromJson(reader, customScalarAdapters)
          // A missing banner comes through as null; when present, its single flag is required.
          21 -> _invitationBanner = InvitationBanner.obj().nullable().fromJson(reader, customScalarAdapters)
          22 -> _isGroup = BooleanAdapter.fromJson(reader, customScalarAdapters)
          23 -> _isPhone = BooleanAdapter.fromJson(reader, customScalarAdapters)
          24 -> _isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          25 -> _isAdmin = BooleanAdapter.fromJson(reader, customScalarAdapters)
          26 -> _saved = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Every endpoint element is buffered on its own, so Endpoint.fromJson can rewind within
          // that element without affecting its neighbours in the list.
          27 -> _endpoints = Endpoint.obj(true).list().fromJson(reader, customScalarAdapters)
          28 -> _tags = StringAdapter.list().fromJson(reader, customScalarAdapters)
          29 -> _hasPotentialDuplicateContacts = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Buffered for the same rewind reason as endpoints; an empty JSON array gives an empty
          // list, which passes the !! check.
          30 -> _potentialDuplicateContacts = PotentialDuplicateContact.obj(true).list().fromJson(reader, customScalarAdapters)
          31 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields use !!, while nullable ones pass through as read. For example, a response
      // without "initials" leaves _initials null and throws here, but a response without "note"
      // yields note = null.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail(
        id = _id!!,
        firstName = _firstName,
        middleInitial = _middleInitial,
        lastName = _lastName,
        description = _description!!,
        groupName = _groupName,
        displayName = _displayName!!,
        note = _note,
        shortTitle = _shortTitle,
        longTitle = _longTitle,
        initials = _initials!!,
        hasAccount = _hasAccount!!,
        hasProfile = _hasProfile!!,
        allowEdit = _allowEdit!!,
        gender = _gender!!,
        genderDetail = _genderDetail,
        pronouns = _pronouns,
        category = _category!!,
        supportedCommunicationActions = _supportedCommunicationActions!!,
        dob = _dob,
        avatarObject = _avatarObject!!,
        invitationBanner = _invitationBanner,
        isGroup = _isGroup!!,
        isPhone = _isPhone!!,
        isInternal = _isInternal!!,
        isAdmin = _isAdmin!!,
        saved = _saved!!,
        endpoints = _endpoints!!,
        tags = _tags!!,
        hasPotentialDuplicateContacts = _hasPotentialDuplicateContacts!!,
        potentialDuplicateContacts = _potentialDuplicateContacts!!,
        __typename = _typename!!
      )
    }

    /**
     * Writes only names and values with no beginObject/endObject, so the caller (the obj() wrapper
     * or an enclosing adapter) must already have an object open on the writer.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail
    ) {
      // Nullable fields are still written, so a null firstName comes out as "firstName": null
      // rather than being left out.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("middleInitial")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.middleInitial)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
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
      writer.name("gender")
      com.zalrelin.messenger.domain.apollo.type.adapter.Gender_ResponseAdapter.toJson(writer, customScalarAdapters, value.gender)
      writer.name("genderDetail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.genderDetail)
      writer.name("pronouns")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pronouns)
      writer.name("category")
      com.zalrelin.messenger.domain.apollo.type.adapter.EntityCategory_ResponseAdapter.toJson(writer, customScalarAdapters, value.category)
      writer.name("supportedCommunicationActions")
      // Each element is written through the same enum adapter used for reading.
      CommunicationAction_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.supportedCommunicationActions)
      writer.name("dob")
      // A null dob is written as JSON null by the nullable() wrapper; otherwise obj() writes the
      // three date parts inside their own object.
      Dob.obj().nullable().toJson(writer, customScalarAdapters, value.dob)
      writer.name("avatarObject")
      // The Avatar fragment's fields are written into this same nested object after __typename,
      // which mirrors how fromJson reads them.
      AvatarObject.obj(true).toJson(writer, customScalarAdapters, value.avatarObject)
      writer.name("invitationBanner")
      InvitationBanner.obj().nullable().toJson(writer, customScalarAdapters, value.invitationBanner)
      writer.name("isGroup")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isGroup)
      writer.name("isPhone")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPhone)
      writer.name("isInternal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isInternal)
      writer.name("isAdmin")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAdmin)
      writer.name("saved")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.saved)
      writer.name("endpoints")
      // Each endpoint element gets its own object, holding its six listed fields followed by
      // whatever the Endpoint fragment adapter writes.
      Endpoint.obj(true).list().toJson(writer, customScalarAdapters, value.endpoints)
      writer.name("tags")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)
      writer.name("hasPotentialDuplicateContacts")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPotentialDuplicateContacts)
      writer.name("potentialDuplicateContacts")
      PotentialDuplicateContact.obj(true).list().toJson(writer, customScalarAdapters, value.potentialDuplicateContacts)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Decodes a date as three separate required integers.
   */
  public object Dob : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail.Dob> {
    public val RESPONSE_NAMES: List<String> = listOf("day", "month", "year")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail.Dob {
      var _day: Int? = null
      var _month: Int? = null
      var _year: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The three branches run in whatever order the JSON names appear.
          0 -> _day = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _month = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _year = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Values are kept exactly as read, with no range check, so {"day": 31, "month": 2, "year":
      // 1990} produces a Dob with those three numbers.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail.Dob(
        day = _day!!,
        month = _month!!,
        year = _year!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail.Dob
    ) {
      // Writes day, month and year in that order, inside the object opened by the obj() wrapper at
      // the call site.
      writer.name("day")
      IntAdapter.toJson(writer, customScalarAdapters, value.day)
      writer.name("month")
      IntAdapter.toJson(writer, customScalarAdapters, value.month)
      writer.name("year")
      IntAdapter.toJson(writer, customScalarAdapters, value.year)
    }
  }

  /**
   * Has just one field of its own, __typename; the remaining avatar data comes from the Avatar
   * fragment adapter reading the same JSON object.
   */
  public object AvatarObject : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail.AvatarObject> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The first pass picks up only __typename. After the rewind, AvatarImpl_ResponseAdapter.Avatar
     * reads the same object from its start, which is possible only because obj(true) at the call
     * sites buffered it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail.AvatarObject {
      var __typename: kotlin.String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read from the same object
      reader.rewind()
      // The fragment adapter consumes the object's fields on this second pass; its result is
      // non-null by type, so the !! on avatar below cannot throw.
      val _avatar: Avatar = AvatarImpl_ResponseAdapter.Avatar.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail.AvatarObject(
        __typename = __typename!!,
        avatar = _avatar!!
      )
    }

    /**
     * Writes __typename and then lets the fragment adapter add its own fields into the same open
     * object; nothing here opens a nested object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail.AvatarObject
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Runs after __typename so the written key order matches the order that fromJson reads on
      // its first pass.
      AvatarImpl_ResponseAdapter.Avatar.toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  /**
   * Models a banner object holding one required flag; whether the banner appears at all is handled
   * by nullable() at the call site.
   */
  public object InvitationBanner : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail.InvitationBanner> {
    public val RESPONSE_NAMES: List<String> = listOf("hasPendingInvite")

    /**
     * A banner object that lacks hasPendingInvite, or has it as null, throws at the !! below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail.InvitationBanner {
      var _hasPendingInvite: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasPendingInvite = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail.InvitationBanner(
        hasPendingInvite = _hasPendingInvite!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail.InvitationBanner
    ) {
      // Writes only the flag; the surrounding object comes from the obj() wrapper.
      writer.name("hasPendingInvite")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPendingInvite)
    }
  }

  /**
   * Flattens six endpoint fields onto the model and also keeps a full Endpoint fragment parsed
   * from the same JSON object.
   */
  public object Endpoint : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail.Endpoint> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "addressableValue",
        "channel", "displayValue", "isInternal")

    /**
     * Same two-pass pattern as AvatarObject: the six listed fields are read first, then the reader
     * is rewound and EndpointImpl_ResponseAdapter reads the object again. Each element must
     * therefore arrive buffered, which obj(true) at the call sites provides.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail.Endpoint {
      var __typename: kotlin.String? = null
      var id: kotlin.String? = null
      var addressableValue: kotlin.String? = null
      var channel: com.zalrelin.messenger.domain.apollo.type.ChannelType? = null
      var displayValue: kotlin.String? = null
      var isInternal: kotlin.Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> addressableValue = StringAdapter.fromJson(reader, customScalarAdapters)
          // channel is decoded through the ChannelType enum adapter and is required.
          3 -> channel = com.zalrelin.messenger.domain.apollo.type.adapter.ChannelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read from the same object
      reader.rewind()
      // Reads from the start of the buffered element, so it can see the same keys that were just
      // read above.
      val _endpoint: com.zalrelin.messenger.domain.apollo.fragment.Endpoint =
          EndpointImpl_ResponseAdapter.Endpoint.fromJson(reader, customScalarAdapters)
      // Each of the six flattened fields is required; any one being missing throws here, before
      // the model is built.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail.Endpoint(
        __typename = __typename!!,
        id = id!!,
        addressableValue = addressableValue!!,
        channel = channel!!,
        displayValue = displayValue!!,
        isInternal = isInternal!!,
        endpoint = _endpoint!!
      )
    }

    /**
     * Writes the six flattened fields and then the fragment's fields into one object, with no
     * separate nesting for the fragment.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail.Endpoint
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("addressableValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.addressableValue)
      writer.name("channel")
      com.zalrelin.messenger.domain.apollo.type.adapter.ChannelType_ResponseAdapter.toJson(writer, customScalarAdapters, value.channel)
      writer.name("displayValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)
      writer.name("isInternal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isInternal)
      // The fragment adapter writes into the object already open on the writer, after the six
      // fields above.
      EndpointImpl_ResponseAdapter.Endpoint.toJson(writer, customScalarAdapters, value.endpoint)
    }
  }

  /**
   * Keeps __typename and id directly on the model and wraps the rest as a DuplicateEntity read
   * from the same object.
   */
  public object PotentialDuplicateContact : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail.PotentialDuplicateContact> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    /**
     * Two passes over one buffered element, as in Endpoint: the first pass takes __typename and
     * id, then the rewind lets DuplicateEntityImpl_ResponseAdapter read the object from its start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail.PotentialDuplicateContact {
      var __typename: kotlin.String? = null
      var id: kotlin.String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read from the same object
      reader.rewind()
      // The fragment adapter returns a non-null DuplicateEntity, so the !! on duplicateEntity
      // below cannot throw; only a missing __typename or id fails.
      val _duplicateEntity: DuplicateEntity =
          DuplicateEntityImpl_ResponseAdapter.DuplicateEntity.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail.PotentialDuplicateContact(
        __typename = __typename!!,
        id = id!!,
        duplicateEntity = _duplicateEntity!!
      )
    }

    /**
     * Writes __typename and id, then the fragment's fields into the same open object, matching the
     * order fromJson reads.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadEntityDetail.PotentialDuplicateContact
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // Adds the fragment's own keys to the object already open on the writer, after the two
      // fields written above.
      DuplicateEntityImpl_ResponseAdapter.DuplicateEntity.toJson(writer, customScalarAdapters,
          value.duplicateEntity)
    }
  }
}
