/*
 * Loads the provisioned-number settings for one query and merges each response into the view
 * model's map, keyed by contact id. invoke collects the use case's flow through
 * ProvisionedSettingsCollector, so every emitted response updates the shared map in turn. Any
 * failure other than cancellation is logged and posted to viewModel.error.
 */
package com.zalrelin.messenger.manageNumbers

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ProvisionedNumberSettingsScreenQuery
import com.zalrelin.messenger.domain.interactor.ProvisionedNumberSettingsUseCase
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class FetchPhoneConfiguration(
		private val fetchData: ProvisionedNumberSettingsUseCase,
		private val input: ProvisionedNumberSettingsScreenQuery,
		private val viewModel: ManageNumbersViewModel) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		try {
			fetchData.execute(input).collect(ProvisionedSettingsCollector(viewModel))
		} catch (e: Exception) {
			// Cancellation is rethrown so the coroutine stops normally instead of being reported
			// as an error.
			if (e is CancellationException) throw e
			Timber.d(e)
			viewModel.error.value = Event(e)
		}
	}

	class ProvisionedSettingsCollector(val viewModel: ManageNumbersViewModel) : FlowCollector<ApolloResponse<ProvisionedNumberSettingsScreenQuery.Data>>{
		override suspend fun emit(value: ApolloResponse<ProvisionedNumberSettingsScreenQuery.Data>) {
			collectProvisionedSettings(value)
		}

		private fun collectProvisionedSettings(response: ApolloResponse<ProvisionedNumberSettingsScreenQuery.Data>) {
			// A response with null data leaves the map untouched.
			val provisionedSettingsData = response.data ?: return
			val contactId = provisionedSettingsData.contact.fragment_contact.id

			// A copy is edited and then assigned, so the previously published map is never mutated
			// in place.
			val provisionedSettings = viewModel.provisionedNumberSettings.value?.toMutableMap()
			//Edge case, if we have a new configuration object, this is the first.
			if (provisionedSettings == null) viewModel.provisionedNumberSettings.value = mapOf(contactId to provisionedSettingsData)
			//Remove the current contactId setting and add it back with the new data.
			else {
				// toMutableMap gives a LinkedHashMap, so removing before re-adding moves this
				// contact to the end: a map ordered {A, B} refreshed for A becomes {B, A}.
				provisionedSettings.remove(contactId)
				provisionedSettings[contactId] = provisionedSettingsData
				viewModel.provisionedNumberSettings.value = provisionedSettings
			}

		}
	}
}
