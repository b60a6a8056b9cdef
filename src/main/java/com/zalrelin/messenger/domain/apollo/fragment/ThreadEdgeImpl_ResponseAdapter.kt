/*
 * Converts the JSON of a thread-list edge into typed ThreadEdge values and back, using one Apollo
 * Adapter per nested object. ThreadEdge.fromJson reads the edge and passes its nested objects to
 * Node and DisplayInternalEndpoint. Node in turn passes its own nested objects to the smaller
 * adapters below it. Five adapters (DisplayInternalEndpoint, AvailableEndpoint, PostOptions,
 * AvatarObject, Avatar) read their listed fields, then rewind the reader and read the same object
 * again through a fragment adapter. Their callers therefore wrap them with obj(true), which
 * buffers the object so it can be replayed. Every toJson writes only field names and values; the
 * obj() wrapper at the call site opens and closes the JSON object.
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
import com.zalrelin.messenger.domain.apollo.type.adapter.ChannelType_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.ThreadTypeIndicator_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "unused")
/**
 * Holds no state; every nested adapter is a stateless singleton, so one instance can serve any
 * number of readers and writers.
 */
internal object ThreadEdgeImpl_ResponseAdapter {
  /**
   * Reads and writes the top-level edge: five required fields, two nullable strings and two nested
   * objects.
   */
  object ThreadEdge : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge> {
    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * branches of the when in fromJson; for example "displayTimestamp" is at index 4 and is read
     * by IntAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "node",
        "titleMarkup",
        "subtitleMarkup",
        "bodyMarkup",
        "displayTimestamp",
        "pageID",
        "focusedMessageID",
        "displayInternalEndpoint"
    )

