package com.zalrelin.messenger.composer

/**
 * Supplies the composer's starting input flags, with all seven set to false.
 */
internal object DefaultInputStateFactory : Function0<InputFlags> {
    override fun invoke() = InputFlags(false, false, false, false, false, false, false)
}
