/*
 * Describes, as a tree of Apollo compiled selections, the fields a two-factor-authentication query
 * reads. It reads the signed-in account's current method, whether that method is on, and each
 * organization's email permission, plus the list of methods the user can pick from. Each private
 * list is the selection set of one object field, and each parent plugs its children in with
 * selections(...). Data therefore flows from __root either down through me, account and
 * organizations, or through twoFactorAuthAvailableOptions and its options. Kotlin initializes
 * object properties top to bottom, so every list sits above the list that uses it; moving one
 * below its user would read it before it is initialized.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.zalrelin.messenger.domain.apollo.type.Account
import com.zalrelin.messenger.domain.apollo.type.DisplayDetails
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Me
import com.zalrelin.messenger.domain.apollo.type.PatientOrganization
import com.zalrelin.messenger.domain.apollo.type.ProviderOrganization
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthAvailableOptions
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthOption
import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType

object TwoFactorAuthTypeDataQuerySelections {
    /**
     * Fields read only when an organization's __typename is PatientOrganization; both are wrapped
     * in CompiledNotNullType, so the schema promises a value for each.
     */
    private val __onPatientOrganization: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(ofType = GraphQLID.type)
        ).build(),
        CompiledField.Builder(
            name = "allowEmailTwoFactorAuthentication",
            type = CompiledNotNullType(ofType = GraphQLBoolean.type)
        ).build()
    )

    /**
     * Selection set for each element of a patient account's organizations list; __typename and id
     * are read for every element, and the inline fragment adds the email flag only when __typename
     * equals PatientOrganization.
     */
    private val __organizations: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(ofType = GraphQLID.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PatientOrganization",
            possibleTypes = listOf("PatientOrganization")
        ).selections(__onPatientOrganization).build()
    )

    /**
     * Fields read only when the account's __typename is PatientAccount; organizations is a
     * nullable list of non-null elements, so the list itself may be null but no entry inside it
     * may be.
     */
    private val __onPatientAccount: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "twoFactorAuthType",
            type = CompiledNotNullType(ofType = TwoFactorAuthType.type)
        ).build(),
        CompiledField.Builder(
            name = "twoFactorAuthEnabled",
            type = CompiledNotNullType(ofType = GraphQLBoolean.type)
        ).build(),
        CompiledField.Builder(
            name = "organizations",
            type = CompiledListType(ofType = CompiledNotNullType(ofType = PatientOrganization.type))
        ).selections(__organizations).build()
    )

    /**
     * Same two fields as __onPatientOrganization, kept as a separate list because it hangs under
     * the ProviderOrganization type condition.
     */
    private val __onProviderOrganization: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(ofType = GraphQLID.type)
        ).build(),
        CompiledField.Builder(
            name = "allowEmailTwoFactorAuthentication",
            type = CompiledNotNullType(ofType = GraphQLBoolean.type)
        ).build()
    )

    /**
     * Same shape as __organizations but gated on ProviderOrganization; the 1 suffix only keeps the
     * two property names distinct inside this object.
     */
    private val __organizations1: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(ofType = GraphQLID.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ProviderOrganization",
            possibleTypes = listOf("ProviderOrganization")
        ).selections(__onProviderOrganization).build()
    )

    /**
     * Applies when the account's __typename is ProviderAccount; the field list matches
     * __onPatientAccount except that organizations nests __organizations1.
     */
    private val __onProviderAccount: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "twoFactorAuthType",
            type = CompiledNotNullType(ofType = TwoFactorAuthType.type)
        ).build(),
        CompiledField.Builder(
            name = "twoFactorAuthEnabled",
            type = CompiledNotNullType(ofType = GraphQLBoolean.type)
        ).build(),
        CompiledField.Builder(
            name = "organizations",
            type = CompiledListType(ofType = CompiledNotNullType(ofType = ProviderOrganization.type))
        ).selections(__organizations1).build()
    )

    /**
     * The account is read through __typename plus two inline fragments; for example, a response
     * whose __typename is ProviderAccount matches only the second fragment, so only
     * __onProviderAccount's fields apply, while a typename matching neither leaves just
     * __typename.
     */
    private val __account: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PatientAccount",
            possibleTypes = listOf("PatientAccount")
        ).selections(__onPatientAccount).build(),
        CompiledFragment.Builder(
            typeCondition = "ProviderAccount",
            possibleTypes = listOf("ProviderAccount")
        ).selections(__onProviderAccount).build()
    )

    /**
     * me is non-null at the root and account is non-null inside it, so the schema promises an
     * account object on this path.
     */
    private val __me: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "account",
            type = CompiledNotNullType(ofType = Account.type)
        ).selections(__account).build()
    )

    /**
     * Both strings are nullable, so the details may carry a title with no message, or neither.
     */
    private val __optionDisabledMessageDetails: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "message",
            type = GraphQLString.type
        ).build()
    )

    /**
     * twoFactorAuthType and optionDisabledMessageDetails have no not-null wrapper, so an option
     * may lack either of them, while heading, description and disabled are always declared
     * present.
     */
    private val __options: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "heading",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = "description",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = "twoFactorAuthType",
            type = TwoFactorAuthType.type
        ).build(),
        CompiledField.Builder(
            name = "disabled",
            type = CompiledNotNullType(ofType = GraphQLBoolean.type)
        ).build(),
        CompiledField.Builder(
            name = "optionDisabledMessageDetails",
            type = DisplayDetails.type
        ).selections(__optionDisabledMessageDetails).build()
    )

    /**
     * isTwoFactorAuthEnabled is required; options may be null as a whole, but entries inside it
     * may not.
     */
    private val __twoFactorAuthAvailableOptions: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "isTwoFactorAuthEnabled",
            type = CompiledNotNullType(ofType = GraphQLBoolean.type)
        ).build(),
        CompiledField.Builder(
            name = "options",
            type = CompiledListType(ofType = CompiledNotNullType(ofType = TwoFactorAuthOption.type))
        ).selections(__options).build()
    )

    /**
     * Public entry point: two independent root fields, me and twoFactorAuthAvailableOptions,
     * selected together in one query, with every nested private set reached only through this
     * list.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "me",
            type = CompiledNotNullType(ofType = Me.type)
        ).selections(__me).build(),
        CompiledField.Builder(
            name = "twoFactorAuthAvailableOptions",
            type = CompiledNotNullType(ofType = TwoFactorAuthAvailableOptions.type)
        ).selections(__twoFactorAuthAvailableOptions).build()
    )
}
