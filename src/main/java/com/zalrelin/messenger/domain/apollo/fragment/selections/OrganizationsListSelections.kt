/*
 * Describes the read of an account's organizations. It starts at the account and passes through a
 * PatientAccount type condition to its organizations. For each PatientOrganization it reads the
 * name, myEntity and the connected organizations with their avatars and care links. Data nests
 * from root to account to organizations to connectedOrganizations to avatarObject or getCareLinks,
 * and each private list is the selection set of one field one level up. The lists are declared
 * innermost first, since object properties initialize in declaration order.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.Avatar
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GetCareLink
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.PatientOrganization

object OrganizationsListSelections {
    /**
     * displayName and id are non-null while firstName and lastName may be null, so an entity can
     * arrive with only a display name and id.
     */
    private val __myEntity: List<CompiledSelection> = listOf(
        CompiledField.Builder("displayName", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("firstName", GraphQLString.type).build(),
        CompiledField.Builder("lastName", GraphQLString.type).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    )

    /**
     * Avatar fields come from the shared AvatarSelections.__root, applied when __typename is
     * Avatar.
     */
    private val __avatarObject: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            "Avatar",
            listOf("Avatar")
        ).selections(
            AvatarSelections.__root
        ).build()
    )

    /**
     * Each care link needs all three strings; none of them may be null.
     */
    private val __getCareLinks: List<CompiledSelection> = listOf(
        CompiledField.Builder("iconURL", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("title", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("url", GraphQLString.type.notNull()).build()
    )

    /**
     * Connected organizations are typed as Entity, not PatientOrganization. The getCareLinks list
     * and its elements are non-null, so an organization with no links arrives as an empty list.
     */
    private val __connectedOrganizations: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("displayName", GraphQLString.type.notNull()).build(),
        CompiledField.Builder(
            "avatarObject",
            Avatar.type.notNull()
        ).selections(__avatarObject).build(),
        CompiledField.Builder(
            "getCareLinks",
            GetCareLink.type.notNull().list().notNull()
        ).selections(__getCareLinks).build(),
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    )

    private val __onPatientOrganization: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
        CompiledField.Builder(
            "myEntity",
            Entity.type.notNull()
        ).selections(__myEntity).build(),
        CompiledField.Builder(
            "connectedOrganizations",
            Entity.type.notNull().list().notNull()
        ).selections(__connectedOrganizations).build()
    )

    private val __organizations: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledFragment.Builder(
            "PatientOrganization",
            listOf("PatientOrganization")
        ).selections(
            __onPatientOrganization
        ).build()
    )

    /**
     * organizations is a nullable list of non-null elements. A null list and an empty list are
     * distinct results, but a null element inside the list violates the type.
     */
    private val __onPatientAccount: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "organizations",
            PatientOrganization.type.notNull().list()
        ).selections(__organizations).build()
    )

    /**
     * organizations is read only when the account's __typename is PatientAccount; any other
     * account type yields just __typename and id.
     */
    private val __account: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledFragment.Builder(
            "PatientAccount",
            listOf("PatientAccount")
        ).selections(
            __onPatientAccount
        ).build()
    )

    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "account",
            Account.type.notNull()
        ).selections(__account).build()
    )
}
