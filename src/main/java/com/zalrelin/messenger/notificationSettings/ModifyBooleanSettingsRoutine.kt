/*
 * Changes one boolean notification setting optimistically. The stored Setting for the input key
 * gets the requested value in place and is republished through Session before the request is sent.
 * Each setting the request's flow emits is then copied into that same Setting object and
 * republished, while the loading flag is raised. Any failure other than cancellation flips the
 * stored value to the opposite of the request and records the error.
 */
package com.zalrelin.messenger.notificationSettings

import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.BooleanSettingValue
import com.zalrelin.messenger.communication.network.responses.Setting
import com.zalrelin.messenger.domain.apollo.fragment.Setting as FragmentSetting
import com.zalrelin.messenger.domain.apollo.type.ModifySettingInputType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Can be invoked wherever a suspend function taking a CoroutineScope is expected; the scope
 * argument is never used.
 */
internal class ModifyBooleanSettingsRoutine(
    private val input: ModifySettingInputType,
    private val viewModel: NotificationSettingsViewModel,
) : suspend (CoroutineScope) -> Unit {

    private class SettingCollector(val setting: Setting?) : FlowCollector<FragmentSetting> {
        override suspend fun emit(value: FragmentSetting) {
            applySetting(value)
        }

        private suspend fun applySetting(fragmentSetting: FragmentSetting) {
            // An emission without a boolean value is skipped entirely, so the value set before the
            // request stays.
            val set = fragmentSetting.onBooleanSetting?.value?.settingValue?.onBooleanSettingValue?.set ?: return

            setting?.let {
                val settingValue = it.value
                if (settingValue is BooleanSettingValue) {
                    settingValue.set = set
                }
                it.key = fragmentSetting.key
                it.subkey = fragmentSetting.subkey
                it.title = fragmentSetting.title
                it.description = fragmentSetting.description
            }

            Session.updateNotificationSetting(setting)
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a boolean value in the input, nothing is changed and no request is sent.
        val boolInput = input.booleanValue.getOrNull() ?: return
        val newSetting = boolInput.set
        val setting = Session.getNotificationSetting(input.key)
        var value = setting?.value
        // Apply the new value locally before the request; it is reverted if the request fails.
        if (value is BooleanSettingValue) {
            value.set = newSetting
        }
        try {
            Session.updateNotificationSetting(setting)
            val settings = viewModel.modifySettings.modifySetting(input)
            viewModel.screenState.update { it.copy(loading = true) }
            settings.collect(SettingCollector(setting))
            viewModel.screenState.update { it.copy(loading = false) }
        } catch (e: Exception) {
            // Cancellation is rethrown so that a cancelled coroutine neither reverts the setting
            // nor shows an error.
            if (e is CancellationException) throw e
            Timber.d(e)
            value = setting?.value
            if (value is BooleanSettingValue) {
                // The value becomes the negation of the request, not a saved earlier value:
                // requesting true leaves false.
                value.set = !newSetting
            }
            Session.updateNotificationSetting(setting)
            viewModel.screenState.update { it.copy(error = e, loading = false) }
        }
    }
}
