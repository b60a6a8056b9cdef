/*
 * Converts the JSON response of VoiceCallDataQuery to and from its Kotlin model classes, with one
 * Adapter object per nested type. Reading starts at Data, which passes each field to the adapter
 * of the child type through obj(), and so on down through Me, Account and Organization to the call
 * permission objects; writing walks the same tree in a fixed field order. Each fromJson gathers
 * fields into nullable locals in whatever order the JSON gives them, then builds the model, and
 * uses !! so that a missing required field raises a NullPointerException. Organization and
 * VoiceCall read their object twice: once for their own fields, then again after reader.rewind()
 * for a nested fragment. That rewind relies on the buffering their callers request with obj(true).
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.zalrelin.messenger.domain.apollo.VoiceCallDataQuery
import com.zalrelin.messenger.domain.apollo.fragment.VoiceCallImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.DisallowDirectCallTransferReason
import com.zalrelin.messenger.domain.apollo.type.DisallowMergeCallReason
import com.zalrelin.messenger.domain.apollo.type.DisallowWarmCallTransferReason
import com.zalrelin.messenger.domain.apollo.type.adapter.DisallowDirectCallTransferReason_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.DisallowMergeCallReason_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.DisallowWarmCallTransferReason_ResponseAdapter

/**
 * Groups the adapters for every type in the query, so the model tree (Data, VoiceCall, Me,
 * Account, Organization and the rest) has one adapter per node, and each node's adapter refers to
 * its children's adapters by name.
 */
object VoiceCallDataQuery_ResponseAdapter {

