/*
 * Defines one composable lambda that lays out the dialer education content as a single vertical
 * column. It shows a NEW badge, a title and a description, then three educationItem entries fed
 * from numbered heading and text string resources. Every block is separated by the same 19dp
 * spacer, so changing the rhythm means editing five Spacer calls. Text colors come from
 * SpruceColorProvider.colors, so the content follows whatever palette that provider supplies when
 * composed.
 */
package app.call.keypad

import app.theme.SpruceColorProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R

object DialerUserEducationComposables {
    val educationContent: @Composable () -> Unit =
        {
            Column(
                modifier = Modifier
            ) {
                // The badge text is a literal rather than a string resource, so translations do
                // not apply to it. At 11sp in the primary color, it is the smallest text here.
                Text(
                    text = "NEW",
                    color = SpruceColorProvider.colors.primary,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.h
                )

                Spacer(Modifier.height(19.dp))

                // The title is 16sp with FontWeight.h, the same weight as the badge, and has 0.1sp
                // letter spacing.
                Text(
                    text = stringResource(R.string.dialder_education_title),
                    color = SpruceColorProvider.colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.h,
                    letterSpacing = 0.1.sp
                )

                Spacer(Modifier.height(19.dp))

                // The description drops to 14sp, the secondary text color and FontWeight.g.
                Text(
                    text = stringResource(R.string.dialer_education_description),
                    color = SpruceColorProvider.colors.textSecondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.g,
                    letterSpacing = 0.25.sp
                )

                Spacer(Modifier.height(19.dp))

                // The three items differ only in their resource pair. Adding a fourth needs
                // another spacer plus a call with its own heading and text keys.
                educationItem(
                    title = stringResource(R.string.dialer_education_item_1_heading),
                    description = stringResource(R.string.dialer_education_item_1_text)
                )

                Spacer(Modifier.height(19.dp))

                educationItem(
                    title = stringResource(R.string.dialer_education_item_2_heading),
                    description = stringResource(R.string.dialer_education_item_2_text)
                )

                Spacer(Modifier.height(19.dp))

                educationItem(
                    title = stringResource(R.string.dialer_education_item_3_heading),
                    description = stringResource(R.string.dialer_education_item_3_text)
                )
            }
        }
}
