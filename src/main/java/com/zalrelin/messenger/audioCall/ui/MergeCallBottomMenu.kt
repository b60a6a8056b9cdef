/*
 * Defines the merge call bottom menu's two items, Merge and End, as highlighted MenuItemData
 * entries with a label, an icon and a click handler. The description falls back to the label and
 * the secondary icon to the main icon, so each item passes only one string and one drawable. Both
 * override their icon background and tint colors through composable reads of
 * AudioCallColorProvider colors.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.R

/**
 * Menu items for the merge call bottom menu
 */
sealed class MergeCallBottomMenu(
    @StringRes labelRes: Int,
    @StringRes descriptionRes: Int = labelRes,
    @DrawableRes iconRes: Int,
    @DrawableRes secondaryIconRes: Int = iconRes,
    highlighted: Boolean = false,
    onClick: () -> Unit = {},
) : MenuItemData(
    shortNameRes = labelRes,
    longNameRes = descriptionRes,
    defaultIconRes = iconRes,
    enabledIconRes = secondaryIconRes,
    highlighted = highlighted,
    onClick = onClick,
) {

    class Merge(onClick: () -> Unit) : MergeCallBottomMenu(
        labelRes = R.string.merge_calls,
        iconRes = R.drawable.ic_merge_calls,
        highlighted = true,
        onClick = onClick,
    ) {

        @Composable
        override fun iconBackgroundOverride(): OverrideColors = with(AudioCallColorProvider) {
            OverrideColors(
                AudioCallColorProvider.colors.onMergeButtonBackground,
                AudioCallColorProvider.colors.onMergeButtonBackgroundPressed,
            )
        }

        @Composable
        override fun iconTintOverride(): OverrideColors = with(AudioCallColorProvider) {
            OverrideColors(
                AudioCallColorProvider.colors.onDarkCallButtonTint,
                AudioCallColorProvider.colors.onLightCallButtonTint,
            )
        }
    }

    class End(onClick: () -> Unit) : MergeCallBottomMenu(
        labelRes = R.string.end_this_call,
        iconRes = R.drawable.ic_end_call,
        highlighted = true,
        onClick = onClick,
    ) {

        @Composable
        override fun iconBackgroundOverride(): OverrideColors = with(AudioCallColorProvider) {
            // End passes the same background color twice, so both values of its background pair
            // match.
            OverrideColors(
                AudioCallColorProvider.colors.onEndCallButtonBackground,
                AudioCallColorProvider.colors.onEndCallButtonBackground,
            )
        }

        @Composable
        override fun iconTintOverride(): OverrideColors = with(AudioCallColorProvider) {
            // Both items use the same tint pair, dark then light call button tint.
            OverrideColors(
                AudioCallColorProvider.colors.onDarkCallButtonTint,
                AudioCallColorProvider.colors.onLightCallButtonTint,
            )
        }
    }
}
