package com.zalrelin.messenger.conversation.messages.scheduled.edit

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view model store of the lazily resolved owner.
 */
class OwnerViewModelStoreProducerAlt(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    /**
     * Forces the lazy owner; its store is shared by every view model requested from that owner.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
