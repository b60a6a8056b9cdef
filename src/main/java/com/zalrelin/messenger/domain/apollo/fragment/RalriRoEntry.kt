/*
 * Models the data of a GraphQL fragment whose entries come in several concrete kinds, keeping the
 * raw __typename beside one nullable nested class per kind that holds that kind's own selected
 * fields.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.RalriRoEntrySoftphoneType

/**
 * Each on-prefixed field is nullable because its fields are only filled in when the response's
 * type matches that branch, so callers test which one is set.
 */
data class RalriRoEntry(
    val __typename: String,
    val onRalriRoEntryEntity: OnRalriRoEntryEntity?,
    val onRalriRoEntryPhoneNumber: OnRalriRoEntryPhoneNumber?,
    val onRalriRoEntrySoftphone: OnRalriRoEntrySoftphone?
) : Fragment.Data {
    data class OnRalriRoEntryPhoneNumber(
        val displayValue: String,
        val enabled: Boolean,
        val id: String,
        val label: String?,
        val number: String
    )

    /**
     * Entity carries its own __typename, so its concrete type can be checked apart from the
     * enclosing entry's.
     */
    data class Entity(
        val __typename: String,
        val id: String,
        val entityDetail: EntityDetail
    )

    data class OnRalriRoEntryEntity(
        val enabled: Boolean,
        val id: String,
        val entity: Entity
    )

    data class OnRalriRoEntrySoftphone(
        val deviceID: String,
        val enabled: Boolean,
        val id: String,
        val label: String?,
        val lastSeenTimestamp: Double,
        val name: String,
        val softphoneType: RalriRoEntrySoftphoneType
    )
}
