/*
 * Dialog click handler that acts only while patient has an activity and is added: it clears the
 * pending entity, then finishes the activity.
 */
package com.zalrelin.messenger.contacts.invitePatient

import com.afollestad.materialdialogs.MaterialDialog

class FinishIfAddedAction(private val patient: InvitePatient): (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        val activity = patient.activity
        if (activity == null || !patient.isAdded) return

        InvitePatient.viewModelOf(patient).setPendingEntity(null)
        activity.finish()
    }
}
