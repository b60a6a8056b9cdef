package com.zalrelin.messenger.normeMex.autoReply.view

import kotlin.jvm.internal.FunctionReference

/**
 * Zero-argument function reference bound to the receiver's errorShown().
 */
internal class ErrorShownReference(
    receiver: Any?
) : FunctionReference(
    0,
    receiver,
    AutoReplyViewModel::class.java,
    "errorShown",
    "errorShown()V",
    0
), () -> Unit {
    /**
     * Throws ClassCastException if the receiver is not an AutoReplyViewModel.
     */
    override fun invoke() {
        (receiver as AutoReplyViewModel).errorShown()
    }
}
