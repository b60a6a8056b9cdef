/*
 * Runs on the contact dialog's answer, and only a true answer does anything. If in-app support is
 * enabled, it opens the support route. Otherwise it starts an email chooser addressed to the
 * support address, with a title from a string resource.
 */
package com.zalrelin.messenger.composer

import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.Router

/**
 * Contacts support when called with `true`.
 */
internal class ContactSupportHandler internal constructor(private val handler: ContactEventHandler) :
    Function1<Boolean, Unit> {
    override operator fun invoke(result: Boolean) {
        if (result) {
            if (BaymaxUtils.isInAppSupportEnabled()) {
                // The fragment's nullable context is passed as is.
                Router.create(Router.supportRoute()).open(handler.fragment.context)
            } else {
                // The two middle arguments of emailChooserIntent are passed as null.
                handler.fragment.startActivity(
                    IntentFactory.emailChooserIntent(
                        "support@mail.example",
                        null,
                        null,
                        handler.fragment.getString(R.string.send_email_using)
                    )
                )
            }
        }
    }
}
