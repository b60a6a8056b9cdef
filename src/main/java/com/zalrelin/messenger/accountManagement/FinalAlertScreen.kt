/*
 * Pairs a serializable singleton with a composable of the same name that shows a centered card,
 * first in progress and then in success, before calling onNext. On first composition, one effect
 * registers a back-press callback on the hosting activity's dispatcher. A second effect drives the
 * timed sequence: after 250 ms the flags switch to success, and after another 1000 ms onNext runs.
 * Both flags go down to FinalAlterScreenMain, which wraps the content in the inset-aware scaffold.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.theme.SpruceColorProvider
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.theme.SpruceTheme as appTheme
import app.theme.ScaffoldWithInsets as scaffoldWithInsets

@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.FinalAlertScreen")
object FinalAlertScreen

@Composable
internal fun FinalAlertScreen(onNext: () -> Unit) {
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    val context: Context = androidx.compose.ui.platform.LocalContext.current
    // If the context is not a ComponentActivity, this is null and no back-press callback is
    // registered.
    val activity: ComponentActivity? = context as? ComponentActivity
    val owner: LifecycleOwner = androidx.lifecycle.compose.LocalLifecycleOwner.current
    val scope: CoroutineScope = androidx.compose.runtime.rememberCoroutineScope()

    // The flags are saveable, so they survive recreation. The LaunchedEffect keyed on Unit still
    // reruns then, so onNext fires again about 1250 ms after the new composition.
    var inProgress by rememberSaveable {
        mutableStateOf(true)
    }

    var success by rememberSaveable {
        mutableStateOf(false)
    }

    // Neither effect restarts when onNext changes, so the delayed call reads the latest lambda
    // through this state instead of the one captured at first launch.
    val currentOnNext by androidx.compose.runtime.rememberUpdatedState(newValue = onNext)

    androidx.compose.runtime.LaunchedEffect(Unit) {
        // Each run of the effect creates a new, empty reference and hands it to the callback.
        val job = AtomicReference<Job?>(null)
        // Tying the callback to the lifecycle owner makes the dispatcher remove it when that owner
        // is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(owner, DeletionBackPressCallback(job, scope, scaffoldState))
    }
    androidx.compose.runtime.LaunchedEffect(Unit) {
        // The total delay before navigation is 250 + 1000 = 1250 ms from the first composition.
        kotlinx.coroutines.delay(250L)
        inProgress = false
        success = true
        kotlinx.coroutines.delay(1000L)
        currentOnNext.invoke()
    }
    appTheme(false) {
        FinalAlterScreenMain(scaffoldState = scaffoldState,inProgress = inProgress, success = success)
    }
}

@Composable
private fun FinalAlterScreenMain(scaffoldState: ScaffoldState, inProgress: Boolean, success: Boolean) {
    // The scaffold's inset padding is applied before the background, so the background covers only
    // the area inside the insets.
    scaffoldWithInsets(modifier = Modifier, scaffoldState = scaffoldState) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .background(SpruceColorProvider.colors.background)
                .fillMaxHeight()
                .fillMaxWidth()
        ) {
            // The card takes its full width minus 20 dp on each side and only the height its
            // content needs.
            Surface(
                color = MaterialTheme.colors.background,
                modifier = Modifier
                    .padding(20.dp)
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = MaterialTheme.shapes.medium,
                content = { FinalAlterScreenContent(inProgress, success)() }
            )
        }
    }
}
