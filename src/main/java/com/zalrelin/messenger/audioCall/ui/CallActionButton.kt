/*
 * Defines the fixed set of call-menu buttons as subclasses of one sealed type. Each one sets its
 * start state and its string and icon resources, and passes them to MenuItemData along with a
 * click action from the caller. An omitted long name falls back to the short name, and an omitted
 * enabled icon falls back to the default icon.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zalrelin.messenger.R

/**
 * Represents the options available in the call menu.
 */

sealed class CallActionButton(
    enabled: Boolean = false,
    @StringRes shortNameRes: Int,
    @StringRes longNameRes: Int = shortNameRes,
    @DrawableRes defaultIconRes: Int,
    @DrawableRes enabledIconRes: Int = defaultIconRes,
    highlighted: Boolean = false,
    onClick: () -> Unit = { }
) : MenuItemData(
    enabled,
    shortNameRes,
    longNameRes,
    defaultIconRes,
    enabledIconRes,
    highlighted,
    onClick,

) {
    // AddCall, Transfer and MergeCalls are the buttons that start enabled. Because only the short
    // name and default icon are given, the long name and enabled icon resolve to those same
    // resources.
    class AddCall(onClick: () -> Unit) :
        CallActionButton(
            true,
            R.string.add_call,
            defaultIconRes = R.drawable.ic_add_call,
            onClick = onClick
        )

    class Transfer(onClick: () -> Unit) :
        CallActionButton(
            true,
            R.string.transfer,
            defaultIconRes = R.drawable.ic_transfer_call,
            onClick = onClick
        )

    class MergeCalls(onClick: () -> Unit) :
        CallActionButton(
            true,
            R.string.merge_calls,
            defaultIconRes = R.drawable.ic_merge_calls,
            onClick = onClick
        )

    // Mute starts disabled and is the only button here whose two states show different icons: mic
    // on by default and mic off when enabled. Its names are mute and unmute.
    class Mute(onClick: () -> Unit) :
        CallActionButton(
            false,
            R.string.mute,
            R.string.unmute,
            R.drawable.ic_mic_on_filled,
            R.drawable.ic_mic_off_filled,
            onClick = onClick
        )

    // Both icon slots take ic_mic_off_filled, so this button's icon does not change with its
    // state.
    class MicOff(onClick: () -> Unit) :
        CallActionButton(
            false,
            R.string.empty,
            R.string.empty,
            R.drawable.ic_mic_off_filled,
            R.drawable.ic_mic_off_filled,
            onClick = onClick
        )

    class Keypad(onClick: () -> Unit) :
        CallActionButton(false, R.string.keypad, defaultIconRes = R.drawable.ic_call_dialpad, onClick = onClick)

    // Only the long name changes, to on_hold. Both icon slots hold ic_hold, so the icon looks the
    // same in either state.
    class Hold(onClick: () -> Unit) :
        CallActionButton(
            false,
            R.string.hold,
            R.string.on_hold,
            R.drawable.ic_hold,
            R.drawable.ic_hold,
            onClick = onClick
        )

}
