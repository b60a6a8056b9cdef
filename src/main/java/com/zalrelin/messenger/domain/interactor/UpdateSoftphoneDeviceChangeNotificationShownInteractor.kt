/*
 * Passes an UpdateSoftphoneDeviceChangeNotificationShownInput to the matching repository call and
 * returns its result as is; every value in the input comes from the caller, with nothing checked
 * here.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.UpdateSoftphoneDeviceChangeNotificationShownInput
import javax.inject.Inject

class UpdateSoftphoneDeviceChangeNotificationShownInteractor @Inject constructor(private val repository: MessengerRepository) {
    fun execute(params: UpdateSoftphoneDeviceChangeNotificationShownInput) = repository.updateSoftphoneDeviceChangeNotificationShown(params)
}
