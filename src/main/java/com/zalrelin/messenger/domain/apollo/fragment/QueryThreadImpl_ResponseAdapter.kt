/*
 * Converts one thread record between its JSON form and the QueryThread data class, in both
 * directions. The top adapter reads or writes every thread field, handing each nested object to a
 * smaller adapter object defined beside it, and those in turn hand the JSON enums to the imported
 * enum adapters. Seven of the nested adapters (CurrentOutboundEndpoint, AvailableEndpoint, Avatar,
 * CallableIdentity, PrimaryEntity, AssignedToEntity and PostOptions) read their object twice: once
 * for their own fields, then again after a rewind so that a separate fragment adapter can parse
 * the same object. That second pass is why those seven are always wrapped with obj(true) by their
 * callers here. No adapter holds state between calls, and each pair of fromJson and toJson uses
 * the same field order as its RESPONSE_NAMES list.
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
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.apollo.type.ThreadTypeIndicator
import com.zalrelin.messenger.domain.apollo.type.adapter.ChannelType_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.ContactType_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.ThreadTypeIndicator_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Groups one adapter object per class in the QueryThread hierarchy; each is an Apollo Adapter
 * whose fromJson expects the reader to be positioned inside the object and whose toJson expects
 * the writer to have an object open, because the obj() wrapper used by callers is what begins and
 * ends the JSON object.
 */
object QueryThreadImpl_ResponseAdapter {
  /**
   * Adapter for the whole thread. Required scalars must appear in the JSON, nullable ones may be
   * missing or null, and nested objects are parsed by the sibling adapters below, so a change to
   * any nested shape must be made in both the matching sibling and the call here.
   */
  object QueryThread: Adapter<com.zalrelin.messenger.domain.apollo.fragment.QueryThread> {
    /**
     * Position in this list is the key the fromJson loop switches on: "id" is index 1 and
     * "channel" is index 39, so inserting or reordering a name shifts every later branch and each
     * when case must be renumbered to match. The names must also match the JSON keys exactly,
     * including "__typename".
     */
    val RESPONSE_NAMES = listOf("currentOutboundEndpoints", "id", "lastMessageTimestamp", "title", "subject", "subtitle", "unread", "unreadReference", "allowAddMembers", "allowDelete", "allowInvitePatientToSecureThread", "allowLeave", "allowRemoveMembers", "allowArchive", "allowUpdateSubject", "readOnly", "alwaysAllowOutboundCommunication", "composerEmptyState", "externalMessageBlockingOverlay", "avatar", "invitationBanner", "isPatientThread", "isTeamThread", "archived", "starred", "shareableDeeplink", "emptyStateTextMarkup", "typeIndicator", "tags", "availableEndpoints", "isSecure", "postOptions", "scheduledMessages", "members", "callableIdentities", "primaryEntity", "assignedToEntity", "savedThreadQueries", "participants", "channel", "__typename")

