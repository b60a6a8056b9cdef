/*
 * Updates provisioned number settings by passing the mutation input to the repository. It returns
 * a flow of the updated settings object rather than a full Apollo response, so no response wrapper
 * reaches callers.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.UpdateProvisionedNumberSettingsMutation
import com.zalrelin.messenger.domain.apollo.type.UpdateProvisionedNumberSettingsInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdateProvisionedNumberSettingsInteractor @Inject constructor(private val repository: MessengerRepository) {

    fun updateProvisionedNumberSettings(params: UpdateProvisionedNumberSettingsInput): Flow<UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings> =
        repository.updateProvisionedNumberSettings(params)

}
