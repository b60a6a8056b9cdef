package app.call.keypad

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zalrelin.messenger.audioCall.AudioCallViewModel
import java.util.concurrent.atomic.AtomicReference

// Resolves the view model from the current store owner and hands it back through the reference
class ActivityViewModelContent(
    private val viewModel: AtomicReference<AudioCallViewModel?>,
    private val key: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Every recomposition sets the reference again; with the same key the store owner returns
        // the same instance, so readers keep seeing one view model.
        viewModel.set(viewModel<AudioCallViewModel>(key = key))
    }
}
