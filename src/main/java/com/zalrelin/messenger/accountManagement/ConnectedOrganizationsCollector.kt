/*
 * Reduces the connected-organizations query to the list the model shows. It picks the patient
 * account's organization whose id equals the session's organization id, then maps each of that
 * organization's connected organizations to a display name and an avatar.
 */
package com.zalrelin.messenger.accountManagement

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.conversation.toAvatar
import com.zalrelin.messenger.domain.apollo.ConnectedOrganizationsSimpleQuery
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectedOrganizationsCollector(private val model: ViewModel) :
    FlowCollector<ApolloResponse<ConnectedOrganizationsSimpleQuery.Data>> {
    override suspend fun emit(value: ApolloResponse<ConnectedOrganizationsSimpleQuery.Data>) {
        handleConnectedOrganizations(value)
    }

    private suspend fun handleConnectedOrganizations(response: ApolloResponse<ConnectedOrganizationsSimpleQuery.Data>) {
        response.data?.let {
            // Each missing step yields null: no patient account, no organization list, no matching
            // id, a match that is not a patient organization, or no connected list. find takes the
            // first organization with a matching id.
            val connectedOrganizations = it.me.account
                .onPatientAccount?.organizations
                ?.find { organizationClientInfo ->
                    organizationClientInfo.id == Session.getOrganizationId()
                }?.onPatientOrganization?.connectedOrganizations?.map { connectedOrganization ->
                    ViewModel.ConnectedOrganizationData(
                        connectedOrganization.displayName,
                        connectedOrganization.avatarObject.avatar.toAvatar()
                    )
                }

            // A null chain becomes an empty list, so present data always yields a list, while null
            // data leaves the previous value.
            model.organizations.value = connectedOrganizations ?: emptyList()
        }
    }
}