    /**
     * Reads field by field into local variables, then builds the data class in one step after the
     * object has been fully consumed. JSON keys may arrive in any order because each key is
     * matched by its position in RESPONSE_NAMES rather than by where it appears; a key that occurs
     * twice simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.QueryThread {
      // Every local starts as null to mean "not seen yet". Required fields are only checked at
      // construction time, so a missing key is not noticed until all keys have been read.
      var currentOutboundEndpoints: List<com.zalrelin.messenger.domain.apollo.fragment.QueryThread.CurrentOutboundEndpoint>? = null
      var id: String? = null
      var lastMessageTimestamp: Int? = null
      var title: String? = null
      var subject: String? = null
      var subtitle: String? = null
      var unread: Boolean? = null
      var unreadReference: Boolean? = null
      var allowAddMembers: Boolean? = null
      var allowDelete: Boolean? = null
      var allowInvitePatientToSecureThread: Boolean? = null
      var allowLeave: Boolean? = null
      var allowRemoveMembers: Boolean? = null
      var allowArchive: Boolean? = null
      var allowUpdateSubject: Boolean? = null
      var readOnly: Boolean? = null
      var alwaysAllowOutboundCommunication: Boolean? = null
      var composerEmptyState: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.ComposerEmptyState? = null
      var externalMessageBlockingOverlay: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.ExternalMessageBlockingOverlay? = null
      var avatar: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Avatar? = null
      var invitationBanner: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.InvitationBanner? = null
      var isPatientThread: Boolean? = null
      var isTeamThread: Boolean? = null
      var archived: Boolean? = null
      var starred: Boolean? = null
      var shareableDeeplink: String? = null
      var emptyStateTextMarkup: String? = null
      var typeIndicator: ThreadTypeIndicator? = null
      var tags: List<String>? = null
      var availableEndpoints: List<com.zalrelin.messenger.domain.apollo.fragment.QueryThread.AvailableEndpoint>? = null
      var isSecure: Boolean? = null
      var postOptions: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.PostOptions? = null
      var scheduledMessages: List<com.zalrelin.messenger.domain.apollo.fragment.QueryThread.ScheduledMessage>? = null
      var members: List<com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Member>? = null
      var callableIdentities: List<com.zalrelin.messenger.domain.apollo.fragment.QueryThread.CallableIdentity>? = null
      var primaryEntity: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.PrimaryEntity? = null
      var assignedToEntity: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.AssignedToEntity? = null
      var savedThreadQueries: List<com.zalrelin.messenger.domain.apollo.fragment.QueryThread.SavedThreadQuery>? = null
      var participants: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Participants? = null
      var channel: ChannelType? = null
      var __typename: String? = null
      // Each pass asks the reader for the next key and dispatches on its index in RESPONSE_NAMES.
      // Any index without a branch, which covers running out of keys, ends the loop through the
      // else branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The elements are parsed with obj(true), which buffers each endpoint object, because
          // the CurrentOutboundEndpoint adapter rewinds its reader and could not re-read a
          // streaming source. The list is required and may not contain null elements.
          0 -> currentOutboundEndpoints = CurrentOutboundEndpoint.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The timestamp is kept as a Kotlin Int, so only values up to 2,147,483,647 can be
          // represented; widening it would also require changing the field type in the data class
          // and the IntAdapter call in toJson.
          2 -> lastMessageTimestamp = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // One of the few plain strings that may be null or absent: NullableStringAdapter accepts
          // a JSON null, and the constructor below passes subject without a non-null assertion, so
          // {"subject": null} yields subject = null.
          4 -> subject = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> unread = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> unreadReference = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> allowAddMembers = BooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> allowDelete = BooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> allowInvitePatientToSecureThread = BooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> allowLeave = BooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> allowRemoveMembers = BooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> allowArchive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> allowUpdateSubject = BooleanAdapter.fromJson(reader, customScalarAdapters)
          15 -> readOnly = BooleanAdapter.fromJson(reader, customScalarAdapters)
          16 -> alwaysAllowOutboundCommunication = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Nullable nested objects use obj().nullable(): a JSON null gives null without calling
          // the inner adapter, while an object is read by ComposerEmptyState with no buffering,
          // since that adapter never rewinds.
          17 -> composerEmptyState = ComposerEmptyState.obj().nullable().fromJson(reader, customScalarAdapters)
          18 -> externalMessageBlockingOverlay = ExternalMessageBlockingOverlay.obj().nullable().fromJson(reader, customScalarAdapters)
          // Avatar is required and buffered; its adapter reads "__typename", rewinds, and lets the
          // avatar fragment adapter read the same object again, which fails on an unbuffered
          // reader.
          19 -> avatar = Avatar.obj(true).fromJson(reader, customScalarAdapters)
          20 -> invitationBanner = InvitationBanner.obj().nullable().fromJson(reader, customScalarAdapters)
          21 -> isPatientThread = BooleanAdapter.fromJson(reader, customScalarAdapters)
          22 -> isTeamThread = BooleanAdapter.fromJson(reader, customScalarAdapters)
          23 -> archived = BooleanAdapter.fromJson(reader, customScalarAdapters)
          24 -> starred = BooleanAdapter.fromJson(reader, customScalarAdapters)
          25 -> shareableDeeplink = StringAdapter.fromJson(reader, customScalarAdapters)
          // Nullable through StringAdapter.nullable() rather than NullableStringAdapter; both
          // accept a JSON null here, and toJson below uses the same form, so keep the two sides in
          // step if one changes.
          26 -> emptyStateTextMarkup = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          27 -> typeIndicator = ThreadTypeIndicator_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Required list of non-null strings: an empty array gives an empty list, whereas a JSON
          // null for the whole list, or for any element, is rejected by the adapter.
          28 -> tags = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // The list itself may be null, but when present each element is a buffered object
          // handled by AvailableEndpoint, which rewinds in the same way as
          // CurrentOutboundEndpoint.
          29 -> availableEndpoints = AvailableEndpoint.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          30 -> isSecure = BooleanAdapter.fromJson(reader, customScalarAdapters)
          31 -> postOptions = PostOptions.obj(true).fromJson(reader, customScalarAdapters)
          32 -> scheduledMessages = ScheduledMessage.obj().list().nullable().fromJson(reader, customScalarAdapters)
          33 -> members = Member.obj().list().nullable().fromJson(reader, customScalarAdapters)
          34 -> callableIdentities = CallableIdentity.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          35 -> primaryEntity = PrimaryEntity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          36 -> assignedToEntity = AssignedToEntity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Unlike scheduledMessages and members, this list has no nullable() wrapper, so a JSON
          // null here fails, and the list is also asserted non-null at construction.
          37 -> savedThreadQueries = SavedThreadQuery.obj().list().fromJson(reader, customScalarAdapters)
          // Participants is an object that wraps the participant list, not the list itself; the
          // inner Participants adapter reads the "participants" key inside it.
          38 -> participants = Participants.obj().fromJson(reader, customScalarAdapters)
          // On the thread the channel enum is nullable, while the endpoint adapters below read
          // channel as required; the two are separate fields with separate nullability.
          39 -> channel = ChannelType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Read as a required string like any other field; its value is not used to choose a type
          // anywhere in this adapter.
          40 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Builds the result after the loop. Each field marked !! throws NullPointerException if its
      // key never appeared: a response lacking "title" leaves title null and fails here, whereas a
      // missing "subject" simply gives null. Nested objects that may be null are passed through
      // unchecked.
      return com.zalrelin.messenger.domain.apollo.fragment.QueryThread(
        currentOutboundEndpoints = currentOutboundEndpoints!!,
        id = id!!,
        lastMessageTimestamp = lastMessageTimestamp!!,
        title = title!!,
        subject = subject,
        subtitle = subtitle!!,
        unread = unread!!,
        unreadReference = unreadReference!!,
        allowAddMembers = allowAddMembers!!,
        allowDelete = allowDelete!!,
        allowInvitePatientToSecureThread = allowInvitePatientToSecureThread!!,
        allowLeave = allowLeave!!,
        allowRemoveMembers = allowRemoveMembers!!,
        allowArchive = allowArchive!!,
        allowUpdateSubject = allowUpdateSubject!!,
        readOnly = readOnly!!,
        alwaysAllowOutboundCommunication = alwaysAllowOutboundCommunication!!,
        composerEmptyState = composerEmptyState,
        externalMessageBlockingOverlay = externalMessageBlockingOverlay,
        avatar = avatar!!,
        invitationBanner = invitationBanner,
        isPatientThread = isPatientThread!!,
        isTeamThread = isTeamThread!!,
        archived = archived!!,
        starred = starred!!,
        shareableDeeplink = shareableDeeplink!!,
        emptyStateTextMarkup = emptyStateTextMarkup,
        typeIndicator = typeIndicator!!,
        tags = tags!!,
        availableEndpoints = availableEndpoints,
        isSecure = isSecure!!,
        postOptions = postOptions!!,
        scheduledMessages = scheduledMessages,
        members = members,
        callableIdentities = callableIdentities,
        primaryEntity = primaryEntity,
        assignedToEntity = assignedToEntity,
        savedThreadQueries = savedThreadQueries!!,
        participants = participants!!,
        channel = channel,
        __typename = __typename!!
      )
    }

    /**
     * Writes every field in the order of RESPONSE_NAMES, always emitting the name even when the
     * value is null, so the output object has all 41 keys. Each value goes through the same
     * adapter chain that fromJson used for that field, so reading the output back selects the same
     * branches.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.QueryThread) {
      // Uses the same obj(true).list() chain as fromJson; the list adapter writes the array and
      // obj writes each element's braces around CurrentOutboundEndpoint.toJson.
      writer.name("currentOutboundEndpoints")
      CurrentOutboundEndpoint.obj(true).list().toJson(writer, customScalarAdapters, value.currentOutboundEndpoints)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("lastMessageTimestamp")
      IntAdapter.toJson(writer, customScalarAdapters, value.lastMessageTimestamp)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      // A null subject is written as JSON null, not omitted, so the key is always present.
      writer.name("subject")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subject)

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
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowInvitePatientToSecureThread)

      writer.name("allowLeave")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowLeave)

      writer.name("allowRemoveMembers")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowRemoveMembers)

      writer.name("allowArchive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowArchive)

      writer.name("allowUpdateSubject")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowUpdateSubject)

      writer.name("readOnly")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.readOnly)

      writer.name("alwaysAllowOutboundCommunication")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.alwaysAllowOutboundCommunication)

      writer.name("composerEmptyState")
      ComposerEmptyState.obj().nullable().toJson(writer, customScalarAdapters, value.composerEmptyState)

      writer.name("externalMessageBlockingOverlay")
      ExternalMessageBlockingOverlay.obj().nullable().toJson(writer, customScalarAdapters, value.externalMessageBlockingOverlay)

      // Avatar.toJson writes "__typename" and then lets the avatar fragment adapter add its own
      // fields to the same open object.
      writer.name("avatar")
      Avatar.obj(true).toJson(writer, customScalarAdapters, value.avatar)

      writer.name("invitationBanner")
      InvitationBanner.obj().nullable().toJson(writer, customScalarAdapters, value.invitationBanner)

      writer.name("isPatientThread")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPatientThread)

      writer.name("isTeamThread")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isTeamThread)

      writer.name("archived")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.archived)

      writer.name("starred")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.starred)

      writer.name("shareableDeeplink")
      StringAdapter.toJson(writer, customScalarAdapters, value.shareableDeeplink)

      writer.name("emptyStateTextMarkup")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.emptyStateTextMarkup)

      writer.name("typeIndicator")
      ThreadTypeIndicator_ResponseAdapter.toJson(writer, customScalarAdapters, value.typeIndicator)

      writer.name("tags")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)

      writer.name("availableEndpoints")
      AvailableEndpoint.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.availableEndpoints)

      writer.name("isSecure")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSecure)

      writer.name("postOptions")
      PostOptions.obj(true).toJson(writer, customScalarAdapters, value.postOptions)

      writer.name("scheduledMessages")
      ScheduledMessage.obj().list().nullable().toJson(writer, customScalarAdapters, value.scheduledMessages)

      writer.name("members")
      Member.obj().list().nullable().toJson(writer, customScalarAdapters, value.members)

      writer.name("callableIdentities")
      CallableIdentity.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.callableIdentities)

      writer.name("primaryEntity")
      PrimaryEntity.obj(true).nullable().toJson(writer, customScalarAdapters, value.primaryEntity)

      writer.name("assignedToEntity")
      AssignedToEntity.obj(true).nullable().toJson(writer, customScalarAdapters, value.assignedToEntity)

      writer.name("savedThreadQueries")
      SavedThreadQuery.obj().list().toJson(writer, customScalarAdapters, value.savedThreadQueries)

      writer.name("participants")
      Participants.obj().toJson(writer, customScalarAdapters, value.participants)

      writer.name("channel")
      // A null channel is written as JSON null by the nullable() wrapper; a non-null one is
      // written by the enum adapter.
      ChannelType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.channel)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Adapter for each element of currentOutboundEndpoints. It reads six plain fields itself and
   * also attaches an instance of the separate Endpoint fragment type, which is parsed from the
   * same JSON object by EndpointImpl_ResponseAdapter.
   */
  object CurrentOutboundEndpoint: Adapter<com.zalrelin.messenger.domain.apollo.fragment.QueryThread.CurrentOutboundEndpoint> {
    /**
     * The order here differs from the nested Endpoint adapter below ("__typename" first rather
     * than last), so the index numbers in the two when blocks are not interchangeable.
     */
    val RESPONSE_NAMES = listOf("__typename", "id", "addressableValue", "channel", "displayValue", "isInternal")

