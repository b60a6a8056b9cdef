/*
 * Stores each emitted Setting into the shared AtomicReference and overwrites the previous one, so
 * once collection ends the reference holds the last Setting emitted, or its earlier value if
 * nothing was emitted.
 */
package com.zalrelin.messenger.clinic.myPreferences

import com.zalrelin.messenger.domain.apollo.fragment.Setting
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

internal class ViewModelSettingCollector(private val settingRef: AtomicReference<Setting?>) :
    FlowCollector<Setting> {

    override suspend fun emit(value: Setting) {
        assignSetting(value)
    }
    @Suppress("RedundantSuspendModifier")
    suspend fun assignSetting(setting: Setting) {
        settingRef.set(setting)
    }
}
