/*
 * Defines the light and dark palettes for the call screen's menu items, and the Compose code that
 * passes one of them down the UI tree. ProvideAudioColors puts a palette into LocalAudioColors,
 * and AudioCallColorProvider.colors reads it back in any composable below. Reading it with no
 * provider above throws, because the local's default raises an error. ProvideLimitedDensity
 * separately replaces LocalDensity for its content so that text cannot scale past a chosen limit.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import app.theme.AZURE
import app.theme.AZURE_DARK
import app.theme.BLUE_100
import app.theme.BLUE_200
import app.theme.BLUE_50
import app.theme.BLUE_700
import app.theme.DARK_BLUE_100
import app.theme.DARK_BLUE_200
import app.theme.DARK_BLUE_300
import app.theme.DARK_BLUE_500
import app.theme.DARK_BLUE_700
import app.theme.DARK_GRAY_0
import app.theme.DARK_GRAY_100
import app.theme.DARK_GRAY_200
import app.theme.DARK_GRAY_300
import app.theme.DARK_GRAY_400
import app.theme.DARK_GRAY_50
import app.theme.DARK_GRAY_600
import app.theme.DARK_GRAY_700
import app.theme.DARK_GRAY_900
import app.theme.DARK_GREEN_300
import app.theme.DARK_GREEN_500
import app.theme.DARK_ORANGE_500
import app.theme.DARK_RED_200
import app.theme.DARK_RED_500
import app.theme.GRAY_100
import app.theme.GRAY_200
import app.theme.GRAY_400
import app.theme.GRAY_50
import app.theme.GRAY_600
import app.theme.GRAY_900
import app.theme.GREEN_600
import app.theme.GREEN_800
import app.theme.ORANGE_500
import app.theme.RED_200
import app.theme.RED_50
import app.theme.RED_500
import app.theme.WHITE

/**
 * Light-theme palette; each field plays the same role as its DarkColors counterpart, and the two
 * differ only in which app.theme constant fills it.
 */
val LightColors: CallMenuItemColors = CallMenuItemColors(
    enabled = true,
    backgroundColor = WHITE,
    contentColor = GRAY_900,
    disabledContentColor = GRAY_400,
    mutedBackground = GRAY_50,
    mutedContent = GRAY_600,
    activeBackground = AZURE,
    activeContent = WHITE,
    raisedBackground = WHITE,
    raisedContent = GRAY_900,
    pressedBackground = GRAY_200,
    pressedContent = GRAY_600,
    disabledBackground = GRAY_100,
    disabledIcon = GRAY_400,
    hoverBackground = ORANGE_500,
    hoverContent = WHITE,
    focusBackground = BLUE_100,
    focusContent = BLUE_700,
    iconBackground = AZURE,
    iconTint = AZURE_DARK,
    shadow = GRAY_400,
    border = GRAY_100,
    activeIconBackground = AZURE,
    activeIconBackgroundDisabled = BLUE_200,
    activeIconTint = WHITE,
    activeIconTintDisabled = BLUE_50,
    inactiveIconBackground = GRAY_100,
    inactiveIconBackgroundDisabled = GRAY_50,
    inactiveIconTint = GRAY_900,
    inactiveIconTintDisabled = GRAY_400,
    labelColor = GRAY_900,
    labelColorDisabled = GRAY_400,
    endCallBackground = RED_500,
    endCallBackgroundVariant = RED_200,
    endCallIcon = WHITE,
    endCallIconVariant = RED_50,
    onMergeButtonBackground = GREEN_600,
    onMergeButtonBackgroundPressed = GREEN_800,
    onEndCallButtonBackground = RED_500,
    onDarkCallButtonTint = WHITE,
    onLightCallButtonTint = GRAY_100,
    callButtonBackground = GREEN_600,
    actionLabel = WHITE
)

/**
 * Dark-theme palette; activeContent, activeIconTint, endCallIcon, onDarkCallButtonTint and
 * actionLabel stay WHITE as in LightColors, while every other color field switches to a DARK_
 * constant.
 */
