/*
 * Shared Compose pieces for screens: a dark-mode settings screen, two back buttons and a modal
 * progress spinner. The settings screen wraps its radio list in the app theme and a scaffold whose
 * top bar holds the first back button. That button sends a back press to the nearest
 * OnBackPressedDispatcher through the private helpers at the end, so the press reaches any
 * registered BackHandler or the activity's default. The second back button calls a
 * ComposeNavigator directly. The settings screen keeps no choice of its own: the caller passes the
 * selected preference and applies each change it reports.
 */
package com.zalrelin.messenger.ui.compose

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.domain.apollo.type.DarkModePreference
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import app.theme.SpruceTheme as spruceTheme

/**
 * Turns a possibly null dispatcher owner into a click action; the owner is looked up during
 * composition, but the press is sent only when the action runs.
 */
private val backPressHandler: (OnBackPressedDispatcherOwner?) -> () -> Unit = { createBackPressAction(it) }

@Composable
fun DarkModePrefScreen(selectedDarkMode: DarkModePreference, darkMode: Boolean, onDarkModeChange: (DarkModePreference) -> Unit) {
    // Remembered so the scaffold keeps its state across recompositions of this screen.
    val scaffoldState = rememberScaffoldState()
    spruceTheme {
        scaffoldWithInsets(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(
                    title = { Text("Dark mode") },
                    navigationIcon = {
                        NavBackIcon()
                    }
                )
            }
        ) {
            DarkModePrefContent(darkMode, onDarkModeChange, selectedDarkMode)
        }
    }
}

/**
 * The three dark-mode choices (on, off, follow the system) as a list of radio rows; tapping a row
 * reports its choice. darkMode tells whether the screen is drawn dark now, for the text colour.
 */
@Composable
fun DarkModePrefContent(darkMode: Boolean, onDarkModeChange: (DarkModePreference) -> Unit, selectedDarkMode: DarkModePreference) {
    // The colour comes from the darkMode flag, not from the theme; for example, darkMode = true
    // gives white labels.
    val textColor = if (darkMode) Color.White else Color.Black
    Column(Modifier.fillMaxWidth()) {
        // The order of this list fixes the order of the rows on screen: on, off, then system.
        listOf(
            DarkModePreference.ON to R.string.dark_mode_on,
            DarkModePreference.OFF to R.string.dark_mode_off,
            DarkModePreference.SYSTEM to R.string.system,
        ).forEach { (preference, label) ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .selectable(selected = preference == selectedDarkMode, onClick = { onDarkModeChange(preference) })
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick is null so the radio button takes no clicks of its own; the row's
                // selectable handles every tap, so tapping either the circle or the label reports
                // the same preference.
                RadioButton(selected = preference == selectedDarkMode, onClick = null)
                Text(stringResource(label), color = textColor, modifier = Modifier.padding(start = 16.dp))
            }
        }
    }
}

@Composable
fun NavBackIcon(imageVector: ImageVector? = null, painter: Painter? = null, onClick: (() -> Unit)? = null) {
    // Keeps the latest onClick across recompositions without rebuilding the handler setup.
    val currentOnBackClick by rememberUpdatedState(onClick)
    // With no onClick, no BackHandler is added, and the dispatched press goes to whatever other
    // callbacks exist or to the activity.
    currentOnBackClick?.let {
        BackHandler(enabled = true, onBack = it)
    }
    // The button always dispatches a back press; a given onClick is reached through the BackHandler above.
    val onBackPressedDispatcher = backPressHandler(LocalOnBackPressedDispatcherOwner.current)
    val onClickLambda = @Composable {
        // A painter wins over an imageVector; with neither given, the default back arrow is shown.
        if (painter != null) {
            Icon(painter, "Back", Modifier.padding(start = 8.dp))
        } else {
            Icon(imageVector ?: Icons.Filled.ArrowBack, "Back", Modifier.padding(start = 8.dp))
        }
    }
    IconButton(onClick = onBackPressedDispatcher, content = onClickLambda)
}

@Composable
fun NavBackIcon(composeNavigator: ComposeNavigator, onClick: () -> Unit = remember(composeNavigator) {{
    composeNavigator.sendNavigateBack()
}}) {
    IconButton(onClick = onClick) {
        Icon(Icons.Default.ArrowBack, "Back")
    }
}

@Composable
fun ShowProgressDialog(onDismiss:
                       () -> Unit
                       ) {
    // A dismiss request only calls onDismiss; the dialog stays up until the caller stops composing
    // it.
    Dialog(onDismissRequest = onDismiss) {
        CircularProgressIndicator()
    }
}

private fun createBackPressAction(owner: OnBackPressedDispatcherOwner?): () -> Unit {
    return { dispatchOnBackPressed(owner) }
}

private fun dispatchOnBackPressed(owner: OnBackPressedDispatcherOwner?) {
    // With no owner in the composition, the click does nothing.
    if (owner != null) {
        owner.onBackPressedDispatcher?.onBackPressed()
    }
}
