/*
 * Converts the EntityDetail fragment between Apollo's streaming JSON and Kotlin objects, with one
 * nested adapter object per selection: the entity itself, its optional date of birth, its avatar,
 * its optional invitation banner and each of its endpoints. To read, each adapter matches the
 * object's keys against its RESPONSE_NAMES through selectName and stores each value in a local
 * nullable var. It then builds the result, asserting with !! that every non-nullable field
 * arrived. The entity adapter passes nested objects to the sibling adapters through obj(),
 * nullable() and list() wrappers. AvatarObject and Endpoint read their own keys, rewind, and hand
 * the same object to the AvatarImpl and EndpointImpl fragment adapters. Writing emits the same
 * names in the same order, and none of these adapters opens or closes its own object.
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
import com.zalrelin.messenger.domain.apollo.type.adapter.ChannelType_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.CommunicationAction_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.EntityCategory_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.Gender_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Holds the adapters side by side, so EntityDetail can refer to Dob, AvatarObject,
 * InvitationBanner and Endpoint by their simple names.
 */
public object EntityDetailImpl_ResponseAdapter {
  public object EntityDetail : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityDetail> {
    /**
     * A name's position in this list is the index that selectName returns and that the when
     * branches in fromJson match on. Adding, removing or reordering a name shifts every later
     * branch; for example, "gender" at position 14 is routed to Gender_ResponseAdapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "firstName",
      "middleInitial",
      "lastName",
      "description",
      "groupName",
      "displayName",
      "note",
      "shortTitle",
      "longTitle",
      "initials",
      "hasAccount",
      "hasProfile",
      "allowEdit",
      "gender",
      "genderDetail",
      "pronouns",
      "category",
      "supportedCommunicationActions",
      "dob",
      "avatarObject",
      "invitationBanner",
      "isGroup",
      "isPhone",
      "isInternal",
      "isAdmin",
      "saved",
      "endpoints",
      "allowAddToExistingEntity",
      "allowCreateNewEntity",
      "__typename"
    )

    /**
     * Reads only the fields of an object whose opening brace has already been consumed. It stops
     * when selectName gives any index outside 0..30, then throws NullPointerException from the !!
     * calls below if a required field never appeared.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.EntityDetail {
      // Every field starts as null so that a key missing from the response can be told apart from
      // one that was read; nullable properties such as firstName keep that null in the result.
      var id: String? = null
      var firstName: String? = null
      var middleInitial: String? = null
      var lastName: String? = null
      var description: String? = null
      var groupName: String? = null
      var displayName: String? = null
      var note: String? = null
      var shortTitle: String? = null
      var longTitle: String? = null
      var initials: String? = null
      var hasAccount: Boolean? = null
      var hasProfile: Boolean? = null
      var allowEdit: Boolean? = null
      var gender: com.zalrelin.messenger.domain.apollo.type.Gender? = null
      var genderDetail: String? = null
      var pronouns: String? = null
      var category: com.zalrelin.messenger.domain.apollo.type.EntityCategory? = null
      var supportedCommunicationActions: List<com.zalrelin.messenger.domain.apollo.type.CommunicationAction>? = null
      var dob: com.zalrelin.messenger.domain.apollo.fragment.EntityDetail.Dob? = null
      var avatarObject: com.zalrelin.messenger.domain.apollo.fragment.EntityDetail.AvatarObject? = null
      var invitationBanner: com.zalrelin.messenger.domain.apollo.fragment.EntityDetail.InvitationBanner? = null
      var isGroup: Boolean? = null
      var isPhone: Boolean? = null
      var isInternal: Boolean? = null
      var isAdmin: Boolean? = null
      var saved: Boolean? = null
      var endpoints: List<com.zalrelin.messenger.domain.apollo.fragment.EntityDetail.Endpoint>? = null
      var allowAddToExistingEntity: Boolean? = null
      var allowCreateNewEntity: Boolean? = null
      var __typename: String? = null
      // Keys are matched by name, so their order in the JSON does not matter. A key that appears
      // twice is simply read again, and the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The split between StringAdapter and NullableStringAdapter across these branches
          // matches which properties the constructor call below asserts with !!.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> middleInitial = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> groupName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> shortTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> longTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> initials = StringAdapter.fromJson(reader, customScalarAdapters)
          11 -> hasAccount = BooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> hasProfile = BooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> allowEdit = BooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> gender = Gender_ResponseAdapter.fromJson(reader, customScalarAdapters)
          15 -> genderDetail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> pronouns = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> category = EntityCategory_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and decodes each element with the enum adapter; the array
          // itself must be present, since the result is asserted with !!.
          18 -> supportedCommunicationActions =
              CommunicationAction_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null for dob into null without invoking Dob.fromJson;
          // otherwise obj() enters the nested object and Dob reads its day, month and year.
          19 -> dob = Dob.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers the avatar object, which AvatarObject.fromJson needs because it
          // rewinds the reader to go over the same fields a second time.
          20 -> avatarObject = AvatarObject.obj(true).fromJson(reader, customScalarAdapters)
          // Like dob, the banner may be null; unlike avatarObject it is read unbuffered, because
          // InvitationBanner never rewinds.
          21 -> invitationBanner = InvitationBanner.obj().nullable().fromJson(reader, customScalarAdapters)
          22 -> isGroup = BooleanAdapter.fromJson(reader, customScalarAdapters)
          23 -> isPhone = BooleanAdapter.fromJson(reader, customScalarAdapters)
          24 -> isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          25 -> isAdmin = BooleanAdapter.fromJson(reader, customScalarAdapters)
          26 -> saved = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each array element on its own before Endpoint reads it, so each
          // element's rewind has its own buffered object; an empty array yields an empty list.
          27 -> endpoints = Endpoint.obj(true).list().fromJson(reader,
              customScalarAdapters)
          28 -> allowAddToExistingEntity = BooleanAdapter.fromJson(reader, customScalarAdapters)
          29 -> allowCreateNewEntity = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // __typename is handled like any other key here and need not come first.
          30 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException when its field was never read. For example, a response
      // without "initials" fails here instead of producing a partial object; the arguments without
      // !! are the nullable properties.
      return com.zalrelin.messenger.domain.apollo.fragment.EntityDetail(
        id = id!!,
        firstName = firstName,
        middleInitial = middleInitial,
        lastName = lastName,
        description = description!!,
        groupName = groupName,
        displayName = displayName!!,
        note = note,
        shortTitle = shortTitle,
        longTitle = longTitle,
        initials = initials!!,
        hasAccount = hasAccount!!,
        hasProfile = hasProfile!!,
        allowEdit = allowEdit!!,
        gender = gender!!,
        genderDetail = genderDetail,
        pronouns = pronouns,
        category = category!!,
        supportedCommunicationActions = supportedCommunicationActions!!,
        dob = dob,
        avatarObject = avatarObject!!,
        invitationBanner = invitationBanner,
        isGroup = isGroup!!,
        isPhone = isPhone!!,
        isInternal = isInternal!!,
        isAdmin = isAdmin!!,
        saved = saved!!,
        endpoints = endpoints!!,
        allowAddToExistingEntity = allowAddToExistingEntity!!,
        allowCreateNewEntity = allowCreateNewEntity!!,
        __typename = __typename!!
      )
    }

    /**
     * Writes into an object the caller has already begun, in RESPONSE_NAMES order. Each name is
     * followed by its value through the same adapter used to read it, so fromJson can read the
     * output back.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
    ) {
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
      Gender_ResponseAdapter.toJson(writer, customScalarAdapters, value.gender)
      writer.name("genderDetail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.genderDetail)
      writer.name("pronouns")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pronouns)
      writer.name("category")
      EntityCategory_ResponseAdapter.toJson(writer, customScalarAdapters, value.category)
      writer.name("supportedCommunicationActions")
      // The wrappers mirror the read side: list() writes a JSON array, nullable() writes null for
      // an absent dob or banner, and obj() opens and closes the nested object around the sibling
      // adapter's field writes.
      CommunicationAction_ResponseAdapter.list().toJson(writer, customScalarAdapters, value.supportedCommunicationActions)
      writer.name("dob")
      Dob.obj().nullable().toJson(writer, customScalarAdapters, value.dob)
      writer.name("avatarObject")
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
      Endpoint.obj(true).list().toJson(writer, customScalarAdapters, value.endpoints)
      writer.name("allowAddToExistingEntity")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowAddToExistingEntity)
      writer.name("allowCreateNewEntity")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowCreateNewEntity)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Handles the date-of-birth object as three required integers.
   */
  public object Dob : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityDetail.Dob> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "day",
      "month",
      "year"
    )

