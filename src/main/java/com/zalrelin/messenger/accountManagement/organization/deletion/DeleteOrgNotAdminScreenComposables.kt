/*
 * Supplies the top-bar title and the scrollable body for the organization deletion screen shown to
 * a non-admin member. Both are composable lambdas held on an internal object. A scaffold-style
 * caller passes topBarTitle to its top bar and body to its content slot, which supplies the
 * PaddingValues. The body stacks a semibold notice, a normal-weight follow-up paragraph and the
 * help footer, with fixed spacers between them.
 */
package com.zalrelin.messenger.accountManagement.organization.deletion

import app.theme.SpruceColorProvider
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.ifNeedHelpOrHaveQuestions as TintedGraphic

internal object DeleteOrgNotAdminScreenComposables {
    /**
     * Title text is read from string resources during composition, so it follows the current
     * locale.
     */
    internal val topBarTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.delete_organization)
        )
    }

    // Screen body placed inside the scaffold's content padding
    internal val body: @Composable (PaddingValues) -> Unit = {
        Box(
            modifier = Modifier.padding(it)
        ) {
            // The column scrolls vertically so all of the text stays reachable on short screens or
            // at large font scales; the 16 dp padding comes after the scroll, so it sits inside
            // the scrolled content.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Spacer(
                    modifier = Modifier.height(8.dp)
                )
                // Both paragraphs use 17 sp and differ only in weight: SemiBold marks this main
                // notice against the Normal-weight follow-up.
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                fontSize = 17.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        ) {
                            append(stringResource(R.string.only_org_admin_can_delete))
                        }
                    }
                )
                Spacer(
                    modifier = Modifier.height(20.dp)
                )
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Normal
                            )
                        ) {
                            append(stringResource(R.string.contact_admin_to_delete))
                        }
                    }
                )
                // This 61 dp gap sets the footer apart from the paragraphs, compared with 8 dp
                // above the first paragraph and 20 dp between the two.
                Spacer(
                    modifier = Modifier.height(61.dp)
                )
                // The help footer, its text in the theme accent.
                TintedGraphic(
                    textColor = SpruceColorProvider.colors.primary
                )
            }
        }
    }

}
