/*
 * Observes a nullable list of button items and drops every update: onChanged forwards to
 * onButtonItemsChanged, whose body does nothing.
 */
package com.zalrelin.messenger.composer

import androidx.lifecycle.Observer
import com.zalrelin.messenger.communication.network.responses.ButtonItem

internal object ButtonListObserver : Observer<List<ButtonItem>?> {
    fun onButtonItemsChanged(buttonItems: List<ButtonItem>?) {
        // Button item updates are ignored.
    }

    override fun onChanged(buttonItems: List<ButtonItem>?) {
        onButtonItemsChanged(buttonItems)
    }
}
