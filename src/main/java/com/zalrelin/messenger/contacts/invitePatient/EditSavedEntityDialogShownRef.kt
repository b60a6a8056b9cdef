/*
 * Binds a ViewModel as a no-argument callback; each call runs needToEditSavedEntityDialogShown on
 * the bound receiver and returns nothing.
 */
package com.zalrelin.messenger.contacts.invitePatient

import kotlin.jvm.internal.FunctionReferenceImpl

internal class EditSavedEntityDialogShownRef(receiver: Any?) : FunctionReferenceImpl(
    0, receiver, ViewModel::class.java, "needToEditSavedEntityDialogShown",
    "needToEditSavedEntityDialogShown()V", 0
), () -> Unit {

    override fun invoke() {
        (receiver as ViewModel).needToEditSavedEntityDialogShown()
    }
}
