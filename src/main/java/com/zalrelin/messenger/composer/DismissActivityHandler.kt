package com.zalrelin.messenger.composer

/**
 * Finishes the activity when called with `true`.
 */
internal class DismissActivityHandler internal constructor(private val handler: ContactEventHandler) :
    Function1<Boolean, Unit> {
    /**
     * Same as finishing: a true result closes the host activity, if there is one.
     */
    override operator fun invoke(result: Boolean) {
        if (result) {
            handler.fragment.activity?.finish()
        }
    }
}
