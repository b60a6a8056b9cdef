/*
 * Fetches the WorkManager status for one request id, blocking on the returned future until the
 * lookup finishes.
 */
package com.zalrelin.messenger.contacts.profiles.clinic.edit

import androidx.work.WorkInfo
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

internal class SaveProfileWork(
    private val viewModel: ViewModel,
    private val requestId: UUID,
) : suspend (CoroutineScope) -> WorkInfo? {

    override suspend fun invoke(scope: CoroutineScope): WorkInfo? {
        return viewModel.workManager.getWorkInfoById(requestId).get()
    }
}
