/*
 * Applies the contact from a provisioned-number settings update to the view model's settings map,
 * patching only the entry under inputContactId. When the response carries no contact, it raises a
 * refresh event instead.
 */
package com.zalrelin.messenger.manageNumbers

import com.zalrelin.messenger.domain.apollo.ProvisionedNumberSettingsScreenQuery
import com.zalrelin.messenger.domain.apollo.UpdateProvisionedNumberSettingsMutation
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.FlowCollector

internal class ContactInfoCollector(private val viewModel: ViewModel) :
    FlowCollector<UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings> {
    override suspend fun emit(value: UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings) {
        viewModel.updateContactInfo(value)
    }

    private fun ViewModel.updateContactInfo(
        value: UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings
    ) {
        val contact = value.contactInfo?.fragment_contact
        if (contact != null) {
            // Edits a mutable copy and assigns it back whole, so the held map is never changed in
            // place.
            val settingsMap = provisionedNumberSettings.value?.toMutableMap()
            // An existing contact keeps its other fields and only fragment_contact is swapped;
            // otherwise a new Contact typed "Contact" wraps it. A null map or missing entry leaves
            // settings null and nothing is written.
            val settings = settingsMap?.get(inputContactId)?.copy(contact =
                settingsMap?.get(inputContactId)?.contact?.copy(fragment_contact = contact)
                    ?: ProvisionedNumberSettingsScreenQuery.Contact("Contact", fragment_contact = contact))

            if (settingsMap != null && settings != null) {
                // Removing before reinserting moves the key to the end of the copy's insertion
                // order.
                settingsMap.remove(inputContactId)
                settingsMap[inputContactId] = settings
                provisionedNumberSettings.value = settingsMap
            }
        } else {
            // No contact in the response: ask for a full reload instead
            refresh.value = Event(Unit)
        }
    }
}