    /**
     * Parses in two passes over one buffered object, which is why callers wrap this adapter with
     * obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.QueryThread.CurrentOutboundEndpoint {
      var __typename: String? = null
      var id: String? = null
      var addressableValue: String? = null
      var channel: ChannelType? = null
      var displayValue: String? = null
      var isInternal: Boolean? = null
      // Declared with the other locals but filled only after the loop, by the fragment adapter,
      // and passed to the constructor without a non-null assertion.
      var endpoint: com.zalrelin.messenger.domain.apollo.fragment.Endpoint? = null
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
      // Moves the reader back to the start of this object so the next adapter sees every key
      // again, including the six already consumed. Rewinding requires the buffered reader that
      // obj(true) provides; removing the rewind would leave the fragment adapter at the end of the
      // object.
      reader.rewind()
      // The fragment adapter reads the same keys independently and returns its own object, so the
      // same JSON values end up both in the plain fields and inside endpoint.
      endpoint = EndpointImpl_ResponseAdapter.Endpoint.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.QueryThread.CurrentOutboundEndpoint(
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
     * Writes the six plain fields and then delegates to the fragment adapter, which writes into
     * the same object without opening a new one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.CurrentOutboundEndpoint) {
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

      // No writer.name call precedes this, so the fragment's fields are added as siblings of the
      // keys above rather than nested under an "endpoint" key, mirroring how fromJson reads them
      // from the same level.
      EndpointImpl_ResponseAdapter.Endpoint.toJson(writer, customScalarAdapters, value.endpoint)
    }
  }

  /**
   * Adapter for the nested QueryThread.Endpoint class used by Participant, not for the fragment
   * Endpoint type imported by name; it reads all six fields directly and needs no rewind or
   * buffering.
   */
  object Endpoint: Adapter<com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Endpoint> {
    val RESPONSE_NAMES = listOf("id", "channel", "isInternal", "displayValue", "addressableValue", "__typename")

