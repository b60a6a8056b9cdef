/*
 * Applies one visibility value to the contacts list's empty state, and also to the invite button
 * while inviting, unless the calling coroutine is already cancelled.
 */
package com.zalrelin.messenger.contacts.list

import com.zalrelin.messenger.utils.setVisibilityIfChanged
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import timber.log.Timber

class EmptyViewVisibilityUpdater(
    private val list: ContactsList,
    private val visibility: Int,
) {
    /**
     * Applies the visibility to the empty state views.
     */
    suspend fun CoroutineScope.update() {
        try {
            // A cancelled scope throws here, before any view is touched, and the catch logs it.
            ensureActive()

            list.readBinding().emptyParent.setVisibilityIfChanged(visibility)

            if (list.readInviting()) {
                list.readBinding().invitePatientButton.setVisibilityIfChanged(visibility)
            }
        } catch (e: CancellationException) {
            Timber.d(e)
        }
    }
}
