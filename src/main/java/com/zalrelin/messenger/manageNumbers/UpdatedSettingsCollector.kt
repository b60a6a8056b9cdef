/*
 * Applies the result of a provisioned-number settings update to the view model. When the mutation
 * returns contact info, the stored settings for viewModel.inputContactId get that contact swapped
 * in and the map is republished. When it returns none, a refresh event is posted instead.
 */
package com.zalrelin.messenger.manageNumbers

import com.zalrelin.messenger.domain.apollo.ProvisionedNumberSettingsScreenQuery
import com.zalrelin.messenger.domain.apollo.UpdateProvisionedNumberSettingsMutation
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.FlowCollector

class UpdatedSettingsCollector(private val viewModel: ManageNumbersViewModel)
	: FlowCollector<UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings> {
	override suspend fun emit(settings: UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings) {
		collectUpdatedSettings(settings)
	}

	private fun collectUpdatedSettings(settings: UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings) {
		val newContact = settings.contactInfo?.fragment_contact
		if (newContact != null) {
			// If no map exists yet, or it has no entry for inputContactId, updatedSettings is null
			// and nothing is written.
			val provisionedNumberSettings = viewModel.provisionedNumberSettings.value?.toMutableMap()
			val inputContactId = viewModel.inputContactId
			val currentSettings = provisionedNumberSettings?.get(inputContactId)
			val currentContact = currentSettings?.contact
			// Replace the contact of the stored settings with the updated one.
			val updatedSettings = currentSettings?.copy(contact = currentContact?.copy(fragment_contact = newContact)
					?: ProvisionedNumberSettingsScreenQuery.Contact("Contact", newContact))
			if (provisionedNumberSettings != null && updatedSettings != null) {
				// Removing and then re-adding moves the entry to the end of the LinkedHashMap
				// copy, matching how FetchPhoneConfiguration stores fresh settings.
				provisionedNumberSettings.remove(inputContactId)
				provisionedNumberSettings[inputContactId] = updatedSettings
				viewModel.provisionedNumberSettings.value = provisionedNumberSettings
			}
		} else {
			viewModel.refresh.value = Event(Unit)
		}
	}
}
