/*
 * Converts the JSON response of EntityQuery to and from its EntityQuery model classes, with one
 * nested adapter object per model type. Reading starts at Data, which hands the "entity" object to
 * Entity. Entity in turn passes each nested object or list to the sibling adapter for that type,
 * wrapped in obj(), list() and nullable(), so object braces, arrays and JSON null are handled
 * outside the per-type code. Each fromJson gathers fields into local nullable variables through a
 * selectName loop over its RESPONSE_NAMES, then builds the model, asserting non-null on required
 * fields. Types that embed a fragment read their own fields, rewind the reader and let the
 * fragment's adapter read the same object again; in this file each such type is wrapped only with
 * obj(true). Each toJson writes the same names in RESPONSE_NAMES order and never opens or closes
 * the object itself.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "unused")

package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.EntityQuery
import com.zalrelin.messenger.domain.apollo.fragment.AvatarImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ContactInfoNonProvisionedImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.DuplicateEntityImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.EndpointImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetailImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ThreadEdgeImpl_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.CommunicationAction
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.Gender
import com.zalrelin.messenger.domain.apollo.type.ScheduledDeletionStatus
import com.zalrelin.messenger.domain.apollo.type.adapter.ChannelType_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.CommunicationAction_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.EntityCategory_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.Gender_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.type.adapter.ScheduledDeletionStatus_ResponseAdapter

/**
 * Holds the adapters and has no state of its own; each nested adapter is a singleton whose only
 * member is a RESPONSE_NAMES list that this file reads and never changes.
 */
object EntityQuery_ResponseAdapter {
    /**
     * Adapter for avatarObject, which holds only __typename plus the Avatar fragment; the
     * fragment's fields come from AvatarImpl_ResponseAdapter, not from the loop here.
     */
    object AvatarObject : Adapter<EntityQuery.AvatarObject> {
        /**
         * Names are matched by position: selectName returns an index into this list, so the when
         * branches in fromJson must follow the same order as the entries here.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        /**
         * Expects the reader to already be inside the object, because the obj(true) wrapper at the
         * call site opens it. Any selectName result other than 0 hits the else branch and ends the
         * loop, so only __typename is captured before the rewind.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityQuery.AvatarObject {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewind so the fragment adapter reads the same object again
            reader.rewind()
            // After the rewind, the fragment adapter starts again at the object's first key, so it
            // can pick out its own fields wherever they sit relative to __typename.
            val avatar = AvatarImpl_ResponseAdapter.Avatar.fromJson(reader, customScalarAdapters)
            // __typename!! throws NullPointerException if the object had no __typename key, even
            // though the fragment was already parsed.
            return EntityQuery.AvatarObject(
                __typename = __typename!!,
                avatar = avatar
            )
        }

        /**
         * Writes name/value pairs only; the enclosing braces come from the obj(true) wrapper that
         * calls it. __typename goes first, then the fragment adapter adds its own fields into the
         * same object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EntityQuery.AvatarObject
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            AvatarImpl_ResponseAdapter.Avatar.toJson(writer, customScalarAdapters, value.avatar)
        }
    }

    /**
     * Adapter for one entry of protectedFields.customFields. All six fields are required, and
     * branch indices 0 to 5 follow RESPONSE_NAMES.
     */
    object CustomField : Adapter<EntityQuery.CustomField> {
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "value", "allowEditName",
                "allowDelete", "__typename")

