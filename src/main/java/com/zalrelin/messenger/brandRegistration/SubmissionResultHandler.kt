/*
 * Shows the result of a registration submission after hiding the shared progress indicator. The
 * dialog displays the given message, or the registration_successful string when the message is
 * empty. It cannot be canceled, and both OK and any dismissal finish the activity.
 */
package com.zalrelin.messenger.brandRegistration

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.R

internal class SubmissionResultHandler(private val fragment: BrandRegistrationFragment): (String) -> Unit {
    override fun invoke(message: String) {
        this.fragment.sharedViewModel.hideProgress()

        MaterialDialog(this.fragment.requireContext())
            .message(text = message.ifEmpty {
                this.fragment.getString(R.string.registration_successful)
            }).also {
                it.cancelable(false)
            }.positiveButton(R.string.okay) {
                this.fragment.requireActivity().finish()
            }.onDismiss {
                this.fragment.requireActivity().finish()
            }.lifecycleOwner(this.fragment.viewLifecycleOwner)
            .show()
    }
}
