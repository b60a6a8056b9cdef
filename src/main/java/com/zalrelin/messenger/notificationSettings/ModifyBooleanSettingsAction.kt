/*
 * Runs one boolean setting change as a coroutine block. It executes the modify use case and
 * collects the responses through BooleanSettingCollector while screenState shows loading. Any
 * failure puts the error into screenState, and cancellation is rethrown untouched.
 */
package com.zalrelin.messenger.notificationSettings

import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.BooleanSettingValue
import com.zalrelin.messenger.domain.apollo.type.ModifySettingInputType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import timber.log.Timber

class ModifyBooleanSettingsAction(
    private val input: ModifySettingInputType,
    private val viewModel: ViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An input without a boolean value is ignored, so neither Session nor the loading state
        // changes.
        val bValue = input.booleanValue.getOrNull() ?: return
        val boolValue = bValue.set
        val foundSetting = Session.getSetting(input.key)
        // The stored setting is updated right away and restored if the request fails
        foundSetting?.let {
            (it.value as? BooleanSettingValue)?.set = boolValue
        }

        try {
            Session.putSetting(foundSetting)
            val settingsFlow = viewModel.modifySettings.execute(input)
            viewModel.screenState.update { it.copy(loading = true) }
            settingsFlow.collect(BooleanSettingCollector(foundSetting))
            viewModel.screenState.update { it.copy(loading = false) }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.d(e)
            // Restores the negation of the requested value, so a request for true leaves false
            // after a failure.
            foundSetting?.let {
                (it.value as? BooleanSettingValue)?.set = !boolValue
            }
            Session.putSetting(foundSetting)
            viewModel.screenState.update {
                it.copy(loading = false, error = e)
            }
        }
    }
}
