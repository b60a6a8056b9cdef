package com.zalrelin.messenger.conversation.create

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Dialog callback of the no-endpoint dialog: finishes the host activity.
 */
internal class DialogDismissHandler(
    private val conversation: CreateNewConversation
) : Function1<MaterialDialog, Unit> {

    /**
     * Finishing the activity is the only exit, since the dialog cannot be cancelled.
     */
    override fun invoke(dialog: MaterialDialog) {
        conversation.requireActivity().finish()
    }
}
