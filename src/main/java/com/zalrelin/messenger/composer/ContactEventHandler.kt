/*
 * Reacts to contact events from the view model. When an event asks for a prompt and the fragment
 * is attached, it opens the phone, contact or email dialog for the contact type. Each dialog gets
 * a handler that acts on the user's answer.
 */
package com.zalrelin.messenger.composer

import android.content.Context
import com.zalrelin.messenger.communication.network.responses.ContactType
import com.zalrelin.messenger.utils.ContactDialogs

internal class ContactEventHandler(val fragment: ComposeFragment) :
    Function1<ComposeViewModel.ContactEvent, Unit> {

    override operator fun invoke(it: ComposeViewModel.ContactEvent) {
        val context: Context? = fragment.context

        // A detached fragment has no context, so the event is dropped.
        if (context == null) {
            return
        }

        if (it.shouldPrompt) {
            // Any other contact type shows nothing.
            when (it.contactType) {
                ContactType.PHONE -> ContactDialogs.dialNumber(context, DismissActivityHandler(this))
                ContactType.FAX -> ContactDialogs.showContact(context, ContactSupportHandler(this))
                ContactType.EMAIL -> ContactDialogs.showEmail(context, FinishActivityHandler(this))
                else -> {}
            }
        }
    }
}
