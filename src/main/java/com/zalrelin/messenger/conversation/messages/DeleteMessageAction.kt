/*
 * Runs the delete flow for one message: it fetches the delete gate from the view model, then shows
 * a feature-gate dialog if one is set. Otherwise it shows a confirmation dialog when its title,
 * message and button text are all present, and otherwise an error dialog if the result holds an
 * error. The remote delete is requested only from the confirmation's positive button.
 */
package com.zalrelin.messenger.conversation.messages

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.messages.repository.Message
import com.zalrelin.messenger.utils.showFeatureGate
import com.zalrelin.messenger.utils.DialogUtils
import com.zalrelin.messenger.utils.FeatureGate as FeatureGate2
import kotlinx.coroutines.CoroutineScope

/**
 * Checks the delete gate, then shows the feature gate, the delete confirmation or the error.
 */
class DeleteMessageAction(private val messages: Messages, private val message: Message) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for the gate result; the later requireContext calls throw if the fragment has
        // detached by then.
        val deleteGateResult = messages.viewModel.getMessageDeleteGate(messages.fetchDeleteMessageGate, message)
        val featureGate = deleteGateResult.getAllowDeleteFeatureGate()
        if (featureGate != null) {
            showFeatureGate(
                messages.requireContext(),
                FeatureGate2(
                    title = featureGate.title,
                    message = featureGate.message,
                    messageMarkup = featureGate.messageMarkup,
                    buttonTitle = featureGate.buttonTitle,
                    buttonURL = featureGate.buttonURL,
                ),
            )
        } else {
            val title = deleteGateResult.getDeleteConfirmationTitle()
            val confirmationMessage = deleteGateResult.getDeleteConfirmationMessage()
            val buttonTitle = deleteGateResult.getDeleteConfirmationButtonTitle()
            // If any of the three texts is null, no confirmation appears; with no error either,
            // the user sees nothing.
            if (title != null && confirmationMessage != null && buttonTitle != null) {
                MaterialDialog(messages.requireContext()).apply {
                    // Binding to the view lifecycle dismisses the dialog when the fragment's view
                    // is destroyed.
                    lifecycleOwner(messages.viewLifecycleOwner)
                    title(text = title)
                    message(text = confirmationMessage)
                    positiveButton(text = buttonTitle) {
                        // The qualified reference names the action's message rather than anything
                        // on the dialog receiver.
                        messages.viewModel.deleteRemoteMessage(messages.deleteMessage, this@DeleteMessageAction.message)
                    }
                    negativeButton(res = R.string.cancel)
                    show()
                }
            } else {
                deleteGateResult.getError()?.let {
                    DialogUtils.showErrorDialog(it, messages.requireContext())
                }
            }
        }
    }
}
