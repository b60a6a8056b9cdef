package app.call.keypad

import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.AudioCallViewModel
import com.zalrelin.messenger.utils.activityViewModel

/**
 * Keypad sheet for adding a call. The entered destination is passed to [onAddCall]
 * unless it is empty.
 */
@Composable
fun AddCallKeypadSheet(
    onCancel: () -> Unit = {},
    onAddCall: (String) -> Unit
) {
    // Both view models are scoped to the hosting activity.
    val audioCallViewModel = activityViewModel<AudioCallViewModel>()
    // Fetching the dialer view model at activity scope means the typed digits survive the sheet
    // being closed and reopened until reset is called.
    val dialerViewModel = activityViewModel<DialerScreenViewModel>()
    val screenState by audioCallViewModel.screenState.collectAsState()

    // Reset the keypad once the call is already completed
    screenState.dialInterimCallResponse?.takeIf { it.success }?.let {
        // Runs on every recomposition while the completed response stays in screen state, so reset
        // must be safe to repeat.
        dialerViewModel.reset()
    }

    KeypadSheet(
        stringResource(R.string.add_call),
        R.drawable.ic_place_call,
        stringResource(R.string.place_call),
        {
            val destination = it.text
            // TextUtils.isEmpty treats null and "" alike, so an empty keypad never triggers
            // onAddCall.
            if (!TextUtils.isEmpty(destination)) {
                onAddCall(destination)
            }
        },
        dialerViewModel,
        onCancel
    )
}
