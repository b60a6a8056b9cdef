/*
 * Modifies a setting through MessengerRepository, which yields the updated Setting fragment rather
 * than a raw ApolloResponse.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.fragment.Setting
import com.zalrelin.messenger.domain.apollo.type.ModifySettingInputType
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ModifySettingInteractor @Inject constructor(
  private val repository: MessengerRepository
) {
  /**
   * Callers receive Setting values directly, so response errors are handled in the repository, not
   * here.
   */
  fun modifySetting(params: ModifySettingInputType): Flow<Setting> =
      repository.modifySetting(params)
}
