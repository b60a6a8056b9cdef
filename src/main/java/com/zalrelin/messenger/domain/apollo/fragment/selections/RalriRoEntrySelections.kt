/*
 * The three private kind lists sit above __root, which reads them while it is built, because
 * object properties initialize in declaration order. Only the entity kind nests deeper, through
 * __entity, so entity entries are the only ones whose read descends a further level.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.RalriRoEntrySoftphoneType
import com.zalrelin.messenger.domain.apollo.type.Timestamp

/**
 * Selection tree for the RalriRoEntry fragment, used by the response parser and normalized
 * cache to know which fields to read. Each entry type contributes its own field list through a
 * type condition, and the root asks for __typename so the parser can pick the matching one.
 */
object RalriRoEntrySelections {
    /**
     * The nested entity's fields come from the shared EntityDetailSelections.__root under an
     * Entity type condition. __typename and id are requested directly beside it.
     */
    private val __entity: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            "Entity",
            listOf("Entity")
        ).selections(
            EntityDetailSelections.__root
        ).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build()
    )

    /**
     * Read only when __typename is RalriRoEntryEntity; the nested entity is non-null, so a
     * missing one fails parsing.
     */
    private val __onRalriRoEntryEntity: List<CompiledSelection> = listOf(
        CompiledField.Builder("enabled", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("entity", Entity.type.notNull()).selections(__entity)
            .build()
    )

    /**
     * A phone number entry must carry displayValue, enabled, id and number; label is its one
     * nullable field.
     */
    private val __onRalriRoEntryPhoneNumber: List<CompiledSelection> = listOf(
        CompiledField.Builder("displayValue", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("enabled", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("label", GraphQLString.type).build(),
        CompiledField.Builder("number", GraphQLString.type.notNull()).build()
    )

    /**
     * A softphone entry requires deviceID, enabled, id, lastSeenTimestamp, name and a
     * softphoneType enum value; label again may be null.
     */
    private val __onRalriRoEntrySoftphone: List<CompiledSelection> = listOf(
        CompiledField.Builder("deviceID", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("enabled", GraphQLBoolean.type.notNull()).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("label", GraphQLString.type).build(),
        CompiledField.Builder("lastSeenTimestamp", Timestamp.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
        CompiledField.Builder(
            "softphoneType",
            RalriRoEntrySoftphoneType.type.notNull()
        ).build()
    )

    /**
     * Each fragment lists a single possible type and is matched against that exact __typename
     * string. An entry whose __typename matches none of the three yields only __typename.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            "RalriRoEntryEntity",
            listOf("RalriRoEntryEntity")
        ).selections(
            __onRalriRoEntryEntity
        ).build(),
        CompiledFragment.Builder(
            "RalriRoEntryPhoneNumber",
            listOf("RalriRoEntryPhoneNumber")
        ).selections(
            __onRalriRoEntryPhoneNumber
        ).build(),
        CompiledFragment.Builder(
            "RalriRoEntrySoftphone",
            listOf("RalriRoEntrySoftphone")
        ).selections(
            __onRalriRoEntrySoftphone
        ).build()
    )
}
