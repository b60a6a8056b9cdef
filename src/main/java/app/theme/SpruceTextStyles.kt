/*
 * An immutable set of twelve named text styles, grouped as headline, title, body and label roles.
 * As a data class, two sets with equal styles compare equal, and copy() can override a single
 * role.
 */
package app.theme

import androidx.compose.ui.text.TextStyle

data class SpruceTextStyles(
    public val headlineMedium: TextStyle,
    public val headlineSmall: TextStyle,
    public val headlineSmallBold: TextStyle,
    public val titleLarge: TextStyle,
    public val titleMedium: TextStyle,
    public val titleSmall: TextStyle,
    public val bodyLarge: TextStyle,
    public val bodyMedium: TextStyle,
    public val bodySmall: TextStyle,
    public val labelLarge: TextStyle,
    public val labelMedium: TextStyle,
    public val labelSmall: TextStyle,
)