        /**
         * Keys may arrive in any order because each is routed by its index. If a key repeats, the
         * later value overwrites the earlier one, since each branch simply reassigns its variable.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                EntityQuery.CustomField {
            var id: String? = null
            var name: String? = null
            var value: String? = null
            var allowEditName: Boolean? = null
            var allowDelete: Boolean? = null
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> allowEditName = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> allowDelete = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    5 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Each !! enforces presence. For example, an object without "allowDelete" leaves
            // allowDelete null, and building the model throws NullPointerException.
            return EntityQuery.CustomField(
                id = id!!,
                name = name!!,
                value = value!!,
                allowEditName = allowEditName!!,
                allowDelete = allowDelete!!,
                __typename = __typename!!
            )
        }

        /**
         * Output order is fixed to RESPONSE_NAMES order, whatever order the fields were read in.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EntityQuery.CustomField
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)

            writer.name("allowEditName")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.allowEditName)

            writer.name("allowDelete")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.allowDelete)

            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Adapter for the invitationBanner object: hasPendingInvite is required and invitedTimestamp
     * may be null.
     */
    object InvitationBanner : Adapter<EntityQuery.InvitationBanner> {
        val RESPONSE_NAMES: List<String> = listOf("hasPendingInvite", "invitedTimestamp")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                EntityQuery.InvitationBanner {
            var hasPendingInvite: Boolean? = null
            var invitedTimestamp: Double? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> hasPendingInvite = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() makes an explicit JSON null end as a null invitedTimestamp; a
                    // missing key gives the same result because the variable stays null. The plain
                    // DoubleAdapter would reject an explicit null.
                    1 -> invitedTimestamp = DoubleAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only hasPendingInvite is asserted, so {"hasPendingInvite": true} alone yields a
            // banner with invitedTimestamp = null.
            return EntityQuery.InvitationBanner(
                hasPendingInvite = hasPendingInvite!!,
                invitedTimestamp = invitedTimestamp
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EntityQuery.InvitationBanner
        ) {
            writer.name("hasPendingInvite")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPendingInvite)

            writer.name("invitedTimestamp")
            // A null invitedTimestamp is written as JSON null, so the key is present in every
            // output.
            DoubleAdapter.nullable().toJson(writer, customScalarAdapters, value.invitedTimestamp)
        }
    }

    /**
     * Adapter for entityProfile, which exposes only a required id. Entity reads it through
     * obj().nullable(), so a JSON null profile never reaches this fromJson.
     */
    object EntityProfile : Adapter<EntityQuery.EntityProfile> {
        val RESPONSE_NAMES: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                EntityQuery.EntityProfile {
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return EntityQuery.EntityProfile(
                id = id!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EntityQuery.EntityProfile
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Adapter for accountDeletionRequest. Both fields are required, and status is parsed by the
     * ScheduledDeletionStatus enum adapter.
     */
    object AccountDeletionRequest : Adapter<EntityQuery.AccountDeletionRequest> {
        val RESPONSE_NAMES: List<String> = listOf("requestedAt", "status")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                EntityQuery.AccountDeletionRequest {
            var requestedAt: Double? = null
            var status: ScheduledDeletionStatus? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // requestedAt is read as a Double, so a JSON integer such as 42 becomes 42.0
                    // in the model.
                    0 -> requestedAt = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    1 -> status = ScheduledDeletionStatus_ResponseAdapter.fromJson(reader,
                        customScalarAdapters)
                    else -> break
                }
            }
            return EntityQuery.AccountDeletionRequest(
                requestedAt = requestedAt!!,
                status = status!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EntityQuery.AccountDeletionRequest
        ) {
            writer.name("requestedAt")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.requestedAt)

            writer.name("status")
            ScheduledDeletionStatus_ResponseAdapter.toJson(writer, customScalarAdapters,
                    value.status)
        }
    }

    /**
     * Adapter for dob. Day, month and year are each read as Int, and all three are required.
     */
    object Dob : Adapter<EntityQuery.Dob> {
        val RESPONSE_NAMES: List<String> = listOf("day", "month", "year")

        /**
         * No range check is made, so values such as month 13 pass through unchanged. An object
         * with only {"day": 4, "month": 7} fails at year!!.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityQuery.Dob {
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
            return EntityQuery.Dob(
                day = day!!,
                month = month!!,
                year = year!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EntityQuery.Dob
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
     * Adapter for one element of associatedThreads.edges. It keeps __typename and carries the
     * ThreadEdge fragment, read from the same object after a rewind.
     */
    object Edge : Adapter<EntityQuery.Edge> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityQuery.Edge {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Relies on the buffered reader from Edge.obj(true) in AssociatedThreads; that
            // buffering is what lets this rewind replay the edge object for
            // ThreadEdgeImpl_ResponseAdapter.
            reader.rewind()
            val threadEdge = ThreadEdgeImpl_ResponseAdapter.ThreadEdge.fromJson(reader,
                    customScalarAdapters)
            return EntityQuery.Edge(
                __typename = __typename!!,
                threadEdge = threadEdge
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EntityQuery.Edge
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // The fragment's fields follow __typename inside the same object; the braces come from
            // the caller's obj(true).
            ThreadEdgeImpl_ResponseAdapter.ThreadEdge.toJson(writer, customScalarAdapters,
                    value.threadEdge)
        }
    }

