/*
 * Defines the Roboto font family, a minimal Material Typography that only sets that family as the
 * default, the concrete SpruceTextStyles values, and the composition local through which those
 * styles are read. The font family feeds both the Material typography and every style in
 * textStyles, so changing a font resource or weight here changes all text. Reading localTextStyles
 * needs a provider above the caller in the composition.
 */
package app.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R

/**
 * Maps three weights to bundled font resources, so a style asking for Bold, Medium or Normal gets
 * the matching file. Any other requested weight is left to Compose's font matching.
 */
val fontFamily = FontFamily(
    Font(R.font.roboto_bold, FontWeight.Bold),
    Font(R.font.roboto_medium, FontWeight.Medium),
    Font(R.font.roboto, FontWeight.Normal),
)

/**
 * Minimal material typography that only sets the default font family; the full
 * text styles are defined in [SpruceTextStyles].
 */
internal val materialTypography = Typography(
    defaultFontFamily = fontFamily,
)

/**
 * Every line height is larger than its font size, for example headlineMedium draws 28sp text on
 * 36sp lines. Several roles differ only in weight: headlineSmall and headlineSmallBold, bodyLarge
 * and titleMedium, and bodySmall and labelMedium. titleSmall and labelLarge hold identical values.
 */
internal val textStyles = SpruceTextStyles(
    headlineMedium = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 36.sp,
    ),
    headlineSmall = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fontFamily,
        lineHeight = 32.sp,
    ),
    headlineSmallBold = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = 32.sp,
    ),
    titleLarge = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fontFamily,
        lineHeight = 26.sp,
    ),
    titleMedium = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.15.sp,
        fontFamily = fontFamily,
        lineHeight = 22.sp,
    ),
    titleSmall = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.1.sp,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
    ),
    bodyLarge = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.15.sp,
        fontFamily = fontFamily,
        lineHeight = 22.sp,
    ),
    bodyMedium = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.25.sp,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
    ),
    bodySmall = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.4.sp,
        fontFamily = fontFamily,
        lineHeight = 16.sp,
    ),
    labelLarge = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.1.sp,
        fontFamily = fontFamily,
        lineHeight = 20.sp,
    ),
    labelMedium = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.4.sp,
        fontFamily = fontFamily,
        lineHeight = 16.sp,
    ),
    labelSmall = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.5.sp,
        fontFamily = fontFamily,
        lineHeight = 16.sp,
    ),
)

/**
 * This is a static local, so changing the provided value recomposes the whole provided subtree
 * instead of tracking individual readers. That suits styles that rarely change.
 */
internal val localTextStyles = staticCompositionLocalOf<SpruceTextStyles> {
    // Without a provider, the default factory throws IllegalStateException rather than falling
    // back to textStyles.
    error("No SpruceTextStyles provided")
}
