/*
 * Converts one message record between JSON and the Message type with its nested parts, in both
 * directions through Apollo's Adapter interface. Each nested object has its own adapter. The outer
 * Message adapter calls them for its fields, wrapped in obj, list and nullable to match each
 * field's shape. Reading pulls names through selectName into local variables and builds the value
 * once the object ends; writing emits every field in a fixed order. Parts that carry a fragment
 * read a few fields, rewind, and let the fragment adapter read the same object again, so they must
 * get a buffered reader.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.type.ActivityLinkEventIcon
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.MessageDirection
import com.zalrelin.messenger.domain.apollo.type.MessageEventType
import com.zalrelin.messenger.domain.apollo.type.MessageStyle
import com.zalrelin.messenger.domain.apollo.type.ThreadItemIcon
import com.zalrelin.messenger.domain.apollo.type.adapter.ActivityLinkEventIcon_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.ChannelType_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.MessageDirection_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.MessageEventType_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.MessageStyle_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.ThreadItemIcon_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Groups one adapter per type. The adapters hold no mutable state: all parsing state lives in
 * locals of each fromJson call, and RESPONSE_NAMES are read-only lists.
 */
object MessageImpl_ResponseAdapter {

  /**
   * Builds the top-level Message from eighteen fields. Fields whose type holds a fragment are read
   * through obj(true) so that their adapters can rewind.
   */
  object Message: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Message> {
    /**
     * The position of each name is its branch number in fromJson: "textMarkup" is 0 and
     * "sequenceNumber" is 17. Inserting or removing a name shifts every later index, so the when
     * branches must be renumbered with it.
     */
    val RESPONSE_NAMES: List<String> = listOf("textMarkup", "buttonItems", "activityEvent", "callEvent", "videoCallEvent", "eventTextMarkup", "messageDirection", "messageStyle", "icon", "pages", "source", "destinations", "event", "attachments", "summaryMarkup", "allowShowDelete", "deleteButtonTitle", "sequenceNumber")