    /**
     * Adapter for one element of deactivatedAccounts. accountID, createdOnTimestamp and
     * deletionRequestedOnTimestamp are required; only deletedOn may be null.
     */
    object DeactivatedAccount : Adapter<EntityQuery.DeactivatedAccount> {
        val RESPONSE_NAMES: List<String> = listOf("accountID", "createdOnTimestamp",
                "deletedOn", "deletionRequestedOnTimestamp")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                EntityQuery.DeactivatedAccount {
            var accountID: String? = null
            var createdOnTimestamp: Double? = null
            var deletedOn: Double? = null
            var deletionRequestedOnTimestamp: Double? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> accountID = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> createdOnTimestamp = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    // Only deletedOn uses the nullable wrapper. {"deletedOn": null} is accepted,
                    // while a JSON null in either other timestamp makes DoubleAdapter fail during
                    // reading.
                    2 -> deletedOn = DoubleAdapter.nullable().fromJson(reader, customScalarAdapters)
                    3 -> deletionRequestedOnTimestamp = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing deletedOn key also yields null here, because only the other three
            // variables are asserted.
            return EntityQuery.DeactivatedAccount(
                accountID = accountID!!,
                createdOnTimestamp = createdOnTimestamp!!,
                deletedOn = deletedOn,
                deletionRequestedOnTimestamp = deletionRequestedOnTimestamp!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EntityQuery.DeactivatedAccount
        ) {
            writer.name("accountID")
            StringAdapter.toJson(writer, customScalarAdapters, value.accountID)

            writer.name("createdOnTimestamp")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.createdOnTimestamp)

            writer.name("deletedOn")
            DoubleAdapter.nullable().toJson(writer, customScalarAdapters, value.deletedOn)

            writer.name("deletionRequestedOnTimestamp")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.deletionRequestedOnTimestamp)
        }
    }

    /**
     * Adapter for the entity inside each linked entity. Besides its own __typename and id, it
     * holds the EntityDetail fragment read from the same object.
     */
    object Entity1 : Adapter<EntityQuery.Entity1> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                EntityQuery.Entity1 {
            var __typename: String? = null
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both __typename and id are captured before this point; the fragment adapter then
            // reads the object from its first key. LinkedEntity calls this adapter through
            // Entity1.obj(true), which is what makes the replay possible.
            reader.rewind()
            val entityDetail = EntityDetailImpl_ResponseAdapter.EntityDetail.fromJson(reader,
                    customScalarAdapters)
            return EntityQuery.Entity1(
                __typename = __typename!!,
                id = id!!,
                entityDetail = entityDetail
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EntityQuery.Entity1
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            // Own fields are written first, then the fragment's fields are added inside the same
            // object.
            EntityDetailImpl_ResponseAdapter.EntityDetail.toJson(writer, customScalarAdapters,
                    value.entityDetail)
        }
    }

    /**
     * Adapter for one element of linkedEntities, pairing a required description with a required
     * nested entity.
     */
    object LinkedEntity : Adapter<EntityQuery.LinkedEntity> {
        val RESPONSE_NAMES: List<String> = listOf("description", "entity")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                EntityQuery.LinkedEntity {
            var description: String? = null
            var entity: EntityQuery.Entity1? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The nested entity is buffered with obj(true) because Entity1.fromJson
                    // rewinds. description may come before or after entity in the JSON.
                    1 -> entity = Entity1.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return EntityQuery.LinkedEntity(
                description = description!!,
                entity = entity!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EntityQuery.LinkedEntity
        ) {
            writer.name("description")
            StringAdapter.toJson(writer, customScalarAdapters, value.description)

            writer.name("entity")
            // obj(true) supplies the enclosing braces that Entity1.toJson leaves out.
            Entity1.obj(true).toJson(writer, customScalarAdapters, value.entity)
        }
    }

