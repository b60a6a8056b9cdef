/*
 * Renders the numbers-to-ring screen. RalriRoListScreen collects the view model's screen state and
 * passes it, with view model method references, to RalriRoListContent, which draws everything
 * inside a scaffold. While loading with no error, only a centered loading text appears. Otherwise
 * RalriRoListUI draws the list, with a header (an optional manage-number prompt, a description and
 * the add-number sheet) and a footer linking to devices. A progress bar overlays the top whenever
 * isLoading is set, and saves, error acknowledgements and snackbar clears all go back to the view
 * model.
 */
package app.ralriRo

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ScaffoldWithInsets as SpruceScaffold
import app.theme.SpruceTheme
import app.theme.SpruceUriHandlerProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.EntityType
import com.zalrelin.messenger.domain.apollo.type.RalriRoEntryInput
import com.zalrelin.messenger.ralriRo.ui.AddNumberToRingUI as DetailBottomSheetAddNewRalriRo
import com.zalrelin.messenger.ralriRo.ui.RalriRoFooter as DevicesRalriRoLink
import com.zalrelin.messenger.ralriRo.ui.SavedNTRNoRalriRoBanner as ManagePhoneNumberPrompt
import com.zalrelin.messenger.ralriRo.ui.RalriRoListUI
import com.zalrelin.messenger.ralriRo.ui.RalriRoViewModel
import java.util.ArrayList

/**
 * The three lambdas given to RalriRoListUI are, in order, the header block above the list,
 * the footer block below it, and the error-shown callback.
 */
@Composable
private fun RalriRoListContent(
    viewState: RalriRoViewModel.RalriRoUiState,
    isEnabled: Boolean,
    entityTypes: ArrayList<EntityType>,
    ralriRoId: String,
    isTeammateEnabled: Boolean,
    onAddNumber: (RalriRoEntryInput, String, String?) -> Unit,
    onErrorShown: () -> Unit,
    onSnackbarShown: () -> Unit,
    onDismissPressed: () -> Unit,
    onOpenDevices: () -> Unit,
) {
    // Remembered across recompositions and passed to the add-number sheet, so the sheet works with
    // the same scaffold state as the scaffold drawn here.
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    // Read once per composition and captured by the prompt's click lambda below.
    val uriHandler = SpruceUriHandlerProvider.uriHandler

    SpruceScaffold(
        modifier = Modifier.fillMaxHeight().fillMaxWidth(),
        scaffoldState = scaffoldState,
    ) { contentPadding ->

        Box(modifier = Modifier.padding(contentPadding)) {
            // An error takes priority over loading: with an error and isLoading both set, the list
            // branch still runs, so RalriRoListUI gets the state that carries the error even while
            // a reload is in progress.
            if (viewState.error == null && viewState.isLoading) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = stringResource(R.string.loading))
                }
            } else {
                // The header is rebuilt on every recomposition, so the prompt appears or
                // disappears as soon as a new state changes the list.
                RalriRoListUI(
                    viewState,
                    {
                        // An entry whose ralriRo is null counts as not enabled, so the
                        // prompt also appears when personalNumbers is empty.
                        val hasEnabledRalriRo = viewState
                            .ralriRoList
                            .any { it.entryData?.enabled == true }

                        // Without any enabled entry, offer a link to manage the Spruce phone number
                        if (!hasEnabledRalriRo) {
                            ManagePhoneNumberPrompt(
                                {
                                    // The URL is resolved from resources at click time, not during
                                    // composition.
                                    val url = context.getString(R.string.manage_spruce_phone_number_url)
                                    uriHandler.openUri(url)
                                }
                            )
                        }

                        // The two 16dp spacers give equal gaps above and below the description.
                        Spacer(modifier = Modifier.height(16.dp))

                        Text(
                            text = stringResource(id = R.string.numbers_to_ring_description_2),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            style = SpruceTextStyleProvider.textStyle.labelLarge.copy(
                                color = SpruceColorProvider.colors.textSecondary,
                            )
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        // Together with the divider after the sheet, this frames the add-number
                        // row above and below.
                        Divider()

                        // isEnabled, entityTypes, ralriRoId and isTeammateEnabled pass
                        // through unchanged to the add-number sheet, which is the only place in
                        // this screen that uses them.
                        DetailBottomSheetAddNewRalriRo(
                            stringResource(id = R.string.add_number_to_ring),
                            scaffoldState,
                            viewState,
                            isEnabled,
                            entityTypes,
                            ralriRoId,
                            isTeammateEnabled,
                            onSnackbarShown,
                            onAddNumber,
                            onDismissPressed
                        )

                        Divider()
                    },
                    {
                        // The footer gets 16dp above the devices link and 12dp below it.
                        Spacer(modifier = Modifier.height(16.dp))

                        DevicesRalriRoLink(onOpenDevices)

                        Spacer(modifier = Modifier.height(12.dp))
                    },
                    { onErrorShown() }
                )
            }

            // Checked separately from the branch above, so the bar draws in both branches. It is
            // placed last in the Box so it sits on top of the loading text or the list, pinned to
            // the top edge.
            if (viewState.isLoading) {
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                )
            }
        }
    }
}

/**
 * Entry point that connects the view model to the stateless content composable.
 */
@Composable
fun RalriRoListScreen(
    ralriRoViewModel: RalriRoViewModel,
    isEnabled: Boolean,
    entityTypes: ArrayList<EntityType>,
    ralriRoId: String,
    isTeammateEnabled: Boolean,
    openDevicesRalriRo: () -> Unit,
) {
    SpruceTheme {
        // Each new value emitted by screenState triggers recomposition with the latest state.
        val screenState by ralriRoViewModel.screenState.collectAsState()

        // The dismiss callback is passed as an empty lambda, so a dismiss from the add-number
        // sheet triggers nothing at this level. Saves go straight to saveEntry with the sheet's
        // three arguments.
        RalriRoListContent(
            screenState,
            isEnabled,
            entityTypes,
            ralriRoId,
            isTeammateEnabled,
            ralriRoViewModel::saveEntry,
            ralriRoViewModel::errorShown,
            ralriRoViewModel::clearSnackbar,
            {},
            openDevicesRalriRo
        )
    }
}
