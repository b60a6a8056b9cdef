package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.ReportNotificationSettingsInput

/**
 * Use case that forwards the given notification settings report to the repository unchanged.
 */
class ReportNotificationSettingsInteractor(private val repository: MessengerRepository) {
    fun execute(params: ReportNotificationSettingsInput) = repository.reportNotificationSettings(params)
}
