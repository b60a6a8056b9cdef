/*
 * Converts the NormeMexGroup fragment and every nested object it selects between JSON and Kotlin
 * values, using one stateless Apollo Adapter per type, all grouped in one object. The top-level
 * fromJson reads the JSON object one field at a time. It passes each nested object or list to a
 * sibling adapter through the obj(), list() and nullable() wrappers, and it builds the result once
 * the loop ends. Several nested adapters read their own fields, rewind the reader and pass the
 * same object to a separately defined fragment adapter; this works only when the wrapping
 * obj(true) has buffered that object. Trigger reads __typename first and uses it to choose which
 * inline-fragment adapters to run. Each toJson writes field names into an object its caller has
 * already opened, in the same order fromJson lists them.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "unused")

package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.type.NormeMexChannel
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.adapter.NormeMexChannel_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.ChannelType_ResponseAdapter

/**
 * Holds no state of its own. Each nested object is the adapter for the class of the same name
 * inside NormeMexGroup, and they refer to each other by simple name.
 */
object NormeMexGroupImpl_ResponseAdapter {

  /**
   * @see [com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup]
   */
  object NormeMexGroup : Adapter<com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup> {
    /**
     * selectName returns the position of a matched name, so this order decides which branch in
     * fromJson handles each field. For example, "title" is at position 4 and is handled by branch
     * 4. Reordering this list without renumbering the branches would store values in the wrong
     * variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "allowEdit",
        "actorEntityID",
        "enabled",
        "id",
        "title",
        "actor",
        "messages",
        "schedule",
        "triggers"
    )

    /**
     * Stores each known field in a nullable local as it appears, in whatever order the JSON sends
     * them. Required fields are checked with !! only after the loop, so a missing required field
     * fails as a NullPointerException, not as a default value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup {
      var _allowEdit: Boolean? = null
      var _actorEntityID: String? = null
      var _enabled: Boolean? = null
      var _id: String? = null
      var _title: String? = null
      var _actor: com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Actor? = null
      var _messages: List<com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Message>? = null
      var _schedule: com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Schedule? = null
      var _triggers: List<com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Trigger>? = null
      // Each pass reads one field. When selectName returns an index that matches no branch, the
      // loop ends.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _allowEdit = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _actorEntityID = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // Actor's fromJson rewinds the reader, so it must be wrapped with obj(true). That
          // wrapper buffers the object so the rewind has something to return to.
          5 -> _actor = Actor.obj(true).fromJson(reader, customScalarAdapters)
          // Message never rewinds, so an unbuffered obj() is enough here. The list itself is
          // required, and each element must be a non-null object.
          6 -> _messages = Message.obj().list().fromJson(reader, customScalarAdapters)
          // schedule is the only nullable field at this level: nullable() accepts a JSON null, and
          // the constructor below takes it without !!.
          7 -> _schedule = Schedule.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Trigger may rewind up to twice after reading __typename, so each element is buffered
          // with obj(true).
          8 -> _triggers = Trigger.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Of the nine fields, all except schedule are required, so a response that omits any of the
      // other eight fails at this point.
      return com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup(
        allowEdit = _allowEdit!!,
        actorEntityID = _actorEntityID!!,
        enabled = _enabled!!,
        id = _id!!,
        title = _title!!,
        actor = _actor!!,
        messages = _messages!!,
        schedule = _schedule,
        triggers = _triggers!!
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order without opening or closing an object. The caller,
     * for example an obj() wrapper, must open the object before this runs and close it after.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup,
    ) {
      writer.name("allowEdit")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowEdit)

      writer.name("actorEntityID")
      StringAdapter.toJson(writer, customScalarAdapters, value.actorEntityID)

      writer.name("enabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("actor")
      // Uses the same wrappers as fromJson so both directions treat each field the same way.
      Actor.obj(true).toJson(writer, customScalarAdapters, value.actor)

      writer.name("messages")
      Message.obj().list().toJson(writer, customScalarAdapters,
          value.messages)

      writer.name("schedule")
      // nullable() writes a null schedule as a JSON null instead of skipping it, so the "schedule"
      // key is present in every output.
      Schedule.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.schedule)

      writer.name("triggers")
      Trigger.obj(true).list().toJson(writer, customScalarAdapters,
          value.triggers)
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Actor]
   */
  object Actor : Adapter<com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Actor> {
    /**
     * Lists only the two fields this adapter stores itself. The rest of the object is left for the
     * Entity fragment adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "id"
    )

    /**
     * Reads __typename and id, rewinds to the start of the same object, and lets
     * EntityImpl_ResponseAdapter.Entity read it again. The resulting Actor holds its own two
     * fields plus an Entity value, both built from one JSON object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Actor {
      var _typename: String? = null
      var _id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has already consumed the object. Without the rewind, the Entity adapter
      // would start at the end and find no fields. This depends on the caller having buffered the
      // object with obj(true).
      reader.rewind()
      val _entity = EntityImpl_ResponseAdapter.Entity.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Actor(
        __typename = _typename!!,
        id = _id!!,
        entity = _entity
      )
    }

    /**
     * Writes __typename and id, then the Entity fields, into one flat object, which is the shape
     * fromJson reads.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Actor,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // No name is written before this call, so Entity's fields go directly into the object that
      // is already open.
      EntityImpl_ResponseAdapter.Entity.toJson(writer, customScalarAdapters, value.entity)
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Message]
   */
  object Message : Adapter<com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Message> {
    val RESPONSE_NAMES: List<String> = listOf(
        "summary",
        "summaryMarkup",
        "textMarkup",
        "attachments"
    )