    /**
     * Starts every field as null, fills it when its name comes up, and checks the required ones
     * only at the end, so the JSON fields may arrive in any order.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Message {
      var _textMarkup: String? = null
      var _buttonItems: List<com.zalrelin.messenger.domain.apollo.fragment.Message.ButtonItem>? = null
      var _activityEvent: com.zalrelin.messenger.domain.apollo.fragment.Message.ActivityEvent? = null
      var _callEvent: com.zalrelin.messenger.domain.apollo.fragment.Message.CallEvent? = null
      var _videoCallEvent: com.zalrelin.messenger.domain.apollo.fragment.Message.VideoCallEvent? = null
      var _eventTextMarkup: String? = null
      var _messageDirection: MessageDirection? = null
      var _messageStyle: MessageStyle? = null
      var _icon: ThreadItemIcon? = null
      var _pages: List<com.zalrelin.messenger.domain.apollo.fragment.Message.Page>? = null
      var _source: com.zalrelin.messenger.domain.apollo.fragment.Message.Source? = null
      var _destinations: List<com.zalrelin.messenger.domain.apollo.fragment.Message.Destination>? = null
      var _event: com.zalrelin.messenger.domain.apollo.fragment.Message.Event? = null
      var _attachments: List<com.zalrelin.messenger.domain.apollo.fragment.Message.Attachment>? = null
      var _summaryMarkup: String? = null
      var _allowShowDelete: Boolean? = null
      var _deleteButtonTitle: String? = null
      var _sequenceNumber: Int? = null
      while (true) {
        // selectName gives the index of the next name found in RESPONSE_NAMES; any result with no
        // branch goes to else and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // A name that appears twice overwrites the earlier value, since every branch is a plain
          // reassignment.
          0 -> _textMarkup = StringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself has no nullable() wrapper, so only an array fits here. Each element
          // goes through obj(true) because ButtonItem.fromJson rewinds.
          1 -> _buttonItems = ButtonItem.obj(true).list().fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null give a null activityEvent. An absent field also stays
          // null, since the local starts null and gets no !! below.
          2 -> _activityEvent = ActivityEvent.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _callEvent = CallEvent.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _videoCallEvent = VideoCallEvent.obj().nullable().fromJson(reader, customScalarAdapters)
          // StringAdapter.nullable() here and NullableStringAdapter for deleteButtonTitle both
          // allow a null value.
          5 -> _eventTextMarkup = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> _messageDirection = MessageDirection_ResponseAdapter.fromJson(reader, customScalarAdapters)
          7 -> _messageStyle = MessageStyle_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // The icon is an optional enum, while the direction and style enums above are required.
          8 -> _icon = ThreadItemIcon_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // A nullable list whose elements are buffered, since Page.fromJson rewinds to hand the
          // whole object to the page fragment adapter.
          9 -> _pages = Page.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          // Source is required and read with plain obj(). Its adapter reads only its six named
          // fields and never rewinds, so it needs no buffer.
          10 -> _source = Source.obj().fromJson(reader, customScalarAdapters)
          11 -> _destinations = Destination.obj().list().nullable().fromJson(reader, customScalarAdapters)
          12 -> _event = Event.obj().nullable().fromJson(reader, customScalarAdapters)
          // Attachment.fromJson rewinds too, so its elements are buffered like pages and
          // buttonItems.
          13 -> _attachments = Attachment.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          14 -> _summaryMarkup = StringAdapter.fromJson(reader, customScalarAdapters)
          15 -> _allowShowDelete = BooleanAdapter.fromJson(reader, customScalarAdapters)
          16 -> _deleteButtonTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> _sequenceNumber = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields are unwrapped with !!, so a missing one throws a NullPointerException here
      // instead of building a partial Message. For example, a response without "sequenceNumber"
      // leaves _sequenceNumber null and fails at its !!. Optional fields pass through as null.
      return com.zalrelin.messenger.domain.apollo.fragment.Message(
        textMarkup = _textMarkup!!,
        buttonItems = _buttonItems!!,
        activityEvent = _activityEvent,
        callEvent = _callEvent,
        videoCallEvent = _videoCallEvent,
        eventTextMarkup = _eventTextMarkup,
        messageDirection = _messageDirection!!,
        messageStyle = _messageStyle!!,
        icon = _icon,
        pages = _pages,
        source = _source!!,
        destinations = _destinations,
        event = _event,
        attachments = _attachments,
        summaryMarkup = _summaryMarkup!!,
        allowShowDelete = _allowShowDelete!!,
        deleteButtonTitle = _deleteButtonTitle,
        sequenceNumber = _sequenceNumber!!
      )
    }

    /**
     * Writes only names and values and opens no object itself, so an object must already be open
     * on the writer. The obj wrappers used below do this for the nested values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Message) {
      // Fields go out in RESPONSE_NAMES order. Null optional fields are still written, as JSON
      // nulls, through their nullable() wrappers.
      writer.name("textMarkup")
      StringAdapter.toJson(writer, customScalarAdapters, value.textMarkup)
      writer.name("buttonItems")
      // Uses the same adapter chain as fromJson, so the written shape is the one fromJson reads
      // back.
      ButtonItem.obj(true).list().toJson(writer, customScalarAdapters, value.buttonItems)
      writer.name("activityEvent")
      ActivityEvent.obj().nullable().toJson(writer, customScalarAdapters, value.activityEvent)
      writer.name("callEvent")
      CallEvent.obj().nullable().toJson(writer, customScalarAdapters, value.callEvent)
      writer.name("videoCallEvent")
      VideoCallEvent.obj().nullable().toJson(writer, customScalarAdapters, value.videoCallEvent)
      writer.name("eventTextMarkup")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.eventTextMarkup)
      writer.name("messageDirection")
      MessageDirection_ResponseAdapter.toJson(writer, customScalarAdapters, value.messageDirection)
      writer.name("messageStyle")
      MessageStyle_ResponseAdapter.toJson(writer, customScalarAdapters, value.messageStyle)
      writer.name("icon")
      ThreadItemIcon_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.icon)
      writer.name("pages")
      Page.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.pages)
      writer.name("source")
      // Source has no nullable() wrapper here, matching the non-null type of value.source.
      Source.obj().toJson(writer, customScalarAdapters, value.source)
      writer.name("destinations")
      Destination.obj().list().nullable().toJson(writer, customScalarAdapters, value.destinations)
      writer.name("event")
      Event.obj().nullable().toJson(writer, customScalarAdapters, value.event)
      writer.name("attachments")
      Attachment.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.attachments)
      writer.name("summaryMarkup")
      StringAdapter.toJson(writer, customScalarAdapters, value.summaryMarkup)
      writer.name("allowShowDelete")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowShowDelete)
      writer.name("deleteButtonTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deleteButtonTitle)
      writer.name("sequenceNumber")
      IntAdapter.toJson(writer, customScalarAdapters, value.sequenceNumber)
    }
  }

  /**
   * Holds a __typename plus an attachment fragment that AttachmentImpl_ResponseAdapter reads from
   * the same JSON object.
   */
  object Attachment: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Message.Attachment> {
    /**
     * Only __typename is read directly; every other field of the object is left to the fragment
     * adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Needs a buffered reader, as given by Attachment.obj(true) in Message, because it reads the
     * object twice.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Message.Attachment {
      var _fragmentType: String? = null
      // A counted loop with the same role as the while(true) loops elsewhere: it stops at the
      // first selectName result that is not 0.
      for (index_0 in 0 until Int.MAX_VALUE) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fragmentType = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            // The rewind sits in the else branch before break, so it runs once, when the scan of
            // names ends.
            reader.rewind()
            break
          }
        }
      }
      // The fragment adapter starts again from the object's first field and returns its own value,
      // which is stored next to the type name.
      val _fragment = AttachmentImpl_ResponseAdapter.Attachment.fromJson(reader, customScalarAdapters)
      // __typename is required, so an object without it throws at the !! even though the fragment
      // was already read.
      return com.zalrelin.messenger.domain.apollo.fragment.Message.Attachment(
        __typename = _fragmentType!!,
        attachment = _fragment
      )
    }

    /**
     * Writes __typename, then lets the fragment adapter add its fields to the same open object, so
     * they appear as siblings and not as a nested object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Message.Attachment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AttachmentImpl_ResponseAdapter.Attachment.toJson(writer, customScalarAdapters, value.attachment)
    }
  }

  /**
   * Same two-pass shape as Attachment: read __typename, rewind, then let the ButtonItem fragment
   * adapter read the whole object.
   */
  object ButtonItem: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Message.ButtonItem> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Requires a buffered reader; Message supplies one through ButtonItem.obj(true) on every list
     * element.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Message.ButtonItem {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Back to the start of the object, so the ButtonItem fragment adapter reads all its fields.
      reader.rewind()
      // The result goes into buttonItem, next to the type name read in the first pass.
      val _buttonItem = ButtonItemImpl_ResponseAdapter.ButtonItem.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.Message.ButtonItem(
        __typename = _typename!!,
        buttonItem = _buttonItem
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Message.ButtonItem) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename in the same object.
      ButtonItemImpl_ResponseAdapter.ButtonItem.toJson(writer, customScalarAdapters, value.buttonItem)
    }
  }

