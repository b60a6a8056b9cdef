/*
 * Describes one call-menu entry: its enabled flag, resource ids for the icon, label, description
 * and color, a highlight flag and a click action. Two composable hooks let subclasses supply
 * custom icon colors.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

sealed class MenuItemData (
    val enabled: Boolean = false,
    val iconRes: Int,
    val labelRes: Int = iconRes,
    val descriptionRes: Int,
    val colorRes: Int = descriptionRes,
    val highlighted: Boolean = false,
    val onClick: () -> Unit = {}
) {
    // The base version returns null, so an item that doesn't override it reports no background
    // colors of its own.
    open fun iconBackgroundOverride(
        composerLocal: Composer,
        i: Int
    ): OverrideColors? {
        composerLocal.X(-261433442)
        if (isTraceInProgress()) traceEventStart(-261433442, i, -1, "com.zalrelin.messenger.audioCall.ui.MenuItemData.iconBackgroundOverride (CallMenu.kt:327)")
        if (isTraceInProgress()) traceEventEnd()
        composerLocal.R()
        return null
    }
    
    // Like the background hook, this returns null unless a subclass supplies tint colors.
    open fun iconTintOverride(
        composerLocal: Composer,
        i: Int
    ): OverrideColors? {
        composerLocal.X(908018539)
        if (isTraceInProgress()) traceEventStart(908018539, i, -1, "com.zalrelin.messenger.audioCall.ui.MenuItemData.iconTintOverride (CallMenu.kt:330)")
        if (isTraceInProgress()) traceEventEnd()
        composerLocal.R()
        return null
    }
}
