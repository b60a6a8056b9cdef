/*
 * Holds a GraphQL fragment result as nested immutable classes: an account, its optional patient
 * branch, that branch's organizations, the myEntity record in each, and connected organizations
 * with avatars and care links.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class OrganizationsList(val account: Account) : Fragment.Data {
    data class Account(
        val __typename: String,
        val id: String,
        val onPatientAccount: OnPatientAccount?,
    )

    /**
     * Both this branch and its organizations list can be null, so a caller needs two null checks
     * before reaching any organization.
     */
    data class OnPatientAccount(
        val organizations: List<Organization>?,
    )

    data class Organization(
        val __typename: String,
        val id: String,
        val onPatientOrganization: OnPatientOrganization,
    )

    data class OnPatientOrganization(
        val id: String,
        val name: String,
        val myEntity: MyEntity,
        val connectedOrganizations: List<ConnectedOrganization>,
    )

    /**
     * Only displayName is guaranteed; firstName and lastName may be null.
     */
    data class MyEntity(
        val displayName: String,
        val firstName: String?,
        val lastName: String?,
        val id: String,
        val __typename: String,
    )

    data class ConnectedOrganization(
        val id: String,
        val displayName: String,
        val avatarObject: AvatarObject,
        val getCareLinks: List<GetCareLink>,
        val __typename: String,
    )

    data class AvatarObject(
        val __typename: String,
        val avatar: Avatar,
    )

    data class GetCareLink(
        val iconURL: String,
        val title: String,
        val url: String,
    )
}
