/*
 * Contract that turns text into a terminated token, or null.
 */
package com.zalrelin.messenger.composer

interface TokenTerminator {
    fun terminateToken(text: CharSequence): CharSequence?
}
