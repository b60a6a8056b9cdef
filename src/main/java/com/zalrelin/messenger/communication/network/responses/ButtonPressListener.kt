/*
 * Receives taps from ButtonItem.onBind, either as accepted presses or as rejections carrying a
 * string resource for the reason.
 */
package com.zalrelin.messenger.communication.network.responses

import androidx.annotation.StringRes

interface ButtonPressListener {
    fun onButtonPress(item: ThreadItem, buttonItem: ButtonItem)
    fun onButtonPressRejected(item: ThreadItem, buttonItem: ButtonItem, @StringRes reason: Int, dismiss: Boolean)
}
