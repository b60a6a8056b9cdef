/*
 * Forces the owner Lazy on the first invoke, then returns that same owner's view model store on
 * each call.
 */
package com.zalrelin.messenger.conversation.create

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