    /**
     * Adapter for protectedFieldsAccess. canAccess is required and protectedFields may be null, so
     * a response with canAccess false and protectedFields null parses without error.
     */
    object ProtectedFieldsAccess : Adapter<EntityQuery.ProtectedFieldsAccess> {
        val RESPONSE_NAMES: List<String> = listOf("canAccess", "protectedFields")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                EntityQuery.ProtectedFieldsAccess {
            var canAccess: Boolean? = null
            var protectedFields: EntityQuery.ProtectedFields? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> canAccess = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() checks for JSON null before obj() opens an object, so null yields
                    // null instead of reaching ProtectedFields.fromJson.
                    1 -> protectedFields = ProtectedFields.obj().nullable().fromJson(reader,
                        customScalarAdapters)
                    else -> break
                }
            }
            return EntityQuery.ProtectedFieldsAccess(
                canAccess = canAccess!!,
                protectedFields = protectedFields
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EntityQuery.ProtectedFieldsAccess
        ) {
            writer.name("canAccess")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.canAccess)

            writer.name("protectedFields")
            ProtectedFields.obj().nullable().toJson(writer, customScalarAdapters, value.protectedFields)
        }
    }

    /**
     * Adapter for one element of endpoints. It reads six of its own fields and also the Endpoint
     * fragment from the same object.
     */
    object Endpoint : Adapter<EntityQuery.Endpoint> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "addressableValue",
                "channel", "displayValue", "isInternal")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                EntityQuery.Endpoint {
            var __typename: String? = null
            var id: String? = null
            var addressableValue: String? = null
            var channel: ChannelType? = null
            var displayValue: String? = null
            var isInternal: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> addressableValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    // channel goes through the ChannelType enum adapter, which decides how each
                    // string maps to a value.
                    3 -> channel = ChannelType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    4 -> displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All six own fields are collected first. Entity reads endpoints through
            // Endpoint.obj(true).list(), so each element is buffered and can be replayed for the
            // fragment adapter.
            reader.rewind()
            val endpoint = EndpointImpl_ResponseAdapter.Endpoint.fromJson(reader,
                    customScalarAdapters)
            // Every own field is required; a missing isInternal, for example, throws at
            // isInternal!! even though the fragment was already parsed.
            return EntityQuery.Endpoint(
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
            value: EntityQuery.Endpoint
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

            EndpointImpl_ResponseAdapter.Endpoint.toJson(writer, customScalarAdapters,
                    value.endpoint)
        }
    }