  // region Account
  object Account : Adapter<VoiceCallDataQuery.Account> {
    /**
     * Reads the fields of one account object. The reader is already inside the object, because
     * obj() around this adapter opens and closes the braces.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoiceCallDataQuery.Account {
      var id: String? = null
      var organizations: List<VoiceCallDataQuery.Organization>? = null

      // selectName gives the position of the current key within RESPONSE_NAMES, so the branch
      // numbers must follow that list's order; any result without a branch ends the loop. If a key
      // appears twice, the later value overwrites the earlier one.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // organizations may be JSON null or a list, but each element must be an object. Each
          // element is buffered with obj(true) because Organization.fromJson rewinds and re-reads
          // its own object.
          1 -> organizations = Organization.obj(true).list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // id is required, so a response without it throws here, while organizations may stay null.
      return VoiceCallDataQuery.Account(
        id = id!!,
        organizations = organizations
      )
    }

    /**
     * Writes the field values only; the surrounding braces come from the obj() wrapper that called
     * this adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VoiceCallDataQuery.Account,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("organizations")
      // The same list/nullable/obj(true) chain as on the read side, so a null list is written as
      // JSON null.
      Organization.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.organizations)
    }

    /**
     * Key order defines the indices matched in fromJson. Adding a key means adding a branch with
     * the same index, and reordering keys shifts which branch each key reaches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "organizations",
    )
  }
  // endregion

  // region AllowDirectCallTransfer
  object AllowDirectCallTransfer : Adapter<VoiceCallDataQuery.AllowDirectCallTransfer> {
    /**
     * Reads the allow/reason pair for direct transfer. allow is required, while disallowReason may
     * be absent or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoiceCallDataQuery.AllowDirectCallTransfer {
      var allow: Boolean? = null
      var disallowReason: DisallowDirectCallTransferReason? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> allow = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The enum adapter is wrapped in nullable(), so JSON null becomes a Kotlin null rather
          // than a parse error.
          1 -> disallowReason = DisallowDirectCallTransferReason_ResponseAdapter.nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // If allow is missing, allow!! throws a NullPointerException, even when a disallowReason was
      // present.
      return VoiceCallDataQuery.AllowDirectCallTransfer(
        allow = allow!!,
        disallowReason = disallowReason
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VoiceCallDataQuery.AllowDirectCallTransfer,
    ) {
      writer.name("allow")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allow)
      writer.name("disallowReason")
      // A null reason is written as an explicit JSON null, not omitted, so the key is always
      // present in the output.
      DisallowDirectCallTransferReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.disallowReason)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "allow",
      "disallowReason",
    )
  }
  // endregion

  // region AllowMergeCall
  object AllowMergeCall : Adapter<VoiceCallDataQuery.AllowMergeCall> {
    /**
     * Reads merge-call permission. JSON keys can arrive in any order; for example,
     * {"maximumCallParticipants":5,"allow":true,"disallowReason":null} yields indices 2, 0, 1 and
     * gives allow=true, disallowReason=null, maximumCallParticipants=5.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoiceCallDataQuery.AllowMergeCall {
      var allow: Boolean? = null
      var disallowReason: DisallowMergeCallReason? = null
      var maximumCallParticipants: Int? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> allow = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> disallowReason = DisallowMergeCallReason_ResponseAdapter.nullable()
              .fromJson(reader, customScalarAdapters)
          // maximumCallParticipants goes through IntAdapter without nullable(), so JSON null here
          // fails inside the adapter instead of reaching the !! below.
          2 -> maximumCallParticipants = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // allow and maximumCallParticipants are both required; only disallowReason may be null.
      return VoiceCallDataQuery.AllowMergeCall(
        allow = allow!!,
        disallowReason = disallowReason,
        maximumCallParticipants = maximumCallParticipants!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VoiceCallDataQuery.AllowMergeCall,
    ) {
      writer.name("allow")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allow)
      writer.name("disallowReason")
      DisallowMergeCallReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.disallowReason)
      writer.name("maximumCallParticipants")
      IntAdapter.toJson(writer, customScalarAdapters, value.maximumCallParticipants)
    }

    /**
     * Three keys map to indices 0 to 2, matching the three branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "allow",
      "disallowReason",
      "maximumCallParticipants",
    )
  }
  // endregion

  // region AllowWarmCallTransfer
  object AllowWarmCallTransfer : Adapter<VoiceCallDataQuery.AllowWarmCallTransfer> {
    /**
     * Same shape as AllowDirectCallTransfer, but uses the warm-transfer reason enum.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoiceCallDataQuery.AllowWarmCallTransfer {
      var allow: Boolean? = null
      var disallowReason: DisallowWarmCallTransferReason? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> allow = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> disallowReason = DisallowWarmCallTransferReason_ResponseAdapter.nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // allow!! throws if the key was absent, so this object needs at least "allow".
      return VoiceCallDataQuery.AllowWarmCallTransfer(
        allow = allow!!,
        disallowReason = disallowReason
      )
    }

    /**
     * Writes allow, then disallowReason, in the order of RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VoiceCallDataQuery.AllowWarmCallTransfer,
    ) {
      writer.name("allow")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allow)
      writer.name("disallowReason")
      DisallowWarmCallTransferReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.disallowReason)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "allow",
      "disallowReason",
    )
  }
  // endregion

  // region Data
  object Data : Adapter<VoiceCallDataQuery.Data> {
    /**
     * Entry point for the whole response. Three of the four root fields are required, and entity
     * is the only optional one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoiceCallDataQuery.Data {
      var voiceCall: VoiceCallDataQuery.VoiceCall? = null
      var me: VoiceCallDataQuery.Me? = null
      var threadForCall: VoiceCallDataQuery.ThreadForCall? = null
      var entity: VoiceCallDataQuery.Entity? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // voiceCall is buffered with obj(true) because VoiceCall.fromJson reads __typename,
          // rewinds, and reads the same object again.
          0 -> voiceCall = VoiceCall.obj(true).fromJson(reader, customScalarAdapters)
          1 -> me = Me.obj().fromJson(reader, customScalarAdapters)
          2 -> threadForCall = ThreadForCall.obj().fromJson(reader, customScalarAdapters)
          // entity may be JSON null, and then stays null in the model; an object present here must
          // still hold all four Entity fields.
          3 -> entity = Entity.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A response missing voiceCall, me or threadForCall throws a NullPointerException here
      // instead of yielding a partial Data.
      return VoiceCallDataQuery.Data(
        voiceCall = voiceCall!!,
        me = me!!,
        threadForCall = threadForCall!!,
        entity = entity
      )
    }

    /**
     * Writes the root fields in the same order as RESPONSE_NAMES, using the same adapter chains as
     * fromJson so a written Data can be read back.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VoiceCallDataQuery.Data,
    ) {
      writer.name("voiceCall")
      VoiceCall.obj(true).toJson(writer, customScalarAdapters, value.voiceCall)
      writer.name("me")
      Me.obj().toJson(writer, customScalarAdapters, value.me)
      writer.name("threadForCall")
      ThreadForCall.obj().toJson(writer, customScalarAdapters, value.threadForCall)
      writer.name("entity")
      // A null entity is written as JSON null through the nullable() wrapper.
      Entity.obj().nullable().toJson(writer, customScalarAdapters, value.entity)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "voiceCall",
      "me",
      "threadForCall",
      "entity",
    )
  }
  // endregion

  // region Entity
  object Entity : Adapter<VoiceCallDataQuery.Entity> {
    /**
     * Reads an entity, which carries duplicate-contact data besides its id and __typename. All
     * four fields are required.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoiceCallDataQuery.Entity {
      var hasPotentialDuplicateContacts: Boolean? = null
      var potentialDuplicateContacts: List<VoiceCallDataQuery.PotentialDuplicateContact>? = null
      var id: String? = null
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasPotentialDuplicateContacts = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The list itself is not wrapped in nullable(), so JSON null for
          // potentialDuplicateContacts fails, while an empty list [] is accepted.
          1 -> potentialDuplicateContacts = PotentialDuplicateContact.obj().list()
              .fromJson(reader, customScalarAdapters)
          2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Each of the four fields uses !!, so a missing key throws whatever the other fields hold.
      return VoiceCallDataQuery.Entity(
        hasPotentialDuplicateContacts = hasPotentialDuplicateContacts!!,
        potentialDuplicateContacts = potentialDuplicateContacts!!,
        id = id!!,
        __typename = __typename!!
      )
    }

    /**
     * Writes the four fields in RESPONSE_NAMES order; potentialDuplicateContacts is written as an
     * array of objects.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VoiceCallDataQuery.Entity,
    ) {
      writer.name("hasPotentialDuplicateContacts")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPotentialDuplicateContacts)
      writer.name("potentialDuplicateContacts")
      PotentialDuplicateContact.obj().list().toJson(writer, customScalarAdapters, value.potentialDuplicateContacts)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "hasPotentialDuplicateContacts",
      "potentialDuplicateContacts",
      "id",
      "__typename",
    )
  }
  // endregion

  // region Me
  object Me : Adapter<VoiceCallDataQuery.Me> {
    /**
     * Only the account key is matched; any other key in the me object ends in the else branch.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoiceCallDataQuery.Me {
      var account: VoiceCallDataQuery.Account? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Account is read through obj() without buffering, since Account.fromJson never rewinds.
          0 -> account = Account.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return VoiceCallDataQuery.Me(
        account = account!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VoiceCallDataQuery.Me,
    ) {
      writer.name("account")
      Account.obj().toJson(writer, customScalarAdapters, value.account)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "account",
    )
  }
  // endregion

  // region OnProviderOrganization
  object OnProviderOrganization : Adapter<VoiceCallDataQuery.OnProviderOrganization> {
    /**
     * Called directly by Organization.fromJson after a rewind, not through obj(), so it reads keys
     * of the organization object the reader is already inside.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoiceCallDataQuery.OnProviderOrganization {
      var allowMergeCall: VoiceCallDataQuery.AllowMergeCall? = null
      var allowDirectCallTransfer: VoiceCallDataQuery.AllowDirectCallTransfer? = null
      var allowWarmCallTransfer: VoiceCallDataQuery.AllowWarmCallTransfer? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> allowMergeCall = AllowMergeCall.obj().fromJson(reader, customScalarAdapters)
          1 -> allowDirectCallTransfer = AllowDirectCallTransfer.obj().fromJson(reader, customScalarAdapters)
          2 -> allowWarmCallTransfer = AllowWarmCallTransfer.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // All three permission objects are required once this fragment applies, so a
      // ProviderOrganization lacking any of them throws.
      return VoiceCallDataQuery.OnProviderOrganization(
        allowMergeCall = allowMergeCall!!,
        allowDirectCallTransfer = allowDirectCallTransfer!!,
        allowWarmCallTransfer = allowWarmCallTransfer!!
      )
    }

    /**
     * Writes the three permission objects as plain keys. When called from Organization.toJson they
     * land in the same JSON object as __typename and id.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VoiceCallDataQuery.OnProviderOrganization,
    ) {
      writer.name("allowMergeCall")
      AllowMergeCall.obj().toJson(writer, customScalarAdapters, value.allowMergeCall)
      writer.name("allowDirectCallTransfer")
      AllowDirectCallTransfer.obj().toJson(writer, customScalarAdapters, value.allowDirectCallTransfer)
      writer.name("allowWarmCallTransfer")
      AllowWarmCallTransfer.obj().toJson(writer, customScalarAdapters, value.allowWarmCallTransfer)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "allowMergeCall",
      "allowDirectCallTransfer",
      "allowWarmCallTransfer",
    )
  }
  // endregion

  // region Organization
  object Organization : Adapter<VoiceCallDataQuery.Organization> {
    /**
     * First pass reads __typename and id. Keys such as allowMergeCall are not in RESPONSE_NAMES,
     * so this loop does not consume them and they are left for the second pass.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoiceCallDataQuery.Organization {
      var __typename: String? = null
      var id: String? = null
      var onProviderOrganization: VoiceCallDataQuery.OnProviderOrganization? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // __typename must be known before the type check below; this check also lets the later uses
      // treat it as a non-null String.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // The inline fragment is only read when the concrete type matches
      if (possibleTypes("ProviderOrganization").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Moves the reader back to the start of this organization object, which works only because
        // Account reads each element with obj(true).
        reader.rewind()
        // For example, with __typename "ProviderOrganization" this reads the three permission
        // fields from the same object; for any other type name the field stays null.
        onProviderOrganization = OnProviderOrganization.fromJson(reader, customScalarAdapters)
      }

      // id is required and throws if absent, while onProviderOrganization is null when the type
      // check failed.
      return VoiceCallDataQuery.Organization(
        __typename = __typename,
        id = id!!,
        onProviderOrganization = onProviderOrganization
      )
    }

    /**
     * Writes the base fields and then, only when present, the fragment fields inline in the same
     * object, so the output matches the flat shape that fromJson reads.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VoiceCallDataQuery.Organization,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // When the fragment is null nothing more is written, so a non-provider organization has only
      // __typename and id.
      if (value.onProviderOrganization != null) {
        OnProviderOrganization.toJson(writer, customScalarAdapters, value.onProviderOrganization)
      }
    }

    /**
     * Only the base keys are listed; the fragment keys belong to
     * OnProviderOrganization.RESPONSE_NAMES.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
    )
  }
  // endregion

  // region PotentialDuplicateContact
  object PotentialDuplicateContact : Adapter<VoiceCallDataQuery.PotentialDuplicateContact> {
    /**
     * Reads one element of Entity.potentialDuplicateContacts; both id and __typename must be
     * present.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoiceCallDataQuery.PotentialDuplicateContact {
      var id: String? = null
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Either missing key throws a NullPointerException, which aborts the whole list and its
      // parent Entity.
      return VoiceCallDataQuery.PotentialDuplicateContact(
        id = id!!,
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VoiceCallDataQuery.PotentialDuplicateContact,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "__typename",
    )
  }
  // endregion

  // region ThreadForCall
  object ThreadForCall : Adapter<VoiceCallDataQuery.ThreadForCall> {
    /**
     * Same two-field shape as PotentialDuplicateContact, for the required threadForCall root
     * field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoiceCallDataQuery.ThreadForCall {
      var id: String? = null
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Both fields are required; the thread object has no optional parts.
      return VoiceCallDataQuery.ThreadForCall(
        id = id!!,
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VoiceCallDataQuery.ThreadForCall,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "__typename",
    )
  }
  // endregion

  // region VoiceCall
  object VoiceCall : Adapter<VoiceCallDataQuery.VoiceCall> {
    /**
     * First pass picks out only __typename; every other key of the call object is left for the
     * fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoiceCallDataQuery.VoiceCall {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Restarts the same buffered object, so the fragment adapter sees all keys, including
      // __typename, from the beginning.
      reader.rewind()
      // The fragment adapter reads the call fields of this same JSON object, rather than a nested
      // object under its own key.
      val voiceCall = VoiceCallImpl_ResponseAdapter.VoiceCall.fromJson(reader, customScalarAdapters)

      // The fragment result is passed by position as the second constructor argument, after the
      // required __typename.
      return VoiceCallDataQuery.VoiceCall(
        __typename = __typename!!,
        voiceCall
      )
    }

    /**
     * Produces a single flat object: __typename first, then the fragment adapter's keys written
     * into the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VoiceCallDataQuery.VoiceCall,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Called without obj(), so the fragment's fields go into the object that Data's
      // VoiceCall.obj(true) opened.
      VoiceCallImpl_ResponseAdapter.VoiceCall.toJson(writer, customScalarAdapters, value.voiceCall)
    }

    /**
     * Only __typename is matched here; the fragment adapter matches the remaining keys on the
     * second pass.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
  }
  // endregion
}
