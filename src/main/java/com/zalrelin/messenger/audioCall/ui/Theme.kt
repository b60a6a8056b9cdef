package com.zalrelin.messenger.audioCall.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import app.theme.AZURE
import app.theme.AZURE_DARK
import app.theme.BLUE_100
import app.theme.BLUE_700
import app.theme.DARK_BLUE_500
import app.theme.DARK_GRAY_100
import app.theme.DARK_GRAY_200
import app.theme.DARK_GRAY_50
import app.theme.DARK_GRAY_900
import app.theme.DARK_ORANGE_500
import app.theme.GRAY_100
import app.theme.GRAY_400
import app.theme.GRAY_50
import app.theme.GRAY_600
import app.theme.GRAY_900
import app.theme.ORANGE_500
import app.theme.WHITE

val LightColors: CallMenuItemColors = CallMenuItemColors(
    isDarkMode = false,
    focusBackgroundColor = BLUE_100,
    focusContentColor = BLUE_700,
    defaultButtonBackgroundColor = WHITE,
    defaultLabelColor = GRAY_900,
    pressedButtonBackgroundColor = Color.g(),
    pressedLabelColor = GRAY_600,
    descriptionColor = GRAY_400,
    highlightedButtonBackgroundColor = AZURE,
    pressedHighlightedButtonBackgroundColor = AZURE_DARK,
    highlightedButtonContentColor = WHITE,
    pressedHighlightedButtonContentColor = WHITE,
    onHoldBackgroundColor = ORANGE_500,
    onHoldContentColor = WHITE,
    callOptionMenuBackground = GRAY_50,
    callButtonBackground = WHITE,
    sheetHandleColor = AZURE,
    sheetHeaderContentColor = GRAY_400,
    callButtonColor = GRAY_100,
    callButtonIconColor = GRAY_900,
    endButtonColor = GRAY_100,
    endButtonIconColor = GRAY_900
)

val DarkColors: CallMenuItemColors = CallMenuItemColors(
    isDarkMode = true,
    focusBackgroundColor = BLUE_100,
    focusContentColor = BLUE_700,
    defaultButtonBackgroundColor = WHITE,
    defaultLabelColor = GRAY_900,
    pressedButtonBackgroundColor = Color.g(),
    pressedLabelColor = GRAY_600,
    descriptionColor = GRAY_400,
    highlightedButtonBackgroundColor = DARK_BLUE_500,
    pressedHighlightedButtonBackgroundColor = Color.g(),
    highlightedButtonContentColor = WHITE,
    pressedHighlightedButtonContentColor = DARK_BLUE_500,
    onHoldBackgroundColor = DARK_ORANGE_500,
    onHoldContentColor = DARK_GRAY_900,
    callOptionMenuBackground = DARK_GRAY_100,
    callButtonBackground = DARK_GRAY_50,
    sheetHandleColor = AZURE,
    sheetHeaderContentColor = GRAY_400,
    callButtonColor = DARK_GRAY_200,
    callButtonIconColor = DARK_GRAY_900,
    endButtonColor = DARK_GRAY_200,
    endButtonIconColor = DARK_GRAY_900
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
