package com.zalrelin.messenger.composer

/**
 * Finishes the activity when called with `true`.
 */
internal class FinishActivityHandler internal constructor(private val handler: ContactEventHandler) :
    Function1<Boolean, Unit> {
    /**
     * Finishes the host activity when the dialog reports true; false leaves it open.
     */
    override operator fun invoke(result: Boolean) {
        if (result) {
            handler.fragment.activity?.finish()
        }
    }
}