val DarkColors: CallMenuItemColors = CallMenuItemColors(
    enabled = true,
    backgroundColor = DARK_GRAY_50,
    contentColor = DARK_GRAY_900,
    disabledContentColor = DARK_GRAY_400,
    mutedBackground = DARK_GRAY_100,
    mutedContent = DARK_GRAY_600,
    activeBackground = DARK_BLUE_500,
    activeContent = WHITE,
    raisedBackground = DARK_GRAY_200,
    raisedContent = DARK_GRAY_900,
    pressedBackground = DARK_GRAY_300,
    pressedContent = DARK_GRAY_700,
    disabledBackground = DARK_GRAY_100,
    disabledIcon = DARK_GRAY_400,
    hoverBackground = DARK_ORANGE_500,
    hoverContent = DARK_GRAY_900,
    focusBackground = DARK_BLUE_100,
    focusContent = DARK_BLUE_700,
    iconBackground = DARK_BLUE_500,
    iconTint = DARK_BLUE_300,
    shadow = DARK_GRAY_0,
    border = DARK_GRAY_200,
    activeIconBackground = DARK_BLUE_500,
    activeIconBackgroundDisabled = DARK_BLUE_200,
    activeIconTint = WHITE,
    activeIconTintDisabled = DARK_GRAY_600,
    inactiveIconBackground = DARK_GRAY_200,
    inactiveIconBackgroundDisabled = DARK_GRAY_100,
    inactiveIconTint = DARK_GRAY_900,
    inactiveIconTintDisabled = DARK_GRAY_400,
    labelColor = DARK_GRAY_900,
    labelColorDisabled = DARK_GRAY_400,
    endCallBackground = DARK_RED_500,
    endCallBackgroundVariant = DARK_RED_200,
    endCallIcon = WHITE,
    endCallIconVariant = DARK_GRAY_600,
    onMergeButtonBackground = DARK_GREEN_500,
    onMergeButtonBackgroundPressed = DARK_GREEN_300,
    onEndCallButtonBackground = DARK_RED_500,
    onDarkCallButtonTint = WHITE,
    onLightCallButtonTint = DARK_GRAY_600,
    callButtonBackground = DARK_GREEN_500,
    actionLabel = WHITE
)

/**
 * With no provider above the reader, the default lambda runs localColorsDefault and throws, so
 * every read needs an enclosing ProvideAudioColors.
 */
val LocalAudioColors: ProvidableCompositionLocal<CallMenuItemColors> = staticCompositionLocalOf {
    localColorsDefault()
}

@Composable
fun ProvideAudioColors(
    colors: CallMenuItemColors,
    content: @Composable () -> Unit
) {
    // Copied only on the first composition, since remember has no keys; later calls with a
    // different colors argument reach the screen only through copyFrom below.
    val colorPalette = remember {
        colors.copy()
    }
    // Runs on every recomposition, applying the latest colors to the remembered instance, so
    // LocalAudioColors is always given the same object.
    colorPalette.copyFrom(colors)
    CompositionLocalProvider(
        LocalAudioColors provides colorPalette,
        content = content
    )
}

/**
 * Throws IllegalStateException via error, which marks a read of LocalAudioColors made outside any
 * ProvideAudioColors.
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
    // Only lowers the font scale: with a system fontScale of 2.0 and the default limit of 1.5 the
    // content sees 1.5, while a fontScale of 1.2 passes through as 1.2.
    val maxDensityScale = minOf(currentDensityScale, maxFontScale)
    // Rebuilt only when the ambient Density object changes; the pixel density is kept as it is.
    val limitedDensity = remember(currentDensity) {
        Density(currentDensityValue, maxDensityScale)
    }
    CompositionLocalProvider(
        LocalDensity provides limitedDensity,
        content = content
    )
}

/**
 * The call screen's palette, as provided by the nearest ProvideAudioColors.
 */
object AudioCallColorProvider {
    /**
     * Throws the default's IllegalStateException when no ProvideAudioColors encloses the caller;
     * ReadOnlyComposable fits because the getter only reads a composition local.
     */
    val colors: CallMenuItemColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAudioColors.current
}
