/*
 * A no-argument function object that calls errorShown() on its receiver, cast to
 * NormeMexEditViewModel.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import kotlin.jvm.internal.FunctionReferenceImpl as p_2

internal class ErrorShownAction(
    viewModel: Any?,
) : p_2(0, viewModel, NormeMexEditViewModel::class.java, "errorShown", "errorShown()V", 0),
    () -> Unit {

    /**
     * A receiver that is not a NormeMexEditViewModel makes the cast throw ClassCastException.
     */
    override fun invoke() {
        (receiver as NormeMexEditViewModel).errorShown()
    }
}
