/*
 * Renders the dialer's user-education panel. Each education item is a single Text in which the
 * heading and the description sit on one line with separate span styles.
 */
package app.call.keypad

import app.theme.SpruceColorProvider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.ContentContainer

@Composable
fun DialerUserEducation() {
    // The panel's items come from DialerUserEducationComposables.educationContent; this function
    // only places them inside a ContentContainer.
    ContentContainer(content = DialerUserEducationComposables.educationContent)
}

@Composable
fun EducationItem(heading: String, description: String) {
    val annotatedString = buildAnnotatedString {
        // Both spans use the primary text color, a 14sp size and 0.25sp letter spacing, and differ
        // only in font weight.
        pushStyle(
            SpanStyle(
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.d.j(),
                letterSpacing = 0.25.sp,
            ),
        )
        append(heading)
        // Closing the heading style here keeps the separating space and the description from
        // inheriting it.
        pop()
        append(" ")
        pushStyle(
            SpanStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.d.g(),
                color = SpruceColorProvider.colors.textPrimary,
                letterSpacing = 0.25.sp,
            ),
        )
        append(description)
        pop()
    }
    Text(annotatedString)
}
