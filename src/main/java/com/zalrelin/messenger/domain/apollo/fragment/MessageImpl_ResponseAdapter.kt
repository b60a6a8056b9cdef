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
import json.JsonReader2
import json.JsonWriter

object MessageImpl_ResponseAdapter {

  object Message: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Message> {
    /**
     * Order matters: `fromJson` matches keys by their index in this list.
     */
    val RESPONSE_NAMES: List<String> = listOf("textMarkup", "buttonItems", "activityEvent", "callEvent", "videoCallEvent", "eventTextMarkup", "messageDirection", "messageStyle", "icon", "pages", "source", "destinations", "event", "attachments", "summaryMarkup", "allowShowDelete", "deleteButtonTitle", "sequenceNumber")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Message {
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
        // Each index returned by `selectName` is the position of the key in `RESPONSE_NAMES`.
        // Reordering that list without renumbering these branches would put values into the wrong
        // fields. Any other result, including an unknown key or the end of the object, leaves the
        // loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _textMarkup = StringAdapter.fromJson(reader, customScalarAdapters)
          // Uses `obj(true)`, as `pages` and `attachments` also do, so each element is read as one
          // merged object rather than the plain `obj()` used for `source` and `destinations`. The
          // list itself is not nullable here, so a JSON null fails.
          1 -> _buttonItems = ButtonItem.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> _activityEvent = ActivityEvent.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _callEvent = CallEvent.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _videoCallEvent = VideoCallEvent.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _eventTextMarkup = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> _messageDirection = MessageDirection_ResponseAdapter.fromJson(reader, customScalarAdapters)
          7 -> _messageStyle = MessageStyle_ResponseAdapter.fromJson(reader, customScalarAdapters)
          8 -> _icon = ThreadItemIcon_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          9 -> _pages = Page.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          10 -> _source = Source.obj().fromJson(reader, customScalarAdapters)
          11 -> _destinations = Destination.obj().list().nullable().fromJson(reader, customScalarAdapters)
          12 -> _event = Event.obj().nullable().fromJson(reader, customScalarAdapters)
          13 -> _attachments = Attachment.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          14 -> _summaryMarkup = StringAdapter.fromJson(reader, customScalarAdapters)
          15 -> _allowShowDelete = BooleanAdapter.fromJson(reader, customScalarAdapters)
          16 -> _deleteButtonTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> _sequenceNumber = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field read without `nullable()` in the loop is asserted with `!!` here. If any of
      // those keys is absent from the response, this throws a NullPointerException instead of
      // returning a partial object. Fields read through `nullable()` pass through as null.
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
     * Writes the keys in the same order as `RESPONSE_NAMES`, so output produced here can be read
     * back by `fromJson`. Nullable fields are written as explicit JSON nulls rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Message) {
      writer.name("textMarkup")
      StringAdapter.toJson(writer, customScalarAdapters, value.textMarkup)
      writer.name("buttonItems")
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

  object Attachment: Adapter<com.zalrelin.messenger.domain.apollo.fragment.Message.Attachment> {
    /**
     * `__typename` is the only field read directly. All other fields belong to the attachment
     * fragment and are parsed by its own adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.Message.Attachment {
      var _fragmentType: String? = null
      // Bounded by `Int.MAX_VALUE` rather than `while (true)`, but it still only stops through the
      // `break` below.
      for (index_0 in 0 until Int.MAX_VALUE) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fragmentType = Adapters_placeholder_never_used_guard()
          else -> {
            // Puts the reader back at the start of this object so that the fragment adapter below
            // can read the same fields, including `__typename`, from the beginning.
            reader.rewind()
            break
          }
        }
      }
      // Runs only after the field loop has rewound the reader. The fragment adapter therefore sees
      // the whole object rather than the remainder after `__typename`.
      val _fragment = AttachmentImpl_ResponseAdapter.Attachment.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.Message.Attachment(
        __typename = _fragmentType!!,
        attachment = _fragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.zalrelin.messenger.domain.apollo.fragment.Message.Attachment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same JSON object right after `__typename`, with no
      // nested name. This mirrors how `fromJson` hands the whole object to the fragment adapter.
      AttachmentImpl_ResponseAdapter.Attachment.toJson(writer, customScalarAdapters, value.attachment)
    }
  }
}
