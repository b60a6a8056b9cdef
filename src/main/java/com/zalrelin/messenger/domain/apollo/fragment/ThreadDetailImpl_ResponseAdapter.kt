/*
 * Converts the ThreadDetail GraphQL fragment between JSON and its Kotlin model in both directions,
 * with one Apollo Adapter object for each nested selection. Reading starts at the ThreadDetail
 * adapter. Its loop matches each JSON key against RESPONSE_NAMES and hands nested objects to
 * sibling adapters wrapped by obj(), list() and nullable(). Writing walks the model in a fixed key
 * order. Selections that also spread another fragment first read their own keys, then rewind so
 * the ThreadEntityDetail, Avatar, EndpointWithOwner or Endpoint fragment adapter can read the same
 * object; each such adapter is used only through obj(true), which buffers the object so it can be
 * rewound. Required fields are checked only after each read loop ends, through non-null
 * assertions.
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
import com.zalrelin.messenger.domain.apollo.type.adapter.ThreadTypeIndicator_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * JSON adapters for the ThreadDetail fragment and its nested selections.
 * Fields that come from another fragment are read by rewinding the reader
 * and handing the same object to that fragment's adapter.
 */
public object ThreadDetailImpl_ResponseAdapter {
  /**
   * Top-level adapter for the fragment, not wrapped with obj() inside this object. Its fromJson
   * therefore expects the reader to be already inside the JSON object, and its toJson writes names
   * and values only, leaving beginObject/endObject to the caller.
   */
  public object ThreadDetail : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail> {
    /**
     * The position of each name is the number that selectName returns and that the when branches
     * in fromJson match on, so 0 is id and 32 is __typename. Inserting or reordering a name
     * without renumbering the branches would store values in the wrong variables. toJson does not
     * use this list and writes its names literally.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "subject",
      "subtitle",
      "allowAddMembers",
      "allowDelete",
      "allowInvitePatientToSecureThread",
      "allowAssignToEntity",
      "allowAssociateWithEntity",
      "allowLeave",
      "allowRemoveMembers",
      "allowArchive",
      "allowMarkReadOnly",
      "allowComposeBar",
      "allowUpdateSubject",
      "allowUpdateSubjectAsTitle",
      "isPatientThread",
      "isTeamThread",
      "archived",
      "starred",
      "readOnly",
      "alwaysAllowOutboundCommunication",
      "shareableDeeplink",
      "typeIndicator",
      "tags",
      "unread",
      "lastMessageTimestamp",
      "associatedEntities",
      "primaryEntity",
      "assignedToEntity",
      "participants",
      "internalEndpoint",
      "currentOutboundEndpoints",
      "__typename"
    )

    /**
     * Builds the model in two phases: the loop fills one nullable local per key in whatever order
     * the keys arrive, then the constructor call decides which values are required. A key that
     * appears twice keeps its last value, since each branch simply assigns.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail {
      // Every local starts null so a key missing from the response can be told apart from one that
      // was read; for required fields that null later becomes a NullPointerException at the
      // matching !! below.
      var id: kotlin.String? = null
      var subject: kotlin.String? = null
      var subtitle: kotlin.String? = null
      var allowAddMembers: kotlin.Boolean? = null
      var allowDelete: kotlin.Boolean? = null
      var allowInvitePatientToSecureThread: kotlin.Boolean? = null
      var allowAssignToEntity: kotlin.Boolean? = null
      var allowAssociateWithEntity: kotlin.Boolean? = null
      var allowLeave: kotlin.Boolean? = null
      var allowRemoveMembers: kotlin.Boolean? = null
      var allowArchive: kotlin.Boolean? = null
      var allowMarkReadOnly: kotlin.Boolean? = null
      var allowComposeBar: kotlin.Boolean? = null
      var allowUpdateSubject: kotlin.Boolean? = null
      var allowUpdateSubjectAsTitle: kotlin.Boolean? = null
      var isPatientThread: kotlin.Boolean? = null
      var isTeamThread: kotlin.Boolean? = null
      var archived: kotlin.Boolean? = null
      var starred: kotlin.Boolean? = null
      var readOnly: kotlin.Boolean? = null
      var alwaysAllowOutboundCommunication: kotlin.Boolean? = null
      var shareableDeeplink: kotlin.String? = null
      var typeIndicator: com.zalrelin.messenger.domain.apollo.type.ThreadTypeIndicator? = null
      var tags: kotlin.collections.List<kotlin.String>? = null
      var unread: kotlin.Boolean? = null
      var lastMessageTimestamp: kotlin.Int? = null
      var associatedEntities: kotlin.collections.List<com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.AssociatedEntity>? = null
      var primaryEntity: com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.PrimaryEntity? = null
      var assignedToEntity: com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.AssignedToEntity? = null
      var participants: com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Participants? = null
      var internalEndpoint: com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.InternalEndpoint? = null
      // Nullable only while reading; the constructor call asserts it, so the key must be present,
      // though an empty array is accepted.
      var currentOutboundEndpoints: kotlin.collections.List<com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.CurrentOutboundEndpoint>? = null
      var __typename: kotlin.String? = null
      // Runs until selectName gives a value that no branch covers, which falls to else and breaks.
      // For example, {"id":"t1","subject":null} yields 0, then 1, then the end of the object,
      // leaving id = "t1" and subject = null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // subject is the only top-level scalar read with NullableStringAdapter, so a JSON null
          // here is kept and reaches the model; every other top-level scalar uses a non-null
          // adapter.
          1 -> subject = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
          // This and the allow* flags that follow are read as non-null Booleans, and each one is
          // required by its !! in the constructor call.
          3 -> allowAddMembers = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> allowDelete = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> allowInvitePatientToSecureThread = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> allowAssignToEntity = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> allowAssociateWithEntity = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> allowLeave = BooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> allowRemoveMembers = BooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> allowArchive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> allowMarkReadOnly = BooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> allowComposeBar = BooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> allowUpdateSubject = BooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> allowUpdateSubjectAsTitle = BooleanAdapter.fromJson(reader, customScalarAdapters)
          15 -> isPatientThread = BooleanAdapter.fromJson(reader, customScalarAdapters)
          16 -> isTeamThread = BooleanAdapter.fromJson(reader, customScalarAdapters)
          17 -> archived = BooleanAdapter.fromJson(reader, customScalarAdapters)
          18 -> starred = BooleanAdapter.fromJson(reader, customScalarAdapters)
          19 -> readOnly = BooleanAdapter.fromJson(reader, customScalarAdapters)
          20 -> alwaysAllowOutboundCommunication = BooleanAdapter.fromJson(reader, customScalarAdapters)
          21 -> shareableDeeplink = StringAdapter.fromJson(reader, customScalarAdapters)
          // Enum parsing is delegated to ThreadTypeIndicator_ResponseAdapter, the same adapter
          // toJson uses, so both directions share one mapping.
          22 -> typeIndicator = ThreadTypeIndicator_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // list() wraps StringAdapter, so every element must be a string. An empty JSON array
          // gives an empty list, which still passes tags!! because only a missing key leaves tags
          // null.
          23 -> tags = StringAdapter.list().fromJson(reader, customScalarAdapters)
          24 -> unread = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Stored as the Int the reader returns; no unit conversion happens in this adapter.
          25 -> lastMessageTimestamp = IntAdapter.fromJson(reader, customScalarAdapters)
          // The order of the wrappers matters. obj(true) buffers each element so AssociatedEntity
          // can rewind, list() reads the array, and nullable() on the outside lets the whole field
          // be JSON null. Elements inside a present array still may not be null.
          26 -> associatedEntities = AssociatedEntity.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          // A single nullable object, buffered with obj(true) because PrimaryEntity rewinds into
          // the entity fragment. A JSON null or a missing key both leave primaryEntity null, and
          // it is passed to the constructor without !!.
          27 -> primaryEntity = PrimaryEntity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // A plain obj() is enough here because AssignedToEntity reads all its keys in one pass
          // and never rewinds.
          28 -> assignedToEntity = AssignedToEntity.obj().nullable().fromJson(reader, customScalarAdapters)
          // No nullable() wrapper, and the value is asserted with !! later, so a null or missing
          // participants object fails the whole parse.
          29 -> participants = Participants.obj().fromJson(reader, customScalarAdapters)
          // Nullable like primaryEntity, but unbuffered, since InternalEndpoint never rewinds.
          30 -> internalEndpoint = InternalEndpoint.obj().nullable().fromJson(reader, customScalarAdapters)
          31 -> currentOutboundEndpoints = CurrentOutboundEndpoint.obj(true).list().fromJson(reader,
              customScalarAdapters)
          // Although it is listed last in RESPONSE_NAMES, __typename is matched wherever it
          // appears in the JSON, like every other key.
          32 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The non-null assertions run in argument order, so the first missing required key, checked
      // from id onward, raises the NullPointerException. The five nullable fields (subject,
      // associatedEntities, primaryEntity, assignedToEntity and internalEndpoint) are passed as
      // they are.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail(
        id = id!!,
        subject = subject,
        subtitle = subtitle!!,
        allowAddMembers = allowAddMembers!!,
        allowDelete = allowDelete!!,
        allowInvitePatientToSecureThread = allowInvitePatientToSecureThread!!,
        allowAssignToEntity = allowAssignToEntity!!,
        allowAssociateWithEntity = allowAssociateWithEntity!!,
        allowLeave = allowLeave!!,
        allowRemoveMembers = allowRemoveMembers!!,
        allowArchive = allowArchive!!,
        allowMarkReadOnly = allowMarkReadOnly!!,
        allowComposeBar = allowComposeBar!!,
        allowUpdateSubject = allowUpdateSubject!!,
        allowUpdateSubjectAsTitle = allowUpdateSubjectAsTitle!!,
        isPatientThread = isPatientThread!!,
        isTeamThread = isTeamThread!!,
        archived = archived!!,
        starred = starred!!,
        readOnly = readOnly!!,
        alwaysAllowOutboundCommunication = alwaysAllowOutboundCommunication!!,
        shareableDeeplink = shareableDeeplink!!,
        typeIndicator = typeIndicator!!,
        tags = tags!!,
        unread = unread!!,
        lastMessageTimestamp = lastMessageTimestamp!!,
        associatedEntities = associatedEntities,
        primaryEntity = primaryEntity,
        assignedToEntity = assignedToEntity,
        participants = participants!!,
        internalEndpoint = internalEndpoint,
        currentOutboundEndpoints = currentOutboundEndpoints!!,
        __typename = __typename!!
      )
    }

    /**
     * Writes every field, null ones included, as name/value pairs in the same order as
     * RESPONSE_NAMES. The enclosing beginObject/endObject comes from an obj() wrapper or from the
     * caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail,
    ) {
      // Each value call must directly follow its name call, because a JsonWriter expects names and
      // values to alternate inside an object.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("subject")
      // A null subject is written as JSON null rather than left out, so the output always contains
      // every key.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subject)
      writer.name("subtitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("allowAddMembers")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowAddMembers)
      writer.name("allowDelete")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowDelete)
      writer.name("allowInvitePatientToSecureThread")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowInvitePatientToSecureThread)
      writer.name("allowAssignToEntity")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowAssignToEntity)
      writer.name("allowAssociateWithEntity")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowAssociateWithEntity)
      writer.name("allowLeave")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowLeave)
      writer.name("allowRemoveMembers")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowRemoveMembers)
      writer.name("allowArchive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowArchive)
      writer.name("allowMarkReadOnly")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowMarkReadOnly)
      writer.name("allowComposeBar")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowComposeBar)
      writer.name("allowUpdateSubject")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowUpdateSubject)
      writer.name("allowUpdateSubjectAsTitle")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowUpdateSubjectAsTitle)
      writer.name("isPatientThread")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPatientThread)
      writer.name("isTeamThread")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isTeamThread)
      writer.name("archived")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.archived)
      writer.name("starred")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.starred)
      writer.name("readOnly")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.readOnly)
      writer.name("alwaysAllowOutboundCommunication")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.alwaysAllowOutboundCommunication)
      writer.name("shareableDeeplink")
      StringAdapter.toJson(writer, customScalarAdapters, value.shareableDeeplink)
      writer.name("typeIndicator")
      ThreadTypeIndicator_ResponseAdapter.toJson(writer, customScalarAdapters, value.typeIndicator)
      writer.name("tags")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)
      writer.name("unread")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.unread)
      writer.name("lastMessageTimestamp")
      IntAdapter.toJson(writer, customScalarAdapters, value.lastMessageTimestamp)
      writer.name("associatedEntities")
      // Uses the same wrapper chain as fromJson, so a written object reads back through the same
      // path; a null list is written as JSON null.
      AssociatedEntity.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.associatedEntities)
      writer.name("primaryEntity")
      PrimaryEntity.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.primaryEntity)
      writer.name("assignedToEntity")
      AssignedToEntity.obj().nullable().toJson(writer, customScalarAdapters, value.assignedToEntity)
      writer.name("participants")
      // Written without nullable(), matching the non-null model field and the !! used when
      // reading.
      Participants.obj().toJson(writer, customScalarAdapters, value.participants)
      writer.name("internalEndpoint")
      InternalEndpoint.obj().nullable().toJson(writer, customScalarAdapters, value.internalEndpoint)
      // A required list, possibly empty. Each element's fragment fields are written into the same
      // JSON object as that element's own keys.
      writer.name("currentOutboundEndpoints")
      CurrentOutboundEndpoint.obj(true).list().toJson(writer, customScalarAdapters,
          value.currentOutboundEndpoints)
      // Written last, matching its position in RESPONSE_NAMES.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Element adapter for associatedEntities. The model keeps __typename and id next to
   * threadEntityDetail, which is parsed separately.
   */
  public object AssociatedEntity : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.AssociatedEntity> {
    /**
     * Indices 0 and 1 match the when branches; these two are the only keys this adapter stores by
     * itself.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    /**
     * Reads one object in two passes. The loop picks out __typename and id, rewind() returns the
     * reader to the first key of this object, and the fragment adapter reads the keys again. For
     * {"__typename":"T","id":"e1",...} the loop yields "T" and "e1", then threadEntityDetail is
     * built from the same buffered keys.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.AssociatedEntity {
      var __typename: kotlin.String? = null
      var id: kotlin.String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind() depends on the obj(true) wrapper used at each call site, which buffers this
      // object; a plain obj() would leave a streaming reader that cannot go back.
      reader.rewind()
      // Unlike __typename and id, the result is not null-checked here; any validation is up to the
      // ThreadEntityDetail adapter.
      val threadEntityDetail = ThreadEntityDetailImpl_ResponseAdapter.ThreadEntityDetail.fromJson(reader, customScalarAdapters)
      // If either key was missing in the first pass, the !! fails here, after the fragment has
      // already been parsed.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.AssociatedEntity(
        __typename = __typename!!,
        id = id!!,
        threadEntityDetail = threadEntityDetail
      )
    }

    /**
     * No beginObject here. The fragment's toJson adds its fields to the same JSON object after
     * __typename and id, giving one flat object, which is the shape fromJson reads.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.AssociatedEntity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      ThreadEntityDetailImpl_ResponseAdapter.ThreadEntityDetail.toJson(writer, customScalarAdapters, value.threadEntityDetail)
    }
  }

  /**
   * Same two-pass logic as AssociatedEntity, used for the single nullable primaryEntity field
   * rather than for list elements.
   */
  public object PrimaryEntity : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.PrimaryEntity> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    /**
     * Only __typename and id are kept from the first pass; everything else in the model comes from
     * the fragment read after rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.PrimaryEntity {
      var __typename: kotlin.String? = null
      var id: kotlin.String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Works only because ThreadDetail reads and writes this field through
      // PrimaryEntity.obj(true).
      reader.rewind()
      val threadEntityDetail = ThreadEntityDetailImpl_ResponseAdapter.ThreadEntityDetail.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.PrimaryEntity(
        __typename = __typename!!,
        id = id!!,
        threadEntityDetail = threadEntityDetail
      )
    }

    /**
     * Produces a single object: this adapter's own keys first, then the fragment's keys added to
     * it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.PrimaryEntity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      ThreadEntityDetailImpl_ResponseAdapter.ThreadEntityDetail.toJson(writer, customScalarAdapters, value.threadEntityDetail)
    }
  }

  /**
   * Flat adapter. Every key is read in one pass and no fragment is spread, so it works with the
   * unbuffered obj() its caller uses.
   */
  public object AssignedToEntity : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.AssignedToEntity> {
    /**
     * Thirteen names, indices 0 to 12, each matching one when branch below.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "initials",
      "displayName",
      "description",
      "isGroup",
      "isInternal",
      "isPhone",
      "saved",
      "category",
      "hasAccount",
      "supportedCommunicationActions",
      "avatarObject",
      "__typename"
    )

    /**
     * Every field here is required, since all thirteen are passed with !!. assignedToEntity is
     * therefore either null as a whole, through nullable() in the parent, or fully populated.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.AssignedToEntity {
      var id: kotlin.String? = null
      var initials: kotlin.String? = null
      var displayName: kotlin.String? = null
      var description: kotlin.String? = null
      var isGroup: kotlin.Boolean? = null
      var isInternal: kotlin.Boolean? = null
      var isPhone: kotlin.Boolean? = null
      var saved: kotlin.Boolean? = null
      var category: com.zalrelin.messenger.domain.apollo.type.EntityCategory? = null
      var hasAccount: kotlin.Boolean? = null
      var supportedCommunicationActions: kotlin.collections.List<com.zalrelin.messenger.domain.apollo.type.CommunicationAction>? = null
      var avatarObject: com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.AvatarObject? = null
      var __typename: kotlin.String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> initials = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike subject in ThreadDetail, description is read with StringAdapter rather than
          // NullableStringAdapter.
          3 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> isGroup = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> isPhone = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> saved = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> category = EntityCategory_ResponseAdapter.fromJson(reader, customScalarAdapters)
          9 -> hasAccount = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Each action is parsed by CommunicationAction_ResponseAdapter; list() keeps the JSON
          // array order and requires every element to be present.
          10 -> supportedCommunicationActions = CommunicationAction_ResponseAdapter.list().fromJson(reader, customScalarAdapters)
          // avatarObject is buffered with obj(true) because AvatarObject rewinds into the avatar
          // fragment, even though AssignedToEntity itself is read unbuffered.
          11 -> avatarObject = AvatarObject.obj(true).fromJson(reader, customScalarAdapters)
          12 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.AssignedToEntity(
        id = id!!,
        initials = initials!!,
        displayName = displayName!!,
        description = description!!,
        isGroup = isGroup!!,
        isInternal = isInternal!!,
        isPhone = isPhone!!,
        saved = saved!!,
        category = category!!,
        hasAccount = hasAccount!!,
        supportedCommunicationActions = supportedCommunicationActions!!,
        avatarObject = avatarObject!!,
        __typename = __typename!!
      )
    }

    /**
     * Writes keys in RESPONSE_NAMES order, using the same enum and list adapters as reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.AssignedToEntity,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("initials")
      StringAdapter.toJson(writer, customScalarAdapters, value.initials)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("isGroup")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isGroup)
      writer.name("isInternal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isInternal)
      writer.name("isPhone")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPhone)
      writer.name("saved")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.saved)
      writer.name("category")
      EntityCategory_ResponseAdapter.toJson(writer, customScalarAdapters, value.category)
      writer.name("hasAccount")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasAccount)
      writer.name("supportedCommunicationActions")
      CommunicationAction_ResponseAdapter.list().toJson(writer, customScalarAdapters,
          value.supportedCommunicationActions)
      writer.name("avatarObject")
      // Same obj(true) wrapper as in fromJson, so the avatar fragment's keys are written into this
      // nested object.
      AvatarObject.obj(true).toJson(writer, customScalarAdapters, value.avatarObject)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Holds only __typename plus the parsed Avatar fragment, and serves
   * AssignedToEntity.avatarObject. Its code matches Avatar below, which serves Participant.avatar.
   */
  public object AvatarObject : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.AvatarObject> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * The loop only captures __typename. After the rewind, AvatarImpl_ResponseAdapter.Avatar reads
     * the whole object, so all avatar data comes from that second pass.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.AvatarObject {
      var __typename: kotlin.String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needs the buffered reader that obj(true) in AssignedToEntity supplies.
      reader.rewind()
      val avatar = AvatarImpl_ResponseAdapter.Avatar.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.AvatarObject(
        __typename = __typename!!,
        avatar = avatar
      )
    }

