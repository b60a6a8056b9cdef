/*
 * Defines the app's colour roles, a light and a dark palette built from named colour constants,
 * and a static composition local that carries the chosen palette down the UI tree. Composables
 * reached through provideSpruceColors read the palette given there. Reading the local with no
 * provider above it throws. buttonColors maps the same two palettes onto Material's Colors so that
 * stock components share the app's hues.
 */
package app.theme

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's colours by role, read through [SpruceColorProvider.colors]. Text colours go from
 * [textPrimary] (titles, body) to [textSecondary] (descriptions, status) and [textTertiary]
 * (placeholders, hints); [primary] is the brand blue of buttons, links and accents.
 */
@Immutable
data class SpruceColorPalette(
    val isDark: Boolean,
    val primary: Color,
    val onPrimary: Color,
    val background: Color,
    val surface: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textTertiary: Color,
    val inactive: Color,
    val border: Color,
    val iconTint: Color,
    val error: Color,
    val warning: Color,
    val success: Color,
)

/**
 * Built once at class load and shared. Every role gets an explicit colour, so adding a field to
 * SpruceColorPalette means adding it here and in darkPalette.
 */
internal val lightPalette = SpruceColorPalette(
    isDark = false,
    primary = AZURE,
    onPrimary = WHITE,
    background = WHITE,
    surface = GRAY_50,
    textPrimary = INK,
    textSecondary = SLATE,
    textTertiary = GRAY_400,
    inactive = GRAY_300,
    border = GRAY_200,
    iconTint = GRAY_600,
    error = CRIMSON,
    warning = ORANGE_RED,
    success = GREEN_600,
)

internal val darkPalette = SpruceColorPalette(
    isDark = true,
    primary = DARK_BLUE_500,
    onPrimary = WHITE,
    background = DARK_GRAY_50,
    surface = DARK_GRAY_100,
    textPrimary = DARK_GRAY_900,
    textSecondary = DARK_GRAY_600,
    textTertiary = DARK_GRAY_500,
    inactive = DARK_GRAY_300,
    border = DARK_GRAY_200,
    iconTint = DARK_GRAY_700,
    error = DARK_RED_600,
    warning = DARK_ORANGE_600,
    success = DARK_GREEN_600,
)

/**
 * A static local recomposes the whole provided subtree when the value changes instead of tracking
 * each reader, which suits a palette that changes only with the theme.
 */
internal val localSpruceColors = staticCompositionLocalOf<SpruceColorPalette> {
    /**
     * Runs only when the local is read with no provider above it, so a missing provider fails
     * loudly instead of falling back to a palette.
     */
    error("No SpruceColorPalette provided")
}

@Composable
internal fun provideSpruceColors(colors: SpruceColorPalette, content: @Composable () -> Unit) {
    // Nested calls shadow outer ones, so the innermost palette wins for its content.
    CompositionLocalProvider(localSpruceColors provides colors, content = content)
}

/**
 * The Material colours behind the stock Material components (buttons, switches, fields), drawn
 * from the same palette so they match the app's own.
 */
internal fun buttonColors(isDark: Boolean): Colors {
    // Both branches below read from this one palette, so the Material colours always follow the
    // same light or dark choice.
    val palette = if (isDark) darkPalette else lightPalette
    return if (isDark) {
        // secondaryVariant is not passed here, so darkColors takes it from secondary, which is
        // palette.primary.
        darkColors(
            primary = palette.primary,
            primaryVariant = DARK_BLUE_300,
            secondary = palette.primary,
            background = palette.background,
            surface = palette.surface,
            error = palette.error,
            onPrimary = palette.onPrimary,
            onSecondary = palette.onPrimary,
            onBackground = palette.textPrimary,
            onSurface = palette.textPrimary,
        )
    } else {
        lightColors(
            primary = palette.primary,
            primaryVariant = AZURE_DARK,
            secondary = palette.primary,
            secondaryVariant = AZURE_DARK,
            background = palette.background,
            surface = palette.surface,
            error = palette.error,
            onPrimary = palette.onPrimary,
            onSecondary = palette.onPrimary,
            onBackground = palette.textPrimary,
            onSurface = palette.textPrimary,
        )
    }
}
