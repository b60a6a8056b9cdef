package com.zalrelin.messenger.accountManagement.organization.nav

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * Resolves the [OrganizationDeletionViewModel] from the current ViewModelStoreOwner
 * and stores it in [viewModelRef].
 */
internal class ViewModelInitializer(
    private val viewModelRef: AtomicReference<OrganizationDeletionViewModel?>,
    private val key: String?,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Runs on every recomposition; the same key and owner return the same instance, so the
        // reference keeps pointing to one view model.
        viewModelRef.set(viewModel<OrganizationDeletionViewModel>(key = key))
    }
}
