/*
 * Converts the JSON response of the user-group-membership update mutation to and from Kotlin model
 * objects, one adapter per nesting level. Data hands its one field to UpdateUserGroupMembership,
 * which hands the optional entity object to Entity, which hands each element of members to Member.
 * Each nested adapter is wrapped with obj(), which opens and closes the JSON object around it.
 * Every fromJson collects fields by name in whatever order they arrive and then builds the model,
 * where !! turns a missing required field into a NullPointerException. Member also rewinds and
 * re-reads its object through EntityDetailImpl_ResponseAdapter, so its elements are read with a
 * buffered obj(true).
 */
package com.zalrelin.messenger.domain.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.UpdateUserGroupMembershipMutation
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetailImpl_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdateUserGroupMembershipMutation_ResponseAdapter {
    /**
     * Top-level adapter for the mutation's data object, which holds exactly one required field.
     */
    object Data : Adapter<UpdateUserGroupMembershipMutation.Data> {
        val RESPONSE_NAMES: List<String> =
            listOf(
                "updateUserGroupMembership",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): UpdateUserGroupMembershipMutation.Data {
            var _updateUserGroupMembership: UpdateUserGroupMembershipMutation.UpdateUserGroupMembership? = null
            while (true) {
                // selectName returns the position in RESPONSE_NAMES of the next matching field
                // name, so case 0 means updateUserGroupMembership. Any other result ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _updateUserGroupMembership = UpdateUserGroupMembership.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The field is not nullable in the model, so a response without
            // updateUserGroupMembership fails here with a NullPointerException instead of
            // producing a partial Data.
            return UpdateUserGroupMembershipMutation.Data(
                updateUserGroupMembership = _updateUserGroupMembership!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UpdateUserGroupMembershipMutation.Data,
        ) {
            writer.name("updateUserGroupMembership")
            // obj() writes the braces of the nested object, so this adapter only writes the field
            // name before it.
            UpdateUserGroupMembership.obj().toJson(writer, customScalarAdapters, value.updateUserGroupMembership)
        }
    }

    /**
     * Reads and writes the mutation's result object, made of an optional error message, a required
     * success flag and an optional entity.
     */
    object UpdateUserGroupMembership : Adapter<UpdateUserGroupMembershipMutation.UpdateUserGroupMembership> {
        val RESPONSE_NAMES: List<String> =
            listOf(
                "errorMessage",
                "success",
                "entity",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): UpdateUserGroupMembershipMutation.UpdateUserGroupMembership {
            var _errorMessage: String? = null
            var _success: Boolean? = null
            var _entity: UpdateUserGroupMembershipMutation.Entity? = null
            while (true) {
                // The branch index follows RESPONSE_NAMES, not the order in the JSON. For
                // {"success":true,"errorMessage":null}, selectName first returns 1 and then 0, so
                // both fields are filled regardless of order.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() lets a JSON null for entity become a null Entity instead of being
                    // passed to the Entity adapter.
                    2 -> _entity = Entity.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Only success is forced with !!. errorMessage and entity stay null when they are
            // absent or null in the JSON.
            return UpdateUserGroupMembershipMutation.UpdateUserGroupMembership(
                errorMessage = _errorMessage,
                success = _success!!,
                entity = _entity,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UpdateUserGroupMembershipMutation.UpdateUserGroupMembership,
        ) {
            writer.name("errorMessage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
            writer.name("success")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
            writer.name("entity")
            Entity.obj().nullable().toJson(writer, customScalarAdapters, value.entity)
        }
    }

    /**
     * Reads the group entity. All five fields are required, and members holds one Member per array
     * element.
     */
    object Entity : Adapter<UpdateUserGroupMembershipMutation.Entity> {
        val RESPONSE_NAMES: List<String> =
            listOf(
                "id",
                "displayName",
                "allowEdit",
                "members",
                "__typename",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): UpdateUserGroupMembershipMutation.Entity {
            var _id: String? = null
            var _displayName: String? = null
            var _allowEdit: Boolean? = null
            var _members: List<UpdateUserGroupMembershipMutation.Member>? = null
            var _typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _allowEdit = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers each member object so that Member.fromJson can call
                    // reader.rewind() and read the same object a second time for its fragment.
                    3 -> _members = Member.obj(true).list().fromJson(reader, customScalarAdapters)
                    4 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A single absent field among id, displayName, allowEdit, members or __typename makes
            // the whole entity fail with a NullPointerException.
            return UpdateUserGroupMembershipMutation.Entity(
                id = _id!!,
                displayName = _displayName!!,
                allowEdit = _allowEdit!!,
                members = _members!!,
                __typename = _typename!!,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UpdateUserGroupMembershipMutation.Entity,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("displayName")
            StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
            writer.name("allowEdit")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.allowEdit)
            writer.name("members")
            // toJson writes the same buffered obj(true).list() chain that fromJson reads, so each
            // member is written inside its own braces.
            Member.obj(true).list().toJson(writer, customScalarAdapters, value.members)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Reads a member's own __typename and id, then reads the fragment data carried in the same
     * JSON object.
     */
    object Member : Adapter<UpdateUserGroupMembershipMutation.Member> {
        val RESPONSE_NAMES: List<String> =
            listOf(
                "__typename",
                "id",
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): UpdateUserGroupMembershipMutation.Member {
            var _typename: String? = null
            var _id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Go back to the start of the object so the fragment adapter can read it too
            reader.rewind()
            // The fragment adapter starts again at the beginning of the object, so it sees every
            // field, including those that this adapter already consumed.
            val _entityDetail = EntityDetailImpl_ResponseAdapter.EntityDetail.fromJson(reader, customScalarAdapters)
            return UpdateUserGroupMembershipMutation.Member(
                __typename = _typename!!,
                id = _id!!,
                entityDetail = _entityDetail,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UpdateUserGroupMembershipMutation.Member,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            // No field name is written before the fragment, so its fields land in the same JSON
            // object as __typename and id.
            EntityDetailImpl_ResponseAdapter.EntityDetail.toJson(writer, customScalarAdapters, value.entityDetail)
        }
    }
}
