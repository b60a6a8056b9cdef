/*
 * Takes each result of a provisioned-number settings update and writes the returned contact into
 * the view model's settings map under the current input contact ID. If the response has no
 * contact, it fires the refresh event instead.
 */
package com.zalrelin.messenger.fax

import com.zalrelin.messenger.domain.apollo.ProvisionedNumberSettingsScreenQuery
import com.zalrelin.messenger.domain.apollo.UpdateProvisionedNumberSettingsMutation
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.FlowCollector

internal class ContactUpdateCollector(
    private val model: ViewModel,
    private val data: ProvisionedNumberSettingsScreenQuery.Data,
) : FlowCollector<UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings> {
    override suspend fun emit(value: UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings) {
        updateContact(value)
    }

    suspend fun updateContact(settings: UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings) {
        val fragment = settings.contactInfo?.fragment_contact
        if (fragment != null) {
            // toMutableMap builds a new map, so the stored one is never edited in place and a
            // fresh map is assigned below.
            val map = model.provisionedNumberSettings.value?.toMutableMap()
            // Only the entry for inputContactId is rebuilt. Its other fields are kept, and its
            // contact gets the screen data's typename with the returned fragment.
            val newData = map?.get(model.inputContactId)?.copy(
                contact = ProvisionedNumberSettingsScreenQuery.Contact(
                    __typename = data.contact.__typename,
                    fragment_contact = fragment,
                )
            )

            // A null map or a missing entry for that ID means nothing is written.
            if (map != null && newData != null) {
                map.remove(model.inputContactId)
                map[model.inputContactId] = newData
                model.provisionedNumberSettings.value = map
            }
        } else {
            // Without contact info in the response, reload everything.
            model.refresh.value = Event(Unit)
        }
    }
}
