/*
 * Supplies the ViewModelStore of a lazily resolved owner. Reading value on the first call runs the
 * lazy initializer.
 */
package com.zalrelin.messenger.conversation.messages

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner?>) :
    () -> ViewModelStore? {
    override operator fun invoke(): ViewModelStore {
        // A null owner fails the cast and throws rather than returning null.
        return (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
    }
}