    /**
     * Example: {"month":7,"day":3,"year":1990} matches indices 1, 0 and 2 and yields Dob(day = 3,
     * month = 7, year = 1990); leaving out "year" makes year!! throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.EntityDetail.Dob {
      var day: Int? = null
      var month: Int? = null
      var year: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> day = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> month = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> year = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.EntityDetail.Dob(
        day = day!!,
        month = month!!,
        year = year!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.EntityDetail.Dob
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
   * Reads and writes an avatar whose only own listed field is __typename;
   * AvatarImpl_ResponseAdapter.Avatar reads and writes the rest from the same JSON object.
   */
  public object AvatarObject : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityDetail.AvatarObject> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.EntityDetail.AvatarObject {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind returns the reader to the start of this object so the AvatarImpl adapter can read
      // it from its first key. It relies on the buffered reader that obj(true) supplies in
      // EntityDetail, and it must run after the loop, once __typename has been captured.
      reader.rewind()
      val avatar = AvatarImpl_ResponseAdapter.Avatar.fromJson(reader, customScalarAdapters)

      // Arguments are positional, so they follow the constructor's parameter order; __typename!!
      // requires the key to have been present.
      return com.zalrelin.messenger.domain.apollo.fragment.EntityDetail.AvatarObject(
        __typename!!,
        avatar
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.EntityDetail.AvatarObject
    ) {
      // Nothing begins an object here, so __typename and then whatever the Avatar adapter writes
      // all land in the one object opened by the obj() wrapper.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AvatarImpl_ResponseAdapter.Avatar.toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  /**
   * Wraps the single required hasPendingInvite flag; a banner object without it throws at the !!
   * in fromJson.
   */
  public object InvitationBanner : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityDetail.InvitationBanner> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "hasPendingInvite"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.EntityDetail.InvitationBanner {
      var hasPendingInvite: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasPendingInvite = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.EntityDetail.InvitationBanner(
        hasPendingInvite = hasPendingInvite!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.EntityDetail.InvitationBanner
    ) {
      writer.name("hasPendingInvite")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPendingInvite)
    }
  }

