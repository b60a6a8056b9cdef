/*
 * Adapts a producer typed as Any into a ViewModelStoreOwner producer by casting each result.
 */
package com.zalrelin.messenger.transcriptionDetail

import androidx.lifecycle.ViewModelStoreOwner

class SummaryOwnerProducer(
    private val ownerProducer: () -> Any,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
