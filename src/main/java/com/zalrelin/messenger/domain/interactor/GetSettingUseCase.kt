/*
 * Fetches an organization's Setting fragment from MessengerRepository.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.fragment.Setting
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetSettingUseCase @Inject constructor(private val repository: MessengerRepository) {
    /**
     * orgId is passed through without checks.
     */
    fun execute(orgId: String): Flow<Setting> = repository.setting(orgId)
}
