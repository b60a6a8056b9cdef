/*
 * Adapts a no-argument callback to a MaterialDialog listener, ignoring the dialog passed in.
 */
package com.zalrelin.messenger.main.provider

import com.afollestad.materialdialogs.MaterialDialog

internal class DialogShownListener(private val onShown: () -> Unit) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) = onShown()
}
