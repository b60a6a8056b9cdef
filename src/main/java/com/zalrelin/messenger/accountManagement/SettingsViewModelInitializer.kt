/*
 * Composable callback that obtains a CancelDeletionViewModel from the current
 * LocalViewModelStoreOwner and stores it in a shared AtomicReference for callers outside
 * composition. Whatever is keyed the same under the same owner resolves to one stored instance.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import java.util.concurrent.atomic.AtomicReference

class SettingsViewModelInitializer(
    private val ref: AtomicReference<CancelDeletionViewModel?>,
    private val key: String?,
) : @Composable () -> Unit {

    // Resolves the view model from the provided store owner and hands it back through ref.
    @Composable
    override fun invoke() {
        // If no owner is provided, this throws IllegalStateException and ref keeps its previous
        // value.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Creation extras come from the owner's default factory when it has one, and are empty
        // otherwise.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        // A null factory means the default one creates the model. Each recomposition sets ref
        // again.
        ref.set(viewModel(CancelDeletionViewModel::class, owner, key, null, extras))
    }
}
