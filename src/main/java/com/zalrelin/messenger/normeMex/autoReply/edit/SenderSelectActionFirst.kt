/*
 * Turns one sender into a no-argument action that, when invoked, passes that entity's id to
 * selectSender.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import com.zalrelin.messenger.domain.apollo.fragment.PlainEntity

internal class SenderSelectActionFirst(
    private val selectSender: (String) -> Unit,
    private val entity: PlainEntity
) : () -> Unit {

    override fun invoke() {
        selectSender(entity.id)
    }
}
