package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.UpdateSoftphoneDeviceChangeNotificationShownInput

/**
 * Use case that records through the repository whether the softphone device-change notification
 * was shown.
 */
class UpdateSoftphoneDeviceChangeNotificationShownInteractor(private val repository: MessengerRepository) {
    fun execute(params: UpdateSoftphoneDeviceChangeNotificationShownInput) = repository.updateSoftphoneDeviceChangeNotificationShown(params)
}