    /**
     * Adapter for the top-level entity, with 44 response names read by index 0 to 43. Fifteen of
     * them may be null; the other 29 are asserted non-null when the model is built.
     */
    object Entity : Adapter<EntityQuery.Entity> {
        /**
         * To add a field, append its name here, then add a branch with the matching index in
         * fromJson, a constructor argument and a write in toJson. Inserting a name in the middle
         * shifts every later index.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "middleInitial",
                "lastName", "groupName", "displayName", "note", "allowAddToExistingEntity",
                "allowEditCategory", "allowCreateNewEntity", "allowModifyContactMembers",
                "allowDelete", "initials", "hasAccount", "hasProfile", "allowEdit", "saved",
                "gender", "genderDetail", "pronouns", "tags", "category", "description",
                "supportedCommunicationActions", "connectedTimestamp", "lastSeen",
                "deleteDisallowedReason", "protectedFieldsAccess", "dob", "avatarObject",
                "invitationBanner", "isGroup", "isPhone", "isInternal", "contacts", "endpoints",
                "associatedThreads", "linkedEntities", "entityProfile", "accountDeletionRequest",
                "deactivatedAccounts", "hasPotentialDuplicateContacts",
                "potentialDuplicateContacts", "__typename")

        /**
         * Keys are accepted in any order: a response listing "__typename" first still lands in
         * branch 43, because the index comes from this list, not from the key's position in the
         * JSON.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityQuery.Entity {
            var id: String? = null
            var firstName: String? = null
            var middleInitial: String? = null
            var lastName: String? = null
            var groupName: String? = null
            var displayName: String? = null
            var note: String? = null
            var allowAddToExistingEntity: Boolean? = null
            var allowEditCategory: Boolean? = null
            var allowCreateNewEntity: Boolean? = null
            var allowModifyContactMembers: Boolean? = null
            var allowDelete: Boolean? = null
            var initials: String? = null
            var hasAccount: Boolean? = null
            var hasProfile: Boolean? = null
            var allowEdit: Boolean? = null
            var saved: Boolean? = null
            var gender: Gender? = null
            var genderDetail: String? = null
            var pronouns: String? = null
            var tags: List<String>? = null
            var category: EntityCategory? = null
            var description: String? = null
            var supportedCommunicationActions: List<CommunicationAction>? = null
            var connectedTimestamp: Double? = null
            var lastSeen: Double? = null
            var deleteDisallowedReason: String? = null
            var protectedFieldsAccess: EntityQuery.ProtectedFieldsAccess? = null
            var dob: EntityQuery.Dob? = null
            var avatarObject: EntityQuery.AvatarObject? = null
            var invitationBanner: EntityQuery.InvitationBanner? = null
            var isGroup: Boolean? = null
            var isPhone: Boolean? = null
            var isInternal: Boolean? = null
            var contacts: List<EntityQuery.Contact>? = null
            var endpoints: List<EntityQuery.Endpoint>? = null
            var associatedThreads: EntityQuery.AssociatedThreads? = null
            var linkedEntities: List<EntityQuery.LinkedEntity>? = null
            var entityProfile: EntityQuery.EntityProfile? = null
            var accountDeletionRequest: EntityQuery.AccountDeletionRequest? = null
            var deactivatedAccounts: List<EntityQuery.DeactivatedAccount>? = null
            var hasPotentialDuplicateContacts: Boolean? = null
            var potentialDuplicateContacts: List<EntityQuery.PotentialDuplicateContact>? = null
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // firstName through groupName use NullableStringAdapter, which accepts JSON
                    // null. displayName at index 5 uses StringAdapter and must be a string.
                    1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> middleInitial = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> groupName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> allowAddToExistingEntity = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    8 -> allowEditCategory = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    9 -> allowCreateNewEntity = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    10 -> allowModifyContactMembers = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    11 -> allowDelete = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    12 -> initials = StringAdapter.fromJson(reader, customScalarAdapters)
                    13 -> hasAccount = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    14 -> hasProfile = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    15 -> allowEdit = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    16 -> saved = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    17 -> gender = Gender_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    18 -> genderDetail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    19 -> pronouns = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // tags is a non-null list of non-null strings. An empty array gives an empty
                    // list, which passes tags!!.
                    20 -> tags = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    21 -> category = EntityCategory_ResponseAdapter.fromJson(reader,
                        customScalarAdapters)
                    22 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Each element goes through the CommunicationAction enum adapter; the list
                    // itself is required.
                    23 -> supportedCommunicationActions =
                            CommunicationAction_ResponseAdapter.list().fromJson(reader,
                            customScalarAdapters)
                    // connectedTimestamp and lastSeen are the entity's only nullable Double
                    // fields.
                    24 -> connectedTimestamp = DoubleAdapter.nullable().fromJson(reader, customScalarAdapters)
                    25 -> lastSeen = DoubleAdapter.nullable().fromJson(reader, customScalarAdapters)
                    26 -> deleteDisallowedReason = StringAdapter.fromJson(reader, customScalarAdapters)
                    // protectedFieldsAccess is not wrapped in nullable(), so a JSON null here
                    // fails during reading rather than at the !! below.
                    27 -> protectedFieldsAccess = ProtectedFieldsAccess.obj().fromJson(reader,
                        customScalarAdapters)
                    // dob and invitationBanner are optional objects: obj().nullable() turns a JSON
                    // null into null.
                    28 -> dob = Dob.obj().nullable().fromJson(reader, customScalarAdapters)
                    // avatarObject uses obj(true) because AvatarObject.fromJson rewinds for the
                    // Avatar fragment. The same holds for contacts, endpoints and
                    // potentialDuplicateContacts below.
                    29 -> avatarObject = AvatarObject.obj(true).fromJson(reader, customScalarAdapters)
                    30 -> invitationBanner = InvitationBanner.obj().nullable().fromJson(reader,
                        customScalarAdapters)
                    31 -> isGroup = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    32 -> isPhone = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    33 -> isInternal = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Each contact element is buffered separately. The list itself is required but
                    // may be empty.
                    34 -> contacts = Contact.obj(true).list().fromJson(reader, customScalarAdapters)
                    35 -> endpoints = Endpoint.obj(true).list().fromJson(reader, customScalarAdapters)
                    // associatedThreads may be null, but when present, AssociatedThreads requires
                    // its edges list.
                    36 -> associatedThreads = AssociatedThreads.obj().nullable().fromJson(reader,
                        customScalarAdapters)
                    // LinkedEntity itself does not rewind, so it gets plain obj(); its nested
                    // entity is buffered inside LinkedEntity.fromJson.
                    37 -> linkedEntities = LinkedEntity.obj().list().fromJson(reader,
                        customScalarAdapters)
                    38 -> entityProfile = EntityProfile.obj().nullable().fromJson(reader,
                        customScalarAdapters)
                    39 -> accountDeletionRequest = AccountDeletionRequest.obj().nullable().fromJson(reader,
                        customScalarAdapters)
                    // Putting list() before nullable() makes the whole list optional while each
                    // element stays non-null: null gives null, [] gives an empty list, and each
                    // element is read as an object.
                    40 -> deactivatedAccounts = DeactivatedAccount.obj().list().nullable().fromJson(reader,
                        customScalarAdapters)
                    41 -> hasPotentialDuplicateContacts = BooleanAdapter.fromJson(reader,
                        customScalarAdapters)
                    // potentialDuplicateContacts must be present even when
                    // hasPotentialDuplicateContacts is false; an empty array passes the !! check.
                    42 -> potentialDuplicateContacts = PotentialDuplicateContact.obj(true).list().fromJson(reader,
                        customScalarAdapters)
                    43 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Missing optional keys leave their variables null and pass straight through. Missing
            // required keys throw NullPointerException at the first !! reached in argument order,
            // starting with id.
            return EntityQuery.Entity(
                id = id!!,
                firstName = firstName,
                middleInitial = middleInitial,
                lastName = lastName,
                groupName = groupName,
                displayName = displayName!!,
                note = note,
                allowAddToExistingEntity = allowAddToExistingEntity!!,
                allowEditCategory = allowEditCategory!!,
                allowCreateNewEntity = allowCreateNewEntity!!,
                allowModifyContactMembers = allowModifyContactMembers!!,
                allowDelete = allowDelete!!,
                initials = initials!!,
                hasAccount = hasAccount!!,
                hasProfile = hasProfile!!,
                allowEdit = allowEdit!!,
                saved = saved!!,
                gender = gender!!,
                genderDetail = genderDetail,
                pronouns = pronouns,
                tags = tags!!,
                category = category!!,
                description = description!!,
                supportedCommunicationActions = supportedCommunicationActions!!,
                connectedTimestamp = connectedTimestamp,
                lastSeen = lastSeen,
                deleteDisallowedReason = deleteDisallowedReason!!,
                protectedFieldsAccess = protectedFieldsAccess!!,
                dob = dob,
                avatarObject = avatarObject!!,
                invitationBanner = invitationBanner,
                isGroup = isGroup!!,
                isPhone = isPhone!!,
                isInternal = isInternal!!,
                contacts = contacts!!,
                endpoints = endpoints!!,
                associatedThreads = associatedThreads,
                linkedEntities = linkedEntities!!,
                entityProfile = entityProfile,
                accountDeletionRequest = accountDeletionRequest,
                deactivatedAccounts = deactivatedAccounts,
                hasPotentialDuplicateContacts = hasPotentialDuplicateContacts!!,
                potentialDuplicateContacts = potentialDuplicateContacts!!,
                __typename = __typename!!
            )
        }

        /**
         * Writes every field, with null optional ones as JSON null, in RESPONSE_NAMES order. The
         * object braces come from the obj() wrapper in Data.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EntityQuery.Entity
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("firstName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)

            writer.name("middleInitial")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.middleInitial)

            writer.name("lastName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)

            writer.name("groupName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.groupName)

            writer.name("displayName")
            StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

            writer.name("note")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)

            writer.name("allowAddToExistingEntity")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.allowAddToExistingEntity)

            writer.name("allowEditCategory")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.allowEditCategory)

            writer.name("allowCreateNewEntity")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.allowCreateNewEntity)

            writer.name("allowModifyContactMembers")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.allowModifyContactMembers)

            writer.name("allowDelete")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.allowDelete)

            writer.name("initials")
            StringAdapter.toJson(writer, customScalarAdapters, value.initials)

            writer.name("hasAccount")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasAccount)

            writer.name("hasProfile")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasProfile)

            writer.name("allowEdit")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.allowEdit)

            writer.name("saved")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.saved)

            writer.name("gender")
            Gender_ResponseAdapter.toJson(writer, customScalarAdapters, value.gender)

            writer.name("genderDetail")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.genderDetail)

            writer.name("pronouns")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.pronouns)

            writer.name("tags")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.tags)

            writer.name("category")
            EntityCategory_ResponseAdapter.toJson(writer, customScalarAdapters, value.category)

            writer.name("description")
            StringAdapter.toJson(writer, customScalarAdapters, value.description)

            writer.name("supportedCommunicationActions")
            CommunicationAction_ResponseAdapter.list().toJson(writer, customScalarAdapters,
                    value.supportedCommunicationActions)

            writer.name("connectedTimestamp")
            DoubleAdapter.nullable().toJson(writer, customScalarAdapters, value.connectedTimestamp)

            writer.name("lastSeen")
            DoubleAdapter.nullable().toJson(writer, customScalarAdapters, value.lastSeen)

            writer.name("deleteDisallowedReason")
            StringAdapter.toJson(writer, customScalarAdapters, value.deleteDisallowedReason)

            writer.name("protectedFieldsAccess")
            ProtectedFieldsAccess.obj().toJson(writer, customScalarAdapters,
                    value.protectedFieldsAccess)

            writer.name("dob")
            Dob.obj().nullable().toJson(writer, customScalarAdapters, value.dob)

            writer.name("avatarObject")
            AvatarObject.obj(true).toJson(writer, customScalarAdapters, value.avatarObject)

            writer.name("invitationBanner")
            InvitationBanner.obj().nullable().toJson(writer, customScalarAdapters,
                    value.invitationBanner)

            writer.name("isGroup")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isGroup)

            writer.name("isPhone")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isPhone)

            writer.name("isInternal")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isInternal)

            writer.name("contacts")
            Contact.obj(true).list().toJson(writer, customScalarAdapters, value.contacts)

            writer.name("endpoints")
            Endpoint.obj(true).list().toJson(writer, customScalarAdapters, value.endpoints)

            writer.name("associatedThreads")
            AssociatedThreads.obj().nullable().toJson(writer, customScalarAdapters,
                    value.associatedThreads)

            writer.name("linkedEntities")
            LinkedEntity.obj().list().toJson(writer, customScalarAdapters, value.linkedEntities)

            writer.name("entityProfile")
            EntityProfile.obj().nullable().toJson(writer, customScalarAdapters, value.entityProfile)

            writer.name("accountDeletionRequest")
            AccountDeletionRequest.obj().nullable().toJson(writer, customScalarAdapters,
                    value.accountDeletionRequest)

            writer.name("deactivatedAccounts")
            // A null deactivatedAccounts is written as JSON null, and an empty list as [].
            DeactivatedAccount.obj().list().nullable().toJson(writer, customScalarAdapters,
                    value.deactivatedAccounts)

            writer.name("hasPotentialDuplicateContacts")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPotentialDuplicateContacts)

            writer.name("potentialDuplicateContacts")
            PotentialDuplicateContact.obj(true).list().toJson(writer, customScalarAdapters,
                    value.potentialDuplicateContacts)

            // __typename is written last, matching its position at the end of RESPONSE_NAMES.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Adapter for one element of contacts. Its only own field is __typename; everything else comes
     * from the ContactInfoNonProvisioned fragment.
     */
    object Contact : Adapter<EntityQuery.Contact> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityQuery.Contact {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // After __typename is read, the reader goes back to the object's start so the fragment
            // adapter can read it in full; Entity provides the buffering through
            // Contact.obj(true).
            reader.rewind()
            val contactInfoNonProvisioned =
                    ContactInfoNonProvisionedImpl_ResponseAdapter.ContactInfoNonProvisioned.fromJson(reader,
                    customScalarAdapters)
            return EntityQuery.Contact(
                __typename = __typename!!,
                contactInfoNonProvisioned = contactInfoNonProvisioned
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EntityQuery.Contact
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            ContactInfoNonProvisionedImpl_ResponseAdapter.ContactInfoNonProvisioned.toJson(writer,
                    customScalarAdapters, value.contactInfoNonProvisioned)
        }
    }

