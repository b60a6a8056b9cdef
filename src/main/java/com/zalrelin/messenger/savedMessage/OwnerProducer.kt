/*
 * Adapts a plain owner lambda into a class, delegating each call to it unchanged.
 */
package com.zalrelin.messenger.savedMessage

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