    /**
     * Single pass; all six fields are required, so any missing key throws NullPointerException at
     * construction.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Endpoint {
      var id: String? = null
      var channel: ChannelType? = null
      var isInternal: Boolean? = null
      var displayValue: String? = null
      var addressableValue: String? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> channel = ChannelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> addressableValue = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Endpoint(
        id = id!!,
        channel = channel!!,
        isInternal = isInternal!!,
        displayValue = displayValue!!,
        addressableValue = addressableValue!!,
        __typename = __typename!!
      )
    }

    /**
     * Writes the fields in the order of this adapter's own RESPONSE_NAMES, with "__typename" last.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Endpoint) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("channel")
      ChannelType_ResponseAdapter.toJson(writer, customScalarAdapters, value.channel)

      writer.name("isInternal")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isInternal)

      writer.name("displayValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)

      writer.name("addressableValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.addressableValue)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Adapter for the optional composer empty state, whose button fields may be null while its
   * message is required.
   */
  object ComposerEmptyState: Adapter<com.zalrelin.messenger.domain.apollo.fragment.QueryThread.ComposerEmptyState> {
    val RESPONSE_NAMES = listOf("buttonText", "buttonURL", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.QueryThread.ComposerEmptyState {
      var buttonText: String? = null
      var buttonURL: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // buttonText and buttonURL accept JSON null or may be absent, in which case they stay
          // null and are passed through without assertion.
          0 -> buttonText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> buttonURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Only the message is required; an object such as {"buttonText": null} without "message"
          // fails at construction.
          2 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.QueryThread.ComposerEmptyState(
        buttonText = buttonText,
        buttonURL = buttonURL,
        message = message!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.ComposerEmptyState) {
      writer.name("buttonText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonText)

      writer.name("buttonURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonURL)

      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * Adapter for a one-field object holding a required message string; the object itself is
   * optional on the thread.
   */
  object ExternalMessageBlockingOverlay: Adapter<com.zalrelin.messenger.domain.apollo.fragment.QueryThread.ExternalMessageBlockingOverlay> {
    val RESPONSE_NAMES = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.QueryThread.ExternalMessageBlockingOverlay {
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.QueryThread.ExternalMessageBlockingOverlay(
        message = message!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.ExternalMessageBlockingOverlay) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * Adapter for the avatar: it keeps "__typename" and takes all other content from the avatar
   * fragment adapter after a rewind.
   */
  object Avatar: Adapter<com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Avatar> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Avatar {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the buffered avatar object so AvatarImpl_ResponseAdapter can read
      // it in full, including "__typename" again.
      reader.rewind()
      val avatar = AvatarImpl_ResponseAdapter.Avatar.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Avatar(
        __typename = __typename!!,
        avatar = avatar
      )
    }

    /**
     * The fragment adapter writes its fields into the same object after "__typename", with no key
     * of its own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Avatar) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AvatarImpl_ResponseAdapter.Avatar.toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  /**
   * Adapter for the optional invitation banner; its only field is required, so a banner object
   * without "hasPendingInvite" fails.
   */
  object InvitationBanner: Adapter<com.zalrelin.messenger.domain.apollo.fragment.QueryThread.InvitationBanner> {
    val RESPONSE_NAMES = listOf("hasPendingInvite")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.QueryThread.InvitationBanner {
      var hasPendingInvite: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasPendingInvite = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.QueryThread.InvitationBanner(
        hasPendingInvite = hasPendingInvite!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.InvitationBanner) {
      writer.name("hasPendingInvite")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPendingInvite)
    }
  }

  /**
   * Adapter for each scheduled message, which carries only a required id.
   */
  object ScheduledMessage: Adapter<com.zalrelin.messenger.domain.apollo.fragment.QueryThread.ScheduledMessage> {
    val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.QueryThread.ScheduledMessage {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.QueryThread.ScheduledMessage(
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.ScheduledMessage) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Adapter for each member, reading a required id and "__typename"; the object is parsed
   * unbuffered because it never rewinds.
   */
  object Member: Adapter<com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Member> {
    val RESPONSE_NAMES = listOf("id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Member {
      var id: String? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Member(
        id = id!!,
        __typename = __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Member) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Adapter for each callable identity: like Avatar, it stores "__typename" and delegates
   * everything else to a fragment adapter over the same object.
   */
  object CallableIdentity: Adapter<com.zalrelin.messenger.domain.apollo.fragment.QueryThread.CallableIdentity> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.QueryThread.CallableIdentity {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needs the buffered reader from obj(true) at the call site; without it the rewind cannot
      // return to the object's first key.
      reader.rewind()
      val callableIdentity = CallableIdentityImpl_ResponseAdapter.CallableIdentity.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.QueryThread.CallableIdentity(
        __typename = __typename!!,
        callableIdentity = callableIdentity
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.CallableIdentity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CallableIdentityImpl_ResponseAdapter.CallableIdentity.toJson(writer, customScalarAdapters, value.callableIdentity)
    }
  }

  /**
   * Adapter for the thread's primary entity. It reads "__typename", the contact list and id
   * itself, then rewinds so the entity detail fragment adapter can parse the same object.
   */
  object PrimaryEntity: Adapter<com.zalrelin.messenger.domain.apollo.fragment.QueryThread.PrimaryEntity> {
    val RESPONSE_NAMES = listOf("__typename", "contacts", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.QueryThread.PrimaryEntity {
      var __typename: String? = null
      var contacts: List<com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Contact>? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each contact is a plain unbuffered object; the list is required and may not contain
          // nulls.
          1 -> contacts = Contact.obj().list().fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After the rewind the entity detail adapter sees "contacts" and "id" again along with any
      // keys of its own; its result is kept separately in entityDetail.
      reader.rewind()
      val entityDetail = EntityDetailImpl_ResponseAdapter.EntityDetail.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.QueryThread.PrimaryEntity(
        __typename = __typename!!,
        contacts = contacts!!,
        id = id!!,
        entityDetail = entityDetail
      )
    }

    /**
     * Writes the three plain fields first, then lets the entity detail adapter append its fields
     * to the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.PrimaryEntity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("contacts")
      Contact.obj().list().toJson(writer, customScalarAdapters, value.contacts)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      EntityDetailImpl_ResponseAdapter.EntityDetail.toJson(writer, customScalarAdapters, value.entityDetail)
    }
  }

  /**
   * Adapter for one contact entry; all four fields are required.
   */
  object Contact: Adapter<com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Contact> {
    /**
     * The key "value" is a JSON field name and unrelated to the value parameter of toJson.
     */
    val RESPONSE_NAMES = listOf("type", "value", "displayValue", "isBlocked")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Contact {
      var type: ContactType? = null
      var value: String? = null
      var displayValue: String? = null
      var isBlocked: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The contact type is an enum parsed by the imported ContactType adapter.
          0 -> type = ContactType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> isBlocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Contact(
        type = type!!,
        value = value!!,
        displayValue = displayValue!!,
        isBlocked = isBlocked!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Contact) {
      writer.name("type")
      ContactType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("displayValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)

      writer.name("isBlocked")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBlocked)
    }
  }

  /**
   * Adapter for the entity a thread is assigned to; it has the same two-pass shape as
   * PrimaryEntity but without the contact list.
   */
  object AssignedToEntity: Adapter<com.zalrelin.messenger.domain.apollo.fragment.QueryThread.AssignedToEntity> {
    val RESPONSE_NAMES = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.QueryThread.AssignedToEntity {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the object so EntityDetailImpl_ResponseAdapter reads it from the
      // first key; the caller's obj(true) buffering is what makes this possible.
      reader.rewind()
      val entityDetail = EntityDetailImpl_ResponseAdapter.EntityDetail.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.QueryThread.AssignedToEntity(
        __typename = __typename!!,
        id = id!!,
        entityDetail = entityDetail
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.AssignedToEntity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      EntityDetailImpl_ResponseAdapter.EntityDetail.toJson(writer, customScalarAdapters, value.entityDetail)
    }
  }

  /**
   * Adapter for each saved thread query reference, with required id and "__typename".
   */
  object SavedThreadQuery: Adapter<com.zalrelin.messenger.domain.apollo.fragment.QueryThread.SavedThreadQuery> {
    val RESPONSE_NAMES = listOf("id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.QueryThread.SavedThreadQuery {
      var id: String? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.QueryThread.SavedThreadQuery(
        id = id!!,
        __typename = __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.SavedThreadQuery) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Adapter for each element of availableEndpoints. It has the same names, order and two-pass
   * fragment parsing as CurrentOutboundEndpoint but builds the separate AvailableEndpoint class,
   * so a change to one must be mirrored in the other.
   */
  object AvailableEndpoint: Adapter<com.zalrelin.messenger.domain.apollo.fragment.QueryThread.AvailableEndpoint> {
    val RESPONSE_NAMES = listOf("__typename", "id", "addressableValue", "channel", "displayValue", "isInternal")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.QueryThread.AvailableEndpoint {
      var __typename: String? = null
      var id: String? = null
      var addressableValue: String? = null
      var channel: ChannelType? = null
      var displayValue: String? = null
      var isInternal: Boolean? = null
      var endpoint: com.zalrelin.messenger.domain.apollo.fragment.Endpoint? = null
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
      // Rewinds so the endpoint fragment adapter can re-read this element; this works only because
      // availableEndpoints elements are parsed with obj(true).
      reader.rewind()
      endpoint = EndpointImpl_ResponseAdapter.Endpoint.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.QueryThread.AvailableEndpoint(
        __typename = __typename!!,
        id = id!!,
        addressableValue = addressableValue!!,
        channel = channel!!,
        displayValue = displayValue!!,
        isInternal = isInternal!!,
        endpoint = endpoint
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.AvailableEndpoint) {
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

  /**
   * Adapter for the required post options object: it keeps "__typename" and delegates the rest to
   * the post options fragment adapter.
   */
  object PostOptions: Adapter<com.zalrelin.messenger.domain.apollo.fragment.QueryThread.PostOptions> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.QueryThread.PostOptions {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds the buffered object so PostOptionsImpl_ResponseAdapter reads every key from the
      // start, including the "__typename" already consumed.
      reader.rewind()
      val postOptions = PostOptionsImpl_ResponseAdapter.PostOptions.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.QueryThread.PostOptions(
        __typename = __typename!!,
        postOptions = postOptions
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.PostOptions) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PostOptionsImpl_ResponseAdapter.PostOptions.toJson(writer, customScalarAdapters, value.postOptions)
    }
  }

  /**
   * Adapter for the object that wraps the participant list under the key "participants".
   */
  object Participants: Adapter<com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Participants> {
    val RESPONSE_NAMES = listOf("participants")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Participants {
      var participants: List<com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Participant>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list is required and each element is an unbuffered Participant object.
          0 -> participants = Participant.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Participants(
        participants = participants!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Participants) {
      writer.name("participants")
      Participant.obj().list().toJson(writer, customScalarAdapters, value.participants)
    }
  }

  /**
   * Adapter for one participant, made of a required endpoint and a required entity, each parsed
   * from its own nested object.
   */
  object Participant: Adapter<com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Participant> {
    val RESPONSE_NAMES = listOf("endpoint", "entity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Participant {
      var endpoint: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Endpoint? = null
      var entity: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Entity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This uses the nested Endpoint adapter defined above, not the fragment adapter, so the
          // participant endpoint is read in a single pass without buffering.
          0 -> endpoint = Endpoint.obj().fromJson(reader, customScalarAdapters)
          1 -> entity = Entity.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Participant(
        endpoint = endpoint!!,
        entity = entity!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Participant) {
      writer.name("endpoint")
      Endpoint.obj().toJson(writer, customScalarAdapters, value.endpoint)

      writer.name("entity")
      Entity.obj().toJson(writer, customScalarAdapters, value.entity)
    }
  }

  /**
   * Adapter for a participant's entity: required "__typename" and id plus an optional profile.
   */
  object Entity: Adapter<com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Entity> {
    val RESPONSE_NAMES = listOf("__typename", "id", "entityProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Entity {
      var __typename: String? = null
      var id: String? = null
      var entityProfile: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.EntityProfile? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The profile may be JSON null or missing; in both cases entityProfile stays null and is
          // passed through without assertion.
          2 -> entityProfile = EntityProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Entity(
        __typename = __typename!!,
        id = id!!,
        entityProfile = entityProfile
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.Entity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("entityProfile")
      EntityProfile.obj().nullable().toJson(writer, customScalarAdapters, value.entityProfile)
    }
  }

  /**
   * Adapter for an entity profile, which holds only a required id; it is reached only through
   * Entity.
   */
  object EntityProfile: Adapter<com.zalrelin.messenger.domain.apollo.fragment.QueryThread.EntityProfile> {
    val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.QueryThread.EntityProfile {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.QueryThread.EntityProfile(
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.QueryThread.EntityProfile) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