    /**
     * Reads three required strings and an optional attachment list. Message carries no fragment of
     * its own, so it never rewinds.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Message {
      var _summary: String? = null
      var _summaryMarkup: String? = null
      var _textMarkup: String? = null
      var _attachments: List<com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Attachment>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _summary = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _summaryMarkup = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _textMarkup = StringAdapter.fromJson(reader, customScalarAdapters)
          // Attachment rewinds, so its elements need obj(true). Because nullable() wraps list(),
          // the whole list may be null, but any element that is present must be a non-null object.
          3 -> _attachments = Attachment.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // attachments is passed without !!, so a missing or null list gives a null property rather
      // than a failure.
      return com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Message(
        summary = _summary!!,
        summaryMarkup = _summaryMarkup!!,
        textMarkup = _textMarkup!!,
        attachments = _attachments
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Message,
    ) {
      writer.name("summary")
      StringAdapter.toJson(writer, customScalarAdapters, value.summary)

      writer.name("summaryMarkup")
      StringAdapter.toJson(writer, customScalarAdapters, value.summaryMarkup)

      writer.name("textMarkup")
      StringAdapter.toJson(writer, customScalarAdapters, value.textMarkup)

      writer.name("attachments")
      // Uses the same wrapper chain as fromJson, so a null list is written as a JSON null under
      // "attachments".
      Attachment.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.attachments)
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Attachment]
   */
  object Attachment : Adapter<com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Attachment> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Uses the same read-then-rewind pattern as Actor. Only __typename is stored here, and
     * AttachmentImpl_ResponseAdapter.Attachment reads the whole object again to build the
     * attachment property.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Attachment {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _attachment = AttachmentImpl_ResponseAdapter.Attachment.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Attachment(
        __typename = _typename!!,
        attachment = _attachment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Attachment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The Attachment fragment writes into the same open object, after __typename.
      AttachmentImpl_ResponseAdapter.Attachment.toJson(writer, customScalarAdapters, value.attachment)
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Schedule]
   */
  object Schedule : Adapter<com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Schedule> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Works like Attachment but passes the rewound object to
     * ScheduleImpl_ResponseAdapter.Schedule. A null schedule is handled by the nullable() wrapper
     * in NormeMexGroup, so this method is not called for it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Schedule {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _schedule = ScheduleImpl_ResponseAdapter.Schedule.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Schedule(
        __typename = _typename!!,
        schedule = _schedule
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Schedule,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The Schedule fragment's fields follow __typename in the same object.
      ScheduleImpl_ResponseAdapter.Schedule.toJson(writer, customScalarAdapters, value.schedule)
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Trigger]
   */
  object Trigger : Adapter<com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Trigger> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Chooses the inline fragments from __typename alone, and the two possibleTypes checks are
     * independent. For __typename "NewPatientNormeMexTrigger", the first check is false and the
     * second is true, so onAwayMessageNormeMexTrigger stays null and onNewPatientNormeMexTrigger
     * is filled. A type named in neither check gives a Trigger with both properties null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Trigger {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename must be known before either check can run, so a missing one throws an
      // IllegalStateException with a message instead of using the bare !! seen elsewhere.
      val __typename = _typename ?: throw IllegalStateException("__typename was not found")
      var onAwayMessageNormeMexTrigger:
          com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.OnAwayMessageNormeMexTrigger? = null
      // True when __typename is among the listed possible types. The variables and adapter context
      // come from customScalarAdapters.
      if (possibleTypes("AwayMessageNormeMexTrigger").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        // The typename loop has already read the object, so each fragment read starts with a
        // rewind. This is why NormeMexGroup wraps Trigger with obj(true).
        reader.rewind()
        onAwayMessageNormeMexTrigger = OnAwayMessageNormeMexTrigger.fromJson(reader,
            customScalarAdapters)
      }
      var onNewPatientNormeMexTrigger:
          com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.OnNewPatientNormeMexTrigger? = null
      if (possibleTypes("NewPatientNormeMexTrigger").evaluate(
              customScalarAdapters.adapterContext.variables(), __typename,
              customScalarAdapters.adapterContext, null)) {
        // A second rewind lets this branch read the object from the start even if the first branch
        // already consumed it.
        reader.rewind()
        onNewPatientNormeMexTrigger = OnNewPatientNormeMexTrigger.fromJson(reader,
            customScalarAdapters)
      }
      // Uses the non-null __typename checked above, not _typename, so no further null check is
      // needed.
      return com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Trigger(
        __typename = __typename,
        onAwayMessageNormeMexTrigger = onAwayMessageNormeMexTrigger,
        onNewPatientNormeMexTrigger = onNewPatientNormeMexTrigger
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Trigger,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // A fragment is written only when it is present. Its fields go directly into the same object
      // after __typename, so a Trigger with both fragments null is written as just its __typename.
      if (value.onAwayMessageNormeMexTrigger != null) {
        OnAwayMessageNormeMexTrigger.toJson(writer, customScalarAdapters,
            value.onAwayMessageNormeMexTrigger)
      }

      if (value.onNewPatientNormeMexTrigger != null) {
        OnNewPatientNormeMexTrigger.toJson(writer, customScalarAdapters,
            value.onNewPatientNormeMexTrigger)
      }
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Endpoint]
   */
  object Endpoint : Adapter<com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Endpoint> {
    /**
     * Has the same six fields as Endpoint1; the two adapters differ only in the class they build.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "id",
        "addressableValue",
        "channel",
        "displayValue",
        "isInternal"
    )

    /**
     * Reads six required fields, then rewinds and lets EndpointImpl_ResponseAdapter.Endpoint read
     * the same object to build the endpoint property. Callers must therefore wrap this adapter
     * with obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Endpoint {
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
          // channel is decoded by ChannelType_ResponseAdapter into a ChannelType value, not stored
          // as a plain string.
          3 -> _channel = ChannelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> _displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _endpoint = EndpointImpl_ResponseAdapter.Endpoint.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Endpoint(
        __typename = _typename!!,
        id = _id!!,
        addressableValue = _addressableValue!!,
        channel = _channel!!,
        displayValue = _displayValue!!,
        isInternal = _isInternal!!,
        endpoint = _endpoint
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Endpoint,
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

      // The Endpoint fragment's fields are written into the same object after the six own fields.
      EndpointImpl_ResponseAdapter.Endpoint.toJson(writer, customScalarAdapters, value.endpoint)
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Expression]
   */
  object Expression : Adapter<com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Expression> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Stores only __typename, then rewinds so AutoReplyThreadQueryExpressionImpl_ResponseAdapter
     * can read the same object into autoReplyThreadQueryExpression.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Expression {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _autoReplyThreadQueryExpression = AutoReplyThreadQueryExpressionImpl_ResponseAdapter.AutoReplyThreadQueryExpression.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Expression(
        __typename = _typename!!,
        autoReplyThreadQueryExpression = _autoReplyThreadQueryExpression
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Expression,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields directly after __typename in the same open object.
      AutoReplyThreadQueryExpressionImpl_ResponseAdapter.AutoReplyThreadQueryExpression.toJson(writer,
          customScalarAdapters, value.autoReplyThreadQueryExpression)
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Filter]
   */
  object Filter : Adapter<com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Filter> {
    val RESPONSE_NAMES: List<String> = listOf(
        "expressions"
    )

    /**
     * A Filter holds only a required list of Expression objects. It never rewinds, which is why
     * OnAwayMessageNormeMexTrigger wraps it with an unbuffered obj().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Filter {
      var _expressions: List<com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Expression>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Expression rewinds, so each element is buffered with obj(true). A missing expressions
          // key fails the !! below, while an empty list is accepted.
          0 -> _expressions = Expression.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Filter(
        expressions = _expressions!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Filter,
    ) {
      writer.name("expressions")
      Expression.obj(true).list().toJson(writer, customScalarAdapters,
          value.expressions)
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.OnAwayMessageNormeMexTrigger]
   */
  object OnAwayMessageNormeMexTrigger : Adapter<com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.OnAwayMessageNormeMexTrigger> {
    val RESPONSE_NAMES: List<String> = listOf(
        "endpoint",
        "filter",
        "destination",
        "inboundChannel",
        "tags"
    )

    /**
     * Only inboundChannel and tags are required. endpoint and filter may be null objects,
     * destination is read with NullableStringAdapter, and tags is a list of non-null strings.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.OnAwayMessageNormeMexTrigger {
      var _endpoint: com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Endpoint? = null
      var _filter: com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Filter? = null
      var _destination: String? = null
      var _inboundChannel: NormeMexChannel? = null
      var _tags: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Endpoint rewinds inside its own fromJson, so it needs obj(true) even though the value
          // itself may be null.
          0 -> _endpoint = Endpoint.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _filter = Filter.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _destination = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // inboundChannel has no nullable() wrapper, so both this decode and the !! below require
          // a value.
          3 -> _inboundChannel = NormeMexChannel_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> _tags = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Three of the five fields are passed without !!, which matches the three nullable reads in
      // the loop.
      return com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.OnAwayMessageNormeMexTrigger(
        endpoint = _endpoint,
        filter = _filter,
        destination = _destination,
        inboundChannel = _inboundChannel!!,
        tags = _tags!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.OnAwayMessageNormeMexTrigger,
    ) {
      writer.name("endpoint")
      Endpoint.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.endpoint)

      writer.name("filter")
      Filter.obj().nullable().toJson(writer, customScalarAdapters,
          value.filter)

      writer.name("destination")
      // NullableStringAdapter writes a null destination as a JSON null, so the key is still
      // emitted.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.destination)

      writer.name("inboundChannel")
      NormeMexChannel_ResponseAdapter.toJson(writer, customScalarAdapters, value.inboundChannel)

      writer.name("tags")
      // tags is written as an array of strings. It has no nullable() wrapper, matching the
      // required read in fromJson.
      StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.OnNewPatientNormeMexTrigger]
   */
  object OnNewPatientNormeMexTrigger : Adapter<com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.OnNewPatientNormeMexTrigger> {
    val RESPONSE_NAMES: List<String> = listOf(
        "inviteCodeID",
        "endpoint"
    )

    /**
     * inviteCodeID is required, while endpoint may be null. endpoint uses Endpoint1, which has the
     * same fields as Endpoint but builds a different class.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.OnNewPatientNormeMexTrigger {
      var _inviteCodeID: String? = null
      var _endpoint: com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Endpoint1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _inviteCodeID = StringAdapter.fromJson(reader, customScalarAdapters)
          // Endpoint1 rewinds like Endpoint, so it is buffered with obj(true) before nullable() is
          // applied.
          1 -> _endpoint = Endpoint1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.OnNewPatientNormeMexTrigger(
        inviteCodeID = _inviteCodeID!!,
        endpoint = _endpoint
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.OnNewPatientNormeMexTrigger,
    ) {
      writer.name("inviteCodeID")
      StringAdapter.toJson(writer, customScalarAdapters, value.inviteCodeID)

      writer.name("endpoint")
      Endpoint1.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.endpoint)
    }
  }

  /**
   * @see [com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Endpoint1]
   */
  object Endpoint1 : Adapter<com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Endpoint1> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "id",
        "addressableValue",
        "channel",
        "displayValue",
        "isInternal"
    )

    /**
     * Follows the same read, rewind and delegate steps as Endpoint, including the same
     * EndpointImpl_ResponseAdapter.Endpoint call. A change to one adapter normally needs the same
     * change in the other to keep them in step.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Endpoint1 {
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
      // Rewinds so the Endpoint fragment adapter can read the six fields again along with any
      // others it selects.
      reader.rewind()
      val _endpoint = EndpointImpl_ResponseAdapter.Endpoint.fromJson(reader, customScalarAdapters)
      return com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Endpoint1(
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
     * Writes the six own fields, then lets EndpointImpl_ResponseAdapter.Endpoint write its fields
     * into the same object, matching the order used by Endpoint.toJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup.Endpoint1,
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
