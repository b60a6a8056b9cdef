/*
 * Turns each combined provisioned-numbers and port-draft result into the ViewModel's contactsData.
 * It reads only the first organization of each response, keeps provisioned fax contacts, and adds
 * the ViewModel's uuid to the provision URL.
 */
package com.zalrelin.messenger.fax

import android.net.Uri
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.interactor.ProvisionedNumbersAndPortDraft
import kotlinx.coroutines.flow.FlowCollector

internal class ProvisionedNumbersLightCollector(private val viewModel: ViewModel) :
    FlowCollector<ProvisionedNumbersAndPortDraft> {
    override suspend fun emit(value: ProvisionedNumbersAndPortDraft) {
        // If the numbers response has no first provider organization, emit returns early and
        // contactsData keeps its previous value.
        val onProviderOrganization =
            value.provisionedNumbers.data?.me?.account?.onProviderAccount?.organizations?.firstOrNull()?.onProviderOrganization
                ?: return
        val provisionedNumbers = onProviderOrganization.contacts.map { it.contactLight }
        val provisionNumberUrl = onProviderOrganization.supportLinks.provisionFaxNumberURL

        val createProvisionNumberUrlInfo =
            Uri.parse(provisionNumberUrl).buildUpon().appendQueryParameter(
                "uuid", viewModel.uuid
            ).toString()

        // Unlike the numbers branch, a missing draft does not stop the update; the id is simply
        // passed on as null.
        val portFaxDraftRequestId =
            value.portInRequestDraft.data?.portInRequestDraft?.account?.onProviderAccount?.organizations?.firstOrNull()?.portInContactsRequestDraft?.id

        viewModel.contactsData.value = ViewModel.ContactsData(provisionedNumbers.filter {
            it.provisioned && it.type == ContactType.FAX
        }, createProvisionNumberUrlInfo, portFaxDraftRequestId)
    }
}
