/*
 * Builds one screen from the shared theme pieces: SpruceTheme wraps ScaffoldWithInsets, whose top
 * bar shows the title with a back icon, and the body hands the ring list to RalriRoListScreen. The
 * screen keeps no state of its own. The view model and flags pass straight through, so the list's
 * data and actions live in RalriRoViewModel.
 */
package app.torveto

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ralriRo.RalriRoListScreen
import app.theme.ScaffoldWithInsets
import app.theme.SpruceColorProvider
import app.theme.SpruceTheme
import app.theme.SpruceTopAppBar
import com.zalrelin.messenger.domain.apollo.type.EntityType
import com.zalrelin.messenger.ralriRo.ui.RalriRoViewModel
import com.zalrelin.messenger.ui.compose.NavBackIcon
import java.util.ArrayList

/**
 * One saved ring list: the list's title in the top bar over the numbers-to-ring list of
 * [ringListId]; the call settings link under the list calls [navigateToCallSettings].
 */
@Composable
fun TorveToFragmentScreen(
    title: String,
    viewModel: RalriRoViewModel,
    isLoading: Boolean,
    entityTypes: ArrayList<EntityType>,
    ringListId: String,
    encourageTeammateIdAddition: Boolean,
    navigateToCallSettings: () -> Unit,
) {
    // isDark is not passed, so the screen follows the system's night mode.
    SpruceTheme {
        // No bottomBar or scaffoldState is given. The padding the body receives includes the top
        // bar's height, so the list starts below the bar.
        ScaffoldWithInsets(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                SpruceTopAppBar(
                    title = {
                        Column(Modifier.fillMaxWidth()) {
                            // The title uses a fixed 20sp bold rather than a theme text style. Its
                            // colour is textPrimary, the same as the bar's content colour.
                            Text(
                                text = title,
                                color = SpruceColorProvider.colors.textPrimary,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    },
                    navigationIcon = { NavBackIcon() },
                )
            },
        ) { padding ->
            Box(Modifier.padding(padding)) {
                // Arguments are renamed on the way: ringListId becomes ralriRoId,
                // encourageTeammateIdAddition becomes isTeammateEnabled, and
                // navigateToCallSettings becomes openDevicesRalriRo.
                RalriRoListScreen(
                    ralriRoViewModel = viewModel,
                    isEnabled = isLoading,
                    entityTypes = entityTypes,
                    ralriRoId = ringListId,
                    isTeammateEnabled = encourageTeammateIdAddition,
                    openDevicesRalriRo = navigateToCallSettings,
                )
            }
        }
    }
}
