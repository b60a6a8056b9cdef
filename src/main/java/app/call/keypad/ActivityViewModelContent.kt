/*
 * Resolves an AudioCallViewModel from whichever ViewModelStoreOwner the composition provides and
 * publishes it through a shared AtomicReference. Code outside composition can then read the
 * instance once this content has been invoked. Each invocation looks up the owner, requests the
 * model under the given key and overwrites the reference.
 */
package app.call.keypad

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zalrelin.messenger.audioCall.AudioCallViewModel
import java.util.concurrent.atomic.AtomicReference

/** Composable content that resolves the [AudioCallViewModel] of the current store owner into [viewModelRef]. */
class ActivityViewModelContent(
    private val viewModelRef: AtomicReference<AudioCallViewModel?>,
    private val key: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Throws an IllegalStateException when no owner is in scope, instead of creating a model
        // with no store to hold it.
        val storeOwner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // The reference is set again on every recomposition, but with the same owner and key the
        // store returns the instance it already holds. Owners with a default factory pass their
        // default creation extras; all others pass empty extras.
        viewModelRef.set(
            viewModel(
                modelClass = AudioCallViewModel::class,
                viewModelStoreOwner = storeOwner,
                key = key,
                factory = null,
                extras = if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty,
            )
        )
    }
}
