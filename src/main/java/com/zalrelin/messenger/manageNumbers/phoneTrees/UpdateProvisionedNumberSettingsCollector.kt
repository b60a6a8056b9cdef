/*
 * Collects UpdateProvisionedNumberSettings values and stores each one as received, with no
 * response wrapper, in the caller's AtomicReference; emit forwards to storeSettings. Later
 * emissions replace earlier ones, and if nothing is emitted the reference keeps whatever value the
 * caller gave it.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import com.zalrelin.messenger.domain.apollo.UpdateProvisionedNumberSettingsMutation
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateProvisionedNumberSettingsCollector(
    private val result: AtomicReference<UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings?>
) : FlowCollector<UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings> {
    suspend fun storeSettings(settings: UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings) {
        result.set(settings)
    }
    override suspend fun emit(settings: UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings) = storeSettings(settings)
}
