package com.zalrelin.messenger.clinic.myCallSettings

import kotlin.jvm.internal.FunctionReferenceImpl as p_2

/**
 * Wraps errorShown as a no-argument callback. The receiver must be a ViewModel, or the cast in
 * invoke fails.
 */
internal class ErrorShownReference(receiver: Any) :
    p_2(0, receiver, ViewModel::class.java, "errorShown", "errorShown()V", 0), () -> Unit {
    override fun invoke() {
        (receiver as ViewModel).errorShown()
    }
}
