/*
 * Converts the JSON response of ThreadDetailPatientQuery into its Kotlin model tree and back, with
 * one nested adapter per object level. Control descends in a fixed order: Data reads thread,
 * Thread reads participants, Participants reads a list of Participant, each Participant reads an
 * Entity, and Entity reads AvatarObject and an optional EntityProfile. Each adapter is wrapped
 * with obj() by its parent, and that wrapper enters and leaves the JSON object. Each fromJson
 * collects fields into local nullable variables in whatever order the keys arrive, then builds the
 * model, using !! so that a missing required key fails at build time. AvatarObject rewinds the
 * reader and reads the shared Avatar fragment from the same JSON object.
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.ThreadDetailPatientQuery
import com.zalrelin.messenger.domain.apollo.fragment.AvatarImpl_ResponseAdapter

public object ThreadDetailPatientQuery_ResponseAdapter {
  public object Data : Adapter<ThreadDetailPatientQuery.Data> {
    /**
     * The positions in this list are the values selectName returns, so they must stay aligned with
     * the when branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("thread")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ThreadDetailPatientQuery.Data {
      var _thread: ThreadDetailPatientQuery.Thread? = null
      // Loops over the object's keys; any selectName result other than a listed index, including
      // the end of the object, falls to else and ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _thread = Thread.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If no thread key was read, _thread is still null and !! throws, so a response without
      // thread cannot produce Data.
      return ThreadDetailPatientQuery.Data(
        thread = _thread!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ThreadDetailPatientQuery.Data,
    ) {
      // Only the field name and value are written here; the begin and end of the surrounding
      // object come from the caller's obj() wrapper.
      writer.name("thread")
      Thread.obj().toJson(writer, customScalarAdapters, value.thread)
    }
  }

  public object Thread : Adapter<ThreadDetailPatientQuery.Thread> {
    /**
     * Indexes 0 to 3 map to these four keys; subject is the only one allowed to be absent or null.
     */
    private val RESPONSE_NAMES: List<String> = listOf("subject", "participants", "id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ThreadDetailPatientQuery.Thread {
      var _subject: String? = null
      var _participants: ThreadDetailPatientQuery.Participants? = null
      var _id: String? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _subject = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _participants = Participants.obj().fromJson(reader, customScalarAdapters)
          2 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A repeated key overwrites the earlier value, so the last occurrence wins; subject stays
      // null when missing, while the other three fields throw through !!.
      return ThreadDetailPatientQuery.Thread(
        subject = _subject,
        participants = _participants!!,
        id = _id!!,
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ThreadDetailPatientQuery.Thread,
    ) {
      writer.name("subject")
      // NullableStringAdapter writes a JSON null when subject is null, so the key is always
      // present in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subject)

      writer.name("participants")
      Participants.obj().toJson(writer, customScalarAdapters, value.participants)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  public object Participants : Adapter<ThreadDetailPatientQuery.Participants> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "participants")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ThreadDetailPatientQuery.Participants {
      var __typename: String? = null
      var _participants: List<ThreadDetailPatientQuery.Participant>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Participant.obj().list() reads a JSON array and runs the object adapter on each
          // element; an empty array gives an empty list, which passes the !! check below, but a
          // missing key does not.
          1 -> _participants = Participant.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ThreadDetailPatientQuery.Participants(
        __typename = __typename!!,
        participants = _participants!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ThreadDetailPatientQuery.Participants,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("participants")
      // Elements are written in list order, so a round trip keeps the participants in the same
      // order.
      Participant.obj().list().toJson(writer, customScalarAdapters, value.participants)
    }
  }

  public object Participant : Adapter<ThreadDetailPatientQuery.Participant> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "entity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ThreadDetailPatientQuery.Participant {
      var __typename: String? = null
      var _entity: ThreadDetailPatientQuery.Entity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _entity = Entity.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ThreadDetailPatientQuery.Participant(
        __typename = __typename!!,
        entity = _entity!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ThreadDetailPatientQuery.Participant,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("entity")
      Entity.obj().toJson(writer, customScalarAdapters, value.entity)
    }
  }

  public object Entity : Adapter<ThreadDetailPatientQuery.Entity> {
    /**
     * Five keys; only entityProfile may be missing or null, and the other four are enforced by !!
     * at construction.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "displayName",
        "avatarObject", "entityProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ThreadDetailPatientQuery.Entity {
      var __typename: String? = null
      var id: String? = null
      var displayName: String? = null
      var _avatarObject: ThreadDetailPatientQuery.AvatarObject? = null
      var _entityProfile: ThreadDetailPatientQuery.EntityProfile? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the avatarObject JSON so that AvatarObject.fromJson can rewind it
          // and read it a second time for the fragment.
          3 -> _avatarObject = AvatarObject.obj(true).fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null come through as a null entityProfile instead of reaching
          // EntityProfile.fromJson.
          4 -> _entityProfile = EntityProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ThreadDetailPatientQuery.Entity(
        __typename = __typename!!,
        id = id!!,
        displayName = displayName!!,
        avatarObject = _avatarObject!!,
        entityProfile = _entityProfile
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ThreadDetailPatientQuery.Entity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

      writer.name("avatarObject")
      // Writing uses the same buffered wrapper, so the fragment fields end up inside the same
      // object as __typename.
      AvatarObject.obj(true).toJson(writer, customScalarAdapters, value.avatarObject)

      writer.name("entityProfile")
      EntityProfile.obj().nullable().toJson(writer, customScalarAdapters, value.entityProfile)
    }
  }

  public object AvatarObject : Adapter<ThreadDetailPatientQuery.AvatarObject> {
    /**
     * Only __typename is selected here; the remaining avatar fields are left to the fragment
     * adapter after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ThreadDetailPatientQuery.AvatarObject {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read from the start of the same object
      reader.rewind()
      // This replay only works because Entity wraps this adapter with obj(true), which buffers the
      // object so the reader can return to its start.
      val avatar = AvatarImpl_ResponseAdapter.Avatar.fromJson(reader, customScalarAdapters)
      return ThreadDetailPatientQuery.AvatarObject(
        __typename = __typename!!,
        avatar = avatar
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ThreadDetailPatientQuery.AvatarObject,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields directly into the current object after __typename, not under
      // a nested name.
      AvatarImpl_ResponseAdapter.Avatar.toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  public object EntityProfile : Adapter<ThreadDetailPatientQuery.EntityProfile> {
    private val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ThreadDetailPatientQuery.EntityProfile {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An entityProfile object without id throws here; nullable() in Entity covers only the case
      // where the whole entityProfile value is null.
      return ThreadDetailPatientQuery.EntityProfile(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ThreadDetailPatientQuery.EntityProfile,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
