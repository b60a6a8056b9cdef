/*
 * Composable callback that obtains a CancelDeletionViewModel from the current
 * LocalViewModelStoreOwner and writes it into a shared AtomicReference. Code outside composition
 * can read the instance once this has run; the same owner and key give back the same stored
 * instance.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import java.util.concurrent.atomic.AtomicReference

class OrganizationViewModelInitializer(
    private val ref: AtomicReference<CancelDeletionViewModel?>,
    private val key: String?,
) : @Composable () -> Unit {

    // Resolves the view model from the provided store owner and hands it back through ref.
    @Composable
    override fun invoke() {
        // With no owner provided, this throws IllegalStateException before anything is written to
        // ref.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Owners with a default factory supply their own creation extras; any other owner gets
        // empty extras.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // The factory argument is null, so the default factory creates the model. ref is
        // overwritten on every recomposition.
        ref.set(viewModel(CancelDeletionViewModel::class, owner, key, null, extras))
    }
}
