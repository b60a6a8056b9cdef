/*
 * Confirm-button handler that opens the contact picker through ContactPicker.showReplace on
 * patient's parent fragment manager, ignoring the clicked dialog.
 */
package com.zalrelin.messenger.contacts.invitePatient

import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.contacts.ContactPicker

class ReplaceConfirmAction(private val patient: InvitePatient): (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        ContactPicker.showReplace(patient.parentFragmentManager)
    }
}
