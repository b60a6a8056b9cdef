/*
 * Defines the end-call menu entry, which is marked highlighted and leaves enabled to
 * MenuItemData's own default. Its two composable overrides replace the icon background and tint
 * with end-call colours from AudioCallColorProvider, each given as a base and variant pair.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.R

/**
 * Represents the options available in the call menu.
 */

sealed class CallEndMenuItem(
    @StringRes shortNameRes: Int,
    @StringRes longNameRes: Int = shortNameRes,
    @DrawableRes defaultIconRes: Int,
    @DrawableRes enabledIconRes: Int = defaultIconRes,
    highlighted: Boolean = false,
    onClick: () -> Unit = { }
) : MenuItemData(
    shortNameRes = shortNameRes,
    longNameRes = longNameRes,
    defaultIconRes = defaultIconRes,
    enabledIconRes = enabledIconRes,
    highlighted = highlighted,
    onClick = onClick
) {
    class EndCall(onClick: () -> Unit) :
        CallEndMenuItem(
            R.string.end_call,
            defaultIconRes = R.drawable.ic_end_call,
            highlighted = true,
            onClick = onClick
        ) {

        /**
         * Being composable, the override reads AudioCallColorProvider.colors each time it is
         * called during composition, rather than capturing the colours when EndCall is built.
         */
        @Composable
        override fun iconBackgroundOverride(): OverrideColors =
            OverrideColors(
                AudioCallColorProvider.colors.endCallBackground,
                AudioCallColorProvider.colors.endCallBackgroundVariant
            )

        @Composable
        override fun iconTintOverride(): OverrideColors =
            OverrideColors(
                AudioCallColorProvider.colors.endCallIcon,
                AudioCallColorProvider.colors.endCallIconVariant
            )
    }
}