    /**
     * The avatar fragment's fields are written into the same object right after __typename.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.AvatarObject,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AvatarImpl_ResponseAdapter.Avatar.toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  /**
   * Holds the edit permissions and two lists; read in a single pass with no rewind.
   */
  public object Participants : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Participants> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "allowEditParticipants",
      "allowEditTeammates",
      "participants",
      "teamMembers"
    )

    /**
     * All four values are required. Empty arrays are accepted, since only an absent key leaves a
     * list null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Participants {
      var allowEditParticipants: kotlin.Boolean? = null
      var allowEditTeammates: kotlin.Boolean? = null
      var participants: kotlin.collections.List<com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Participant>? = null
      var teamMembers: kotlin.collections.List<com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.TeamMember>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> allowEditParticipants = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> allowEditTeammates = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Elements use an unbuffered obj() because Participant does not rewind; Participant's
          // own children (avatar, endpoint and entity) are each buffered separately.
          2 -> participants = Participant.obj().list().fromJson(reader,
              customScalarAdapters)
          // TeamMember also reads in one pass; only its entity child is buffered.
          3 -> teamMembers = TeamMember.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Participants(
        allowEditParticipants = allowEditParticipants!!,
        allowEditTeammates = allowEditTeammates!!,
        participants = participants!!,
        teamMembers = teamMembers!!
      )
    }

    /**
     * Writes the two flags, then both lists; obj() turns each list element into its own JSON
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Participants,
    ) {
      writer.name("allowEditParticipants")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowEditParticipants)
      writer.name("allowEditTeammates")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowEditTeammates)
      writer.name("participants")
      Participant.obj().list().toJson(writer, customScalarAdapters,
          value.participants)
      writer.name("teamMembers")
      TeamMember.obj().list().toJson(writer, customScalarAdapters,
          value.teamMembers)
    }
  }

  /**
   * One thread participant: three nested objects that each spread a fragment, plus the internal
   * flag.
   */
  public object Participant : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Participant> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "avatar",
      "internal",
      "endpoint",
      "entity"
    )

