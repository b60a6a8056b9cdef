/*
 * Returns the view-model store of the lazily supplied owner, resolving that owner on first use.
 */
package com.zalrelin.messenger.transcriptionDetail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SummaryStoreProducer(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