    /**
     * Adapter for associatedThreads, which wraps a required edges list.
     */
    object AssociatedThreads : Adapter<EntityQuery.AssociatedThreads> {
        val RESPONSE_NAMES: List<String> = listOf("edges")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                EntityQuery.AssociatedThreads {
            var edges: List<EntityQuery.Edge>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Edges are buffered one by one with obj(true) because Edge.fromJson rewinds.
                    0 -> edges = Edge.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // edges!! fails when the key is missing; an empty array produces an AssociatedThreads
            // with no edges.
            return EntityQuery.AssociatedThreads(
                edges = edges!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EntityQuery.AssociatedThreads
        ) {
            writer.name("edges")
            Edge.obj(true).list().toJson(writer, customScalarAdapters, value.edges)
        }
    }

    /**
     * Adapter for one element of protectedFields.contactMembers. It has the same shape as Entity1:
     * __typename and id plus the EntityDetail fragment.
     */
    object ContactMember : Adapter<EntityQuery.ContactMember> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                EntityQuery.ContactMember {
            var __typename: String? = null
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // ProtectedFields reads members through ContactMember.obj(true).list(), so each member
            // object is buffered and this rewind can replay it.
            reader.rewind()
            val entityDetail = EntityDetailImpl_ResponseAdapter.EntityDetail.fromJson(reader,
                    customScalarAdapters)
            return EntityQuery.ContactMember(
                __typename = __typename!!,
                id = id!!,
                entityDetail = entityDetail
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EntityQuery.ContactMember
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            EntityDetailImpl_ResponseAdapter.EntityDetail.toJson(writer, customScalarAdapters,
                    value.entityDetail)
        }
    }

