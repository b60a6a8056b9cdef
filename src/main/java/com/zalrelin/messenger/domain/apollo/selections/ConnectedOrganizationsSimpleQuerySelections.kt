/*
 * Describes a query that walks me, account and organizations down to each organization's connected
 * organizations, with their id, display name and avatar. Two type-conditional steps gate the path:
 * organizations are read only when the account is a PatientAccount, and connectedOrganizations
 * only when an organization is a PatientOrganization. Avatars expand through
 * AvatarSelections.__root. The lists run from the innermost selection up to __root, since each
 * must be initialized before a later list references it.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.AvatarSelections
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.Avatar
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.PatientOrganization

object ConnectedOrganizationsSimpleQuerySelections {
    /**
     * The Avatar fragment lists one possible type, so its fields are read only when __typename is
     * Avatar.
     */
    private val __avatarObject: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledFragment.Builder(
            "Avatar",
            listOf(
                "Avatar"
            )
        ).selections(AvatarSelections.__root)
            .build()
    )

    /**
     * Each connected organization must carry id, displayName, avatarObject and __typename, all of
     * which are declared non-null.
     */
    private val __connectedOrganizations: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", GraphQLID.type.notNull())
            .build(),
        CompiledField.Builder("displayName", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("avatarObject", Avatar.type.notNull())
            .selections(__avatarObject)
            .build(),
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build()
    )

    /**
     * The type is [Entity!]!, so both the list and each element are non-null. This differs from
     * organizations, whose list may be null.
     */
    private val __onPatientOrganization: List<CompiledSelection> = listOf(
        CompiledField.Builder("connectedOrganizations", Entity.type.notNull().list().notNull())
            .selections(__connectedOrganizations)
            .build()
    )

    /**
     * id sits outside the PatientOrganization fragment, so it is requested for an organization of
     * any concrete type.
     */
    private val __organizations: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder("id", GraphQLID.type.notNull())
            .build(),
        CompiledFragment.Builder(
            "PatientOrganization",
            listOf(
                "PatientOrganization"
            )
        ).selections(__onPatientOrganization)
            .build()
    )

    private val __onPatientAccount: List<CompiledSelection> = listOf(
        CompiledField.Builder("organizations", PatientOrganization.type.notNull().list())
            .selections(__organizations)
            .build()
    )

    /**
     * For an account whose __typename is not PatientAccount, only __typename is selected and no
     * organizations are requested.
     */
    private val __account: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull())
            .build(),
        CompiledFragment.Builder(
            "PatientAccount",
            listOf(
                "PatientAccount"
            )
        ).selections(__onPatientAccount)
            .build()
    )

    private val __me: List<CompiledSelection> = listOf(
        CompiledField.Builder("account", Account.type.notNull())
            .selections(__account)
            .build()
    )

    /**
     * Unlike the clinic preferences query, me has no alias here, so the response key stays me.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("me", Me.type.notNull())
            .selections(__me)
            .build()
    )
}
