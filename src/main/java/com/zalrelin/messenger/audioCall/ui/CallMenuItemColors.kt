/*
 * Holds the call menu's colour palette, plus one enabled flag, as Compose snapshot state, so a
 * composable that reads a slot recomposes when that slot changes. Slots can only be written inside
 * the class. A palette is built through the constructor, duplicated with copy, and changed in
 * place by copyFrom, which overwrites every slot from another instance. Together, copy and
 * copyFrom let one instance be observed while other instances serve as sources that copyFrom
 * leaves untouched.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/**
 * The constructor takes every slot by position. All parameters after the first share the type
 * Color, so copy must list them in exactly this order: a swap still compiles but mixes up colours.
 * A new slot must be added in four places: here, as a property, in copy and in copyFrom.
 */
class CallMenuItemColors(
    enabled: Boolean,
    backgroundColor: Color,
    contentColor: Color,
    disabledContentColor: Color,
    mutedBackground: Color,
    mutedContent: Color,
    activeBackground: Color,
    activeContent: Color,
    raisedBackground: Color,
    raisedContent: Color,
    pressedBackground: Color,
    pressedContent: Color,
    disabledBackground: Color,
    disabledIcon: Color,
    hoverBackground: Color,
    hoverContent: Color,
    focusBackground: Color,
    focusContent: Color,
    iconBackground: Color,
    iconTint: Color,
    shadow: Color,
    border: Color,
    activeIconBackground: Color,
    activeIconBackgroundDisabled: Color,
    activeIconTint: Color,
    activeIconTintDisabled: Color,
    inactiveIconBackground: Color,
    inactiveIconBackgroundDisabled: Color,
    inactiveIconTint: Color,
    inactiveIconTintDisabled: Color,
    labelColor: Color,
    labelColorDisabled: Color,
    endCallBackground: Color,
    endCallBackgroundVariant: Color,
    endCallIcon: Color,
    endCallIconVariant: Color,
    onMergeButtonBackground: Color,
    onMergeButtonBackgroundPressed: Color,
    onEndCallButtonBackground: Color,
    onDarkCallButtonTint: Color,
    onLightCallButtonTint: Color,
    callButtonBackground: Color,
    actionLabel: Color
) {
    /**
     * The flag travels with the colours, so copyFrom carries a source's enabled value over along
     * with its palette.
     */
    var enabled: Boolean by mutableStateOf(enabled)
        /**
         * The private setters leave copyFrom as the only member that changes a slot after
         * construction.
         */
        private set

    /**
     * mutableStateOf uses structural equality by default, and Color compares by its packed value.
     * Writing a colour equal to the current one therefore does not invalidate the composables that
     * read it.
     */
    var backgroundColor: Color by mutableStateOf(backgroundColor)
        private set
    var contentColor: Color by mutableStateOf(contentColor)
        private set
    var disabledContentColor: Color by mutableStateOf(disabledContentColor)
        private set
    var mutedBackground: Color by mutableStateOf(mutedBackground)
        private set
    var mutedContent: Color by mutableStateOf(mutedContent)
        private set
    var activeBackground: Color by mutableStateOf(activeBackground)
        private set
    var activeContent: Color by mutableStateOf(activeContent)
        private set
    var raisedBackground: Color by mutableStateOf(raisedBackground)
        private set
    var raisedContent: Color by mutableStateOf(raisedContent)
        private set
    var pressedBackground: Color by mutableStateOf(pressedBackground)
        private set
    var pressedContent: Color by mutableStateOf(pressedContent)
        private set
    var disabledBackground: Color by mutableStateOf(disabledBackground)
        private set
    var disabledIcon: Color by mutableStateOf(disabledIcon)
        private set
    var iconBackground: Color by mutableStateOf(iconBackground)
        private set
    var iconTint: Color by mutableStateOf(iconTint)
        private set
    var hoverBackground: Color by mutableStateOf(hoverBackground)
        private set
    var hoverContent: Color by mutableStateOf(hoverContent)
        private set
    var focusBackground: Color by mutableStateOf(focusBackground)
        private set
    var focusContent: Color by mutableStateOf(focusContent)
        private set
    /**
     * Like every slot, shadow and border are plain stored colours with no link to one another or
     * to any other slot. Changing one never adjusts another.
     */
    var shadow: Color by mutableStateOf(shadow)
        private set
    var border: Color by mutableStateOf(border)
        private set

    // The call screen's own slots: menu icons by active and enabled state, labels, the end-call,
    // merge and place-call buttons.
    var activeIconBackground: Color by mutableStateOf(activeIconBackground)
        private set
    var activeIconBackgroundDisabled: Color by mutableStateOf(activeIconBackgroundDisabled)
        private set
    var activeIconTint: Color by mutableStateOf(activeIconTint)
        private set
    var activeIconTintDisabled: Color by mutableStateOf(activeIconTintDisabled)
        private set
    var inactiveIconBackground: Color by mutableStateOf(inactiveIconBackground)
        private set
    var inactiveIconBackgroundDisabled: Color by mutableStateOf(inactiveIconBackgroundDisabled)
        private set
    var inactiveIconTint: Color by mutableStateOf(inactiveIconTint)
        private set
    var inactiveIconTintDisabled: Color by mutableStateOf(inactiveIconTintDisabled)
        private set
    var labelColor: Color by mutableStateOf(labelColor)
        private set
    var labelColorDisabled: Color by mutableStateOf(labelColorDisabled)
        private set
    var endCallBackground: Color by mutableStateOf(endCallBackground)
        private set
    var endCallBackgroundVariant: Color by mutableStateOf(endCallBackgroundVariant)
        private set
    var endCallIcon: Color by mutableStateOf(endCallIcon)
        private set
    var endCallIconVariant: Color by mutableStateOf(endCallIconVariant)
        private set
    var onMergeButtonBackground: Color by mutableStateOf(onMergeButtonBackground)
        private set
    var onMergeButtonBackgroundPressed: Color by mutableStateOf(onMergeButtonBackgroundPressed)
        private set
    var onEndCallButtonBackground: Color by mutableStateOf(onEndCallButtonBackground)
        private set
    var onDarkCallButtonTint: Color by mutableStateOf(onDarkCallButtonTint)
        private set
    var onLightCallButtonTint: Color by mutableStateOf(onLightCallButtonTint)
        private set
    var callButtonBackground: Color by mutableStateOf(callButtonBackground)
        private set
    var actionLabel: Color by mutableStateOf(actionLabel)
        private set

    /**
     * A new instance with the same values, so copyFrom on it leaves this one (such as LightColors)
     * as it is.
     */
    fun copy(): CallMenuItemColors = CallMenuItemColors(
        enabled, backgroundColor, contentColor, disabledContentColor, mutedBackground, mutedContent,
        activeBackground, activeContent, raisedBackground, raisedContent, pressedBackground,
        pressedContent, disabledBackground, disabledIcon, hoverBackground, hoverContent, focusBackground,
        focusContent, iconBackground, iconTint, shadow, border, activeIconBackground, activeIconBackgroundDisabled,
        activeIconTint, activeIconTintDisabled, inactiveIconBackground, inactiveIconBackgroundDisabled,
        inactiveIconTint, inactiveIconTintDisabled, labelColor, labelColorDisabled, endCallBackground,
        endCallBackgroundVariant, endCallIcon, endCallIconVariant, onMergeButtonBackground,
        onMergeButtonBackgroundPressed, onEndCallButtonBackground, onDarkCallButtonTint, onLightCallButtonTint,
        callButtonBackground, actionLabel
    )

    /**
     * Writes each slot in turn from other. Because equal values cause no invalidation, only
     * composables reading slots that actually differ recompose. Example: if other differs from
     * this instance only in labelColor, only readers of labelColor are invalidated. Passing this
     * instance to itself changes nothing.
     */
    fun copyFrom(other: CallMenuItemColors) {
        // Each instance keeps its own state objects and only the values move. Later changes to
        // other are therefore not seen here unless copyFrom runs again.
        enabled = other.enabled

        // Calling copyFrom from a composable body that has already read these slots in the same
        // composition is a backwards write and can cause repeated recomposition. Call it from
        // event handlers or effects instead.
        backgroundColor = other.backgroundColor
        contentColor = other.contentColor
        disabledContentColor = other.disabledContentColor

        mutedBackground = other.mutedBackground
        mutedContent = other.mutedContent

        activeBackground = other.activeBackground
        activeContent = other.activeContent

        raisedBackground = other.raisedBackground
        raisedContent = other.raisedContent

        pressedBackground = other.pressedBackground
        pressedContent = other.pressedContent

        disabledBackground = other.disabledBackground
        disabledIcon = other.disabledIcon

        iconBackground = other.iconBackground
        iconTint = other.iconTint

        hoverBackground = other.hoverBackground
        hoverContent = other.hoverContent

        focusBackground = other.focusBackground
        focusContent = other.focusContent

        shadow = other.shadow
        border = other.border

        // The call-screen slots follow the shared ones. Dropping any line here would leave that
        // slot at its old value after a palette switch, while the other slots move to the new
        // palette.
        activeIconBackground = other.activeIconBackground
        activeIconBackgroundDisabled = other.activeIconBackgroundDisabled
        activeIconTint = other.activeIconTint
        activeIconTintDisabled = other.activeIconTintDisabled
        inactiveIconBackground = other.inactiveIconBackground
        inactiveIconBackgroundDisabled = other.inactiveIconBackgroundDisabled
        inactiveIconTint = other.inactiveIconTint
        inactiveIconTintDisabled = other.inactiveIconTintDisabled
        labelColor = other.labelColor
        labelColorDisabled = other.labelColorDisabled
        endCallBackground = other.endCallBackground
        endCallBackgroundVariant = other.endCallBackgroundVariant
        endCallIcon = other.endCallIcon
        endCallIconVariant = other.endCallIconVariant
        onMergeButtonBackground = other.onMergeButtonBackground
        onMergeButtonBackgroundPressed = other.onMergeButtonBackgroundPressed
        onEndCallButtonBackground = other.onEndCallButtonBackground
        onDarkCallButtonTint = other.onDarkCallButtonTint
        onLightCallButtonTint = other.onLightCallButtonTint
        callButtonBackground = other.callButtonBackground
        // actionLabel is the last slot. A slot added to the class that gets no line here keeps its
        // constructor value through every copyFrom.
        actionLabel = other.actionLabel
    }
}
