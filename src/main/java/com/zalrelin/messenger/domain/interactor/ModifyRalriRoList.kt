/*
 * Modifies a RalriRo list by passing both the input and the caller's current RalriRoList to the
 * repository. That list may be null and is forwarded as given. The result is a Flow of the
 * RalriRoList fragment.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.fragment.RalriRoList
import com.zalrelin.messenger.domain.apollo.type.ModifyRalriRoListInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ModifyRalriRoList @Inject constructor(
    private val repository: MessengerRepository,
) {
    fun modifyRalriRoList(
        params: ModifyRalriRoListInput,
        ralriRoList: RalriRoList?,
    ): Flow<RalriRoList> = repository.modifyRalriRoList(
        params,
        ralriRoList,
    )
}
