/*
 * Applies a boolean setting returned by the server to the locally held Setting and pushes the
 * result to Session. Each emission walks the nested nullable fragment, and if any level is missing
 * the emission is ignored. Otherwise the local value, key, subkey, title and description are
 * overwritten from the server copy.
 */
package com.zalrelin.messenger.notificationSettings

import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.BooleanSettingValue
import com.zalrelin.messenger.communication.network.responses.Setting
import kotlinx.coroutines.flow.FlowCollector

class BooleanSettingCollector(private val setting: Setting?) :
    FlowCollector<com.zalrelin.messenger.domain.apollo.fragment.Setting> {
    override suspend fun emit(value: com.zalrelin.messenger.domain.apollo.fragment.Setting) =
        applySetting(value)

    private suspend fun applySetting(setting: com.zalrelin.messenger.domain.apollo.fragment.Setting) {
        val boolSetting = setting.onBooleanSetting ?: return
        val value = boolSetting.value ?: return
        val type = value.settingValue ?: return
        val boolValue = type.onBooleanSettingValue ?: return
        val boolValOn = boolValue.set
        this.setting?.let {
            (it.value as? BooleanSettingValue)?.set = boolValOn
            it.key = setting.key
            it.subkey = setting.subkey
            it.title = setting.title
            it.description = setting.description
        }
        // Also runs when the constructor setting is null, and passes that null on.
        Session.updateNotificationSetting(this.setting)
    }
}
