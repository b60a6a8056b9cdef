/*
 * Toggles a page's resolved flag optimistically. The change is written to Realm first, and then
 * the resolve request is sent with the new value. If anything fails, the error is posted to the
 * view model and a snapshot taken before the change is saved back, which restores the earlier
 * state.
 */
package com.zalrelin.messenger.conversation.messages

import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import com.zalrelin.messenger.conversation.messages.repository.Page
import com.zalrelin.messenger.domain.apollo.type.ResolvePageInput
import com.zalrelin.messenger.domain.interactor.ResolvePageInteractor
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.executeTransactionIfRealmPresent
import io.realm.Realm
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import timber.log.Timber

internal class ResolvePageJob(
    private val page: Page,
    private val resolvePage: ResolvePageInteractor,
    private val organizationId: String,
    private val viewModel: ViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val oldResolved = page.resolved
        // The snapshot is built field by field before the local update, because updateResolvedPage
        // mutates page itself. It is what savePage writes back on failure.
        val vaultedPage = Page(page.id, page.resolved, page.resolvedByEntityId, page.resolvedByEntityDisplayName, page.resolvedAt)
        try {
            // The page is updated locally first; the copy above is written back if the request fails
            executeTransactionIfRealmPresent { updateResolvedPage(page, oldResolved, it) }
            // The input carries the flipped value, so a page that was resolved (true) is sent as
            // false, and one that was unresolved is sent as true.
            resolvePage.execute(ResolvePageInput(organizationId, listOf(page.id), !oldResolved)).collect()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.d(e)
            viewModel.error.value = Event(e)
            executeTransactionIfRealmPresent { savePage(vaultedPage, it) }
        }
    }
}

private fun updateResolvedPage(page: Page, oldResolved: Boolean, realm: Realm) {
    page.resolved = !oldResolved
    if (page.resolved) {
        val loggedInUser = (Session.getOrganization() as ProviderOrganization).myEntity
        page.resolvedByEntityId = loggedInUser.id
        page.resolvedByEntityDisplayName = loggedInUser.displayName
        // resolvedAt is kept in whole seconds. Integer division drops the milliseconds, so
        // 12345678 ms becomes 12345.
        page.resolvedAt = System.currentTimeMillis() / 1000
    } else {
        page.resolvedByEntityId = ""
        page.resolvedByEntityDisplayName = ""
    }
    realm.copyToRealmOrUpdate(page)
}

private fun savePage(page: Page, realm: Realm) {
    realm.copyToRealmOrUpdate(page)
}
