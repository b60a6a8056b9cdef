/*
 * Defines the warm-transfer actions of the call's bottom menu as MenuItemData subclasses. Each
 * entry fixes its resources and highlighted state in its constructor and takes only a click
 * handler. It overrides the icon background and tint colors by reading the palette that
 * ProvideAudioColors supplies, so it must be drawn under that provider.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.runtime.Composable
import com.zalrelin.messenger.R

/**
 * iconRes feeds shortNameRes and, unless labelRes is given, longNameRes too; colorRes likewise
 * feeds both defaultIconRes and enabledIconRes unless descriptionRes is given.
 */
internal sealed class TransferCallBottomMenu(
    enabled: Boolean = true,
    iconRes: Int,
    labelRes: Int = iconRes,
    colorRes: Int,
    descriptionRes: Int = colorRes,
    isHighlighted: Boolean = false,
    onClick: () -> Unit = {}
) : MenuItemData(
    enabled = enabled,
    shortNameRes = iconRes,
    longNameRes = labelRes,
    defaultIconRes = colorRes,
    enabledIconRes = descriptionRes,
    highlighted = isHighlighted,
    onClick = onClick
) {

    class CompleteWarmTransfer(
        onClick: () -> Unit
    ) : TransferCallBottomMenu(
        iconRes = R.string.complete_transfer,
        colorRes = R.drawable.ic_complete_transfer,
        isHighlighted = true,
        onClick = onClick
    ) {
        @Composable
        override fun iconBackgroundOverride(): OverrideColors {
            val palette = AudioCallColorProvider.colors
            // The enabled and disabled states draw from different palette fields: iconBackground
            // versus iconTint here, and focusBackground versus focusContent for the tint.
            return OverrideColors(
                enabled = palette.iconBackground,
                disabled = palette.iconTint
            )
        }

        @Composable
        override fun iconTintOverride(): OverrideColors {
            val palette = AudioCallColorProvider.colors
            return OverrideColors(
                enabled = palette.focusBackground,
                disabled = palette.focusContent
            )
        }
    }

    class CancelWarmTransfer(
        onClick: () -> Unit
    ) : TransferCallBottomMenu(
        iconRes = R.string.cancel_transfer,
        colorRes = R.drawable.ic_cancel_transfer,
        isHighlighted = true,
        onClick = onClick
    ) {
        @Composable
        override fun iconBackgroundOverride(): OverrideColors {
            val palette = AudioCallColorProvider.colors
            // Both states use hoverBackground, so the background stays the same when the item is
            // disabled, while the tint below still switches between the focus colors.
            return OverrideColors(
                enabled = palette.hoverBackground,
                disabled = palette.hoverBackground
            )
        }

        @Composable
        override fun iconTintOverride(): OverrideColors {
            val palette = AudioCallColorProvider.colors
            return OverrideColors(
                enabled = palette.focusBackground,
                disabled = palette.focusContent
            )
        }
    }
}