    /**
     * Each nested object is wrapped with obj(true) on its own, so only that child object is
     * buffered for its rewind, not the whole participant.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Participant {
      var avatar: com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Avatar? = null
      var internal: kotlin.Boolean? = null
      var endpoint: com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Endpoint? = null
      var entity: com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Entity? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Avatar here is the ThreadDetail.Avatar adapter in this object, not
          // AvatarImpl_ResponseAdapter.Avatar, which it calls after rewinding.
          0 -> avatar = Avatar.obj(true).fromJson(reader, customScalarAdapters)
          1 -> internal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> endpoint = Endpoint.obj(true).fromJson(reader, customScalarAdapters)
          3 -> entity = Entity.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Participant(
        avatar = avatar!!,
        internal = internal!!,
        endpoint = endpoint!!,
        entity = entity!!
      )
    }

    /**
     * Writes keys in RESPONSE_NAMES order, each nested object through the same buffered wrapper
     * used for reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Participant,
    ) {
      writer.name("avatar")
      Avatar.obj(true).toJson(writer, customScalarAdapters, value.avatar)
      writer.name("internal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.internal)
      writer.name("endpoint")
      Endpoint.obj(true).toJson(writer, customScalarAdapters, value.endpoint)
      writer.name("entity")
      Entity.obj(true).toJson(writer, customScalarAdapters, value.entity)
    }
  }

  /**
   * Same logic as AvatarObject, bound to the ThreadDetail.Avatar model that Participant uses.
   */
  public object Avatar : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Avatar> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Avatar {
      var __typename: kotlin.String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The object being rewound is the one buffered by Avatar.obj(true) in Participant.fromJson.
      reader.rewind()
      val avatar = AvatarImpl_ResponseAdapter.Avatar.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Avatar(
        __typename = __typename!!,
        avatar = avatar
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Avatar,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AvatarImpl_ResponseAdapter.Avatar.toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  /**
   * Participant's endpoint. It reads its own seven keys, including a list of members, then rewinds
   * so EndpointWithOwner can read the same object.
   */
  public object Endpoint : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Endpoint> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "members",
      "id",
      "addressableValue",
      "channel",
      "displayValue",
      "isInternal"
    )

