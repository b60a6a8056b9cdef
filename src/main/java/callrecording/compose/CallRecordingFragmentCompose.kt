/*
 * Compose entry point that wraps the screen in the app theme and lays out a full-size scaffold
 * with inset handling. Its top bar and body are both empty, so the screen currently draws only the
 * themed background.
 */
package callrecording.compose

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import app.theme.SpruceTheme as spruceTheme

@Composable
fun CallRecordingFragmentScreen() {
    spruceTheme {
        CallRecordingFragmentContent()
    }
}

@Composable
private fun CallRecordingFragmentContent() {
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    // Fills the whole height and width available to the screen.
    val modifier = Modifier.fillMaxHeight().fillMaxWidth()

    scaffoldWithInsets(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = {},
    ) {}
}
