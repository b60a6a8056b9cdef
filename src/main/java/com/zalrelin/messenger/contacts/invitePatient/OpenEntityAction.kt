/*
 * Dialog click handler that opens the detail screen of invitedEntity, building the intent with the
 * stored dialog's context and ignoring the clicked dialog argument.
 */
package com.zalrelin.messenger.contacts.invitePatient

import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.utils.IntentFactory

class OpenEntityAction(
    private val patient: InvitePatient,
    private val dialog: MaterialDialog,
    private val invitedEntity: SimpleEntity
) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        patient.startActivity(IntentFactory.entityDetailIntent(dialog.context, invitedEntity))
    }
}
