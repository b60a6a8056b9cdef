/*
 * Shows the screen for a patient whose account deletion is final, with the scheduled deletion
 * date, explanatory text, a button to create a new account and a help prompt. The public
 * composable reads the activity and lifecycle owner from the composition and registers a back
 * callback once. It then passes a single restart lambda down to the private layout composable. The
 * back press and the button take the same path: finish the current activity if there is one, then
 * start the intent returned by the restart helper. The date arrives as a Double and is truncated
 * to a Long before formatting.
 */
package com.zalrelin.messenger.accountManagement.patient.restoration

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.verticalScroll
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
import com.zalrelin.messenger.accountManagement.ifNeedHelpOrHaveQuestions
import com.zalrelin.messenger.accountManagement.PrimaryButton as nextButton
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.utils.DateFormatter
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import app.theme.SpruceTheme as spruceTheme

@Composable
fun OutsideGracePeriodScreenPatient(
    composeNavigator: ComposeNavigator,
    date: Double,
) {
    val context = LocalContext.current
    // Null when the composition's context is not a ComponentActivity; in that case no back
    // callback is registered, and the button skips finish but still restarts.
    val activity = LocalContext.current as? ComponentActivity
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so the same lambda instance is reused across recompositions; it captures the
    // context from the first composition.
    val restartAppAction = remember { { restartApp(context) } }

    // Keyed on Unit, so registration runs when the composable enters composition, not on every
    // recomposition. Passing the lifecycle owner makes the dispatcher honor the callback only
    // while that lifecycle is started and remove it once it is destroyed.
    LaunchedEffect(Unit) {
        activity?.apply {
            onBackPressedDispatcher.addCallback(
                lifecycleOwner,
                OutsideGracePeriodBackCallback(this, restartAppAction),
            )
        }
    }

    spruceTheme {
        OutsideGracePeriodScreenPatientMain(
            date = date,
        ) {
            // Same order as the back callback: the activity is finished before the restart intent
            // is started.
            activity?.finish()
            restartAppAction()
        }
    }
}

/**
 * Starts whatever intent the factory builds for this context; the activity launched and its flags
 * come from that factory.
 */
private fun restartApp(context: Context) {
    context.startActivity(ScreenIntents.restartAppIntent(context))
}

@Composable
private fun OutsideGracePeriodScreenPatientMain(
    date: Double,
    restartAppAction: () -> Unit,
) {
    val scaffoldState = rememberScaffoldState()

    scaffoldWithInsets(
        modifier = Modifier,
        scaffoldState = scaffoldState,
    ) {
        // Applies the scaffold's inner padding so the content does not sit under the scaffold's
        // bars.
        Box(
            modifier = Modifier.padding(it),
            contentAlignment = Alignment.TopCenter,
        ) {
            // The 16dp padding and the bottom navigation-bar inset come after verticalScroll, so
            // they scroll with the content instead of staying fixed at the viewport edge.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
                    .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(42.dp))
                Image(
                    painter = painterResource(R.drawable.ic_spruce_account_creation),
                    contentDescription = null,
                    modifier = Modifier
                        .height(28.dp),
                )
                Spacer(modifier = Modifier.height(63.dp))
                Text(
                    text = stringResource(R.string.your_account_is_permanently_deleted),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(27.dp))
                // toLong drops any fraction, so 5.9 becomes 5. remember(date) reformats only when
                // the date argument changes, and the state is never written afterwards.
                val scheduledDeletionDate by remember(date) { mutableStateOf(DateFormatter.formatLongDate(date.toLong())) }
                Text(
                    text = stringResource(R.string.account_deleted_explanation_1, scheduledDeletionDate),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                )
                Spacer(modifier = Modifier.height(27.dp))
                Text(
                    text = stringResource(R.string.account_deleted_explanation_2),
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
                // enabled is fixed to true, so the button can always be pressed; it runs the same
                // finish-then-restart lambda as the back press.
                nextButton(
                    enabled = true,
                    text = stringResource(R.string.create_new_account),
                    onClick = restartAppAction,
                )
                Spacer(modifier = Modifier.height(27.dp))
                ifNeedHelpOrHaveQuestions()
                Spacer(modifier = Modifier.height(27.dp))
            }
        }
    }
}
