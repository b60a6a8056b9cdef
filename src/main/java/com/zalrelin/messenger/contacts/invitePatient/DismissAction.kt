/*
 * Dialog click handler that ignores its dialog argument and finishes the activity hosting patient.
 */
package com.zalrelin.messenger.contacts.invitePatient

import com.afollestad.materialdialogs.MaterialDialog

class DismissAction(private val patient: InvitePatient): (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        patient.requireActivity().finish()
    }
}
