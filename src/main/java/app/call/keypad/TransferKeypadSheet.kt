/*
 * Shows a keypad sheet for transferring the current call. The transfer type sets the sheet's
 * title, button label and button icon. Entered text reaches onStartTransfer only when it is
 * non-empty. Both view models are activity-scoped and shared with other screens, and the dialer
 * view model is reset once the call screen state reports a successful transfer.
 */
package app.call.keypad

import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.AudioCallViewModel
import com.zalrelin.messenger.utils.activityViewModel

@Composable
fun TransferKeypadSheet(
    onDismiss: () -> Unit = {},
    transferType: TransferType,
    onStartTransfer: (number: String) -> Unit
) {
    val viewModel: AudioCallViewModel = activityViewModel()
    val dialerViewModel: DialerScreenViewModel = activityViewModel()
    val screenStateFlow by viewModel.screenState.collectAsState()
    val screenState = screenStateFlow
    // This is checked on every recomposition, so reset runs again each time the sheet recomposes
    // while the success result stays in screen state.
    if (screenState.transferVoipCallRes?.res?.success == true) {
        dialerViewModel.reset()
    }
    val resources = LocalContext.current.resources
    // Keyed on transferType, so the title string is re-read from resources only when the type
    // changes.
    val title = remember(transferType) {
        mutableStateOf(
            when (transferType) {
                TransferType.DIRECT -> {
                    resources.getString(R.string.cold_transfer)
                }
                TransferType.ASK_FIRST -> {
                    resources.getString(R.string.warm_transfer)
                }
            }
        )
    }
    // The pair holds the label first and the drawable id second; for example, DIRECT yields the
    // transfer_call label with ic_transfer_call.
    val buttonState = remember(transferType) {
        mutableStateOf(
            when (transferType) {
                TransferType.DIRECT -> {
                    Pair(
                        resources.getString(R.string.transfer_call),
                        R.drawable.ic_transfer_call
                    )
                }
                TransferType.ASK_FIRST -> {
                    Pair(
                        resources.getString(R.string.place_call),
                        R.drawable.ic_place_call
                    )
                }
            }
        )
    }
    // Remembered per callback so KeypadSheet receives a stable lambda; TextUtils.isEmpty treats
    // null and "" as empty, so an empty keypad never starts a transfer.
    val startTransfer = remember(onStartTransfer) {
        { dialtarget: DialRequest ->
            val number = dialtarget.text
            if (!TextUtils.isEmpty(number)) {
                onStartTransfer.invoke(number)
            }
        }
    }
    // Arguments are passed by position in this order: title, icon id, label, action and the shared
    // dialer view model, then dismiss.
    KeypadSheet(
        title.value,
        buttonState.value.second,
        buttonState.value.first,
        startTransfer,
        dialerViewModel,
        onDismiss
    )
}