    /**
     * Root adapter for the query result: it reads the single required "entity" object and passes
     * it to Entity.
     */
    object Data : Adapter<EntityQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("entity")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityQuery.Data {
            var entity: EntityQuery.Entity? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Entity.obj() opens the entity object before Entity.fromJson runs. Entity
                    // does not rewind, so no buffering is requested.
                    0 -> entity = Entity.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A response whose data lacks "entity" throws at entity!!.
            return EntityQuery.Data(
                entity = entity!!
            )
        }

        /**
         * Writes only the "entity" member; like the other adapters, it does not open or close its
         * own object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityQuery.Data)
                {
            writer.name("entity")
            Entity.obj().toJson(writer, customScalarAdapters, value.entity)
        }
    }

    /**
     * Adapter for one element of potentialDuplicateContacts: its own __typename and id plus the
     * DuplicateEntity fragment, read from the same object.
     */
    object PotentialDuplicateContact : Adapter<EntityQuery.PotentialDuplicateContact> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                EntityQuery.PotentialDuplicateContact {
            var __typename: String? = null
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Replays the buffered object supplied by PotentialDuplicateContact.obj(true) in
            // Entity, so the DuplicateEntity adapter starts at the object's first key.
            reader.rewind()
            val duplicateEntity = DuplicateEntityImpl_ResponseAdapter.DuplicateEntity.fromJson(reader,
                    customScalarAdapters)
            // Both own fields are required; the fragment result is stored as duplicateEntity
            // alongside them.
            return EntityQuery.PotentialDuplicateContact(
                __typename = __typename!!,
                id = id!!,
                duplicateEntity = duplicateEntity
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EntityQuery.PotentialDuplicateContact
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            DuplicateEntityImpl_ResponseAdapter.DuplicateEntity.toJson(writer, customScalarAdapters,
                    value.duplicateEntity)
        }
    }

