/*
 * Returns the ViewModelStore of the lazily resolved owner; the owner is resolved only once, on the
 * first call.
 */
package com.zalrelin.messenger.conversation.messages

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