    /**
     * Buffering is nested: this object is buffered by Participant's obj(true), and each member is
     * buffered again by Member.obj(true), so each rewind returns to the start of its own object.
     * With two members, the loop calls Member.fromJson twice, each doing one rewind, and this
     * adapter then rewinds once for EndpointWithOwner.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Endpoint {
      var __typename: kotlin.String? = null
      var members: kotlin.collections.List<com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Member>? = null
      var id: kotlin.String? = null
      var addressableValue: kotlin.String? = null
      var channel: com.zalrelin.messenger.domain.apollo.type.ChannelType? = null
      var displayValue: kotlin.String? = null
      var isInternal: kotlin.Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // members must be present and non-null, but the array may be empty.
          1 -> members = Member.obj(true).list().fromJson(reader,
              customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> addressableValue = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> channel = ChannelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          5 -> displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After the rewind, the EndpointWithOwner adapter reads the buffered copy again, members
      // included.
      reader.rewind()
      val endpointWithOwner = EndpointWithOwnerImpl_ResponseAdapter.EndpointWithOwner.fromJson(reader, customScalarAdapters)
      // Seven of the eight arguments are checked with !!; endpointWithOwner is passed as returned.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Endpoint(
        __typename = __typename!!,
        members = members!!,
        id = id!!,
        addressableValue = addressableValue!!,
        channel = channel!!,
        displayValue = displayValue!!,
        isInternal = isInternal!!,
        endpointWithOwner = endpointWithOwner
      )
    }

    /**
     * Writes this adapter's own keys, then adds the fragment's keys to the same object without a
     * name of their own.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Endpoint,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("members")
      Member.obj(true).list().toJson(writer, customScalarAdapters,
          value.members)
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
      EndpointWithOwnerImpl_ResponseAdapter.EndpointWithOwner.toJson(writer, customScalarAdapters,
          value.endpointWithOwner)
    }
  }

  /**
   * Element adapter for Endpoint.members, with the same two-keys-plus-fragment logic as
   * AssociatedEntity.
   */
  public object Member : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Member> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Member {
      var __typename: kotlin.String? = null
      var id: kotlin.String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of this member's object only, not the enclosing endpoint, because
      // each member is buffered by its own obj(true).
      reader.rewind()
      val threadEntityDetail = ThreadEntityDetailImpl_ResponseAdapter.ThreadEntityDetail.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Member(
        __typename = __typename!!,
        id = id!!,
        threadEntityDetail = threadEntityDetail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Member,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      ThreadEntityDetailImpl_ResponseAdapter.ThreadEntityDetail.toJson(writer, customScalarAdapters, value.threadEntityDetail)
    }
  }

