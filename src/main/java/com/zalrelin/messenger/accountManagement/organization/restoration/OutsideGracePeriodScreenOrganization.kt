/*
 * Shows the final screen for a permanently deleted organization, where both back navigation and
 * the one button close the current activity and start the app again. The public composable reads
 * the activity and lifecycle owner from the composition, builds the restart action, registers a
 * BackPressHandler and passes plain values plus a click callback to the private layout. The layout
 * turns the request time into a date string and fills a scrolling column with a logo, a heading,
 * three explanation paragraphs, the button and the shared help footer.
 */
package com.zalrelin.messenger.accountManagement.organization.restoration

import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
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
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.ifNeedHelpOrHaveQuestions as AccountFooter
import com.zalrelin.messenger.accountManagement.PrimaryButton
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.utils.DateFormatter
import com.zalrelin.messenger.utils.IntentFactory.restartAppIntent as restartIntent

import app.theme.ScaffoldWithInsets as AppScaffold
import app.theme.SpruceTheme as AppTheme

@Composable
fun OutsideGracePeriodScreenOrganization(
    composeNavigator: ComposeNavigator,
    outsideOfGracePeriodInDays: Double,
    name: String,
    requestedBy: String,
) {
    val context = LocalContext.current
    // A context that is not a ComponentActivity gives null here; then no back handler is
    // registered, and the button only starts the restart intent without finishing anything.
    val activity = LocalContext.current as? ComponentActivity
    val lifecycleOwner = LocalLifecycleOwner.current

    // Remembered so the same lambda instance survives recomposition; it captures the context read
    // on first composition.
    val restartApp: () -> Unit = remember {
        {
            context.startActivity(restartIntent(context))
        }
    }
    // Not remembered, so it is rebuilt on every recomposition; it runs the same two steps, in the
    // same order, as BackPressHandler.
    val finishAndRestart = {
        activity?.finish()
        restartApp()
    }
    // Back navigation leaves this screen by closing the activity and restarting the app.
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once while the screen stays in composition. Binding to the
        // lifecycle owner lets the dispatcher drop the callback when that lifecycle is destroyed,
        // and as the latest enabled callback it is called before ones added earlier.
        activity?.onBackPressedDispatcher?.addCallback(lifecycleOwner, BackPressHandler(activity, restartApp))
    }

    AppTheme {
        OutsideGracePeriodScreenOrganizationMain(
            organizationName = name,
            outsideOfGracePeriodInDays = outsideOfGracePeriodInDays,
            deletedOrganizationOwnerName = requestedBy,
            onClick = {
                finishAndRestart()
            },
        )
    }
}

/**
 * Holds no state beyond the scaffold state and the remembered date; every text comes from its
 * parameters or resources, and the button only forwards to onClick.
 */
@Composable
private fun OutsideGracePeriodScreenOrganizationMain(
    organizationName: String,
    outsideOfGracePeriodInDays: Double,
    deletedOrganizationOwnerName: String,
    onClick: () -> Unit,
) {
    val scaffoldState = rememberScaffoldState()

    // In the content lambda, toLong drops any fraction before formatting, so 86400.9 becomes
    // 86400; remember is keyed on the raw Double, so a change in the fraction alone still
    // recomputes the string.
    AppScaffold(
        modifier = Modifier,
        scaffoldState = scaffoldState,
        content = { paddingValues ->
            val formattedOutsideGracePeriodInDays by remember(outsideOfGracePeriodInDays) {
                // The route passes when the deletion was asked for (seconds since 1970): shown as its
                // date, recomputed only when it changes.
                mutableStateOf(DateFormatter.formatLongDate(outsideOfGracePeriodInDays.toLong()))
            }

            Box(modifier = Modifier.padding(paddingValues)) {
                // Padding comes after verticalScroll, so the 16 dp inset lies inside the scrolled
                // content and moves with it instead of staying fixed at the viewport edge.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(modifier = Modifier.height(42.dp))

                    // A null content description marks the logo as decorative, so accessibility
                    // services skip it.
                    Image(
                        painter = painterResource(id = R.drawable.ic_spruce_account_creation),
                        contentDescription = null,
                        modifier = Modifier.height(28.dp),
                    )

                    Spacer(modifier = Modifier.height(63.dp))

                    Text(
                        text = stringResource(R.string.organization_is_permanently_deleted, organizationName),
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )

                    Spacer(modifier = Modifier.height(27.dp))

                    // Argument order must match the placeholders in this string: the request's
                    // date, owner name, organization name.
                    Text(
                        text = stringResource(
                            R.string.organization_deleted_on_request_explanation,
                            formattedOutsideGracePeriodInDays,
                            deletedOrganizationOwnerName,
                            organizationName,
                        ),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Normal,
                    )
                    Spacer(modifier = Modifier.height(27.dp))
                    Text(
                        text = stringResource(R.string.organization_deleted_explanation_2),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Normal,
                    )
                    Spacer(modifier = Modifier.height(27.dp))
                    Text(
                        text = stringResource(R.string.account_deleted_explanation_3),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Normal,
                    )

                    Spacer(modifier = Modifier.height(27.dp))

                    // Always enabled; pressing it has the same effect as back navigation in the
                    // caller above.
                    PrimaryButton(
                        enabled = true,
                        text = stringResource(R.string.create_new_account),
                        onClick = onClick,
                    )

                    Spacer(modifier = Modifier.height(27.dp))

                    // The shared help footer ends the column, followed by one more 27 dp gap
                    // before the column's bottom padding.
                    AccountFooter()

                    Spacer(modifier = Modifier.height(27.dp))
                }
            }
        },
    )
}