  /**
   * A plain object adapter with three required fields and no fragment, so it needs no rewind and
   * no buffer.
   */
  object ActivityEvent: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Message.ActivityEvent> {
    val RESPONSE_NAMES: List<String> = listOf("icon", "text", "url")

    /**
     * Reads each field once and throws at the !! below if icon, text or url is missing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Message.ActivityEvent {
      var _icon: ActivityLinkEventIcon? = null
      var _text: String? = null
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The icon enum is decoded by its own type adapter, which toJson also uses.
          0 -> _icon = ActivityLinkEventIcon_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.Message.ActivityEvent(
        icon = _icon!!,
        text = _text!!,
        url = _url!!
      )
    }

    /**
     * Writes the three fields in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Message.ActivityEvent) {
      writer.name("icon")
      ActivityLinkEventIcon_ResponseAdapter.toJson(writer, customScalarAdapters, value.icon)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * A call record with fourteen fields, four of them nested objects. Three of those four are
   * buffered because their adapters rewind.
   */
  object CallEvent: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Message.CallEvent> {
    /**
     * Index 9 is internalEndpoint and 13 is phoneTreeNodeDescription; the when branches rely on
     * this exact order.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "subtexts", "createdTimestamp", "answered", "description", "durationInSeconds", "failed", "inbound", "spam", "internalEndpoint", "targetEndpoint", "targetEntity", "voicemail", "phoneTreeNodeDescription")

    /**
     * Ten fields are required and checked with !! at the end. subtexts, durationInSeconds,
     * internalEndpoint and voicemail may stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Message.CallEvent {
      var _title: String? = null
      var _subtexts: List<String>? = null
      var _createdTimestamp: Double? = null
      var _answered: Boolean? = null
      var _description: String? = null
      var _durationInSeconds: Double? = null
      var _failed: Boolean? = null
      var _inbound: Boolean? = null
      var _spam: Boolean? = null
      var _internalEndpoint: com.zalrelin.messenger.domain.apollo.fragment.Message.InternalEndpoint? = null
      var _targetEndpoint: com.zalrelin.messenger.domain.apollo.fragment.Message.TargetEndpoint? = null
      var _targetEntity: com.zalrelin.messenger.domain.apollo.fragment.Message.TargetEntity? = null
      var _voicemail: com.zalrelin.messenger.domain.apollo.fragment.Message.Voicemail? = null
      var _phoneTreeNodeDescription: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // The list may be null, but its elements use plain StringAdapter, so each entry must be
          // a string.
          1 -> _subtexts = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // createdTimestamp is a required Double; durationInSeconds below is the optional one.
          2 -> _createdTimestamp = DoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _answered = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _durationInSeconds = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> _failed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _inbound = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> _spam = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The endpoints and the voicemail carry fragments, which rewind: obj(true) buffers them.
          9 -> _internalEndpoint = InternalEndpoint.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // targetEndpoint is buffered like internalEndpoint but has no nullable(), so it must be
          // an object.
          10 -> _targetEndpoint = TargetEndpoint.obj(true).fromJson(reader, customScalarAdapters)
          // TargetEntity itself never rewinds, so plain obj() is enough. Its endpoints list is
          // buffered inside its own adapter.
          11 -> _targetEntity = TargetEntity.obj().fromJson(reader, customScalarAdapters)
          12 -> _voicemail = Voicemail.obj(true).nullable().fromJson(reader, customScalarAdapters)
          13 -> _phoneTreeNodeDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing required field throws at its !!. For example, a call object without "spam" fails
      // here even when every other field is present.
      return com.zalrelin.messenger.domain.apollo.fragment.Message.CallEvent(
        title = _title!!,
        subtexts = _subtexts,
        createdTimestamp = _createdTimestamp!!,
        answered = _answered!!,
        description = _description!!,
        durationInSeconds = _durationInSeconds,
        failed = _failed!!,
        inbound = _inbound!!,
        spam = _spam!!,
        internalEndpoint = _internalEndpoint,
        targetEndpoint = _targetEndpoint!!,
        targetEntity = _targetEntity!!,
        voicemail = _voicemail,
        phoneTreeNodeDescription = _phoneTreeNodeDescription!!
      )
    }

    /**
     * Writes the fourteen fields in RESPONSE_NAMES order, using the same adapter chains as
     * fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Message.CallEvent) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("subtexts")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.subtexts)
      writer.name("createdTimestamp")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.createdTimestamp)
      writer.name("answered")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.answered)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("durationInSeconds")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.durationInSeconds)
      writer.name("failed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.failed)
      writer.name("inbound")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.inbound)
      writer.name("spam")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.spam)
      writer.name("internalEndpoint")
      // A null internalEndpoint or voicemail is written as a JSON null through nullable().
      InternalEndpoint.obj(true).nullable().toJson(writer, customScalarAdapters, value.internalEndpoint)
      writer.name("targetEndpoint")
      TargetEndpoint.obj(true).toJson(writer, customScalarAdapters, value.targetEndpoint)
      writer.name("targetEntity")
      TargetEntity.obj().toJson(writer, customScalarAdapters, value.targetEntity)
      writer.name("voicemail")
      Voicemail.obj(true).nullable().toJson(writer, customScalarAdapters, value.voicemail)
      writer.name("phoneTreeNodeDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.phoneTreeNodeDescription)
    }
  }

  /**
   * An endpoint record that keeps six fields read directly and, next to them, the endpoint
   * fragment read from the same object after a rewind.
   */
  object InternalEndpoint: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Message.InternalEndpoint> {
    /**
     * Same six names as TargetEndpoint and Endpoint; all six are required.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "addressableValue", "channel", "displayValue", "isInternal")

    /**
     * Reads the object twice: first its six fields into locals, then, after the rewind, in full
     * through EndpointImpl_ResponseAdapter.Endpoint. The buffer from obj(true) in CallEvent makes
     * the second pass possible.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Message.InternalEndpoint {
      var _typename: String? = null
      var _id: String? = null
      var _addressableValue: String? = null
      var _channel: ChannelType? = null
      var _displayValue: String? = null
      var _isInternal: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _addressableValue = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _channel = ChannelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> _displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // The fragment value comes from the same JSON as the six fields above, so both views of the
      // endpoint share one source object.
      val _endpoint = EndpointImpl_ResponseAdapter.Endpoint.fromJson(reader, customScalarAdapters)
      // All six direct fields use !!, so a missing one throws even when the fragment read has
      // already succeeded.
      return com.zalrelin.messenger.domain.apollo.fragment.Message.InternalEndpoint(
        __typename = _typename!!,
        id = _id!!,
        addressableValue = _addressableValue!!,
        channel = _channel!!,
        displayValue = _displayValue!!,
        isInternal = _isInternal!!,
        endpoint = _endpoint
      )
    }

    /**
     * Writes the six direct fields, then the fragment adapter adds its own fields to the same open
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Message.InternalEndpoint) {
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
   * Same read and write steps as InternalEndpoint, used for the required targetEndpoint field.
   */
  object TargetEndpoint: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Message.TargetEndpoint> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "addressableValue", "channel", "displayValue", "isInternal")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Message.TargetEndpoint {
      var _typename: String? = null
      var _id: String? = null
      var _addressableValue: String? = null
      var _channel: ChannelType? = null
      var _displayValue: String? = null
      var _isInternal: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _addressableValue = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _channel = ChannelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> _displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The second pass depends on CallEvent reading this field through TargetEndpoint.obj(true).
      reader.rewind()
      val _endpoint = EndpointImpl_ResponseAdapter.Endpoint.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.Message.TargetEndpoint(
        __typename = _typename!!,
        id = _id!!,
        addressableValue = _addressableValue!!,
        channel = _channel!!,
        displayValue = _displayValue!!,
        isInternal = _isInternal!!,
        endpoint = _endpoint
      )
    }