  /**
   * Adapter for Participant.entity. Its code matches Entity1, which serves TeamMember.entity.
   */
  public object Entity : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Entity> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Entity {
      var __typename: kotlin.String? = null
      var id: kotlin.String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needs the obj(true) wrapper that Participant applies in both fromJson and toJson.
      reader.rewind()
      val threadEntityDetail = ThreadEntityDetailImpl_ResponseAdapter.ThreadEntityDetail.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Entity(
        __typename = __typename!!,
        id = id!!,
        threadEntityDetail = threadEntityDetail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Entity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      ThreadEntityDetailImpl_ResponseAdapter.ThreadEntityDetail.toJson(writer, customScalarAdapters, value.threadEntityDetail)
    }
  }

  /**
   * One team member: two flags read directly and an entity that spreads the entity fragment.
   */
  public object TeamMember : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.TeamMember> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "allowModify",
      "defaultMemberViaEndpoint",
      "entity"
    )

    /**
     * Reads in one pass; only the nested entity is buffered, through Entity1.obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.TeamMember {
      var allowModify: kotlin.Boolean? = null
      var defaultMemberViaEndpoint: kotlin.Boolean? = null
      var entity: com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Entity1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> allowModify = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> defaultMemberViaEndpoint = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> entity = Entity1.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.TeamMember(
        allowModify = allowModify!!,
        defaultMemberViaEndpoint = defaultMemberViaEndpoint!!,
        entity = entity!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.TeamMember,
    ) {
      writer.name("allowModify")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowModify)
      writer.name("defaultMemberViaEndpoint")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.defaultMemberViaEndpoint)
      writer.name("entity")
      Entity1.obj(true).toJson(writer, customScalarAdapters, value.entity)
    }
  }

  /**
   * Same logic as Entity, bound to the ThreadDetail.Entity1 model that TeamMember uses.
   */
  public object Entity1 : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Entity1> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Entity1 {
      var __typename: kotlin.String? = null
      var id: kotlin.String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of this entity object, which TeamMember's obj(true) buffered.
      reader.rewind()
      val threadEntityDetail = ThreadEntityDetailImpl_ResponseAdapter.ThreadEntityDetail.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Entity1(
        __typename = __typename!!,
        id = id!!,
        threadEntityDetail = threadEntityDetail
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.Entity1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      ThreadEntityDetailImpl_ResponseAdapter.ThreadEntityDetail.toJson(writer, customScalarAdapters, value.threadEntityDetail)
    }
  }