    /**
     * Reads fields in whatever order they arrive, keeping the last value if a name repeats, and
     * checks for required fields only when it builds the result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge {
      // Every local starts as null and is set only when its name is met, so a field that is absent
      // stays null until the constructor checks it.
      var node: com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.Node? = null
      var titleMarkup: String? = null
      var subtitleMarkup: String? = null
      var bodyMarkup: String? = null
      var displayTimestamp: Int? = null
      var pageID: String? = null
      var focusedMessageID: String? = null
      var displayInternalEndpoint:
          com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.DisplayInternalEndpoint? = null

      // selectName skips names that are not in the list and returns -1 once the object has no more
      // fields, which reaches the else branch and ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node does not rewind the reader, so it is wrapped with obj() without buffering.
          0 -> node = Node.obj().fromJson(reader, customScalarAdapters)
          1 -> titleMarkup = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subtitleMarkup = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> bodyMarkup = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> displayTimestamp = IntAdapter.fromJson(reader, customScalarAdapters)
          // Values read with NullableStringAdapter may be JSON null or absent; both cases leave
          // null, and the constructor accepts null for them.
          5 -> pageID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> focusedMessageID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered with obj(true) because DisplayInternalEndpoint.fromJson calls rewind;
          // nullable() sits outside obj so that a JSON null gives null without entering the
          // object.
          7 -> displayInternalEndpoint =
              DisplayInternalEndpoint.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! on the five required fields throws NullPointerException if the response left one
      // out; pageID, focusedMessageID and displayInternalEndpoint pass through as null instead.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge(
          node = node!!,
          titleMarkup = titleMarkup!!,
          subtitleMarkup = subtitleMarkup!!,
          bodyMarkup = bodyMarkup!!,
          displayTimestamp = displayTimestamp!!,
          pageID = pageID,
          focusedMessageID = focusedMessageID,
          displayInternalEndpoint = displayInternalEndpoint
      )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES, always including the nullable ones
     * (as JSON null when empty), so fromJson can read the output back.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge,
    ) {
      writer.name("node")
      Node.obj().toJson(writer, customScalarAdapters, value.node)
      writer.name("titleMarkup")
      StringAdapter.toJson(writer, customScalarAdapters, value.titleMarkup)
      writer.name("subtitleMarkup")
      StringAdapter.toJson(writer, customScalarAdapters, value.subtitleMarkup)
      writer.name("bodyMarkup")
      StringAdapter.toJson(writer, customScalarAdapters, value.bodyMarkup)
      writer.name("displayTimestamp")
      IntAdapter.toJson(writer, customScalarAdapters, value.displayTimestamp)
      writer.name("pageID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pageID)
      writer.name("focusedMessageID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.focusedMessageID)
      writer.name("displayInternalEndpoint")
      // The same buffered, nullable wrapping as in fromJson keeps the two directions symmetric.
      DisplayInternalEndpoint.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.displayInternalEndpoint)
    }
  }

  /**
   * Reads an endpoint object twice: first for its six listed fields, then again as a whole for the
   * Endpoint fragment, which is stored alongside them.
   */
  object DisplayInternalEndpoint :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.DisplayInternalEndpoint> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "id",
        "addressableValue",
        "channel",
        "displayValue",
        "isInternal"
    )

    /**
     * This adapter must be called through obj(true) or from a reader that supports rewind, because
     * the second pass starts again at the beginning of the object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.DisplayInternalEndpoint {
      var __typename: String? = null
      var id: String? = null
      var addressableValue: String? = null
      var channel: com.zalrelin.messenger.domain.apollo.type.ChannelType? = null
      var displayValue: String? = null
      var isInternal: Boolean? = null

      // The first pass fills the six locals; names that only the Endpoint fragment needs are
      // skipped here.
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
      // Moves the reader back to the start of the object so that the fragment adapter sees every
      // field, including those already used above.
      reader.rewind()
      val endpoint =
          EndpointImpl_ResponseAdapter.Endpoint.fromJson(reader, customScalarAdapters)
      // All six listed fields are required; if any is missing, !! throws before the fragment value
      // is used.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.DisplayInternalEndpoint(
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
     * Writes the six fields by name, then lets the Endpoint fragment adapter add its fields to the
     * same object without opening a new one.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.DisplayInternalEndpoint,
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
      // No name is written before this call, so the fragment's fields become siblings of the
      // fields written above, not a nested object.
      EndpointImpl_ResponseAdapter.Endpoint.toJson(writer, customScalarAdapters, value.endpoint)
    }
  }

  /**
   * Reads the thread itself: 22 fields, four of them nullable (subject,
   * externalMessageBlockingOverlay, availableEndpoints, assignedToEntity); the other 18 are
   * required.
   */
  object Node : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.Node> {
    /**
     * Indices 0 to 21 map to the when branches in fromJson in this order; inserting a name in the
     * middle shifts every later index.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "lastMessageTimestamp",
        "subject",
        "subtitle",
        "tags",
        "allowArchive",
        "unread",
        "isSecure",
        "archived",
        "starred",
        "readOnly",
        "alwaysAllowOutboundCommunication",
        "typeIndicator",
        "isTeamThread",
        "avatar",
        "postOptions",
        "externalMessageBlockingOverlay",
        "availableEndpoints",
        "unresolvedPageCount",
        "organizationID",
        "assignedToEntity",
        "__typename"
    )

    /**
     * Uses the same read-then-build pattern as ThreadEdge.fromJson and does not rewind, so callers
     * need no buffering.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.Node {
      var id: String? = null
      var lastMessageTimestamp: Int? = null
      var subject: String? = null
      var subtitle: String? = null
      var tags: List<String>? = null
      var allowArchive: Boolean? = null
      var unread: Boolean? = null
      var isSecure: Boolean? = null
      var archived: Boolean? = null
      var starred: Boolean? = null
      var readOnly: Boolean? = null
      var alwaysAllowOutboundCommunication: Boolean? = null
      var typeIndicator: com.zalrelin.messenger.domain.apollo.type.ThreadTypeIndicator? = null
      var isTeamThread: Boolean? = null
      var avatar: com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.Avatar? = null
      var postOptions: com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.PostOptions? = null
      var externalMessageBlockingOverlay:
          com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.ExternalMessageBlockingOverlay? =
          null
      var availableEndpoints:
          List<com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.AvailableEndpoint>? = null
      var unresolvedPageCount: Int? = null
      var organizationID: String? = null
      var assignedToEntity:
          com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.AssignedToEntity? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastMessageTimestamp = IntAdapter.fromJson(reader, customScalarAdapters)
          // The only nullable scalar here; every other string, int and boolean in this object is
          // read with a non-null adapter.
          2 -> subject = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array, calling StringAdapter once per element; the array itself is
          // required, so ["a","b"] gives a two-item list and [] gives an empty list.
          4 -> tags = StringAdapter.list().fromJson(reader, customScalarAdapters)
          5 -> allowArchive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> unread = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> isSecure = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> archived = BooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> starred = BooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> readOnly = BooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> alwaysAllowOutboundCommunication =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> typeIndicator = ThreadTypeIndicator_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          13 -> isTeamThread = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Both Avatar and PostOptions rewind inside fromJson, which is why they are buffered
          // with obj(true); neither is wrapped in nullable(), so they are required.
          14 -> avatar = Avatar.obj(true).fromJson(reader,
              customScalarAdapters)
          15 -> postOptions = PostOptions.obj(true).fromJson(reader,
              customScalarAdapters)
          // ExternalMessageBlockingOverlay does not rewind, so it uses obj() without buffering;
          // nullable() lets JSON null leave the field null.
          16 -> externalMessageBlockingOverlay =
              ExternalMessageBlockingOverlay.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // The wrappers are applied from the inside out: each element is a buffered
          // AvailableEndpoint, list() reads the array, and nullable() lets the whole array be
          // null. Elements inside the array may not be null.
          17 -> availableEndpoints =
              AvailableEndpoint.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          18 -> unresolvedPageCount = IntAdapter.fromJson(reader, customScalarAdapters)
          19 -> organizationID = StringAdapter.fromJson(reader, customScalarAdapters)
          // AssignedToEntity itself does not rewind, but it buffers its own avatarObject field.
          20 -> assignedToEntity = AssignedToEntity.obj().nullable().fromJson(reader,
              customScalarAdapters)
          21 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks run in argument order, so the first missing required field (for example id)
      // is the one that throws.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.Node(
          id = id!!,
          lastMessageTimestamp = lastMessageTimestamp!!,
          subject = subject,
          subtitle = subtitle!!,
          tags = tags!!,
          allowArchive = allowArchive!!,
          unread = unread!!,
          isSecure = isSecure!!,
          archived = archived!!,
          starred = starred!!,
          readOnly = readOnly!!,
          alwaysAllowOutboundCommunication = alwaysAllowOutboundCommunication!!,
          typeIndicator = typeIndicator!!,
          isTeamThread = isTeamThread!!,
          avatar = avatar!!,
          postOptions = postOptions!!,
          externalMessageBlockingOverlay = externalMessageBlockingOverlay,
          availableEndpoints = availableEndpoints,
          unresolvedPageCount = unresolvedPageCount!!,
          organizationID = organizationID!!,
          assignedToEntity = assignedToEntity,
          __typename = __typename!!
      )
    }

    /**
     * Writes all 22 fields in RESPONSE_NAMES order, using the same adapter wrappers as fromJson so
     * the output can be read back.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.Node,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("lastMessageTimestamp")
      IntAdapter.toJson(writer, customScalarAdapters, value.lastMessageTimestamp)
      writer.name("subject")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subject)
      writer.name("subtitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
      writer.name("tags")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)
      writer.name("allowArchive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowArchive)
      writer.name("unread")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.unread)
      writer.name("isSecure")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSecure)
      writer.name("archived")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.archived)
      writer.name("starred")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.starred)
      writer.name("readOnly")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.readOnly)
      writer.name("alwaysAllowOutboundCommunication")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.alwaysAllowOutboundCommunication)
      writer.name("typeIndicator")
      ThreadTypeIndicator_ResponseAdapter.toJson(writer, customScalarAdapters, value.typeIndicator)
      writer.name("isTeamThread")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isTeamThread)
      writer.name("avatar")
      // Must stay obj(true) to match the buffered read; the writer itself does not rewind.
      Avatar.obj(true).toJson(writer, customScalarAdapters, value.avatar)
      writer.name("postOptions")
      PostOptions.obj(true).toJson(writer, customScalarAdapters,
          value.postOptions)
      writer.name("externalMessageBlockingOverlay")
      ExternalMessageBlockingOverlay.obj().nullable().toJson(writer,
          customScalarAdapters, value.externalMessageBlockingOverlay)
      writer.name("availableEndpoints")
      // A null list is written as JSON null; an empty list is written as [].
      AvailableEndpoint.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.availableEndpoints)
      writer.name("unresolvedPageCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.unresolvedPageCount)
      writer.name("organizationID")
      StringAdapter.toJson(writer, customScalarAdapters, value.organizationID)
      writer.name("assignedToEntity")
      AssignedToEntity.obj().nullable().toJson(writer, customScalarAdapters,
          value.assignedToEntity)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Reads only __typename directly and takes the rest of the object from the SimplePostOptions
   * fragment by rewinding.
   */
  object PostOptions : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.PostOptions> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Requires a rewindable reader, which Node provides by calling this adapter through obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.PostOptions {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, the fragment adapter would start after the fields already read and
      // would miss them.
      reader.rewind()
      val simplePostOptions =
          SimplePostOptionsImpl_ResponseAdapter.SimplePostOptions.fromJson(reader,
              customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.PostOptions(
          __typename = __typename!!,
          simplePostOptions = simplePostOptions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.PostOptions,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Adds the fragment's fields to the same JSON object as __typename.
      SimplePostOptionsImpl_ResponseAdapter.SimplePostOptions.toJson(writer, customScalarAdapters,
          value.simplePostOptions)
    }
  }

  /**
   * A single required message string; Node makes the whole object nullable, but the message inside
   * it is not.
   */
  object ExternalMessageBlockingOverlay :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.ExternalMessageBlockingOverlay> {
    val RESPONSE_NAMES: List<String> = listOf(
        "message"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.ExternalMessageBlockingOverlay {
      var message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the object is present but has no message field, !! throws instead of yielding an
      // overlay with no text.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.ExternalMessageBlockingOverlay(
          message = message!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.ExternalMessageBlockingOverlay,
    ) {
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * Has the same fields and the same two-pass read as DisplayInternalEndpoint, but builds the
   * AvailableEndpoint type; Node uses it for each element of availableEndpoints.
   */
  object AvailableEndpoint :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.AvailableEndpoint> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "id",
        "addressableValue",
        "channel",
        "displayValue",
        "isInternal"
    )

    /**
     * Each array element is buffered separately by obj(true) in Node, so the rewind below replays
     * only the current element.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.AvailableEndpoint {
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
      // Returns to the start of the current element so the Endpoint fragment sees all of its
      // fields.
      reader.rewind()
      val endpoint =
          EndpointImpl_ResponseAdapter.Endpoint.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.AvailableEndpoint(
          __typename = __typename!!,
          id = id!!,
          addressableValue = addressableValue!!,
          channel = channel!!,
          displayValue = displayValue!!,
          isInternal = isInternal!!,
          endpoint = endpoint
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.AvailableEndpoint,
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
      // Merges the Endpoint fragment's fields into the element object, the same way
      // DisplayInternalEndpoint does.
      EndpointImpl_ResponseAdapter.Endpoint.toJson(writer, customScalarAdapters, value.endpoint)
    }
  }

  /**
   * Reads three required fields; it does not rewind, so Node calls it through obj() without
   * buffering.
   */
  object AssignedToEntity :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.AssignedToEntity> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "avatarObject",
        "__typename"
    )

    /**
     * All three fields are required once the object exists; Node's nullable() wrapper is the only
     * way for the whole entity to be null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.AssignedToEntity {
      var id: String? = null
      var avatarObject:
          com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.AvatarObject? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // AvatarObject rewinds to read the Avatar fragment, so it needs obj(true) even though
          // the enclosing object is not buffered.
          1 -> avatarObject = AvatarObject.obj(true).fromJson(reader,
              customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If avatarObject, id or __typename is missing, !! throws.
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.AssignedToEntity(
          id = id!!,
          avatarObject = avatarObject!!,
          __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.AssignedToEntity,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("avatarObject")
      AvatarObject.obj(true).toJson(writer, customScalarAdapters,
          value.avatarObject)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * Reads __typename, then rewinds and reads the whole object again as the shared Avatar fragment.
   */
  object AvatarObject :
      Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.AvatarObject> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.AvatarObject {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Works only because AssignedToEntity calls this adapter through obj(true); an unbuffered
      // reader cannot be moved back here.
      reader.rewind()
      val avatar =
          AvatarImpl_ResponseAdapter.Avatar.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.AvatarObject(
          __typename = __typename!!,
          avatar = avatar
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.AvatarObject,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AvatarImpl_ResponseAdapter.Avatar.toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  /**
   * Has the same body as AvatarObject but builds ThreadEdge.Avatar; Node uses it for the thread's
   * own avatar field.
   */
  object Avatar : Adapter<com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.Avatar> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.Avatar {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Node's obj(true) wrapper supplies the buffered reader that this rewind needs.
      reader.rewind()
      val avatar =
          AvatarImpl_ResponseAdapter.Avatar.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.Avatar(
          __typename = __typename!!,
          avatar = avatar
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge.Avatar,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Adds the fragment's fields to the object that already holds __typename.
      AvatarImpl_ResponseAdapter.Avatar.toJson(writer, customScalarAdapters, value.avatar)
    }
  }
}