    /**
     * Mirrors fromJson: direct fields first, then the fragment's fields in the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Message.TargetEndpoint) {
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
   * An entity record with three scalar fields and a required list of endpoints. It has no fragment
   * of its own, so it needs no rewind.
   */
  object TargetEntity: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Message.TargetEntity> {
    /**
     * Here __typename comes last, at index 3; the order only has to agree with the when branches
     * below.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "endpoints", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Message.TargetEntity {
      var _id: String? = null
      var _displayName: String? = null
      var _endpoints: List<com.zalrelin.messenger.domain.apollo.fragment.Message.Endpoint>? = null
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each endpoint element goes through obj(true) because Endpoint.fromJson rewinds for its
          // fragment. The list has no nullable() wrapper, so it is required.
          2 -> _endpoints = Endpoint.obj(true).list().fromJson(reader, customScalarAdapters)
          3 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty endpoints array gives an empty list, which passes the !!; only a missing field
      // fails.
      return com.zalrelin.messenger.domain.apollo.fragment.Message.TargetEntity(
        id = _id!!,
        displayName = _displayName!!,
        endpoints = _endpoints!!,
        __typename = _typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Message.TargetEntity) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("endpoints")
      // Written with the same buffered element adapter that reads it.
      Endpoint.obj(true).list().toJson(writer, customScalarAdapters, value.endpoints)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  /**
   * The list-element form of the endpoint record, with the same fields and the same two-pass read
   * as InternalEndpoint and TargetEndpoint.
   */
  object Endpoint: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Message.Endpoint> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "addressableValue", "channel", "displayValue", "isInternal")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Message.Endpoint {
      var _typename: String? = null
      var _id: String? = null
      var _addressableValue: String? = null
      var _channel: ChannelType? = null
      var _displayValue: String? = null
      var _isInternal: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _addressableValue = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _channel = ChannelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> _displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This rewind works because TargetEntity reads each element through Endpoint.obj(true).
      reader.rewind()
      val _endpoint = EndpointImpl_ResponseAdapter.Endpoint.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.Message.Endpoint(
        __typename = _typename!!,
        id = _id!!,
        addressableValue = _addressableValue!!,
        channel = _channel!!,
        displayValue = _displayValue!!,
        isInternal = _isInternal!!,
        endpoint = _endpoint
      )
    }