  /**
   * Reads the endpoint's six listed fields, all required, then rewinds so
   * EndpointImpl_ResponseAdapter.Endpoint can read the same object into the nested endpoint value.
   */
  public object Endpoint : Adapter<com.zalrelin.messenger.domain.apollo.fragment.EntityDetail.Endpoint> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "addressableValue",
      "channel",
      "displayValue",
      "isInternal"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.EntityDetail.Endpoint {
      var __typename: String? = null
      var id: String? = null
      var addressableValue: String? = null
      var channel: com.zalrelin.messenger.domain.apollo.type.ChannelType? = null
      var displayValue: String? = null
      var isInternal: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> addressableValue = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> channel = ChannelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This is the same rewind as in AvatarObject; it needs the per-element buffering from
      // Endpoint.obj(true) in EntityDetail.
      reader.rewind()
      val endpoint = EndpointImpl_ResponseAdapter.Endpoint.fromJson(reader, customScalarAdapters)

      // Arguments are positional, so their order must follow the Endpoint constructor's parameters
      // rather than RESPONSE_NAMES; a missing listed field throws at its !!.
      return com.zalrelin.messenger.domain.apollo.fragment.EntityDetail.Endpoint(
        __typename!!,
        id!!,
        addressableValue!!,
        channel!!,
        displayValue!!,
        isInternal!!,
        endpoint
      )
    }

    /**
     * Writes the six listed fields, then lets EndpointImpl write its fields into the same open
     * object. This adapter neither begins nor ends that object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.zalrelin.messenger.domain.apollo.fragment.EntityDetail.Endpoint
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("addressableValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.addressableValue)
      writer.name("channel")
      ChannelType_ResponseAdapter.toJson(writer, customScalarAdapters, value.channel)
      writer.name("displayValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)
      writer.name("isInternal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isInternal)
      // Called last, after this adapter's own fields, the same order fromJson uses when it reads
      // the listed fields before delegating.
      EndpointImpl_ResponseAdapter.Endpoint.toJson(writer, customScalarAdapters, value.endpoint)
    }
  }
}
