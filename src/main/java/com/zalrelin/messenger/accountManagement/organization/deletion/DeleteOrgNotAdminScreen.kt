/*
 * Shows the screen for users who cannot delete an organization. Inside the theme and a scaffold
 * whose top bar is DeleteOrgNotAdminContent, a scrolling column shows a bold statement, a plain
 * explanation and the help footer. The navigator is only passed on to the top bar. The body keeps
 * no state apart from its scroll position.
 */
package com.zalrelin.messenger.accountManagement.organization.deletion

import app.theme.SpruceColorProvider
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.accountManagement.ifNeedHelpOrHaveQuestions as TintedGraphic
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import app.theme.SpruceTheme as spruceTheme

@Composable
fun DeleteOrgNotAdminScreen(composeNavigator: ComposeNavigator) {
    spruceTheme {
        // Passing the bare Modifier gives the scaffold no size or padding of its own from this
        // call.
        scaffoldWithInsets(
            modifier = Modifier,
            topBar = { DeleteOrgNotAdminContent(composeNavigator)() },
            // Screen body placed inside the scaffold's content padding
            content = { contentPadding ->
                Box(
                    modifier = Modifier.padding(contentPadding)
                ) {
                    // Padding comes last in the chain, so the 16dp inset lies inside the scrolling
                    // area and adds to the scaffold padding that the Box applies.
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState())
                            .fillMaxHeight()
                            .fillMaxWidth()
                            .padding(16.dp)
                    ) {
                        // This 8dp gap sits on top of the 16dp column padding, so the heading
                        // starts 24dp below the content edge.
                        Spacer(modifier = Modifier.height(8.dp))
                        // Both text blocks use 17sp; only the weight separates the SemiBold
                        // heading from the Normal body below.
                        Text(
                            text = buildAnnotatedString {
                                withStyle(SpanStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold)) {
                                    // stringResource is read inside the builder lambda, which runs
                                    // during composition, so the text follows configuration
                                    // changes such as locale.
                                    append(stringResource(R.string.only_org_admin_can_delete))
                                }
                            }
                        )
                        Spacer(modifier = Modifier.height(20.dp))
                        Text(
                            text = buildAnnotatedString {
                                withStyle(SpanStyle(fontSize = 17.sp, fontWeight = FontWeight.Normal)) {
                                    append(stringResource(R.string.contact_admin_to_delete))
                                }
                            }
                        )
                        // The widest gap, 61dp, separates the explanation from the help footer.
                        Spacer(modifier = Modifier.height(61.dp))
                        // The help footer, its text in the theme accent.
                        TintedGraphic(textColor = SpruceColorProvider.colors.primary)
                    }
                }
            },
        )
    }
}