    /**
     * Six direct fields, then the endpoint fragment's fields, all in one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Message.Endpoint) {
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
   * Keeps only __typename and an audio attachment fragment read from the same object.
   */
  object Voicemail: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Message.Voicemail> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Two passes like Attachment: __typename first, then a rewind and a full read by
     * AudioAttachmentImpl_ResponseAdapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Message.Voicemail {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // The rewind before this call relies on the buffer that Voicemail.obj(true) in CallEvent
      // provides.
      val _audioAttachment = AudioAttachmentImpl_ResponseAdapter.AudioAttachment.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.Message.Voicemail(
        __typename = _typename!!,
        audioAttachment = _audioAttachment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Message.Voicemail) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The audio attachment fields follow __typename in the same object.
      AudioAttachmentImpl_ResponseAdapter.AudioAttachment.toJson(writer, customScalarAdapters, value.audioAttachment)
    }
  }

  /**
   * A smaller call record with five fields and no nested objects, so it reads in a single pass.
   */
  object VideoCallEvent: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Message.VideoCallEvent> {
    val RESPONSE_NAMES: List<String> = listOf("createdTimestamp", "inbound", "answered", "durationInSeconds", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Message.VideoCallEvent {
      var _createdTimestamp: Double? = null
      var _inbound: Boolean? = null
      var _answered: Boolean? = null
      var _durationInSeconds: Double? = null
      var _description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // createdTimestamp, inbound, answered and description are required; only
          // durationInSeconds may be null.
          0 -> _createdTimestamp = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _inbound = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _answered = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _durationInSeconds = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A video call without "description" throws at its !!, while a null or absent
      // durationInSeconds just stays null.
      return com.zalrelin.messenger.domain.apollo.fragment.Message.VideoCallEvent(
        createdTimestamp = _createdTimestamp!!,
        inbound = _inbound!!,
        answered = _answered!!,
        durationInSeconds = _durationInSeconds,
        description = _description!!
      )
    }

    /**
     * Writes the five fields in RESPONSE_NAMES order; a null durationInSeconds goes out as a JSON
     * null through NullableDoubleAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Message.VideoCallEvent) {
      writer.name("createdTimestamp")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.createdTimestamp)
      writer.name("inbound")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.inbound)
      writer.name("answered")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.answered)
      writer.name("durationInSeconds")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.durationInSeconds)
      writer.name("description")
      StringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Holds __typename and a page fragment that PageImpl_ResponseAdapter reads after a rewind.
   */
  object Page: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Message.Page> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Message.Page {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind relies on the buffer that Page.obj(true) in Message provides for each list
      // element.
      reader.rewind()
      val _page = PageImpl_ResponseAdapter.Page.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.Message.Page(
        __typename = _typename!!,
        page = _page
      )
    }

    /**
     * The page fragment's fields are written into the same object after __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Message.Page) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PageImpl_ResponseAdapter.Page.toJson(writer, customScalarAdapters, value.page)
    }
  }

  /**
   * A sender record with six required fields, read in a single pass, with no fragment and no
   * rewind.
   */
  object Source: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Message.Source> {
    /**
     * channel is index 0 here, unlike the endpoint adapters where __typename comes first; the
     * branches below follow this list, not those.
     */
    val RESPONSE_NAMES: List<String> = listOf("channel", "id", "addressableValue", "displayValue", "isInternal", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Message.Source {
      var _channel: ChannelType? = null
      var _id: String? = null
      var _addressableValue: String? = null
      var _displayValue: String? = null
      var _isInternal: Boolean? = null
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _channel = ChannelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _addressableValue = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing field among the six throws at its !!.
      return com.zalrelin.messenger.domain.apollo.fragment.Message.Source(
        channel = _channel!!,
        id = _id!!,
        addressableValue = _addressableValue!!,
        displayValue = _displayValue!!,
        isInternal = _isInternal!!,
        __typename = _typename!!
      )
    }

    /**
     * Writes the six fields in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Message.Source) {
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
   * Same fields and single-pass read as Source, used for each element of the optional destinations
   * list.
   */
  object Destination: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Message.Destination> {
    val RESPONSE_NAMES: List<String> = listOf("channel", "id", "addressableValue", "displayValue", "isInternal", "__typename")

    /**
     * Called once per array element through Destination.obj().list().nullable() in Message. A null
     * destinations value is handled by that wrapper and never reaches this method.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Message.Destination {
      var _channel: ChannelType? = null
      var _id: String? = null
      var _addressableValue: String? = null
      var _displayValue: String? = null
      var _isInternal: Boolean? = null
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _channel = ChannelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _addressableValue = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An element missing any of the six fields throws here, and the exception ends the whole
      // Message read.
      return com.zalrelin.messenger.domain.apollo.fragment.Message.Destination(
        channel = _channel!!,
        id = _id!!,
        addressableValue = _addressableValue!!,
        displayValue = _displayValue!!,
        isInternal = _isInternal!!,
        __typename = _typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Message.Destination) {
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
   * Wraps one required enum field.
   */
  object Event: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Message.Event> {
    val RESPONSE_NAMES: List<String> = listOf("type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Message.Event {
      var _type: MessageEventType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The event type enum is decoded by its own type adapter.
          0 -> _type = MessageEventType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An event object without "type" throws at the !!, while an absent event object as a whole
      // stays null in Message.
      return com.zalrelin.messenger.domain.apollo.fragment.Message.Event(
        type = _type!!
      )
    }

    /**
     * Writes only the type field, through the same enum adapter used to read it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Message.Event) {
      writer.name("type")
      MessageEventType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}
