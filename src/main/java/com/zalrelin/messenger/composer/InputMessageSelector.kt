package com.zalrelin.messenger.composer

/**
 * Selects the message state from the composer input state.
 */
internal object InputMessageSelector : Function1<InputState, MessageState> {
    override fun invoke(input: InputState) = input.message
}
