/*
 * Forwards a ReportNotificationSettingsInput to the repository's reportNotificationSettings call
 * and returns that result directly, with no filtering or validation here.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.ReportNotificationSettingsInput
import javax.inject.Inject

class ReportNotificationSettingsInteractor @Inject constructor(private val repository: MessengerRepository) {
    fun execute(params: ReportNotificationSettingsInput) = repository.reportNotificationSettings(params)
}
