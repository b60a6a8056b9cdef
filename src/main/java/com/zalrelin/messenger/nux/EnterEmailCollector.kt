/*
 * Handles each triple of email-code flags by ending the in-progress state and resetting the flags
 * in the view model; then, if a code was sent or sending failed, it passes the email stored in the
 * flow data to the latest onNext.
 */
package com.zalrelin.messenger.nux

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

internal class EnterEmailCollector(
    private val viewModel: ViewModel,
    private val inProgress: MutableState<Boolean>,
    private val onNext: State<(email: String) -> Unit>,
) :
    FlowCollector<Triple<Boolean, Boolean, Boolean>> {
    override suspend fun emit(value: Triple<Boolean, Boolean, Boolean>) {
        onEmailCodeFlagsChanged(value, inProgress)
    }

    private fun onEmailCodeFlagsChanged(
        value: Triple<Boolean, Boolean, Boolean>,
        inProgress: MutableState<Boolean>,
    ) {
        val codeSent = value.first
        val codeError = value.second
        val dnuser = value.third
        inProgress.value = false
        viewModel.resetCodeSentOnEmail()
        // For example, (false, false, true) clears progress and resets the flags but does not call
        // onNext.
        if (codeSent || codeError) {
            onNext.value.invoke(viewModel.flowData.get("emailAddressToVerify") as String)
        }
    }
}
