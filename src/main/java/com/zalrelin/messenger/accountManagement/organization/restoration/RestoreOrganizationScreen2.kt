/*
 * Shows a confirmation screen after an organization is restored, with the organization's name and
 * a log-in button. RestoreOrganizationScreen2 gets the hosting activity and a restart action, and
 * registers RestoreBackPressCallback with them. It passes the same finish-then-restart sequence to
 * the private layout as the button's click handler, so back and the button end the same way. The
 * layout keeps only its scaffold and scroll state.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.ifNeedHelpOrHaveQuestions
import com.zalrelin.messenger.accountManagement.PrimaryButton as nextButton
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import app.theme.SpruceTheme as spruceTheme

@Composable
fun RestoreOrganizationScreen2(
    composeNavigator: ComposeNavigator,
    name: String,
) {
    val context = LocalContext.current
    // The safe cast gives null when the context is not a ComponentActivity. In that case no back
    // callback is added, and the button only launches the restart intent.
    val activity = LocalContext.current as? ComponentActivity
    val lifecycleOwner = LocalLifecycleOwner.current
    // remember keeps one lambda across recompositions, so it holds the context captured on the
    // first composition.
    val restartApp: () -> Unit = remember {
        { context.startActivity(ScreenIntents.restartAppIntent(context)) }
    }

    // Back press finishes the activity and restarts the app
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once per entry into composition, so the callback is added
        // once. Tying it to lifecycleOwner makes the dispatcher drop it when that owner is
        // destroyed.
        if (activity != null) {
            val backCallback = RestoreBackPressCallback(activity, restartApp)
            activity.onBackPressedDispatcher?.addCallback(lifecycleOwner, backCallback)
        }
    }

    spruceTheme {
        // The click handler finishes the activity before starting the restart intent, the same
        // order as the back callback.
        RestoreOrganizationScreen2Main(
            name = name,
            onClick = {
                activity?.finish()
                restartApp()
            },
        )
    }
}

@Composable
private fun RestoreOrganizationScreen2Main(
    name: String,
    onClick: () -> Unit,
) {
    val state = rememberScaffoldState()
    // The scaffold supplies systemPadding, which the Box applies so the content stays clear of the
    // system bars.
    scaffoldWithInsets(
        modifier = Modifier,
        scaffoldState = state,
    ) { systemPadding ->
        Box(
            modifier = Modifier.padding(systemPadding),
        ) {
            // Because padding comes after verticalScroll, the 16.dp inset lies inside the
            // scrolling area. Content taller than the screen scrolls instead of being clipped.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .verticalScroll(
                        state = rememberScrollState(),
                    )
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(42.dp))

                Image(
                    painter = painterResource(R.drawable.ic_spruce_account_creation),
                    contentDescription = null,
                    modifier = Modifier.height(28.dp),
                )

                Spacer(modifier = Modifier.height(63.dp))

                // name is the format argument of organization_restored, so the heading shows the
                // restored organization's name.
                Text(
                    text = stringResource(R.string.organization_restored, name),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(27.dp))

                Text(
                    text = stringResource(R.string.organization_restored_explanation_1),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                )

                Spacer(modifier = Modifier.height(27.dp))

                // The button is always enabled, so the user can leave the screen at once.
                nextButton(
                    enabled = true,
                    text = stringResource(R.string.log_in),
                    onClick = onClick,
                )

                Spacer(modifier = Modifier.height(27.dp))

                ifNeedHelpOrHaveQuestions()

                Spacer(modifier = Modifier.height(27.dp))
            }
        }
    }
}
