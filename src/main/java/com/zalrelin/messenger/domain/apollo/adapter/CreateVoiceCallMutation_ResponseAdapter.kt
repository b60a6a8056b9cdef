/*
 * Converts the JSON response of the create-voice-call mutation to and from the model classes
 * nested in CreateVoiceCallMutation, with one adapter object per nested selection. Data.fromJson
 * is the entry point: it hands its single top-level field to CreateVoiceCall, which passes each
 * nested object or array on to the AllowVoipCallFeatureGate, Thread, Entity, ProxyCall and
 * VoipCall adapters, wrapped in obj(), list() and nullable(). Each fromJson reads fields in
 * whatever order the JSON gives them and holds them in local variables that start as null. Only
 * after the object ends does it check the required ones with !!. Each toJson writes the same field
 * names in a fixed order, and no adapter keeps state between calls.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.CreateVoiceCallMutation
import com.zalrelin.messenger.domain.apollo.type.adapter.CreateCallErrorCode_ResponseAdapter

object CreateVoiceCallMutation_ResponseAdapter {
  object Data : Adapter<CreateVoiceCallMutation.Data> {
    /**
     * A name's position in this list is the index that selectName returns, so it must match the
     * branch numbers in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("createVoiceCall")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateVoiceCallMutation.Data {
      var createVoiceCall: CreateVoiceCallMutation.CreateVoiceCall? = null

      // Loops until selectName returns something other than a listed index, which marks the end of
      // the current object, so the order of fields in the JSON does not matter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around CreateVoiceCall.fromJson, so that
          // adapter only sees the object's fields.
          0 -> createVoiceCall = CreateVoiceCall.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If createVoiceCall never appeared, !! throws NullPointerException instead of building a
      // Data with a missing field.
      return CreateVoiceCallMutation.Data(
        createVoiceCall = createVoiceCall!!
      )
    }

    /**
     * Writes only the field name and its value, so the caller must already have opened the
     * enclosing JSON object and must close it afterwards.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateVoiceCallMutation.Data) {
      writer.name("createVoiceCall")
      CreateVoiceCall.obj().toJson(writer, customScalarAdapters, value.createVoiceCall)
    }
  }

  object CreateVoiceCall : Adapter<CreateVoiceCallMutation.CreateVoiceCall> {
    /**
     * The eight names map to indices 0 to 7 in fromJson; reordering this list without renumbering
     * the branches would put values into the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("allowVoipCallFeatureGate", "errorCode", "errorMessage", "success", "threads", "entities", "proxyCall", "voipCall")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateVoiceCallMutation.CreateVoiceCall {
      // Every local starts as null so that the constructor call below can tell which fields the
      // JSON supplied.
      var allowVoipCallFeatureGate: CreateVoiceCallMutation.AllowVoipCallFeatureGate? = null
      var errorCode: com.zalrelin.messenger.domain.apollo.type.CreateCallErrorCode? = null
      var errorMessage: String? = null
      var success: Boolean? = null
      var threads: List<CreateVoiceCallMutation.Thread>? = null
      var entities: List<CreateVoiceCallMutation.Entity>? = null
      var proxyCall: CreateVoiceCallMutation.ProxyCall? = null
      var voipCall: CreateVoiceCallMutation.VoipCall? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns an explicit JSON null into null instead of handing it to the object
          // adapter.
          0 -> allowVoipCallFeatureGate = AllowVoipCallFeatureGate.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> errorCode = CreateCallErrorCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // BooleanAdapter has no nullable wrapper here, so a JSON null for success fails while it
          // is read rather than at the !! below.
          3 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies the obj()-wrapped Thread adapter to each
          // element; an empty array gives an empty list, which still passes the !! check.
          4 -> threads = Thread.obj().list().fromJson(reader, customScalarAdapters)
          5 -> entities = Entity.obj().list().fromJson(reader, customScalarAdapters)
          6 -> proxyCall = ProxyCall.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> voipCall = VoipCall.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // success, threads and entities are required, and !! throws NullPointerException if any of
      // them was missing; the other five may stay null. Example: a body holding only
      // success=false, threads=[] and entities=[] builds an object whose allowVoipCallFeatureGate,
      // errorCode, errorMessage, proxyCall and voipCall are all null.
      return CreateVoiceCallMutation.CreateVoiceCall(
        allowVoipCallFeatureGate = allowVoipCallFeatureGate,
        errorCode = errorCode,
        errorMessage = errorMessage,
        success = success!!,
        threads = threads!!,
        entities = entities!!,
        proxyCall = proxyCall,
        voipCall = voipCall
      )
    }

    /**
     * Writes all eight fields in RESPONSE_NAMES order and emits JSON null for optional fields that
     * are null rather than leaving them out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateVoiceCallMutation.CreateVoiceCall) {
      writer.name("allowVoipCallFeatureGate")
      AllowVoipCallFeatureGate.obj().nullable().toJson(writer, customScalarAdapters, value.allowVoipCallFeatureGate)
      writer.name("errorCode")
      CreateCallErrorCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.errorCode)
      writer.name("errorMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("threads")
      Thread.obj().list().toJson(writer, customScalarAdapters, value.threads)
      writer.name("entities")
      Entity.obj().list().toJson(writer, customScalarAdapters, value.entities)
      writer.name("proxyCall")
      ProxyCall.obj().nullable().toJson(writer, customScalarAdapters, value.proxyCall)
      writer.name("voipCall")
      VoipCall.obj().nullable().toJson(writer, customScalarAdapters, value.voipCall)
    }
  }

  object AllowVoipCallFeatureGate : Adapter<CreateVoiceCallMutation.AllowVoipCallFeatureGate> {
    /**
     * Indices 0 to 4 follow this order in the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("buttonTitle", "buttonURL", "message", "messageMarkup", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateVoiceCallMutation.AllowVoipCallFeatureGate {
      var buttonTitle: String? = null
      var buttonURL: String? = null
      var message: String? = null
      var messageMarkup: String? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // buttonTitle and message are read with plain StringAdapter and are required by the !!
          // checks below, while buttonURL, messageMarkup and title accept null.
          0 -> buttonTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> buttonURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          // StringAdapter.nullable() and NullableStringAdapter both let JSON null through as null.
          3 -> messageMarkup = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only buttonTitle and message are forced non-null; an absent buttonURL, messageMarkup or
      // title simply stays null.
      return CreateVoiceCallMutation.AllowVoipCallFeatureGate(
        buttonTitle = buttonTitle!!,
        buttonURL = buttonURL,
        message = message!!,
        messageMarkup = messageMarkup,
        title = title
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateVoiceCallMutation.AllowVoipCallFeatureGate) {
      writer.name("buttonTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.buttonTitle)
      writer.name("buttonURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.buttonURL)
      writer.name("message")
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("messageMarkup")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.messageMarkup)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object Thread : Adapter<CreateVoiceCallMutation.Thread> {
    /**
     * __typename is read as an ordinary string field alongside id, and both are required.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateVoiceCallMutation.Thread {
      var id: String? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A thread object that lacks either id or __typename fails here with NullPointerException.
      return CreateVoiceCallMutation.Thread(
        id = id!!,
        __typename = __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateVoiceCallMutation.Thread) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object Entity : Adapter<CreateVoiceCallMutation.Entity> {
    /**
     * All three names are required strings; index 0 is id, 1 is displayName and 2 is __typename.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateVoiceCallMutation.Entity {
      var id: String? = null
      var displayName: String? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each entity must carry all three fields, or !! throws.
      return CreateVoiceCallMutation.Entity(
        id = id!!,
        displayName = displayName!!,
        __typename = __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateVoiceCallMutation.Entity) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object ProxyCall : Adapter<CreateVoiceCallMutation.ProxyCall> {
    /**
     * The two originating-number fields may be null, while the two proxy-number fields are
     * required.
     */
    val RESPONSE_NAMES: List<String> = listOf("originatingPhoneNumber", "originatingPhoneNumberDisplayValue", "proxyPhoneNumber", "proxyPhoneNumberDisplayValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateVoiceCallMutation.ProxyCall {
      var originatingPhoneNumber: String? = null
      var originatingPhoneNumberDisplayValue: String? = null
      var proxyPhoneNumber: String? = null
      var proxyPhoneNumberDisplayValue: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> originatingPhoneNumber = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> originatingPhoneNumberDisplayValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> proxyPhoneNumber = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> proxyPhoneNumberDisplayValue = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: an object with only proxyPhoneNumber and proxyPhoneNumberDisplayValue yields a
      // ProxyCall whose two originating fields are null.
      return CreateVoiceCallMutation.ProxyCall(
        originatingPhoneNumber = originatingPhoneNumber,
        originatingPhoneNumberDisplayValue = originatingPhoneNumberDisplayValue,
        proxyPhoneNumber = proxyPhoneNumber!!,
        proxyPhoneNumberDisplayValue = proxyPhoneNumberDisplayValue!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateVoiceCallMutation.ProxyCall) {
      writer.name("originatingPhoneNumber")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.originatingPhoneNumber)
      writer.name("originatingPhoneNumberDisplayValue")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.originatingPhoneNumberDisplayValue)
      writer.name("proxyPhoneNumber")
      StringAdapter.toJson(writer, customScalarAdapters, value.proxyPhoneNumber)
      writer.name("proxyPhoneNumberDisplayValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.proxyPhoneNumberDisplayValue)
    }
  }

  object VoipCall : Adapter<CreateVoiceCallMutation.VoipCall> {
    /**
     * All three fields are read with plain StringAdapter and are required.
     */
    val RESPONSE_NAMES: List<String> = listOf("accessToken", "uuid", "recipientDisplayName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateVoiceCallMutation.VoipCall {
      var accessToken: String? = null
      var uuid: String? = null
      var recipientDisplayName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> accessToken = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> uuid = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> recipientDisplayName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A voipCall object missing accessToken, uuid or recipientDisplayName fails here with
      // NullPointerException.
      return CreateVoiceCallMutation.VoipCall(
        accessToken = accessToken!!,
        uuid = uuid!!,
        recipientDisplayName = recipientDisplayName!!
      )
    }

    /**
     * Writes the three fields in the same order as RESPONSE_NAMES; the caller opens and closes the
     * surrounding object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateVoiceCallMutation.VoipCall) {
      writer.name("accessToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
      writer.name("uuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
      writer.name("recipientDisplayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.recipientDisplayName)
    }
  }
}
