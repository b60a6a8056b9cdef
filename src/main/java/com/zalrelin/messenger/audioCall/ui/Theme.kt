package com.zalrelin.messenger.audioCall.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import theme.AppColors

val LightColors: CallMenuItemColors = CallMenuItemColors(
    isDarkMode = false,
    focusBackgroundColor = AppColors.focusBackground(),
    focusContentColor = AppColors.focusContent(),
    defaultButtonBackgroundColor = AppColors.buttonSurface(),
    defaultLabelColor = AppColors.defaultLabel(),
    pressedButtonBackgroundColor = Color.g(),
    pressedLabelColor = AppColors.pressedLabel(),
    descriptionColor = AppColors.secondaryText(),
    highlightedButtonBackgroundColor = AppColors.highlight(),
    pressedHighlightedButtonBackgroundColor = AppColors.highlightPressed(),
    highlightedButtonContentColor = AppColors.buttonSurface(),
    pressedHighlightedButtonContentColor = AppColors.buttonSurface(),
    onHoldBackgroundColor = AppColors.onHoldBackgroundLight(),
    onHoldContentColor = AppColors.buttonSurface(),
    callOptionMenuBackground = AppColors.menuBackgroundLight(),
    callButtonBackground = AppColors.callBackgroundLight(),
    sheetHandleColor = AppColors.highlight(),
    sheetHeaderContentColor = AppColors.secondaryText(),
    callButtonColor = AppColors.controlButtonLight(),
    callButtonIconColor = AppColors.controlIconLight(),
    endButtonColor = AppColors.controlButtonLight(),
    endButtonIconColor = AppColors.controlIconLight()
)

val DarkColors: CallMenuItemColors = CallMenuItemColors(
    isDarkMode = true,
    focusBackgroundColor = AppColors.focusBackground(),
    focusContentColor = AppColors.focusContent(),
    defaultButtonBackgroundColor = AppColors.buttonSurface(),
    defaultLabelColor = AppColors.defaultLabel(),
    pressedButtonBackgroundColor = Color.g(),
    pressedLabelColor = AppColors.pressedLabel(),
    descriptionColor = AppColors.secondaryText(),
    highlightedButtonBackgroundColor = AppColors.highlightDark(),
    pressedHighlightedButtonBackgroundColor = Color.g(),
    highlightedButtonContentColor = AppColors.highlightContentDark(),
    pressedHighlightedButtonContentColor = AppColors.highlightDark(),
    onHoldBackgroundColor = AppColors.onHoldBackgroundDark(),
    onHoldContentColor = AppColors.onHoldContentDark(),
    callOptionMenuBackground = AppColors.menuBackgroundDark(),
    callButtonBackground = AppColors.callBackgroundDark(),
    sheetHandleColor = AppColors.highlight(),
    sheetHeaderContentColor = AppColors.secondaryText(),
    callButtonColor = AppColors.controlButtonDark(),
    callButtonIconColor = AppColors.controlIconDark(),
    endButtonColor = AppColors.controlButtonDark(),
    endButtonIconColor = AppColors.controlIconDark()
)

/**
 * A static local fits here because the provided object never changes identity; updates arrive
 * through copyFrom rather than through a new value.
 */
val LocalAudioColors: ProvidableCompositionLocal<CallMenuItemColors> = staticCompositionLocalOf {
    localColorsDefault()
}

@Composable
fun ProvideAudioColors(
    colors: CallMenuItemColors,
    content: @Composable () -> Unit
) {
    // The palette instance is created once per call site and kept across recompositions, so
    // readers of LocalAudioColors always hold the same object.
    val colorPalette = remember {
        colors
    }
    // Copies the latest colors into the remembered instance on every recomposition; without this,
    // a later change of colors (such as switching to DarkColors) would never reach the content.
    colorPalette.copyFrom(colors)
    CompositionLocalProvider(
        LocalAudioColors provides colorPalette,
        content = content
    )
}

/**
 * Reading LocalAudioColors outside ProvideAudioColors throws here instead of silently falling back
 * to a palette.
 */
private fun localColorsDefault(): CallMenuItemColors = error("No AcmeColorPalette provided")

// Caps the font scale seen by the content at maxFontScale, keeping the current density.
@Composable
fun ProvideLimitedDensity(
    maxFontScale: Float = 1.5f,
    content: @Composable () -> Unit
) {
    val currentDensity = LocalDensity.current
    val currentDensityValue = currentDensity.density
    val currentDensityScale = currentDensity.fontScale
    // Only lowers the scale: a system font scale of 2.0 becomes 1.5, while 1.2 stays 1.2.
    val maxDensityScale = minOf(currentDensityScale, maxFontScale)
    // Keyed on the incoming density, so a change in system density or font scale produces a new
    // limited density.
    val limitedDensity = remember(currentDensity) {
        Density(currentDensityValue, maxDensityScale)
    }
    CompositionLocalProvider(
        LocalDensity provides limitedDensity,
        content = content
    )
}
