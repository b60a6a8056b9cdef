/*
 * Stores each Setting the flow emits into an atomic reference the caller supplies. Each new value
 * overwrites the last one, so readers always see the latest emission; storeSetting can also be
 * called directly.
 */
package com.zalrelin.messenger.manageNumbers.phoneSystem

import com.zalrelin.messenger.domain.apollo.fragment.Setting
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.atomic.AtomicReference

internal class SettingCollector(
    private val selectedSetting: AtomicReference<Setting?>
) : FlowCollector<Setting> {
    override suspend fun emit(value: Setting) {
        storeSetting(value)
    }

    fun storeSetting(setting: Setting) {
        selectedSetting.set(setting)
    }
}