    /**
     * Adapter for protectedFields, reached only through ProtectedFieldsAccess when that value is
     * not null. Both lists are required.
     */
    object ProtectedFields : Adapter<EntityQuery.ProtectedFields> {
        val RESPONSE_NAMES: List<String> = listOf("customFields", "contactMembers")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                EntityQuery.ProtectedFields {
            var customFields: List<EntityQuery.CustomField>? = null
            var contactMembers: List<EntityQuery.ContactMember>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // CustomField does not rewind and gets plain obj(); ContactMember does rewind
                    // and gets obj(true).
                    0 -> customFields = CustomField.obj().list().fromJson(reader,
                        customScalarAdapters)
                    1 -> contactMembers = ContactMember.obj(true).list().fromJson(reader,
                        customScalarAdapters)
                    else -> break
                }
            }
            // Either list may be empty, but a missing key throws at its !!.
            return EntityQuery.ProtectedFields(
                customFields = customFields!!,
                contactMembers = contactMembers!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: EntityQuery.ProtectedFields
        ) {
            writer.name("customFields")
            CustomField.obj().list().toJson(writer, customScalarAdapters, value.customFields)

            writer.name("contactMembers")
            // obj(true) supplies the braces around each member, which ContactMember.toJson does
            // not write itself.
            ContactMember.obj(true).list().toJson(writer, customScalarAdapters, value.contactMembers)
        }
    }
}
