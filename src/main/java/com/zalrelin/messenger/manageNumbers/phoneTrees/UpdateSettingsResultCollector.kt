/*
 * Stores each emitted settings-update result whole in the AtomicReference passed in, where its
 * holder can read it.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import com.zalrelin.messenger.domain.apollo.UpdateProvisionedNumberSettingsMutation
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateSettingsResultCollector(private val result: AtomicReference<UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings?>) :
    FlowCollector<UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings> {

    override suspend fun emit(value: UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings) {
        // Each emission overwrites the previous value, so only the last one remains.
        result.set(value)
    }
}
