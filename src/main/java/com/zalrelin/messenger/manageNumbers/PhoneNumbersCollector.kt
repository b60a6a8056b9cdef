/*
 * Turns each phone-numbers query response into the view model's ContactsData. Only the first
 * organization is used, and only when it is a provider organization. Its provisioned phone
 * contacts are paired with an active-override flag taken from the self-service schedules, and both
 * support links get the view model's generated id appended.
 */
package com.zalrelin.messenger.manageNumbers

import android.net.Uri
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.FetchPhoneNumbersDataQuery
import com.zalrelin.messenger.domain.apollo.fragment.SelfServiceSchedule
import com.zalrelin.messenger.domain.apollo.type.ContactType
import kotlinx.coroutines.flow.FlowCollector

class PhoneNumbersCollector(val viewModel: ManageNumbersViewModel) : FlowCollector<ApolloResponse<FetchPhoneNumbersDataQuery.Data>> {
	override suspend fun emit(value: ApolloResponse<FetchPhoneNumbersDataQuery.Data>) {
		collectPhoneNumbers(value)
	}

	private fun collectPhoneNumbers(response: ApolloResponse<FetchPhoneNumbersDataQuery.Data>) {
		// Any null along this chain, or an empty organization list, skips the emission and keeps
		// the previous contactsData.
		val organization = response.data?.me?.account?.onProviderAccount?.organizations?.firstOrNull() ?: return
		val onProviderOrganization = organization.onProviderOrganization ?: return
		val portInContactsRequestDraft = organization.portInContactsRequestDraft
		val brandRegistration = organization.brandRegistration

		val contacts = onProviderOrganization.contacts.map { contact -> contact.contactLight }

		// appendQueryParameter encodes the id and adds it after any existing parameters, so a link
		// ending in ?a=1 becomes ?a=1&uuid=<generatedId>.
		val provisionPhoneNumberURL = Uri.parse(onProviderOrganization.supportLinks.provisionPhoneNumberURL).buildUpon()
				.appendQueryParameter("uuid", viewModel.generatedId).toString()

		val portPhoneNumberURL = Uri.parse(onProviderOrganization.supportLinks.portPhoneNumberURL).buildUpon()
				.appendQueryParameter("uuid", viewModel.generatedId).toString()

		val phoneTrees = onProviderOrganization.phoneTrees.map { phoneTree -> phoneTree.phoneTree }
		val contactRequest = portInContactsRequestDraft.id

		val phoneNumberContacts = contacts.filter { contact -> contact.provisioned && contact.type == ContactType.PHONE }

		// The sequence stops at the first association whose resourceID matches the contact, so if
		// several schedules reference the same contact, only the first one found decides the
		// override flag.
		val contactsList = phoneNumberContacts.map { contact ->
			// Find the schedule resource association that belongs to this contact.
			val activeAction: SelfServiceSchedule.ResourceAssociation? =
					onProviderOrganization.selfServiceSchedules.asSequence().flatMap { it.selfServiceSchedule.resourceAssociations }
							.find { action -> action.resourceID == contact.id }
					// Get whether a contact has an active override.
			val activePhoneTreeOverride =
					activeAction?.activePeriodAction?.actionOverride?.onActivePeriodActionOverridePhoneTree?.phoneTreeID
			// The flag is true only when that association has an active phone-tree override with a
			// non-null phoneTreeID.
			val phoneTreeHasActiveOverride = when (activePhoneTreeOverride != null) {
				true -> true
				false -> false
			}
			ManageNumbersViewModel.ContactLightData(contact, phoneTreeHasActiveOverride)
		}

		// The brand-registration flag is true when there is no registration, or when it is neither
		// registered, submitted nor opted out of SMS; submitted=true alone makes it false.
		val contactsData = ManageNumbersViewModel.ContactsData(contactsList, phoneTrees,
				onProviderOrganization.selfServiceSchedules, provisionPhoneNumberURL, portPhoneNumberURL, contactRequest,
				brandRegistration == null || (!brandRegistration.registered && !brandRegistration.submitted && !brandRegistration.smsOptOut),
				onProviderOrganization.advancedAITranscriptionLevel,
				onProviderOrganization.aiTranscriptionConfiguration.voicemail.transcriptionMode,
				onProviderOrganization.aiTranscriptionConfiguration.callRecording.transcriptionMode)

		viewModel.contactsData.value = contactsData
	}

}