  /**
   * Flat adapter: six keys read in one pass with no fragment spread, so its caller uses an
   * unbuffered obj().
   */
  public object InternalEndpoint : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.InternalEndpoint> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "channel",
      "id",
      "addressableValue",
      "displayValue",
      "isInternal",
      "__typename"
    )

    /**
     * All six fields are required once the object is present; the parent's nullable() handles a
     * missing or null internalEndpoint.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.InternalEndpoint {
      var channel: com.zalrelin.messenger.domain.apollo.type.ChannelType? = null
      var id: kotlin.String? = null
      var addressableValue: kotlin.String? = null
      var displayValue: kotlin.String? = null
      var isInternal: kotlin.Boolean? = null
      var __typename: kotlin.String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> channel = ChannelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> addressableValue = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.InternalEndpoint(
        channel = channel!!,
        id = id!!,
        addressableValue = addressableValue!!,
        displayValue = displayValue!!,
        isInternal = isInternal!!,
        __typename = __typename!!
      )
    }

    /**
     * Writes channel first and __typename last, following this adapter's RESPONSE_NAMES rather
     * than the key order of CurrentOutboundEndpoint.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.InternalEndpoint,
    ) {
      writer.name("channel")
      ChannelType_ResponseAdapter.toJson(writer, customScalarAdapters, value.channel)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("addressableValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.addressableValue)
      writer.name("displayValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)
      writer.name("isInternal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isInternal)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Element adapter for currentOutboundEndpoints. It has the same own keys as InternalEndpoint in
   * a different order, plus the Endpoint fragment read after the rewind.
   */
  public object CurrentOutboundEndpoint : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.CurrentOutboundEndpoint> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "addressableValue",
      "channel",
      "displayValue",
      "isInternal"
    )

    /**
     * Six fields are parsed in the first pass; EndpointImpl_ResponseAdapter.Endpoint then reads
     * the whole object again.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.CurrentOutboundEndpoint {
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
          3 -> channel = ChannelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Relies on the obj(true) wrapper that ThreadDetail applies to each list element.
      reader.rewind()
      val endpoint = EndpointImpl_ResponseAdapter.Endpoint.fromJson(reader, customScalarAdapters)
      // The !! checks run after the fragment parse, so a missing key of this adapter's own fails
      // only once the second pass has finished.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.CurrentOutboundEndpoint(
        __typename = __typename!!,
        id = id!!,
        addressableValue = addressableValue!!,
        channel = channel!!,
        displayValue = displayValue!!,
        isInternal = isInternal!!,
        endpoint = endpoint
      )
    }

    /**
     * Writes this adapter's own keys first, then the fragment's keys into the same object; reading
     * that object back through fromJson reaches both sets.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail.CurrentOutboundEndpoint,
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
      EndpointImpl_ResponseAdapter.Endpoint.toJson(writer, customScalarAdapters, value.endpoint)
    }
  }
}
