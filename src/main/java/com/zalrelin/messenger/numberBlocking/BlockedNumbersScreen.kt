/*
 * Shows the blocked inbound endpoints of one type (fax, email or phone) in a themed scaffold. The
 * screen holds no data of its own: the list, the loading flag and any snackbar text arrive in the
 * ui state, and adding, unblocking and clearing the message go back out through callbacks. The
 * empty state and the footer pick their wording by endpoint type, and any type other than fax or
 * email gets the phone wording.
 */
package com.zalrelin.messenger.numberBlocking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import com.zalrelin.messenger.numberBlocking.ViewModel.BlockedNumberData
import com.zalrelin.messenger.numberBlocking.ViewModel.BlockedNumbersUiState
import app.theme.ScaffoldWithInsets
import app.theme.SpruceButton
import app.theme.SpruceColorProvider
import app.theme.SpruceTextButton
import app.theme.SpruceTheme

/**
 * The blocked endpoints of one type: the top bar (ScaffoldContent) with its add icon, and the list
 * or its empty state (LazyColumnContent). A snackbar message in the state is shown once, then
 * cleared through [clearError].
 */
@Composable
fun blockedNumbersScreen(
    endpointType: BlockedInboundEndpointType,
    uiState: BlockedNumbersUiState,
    navigateToAddBlockedEndpoint: () -> Unit,
    clearError: () -> Unit,
) {
    val scaffoldState = rememberScaffoldState()
    val message = uiState.snackbarMessage
    // The effect is keyed on the message, so it restarts each time a different message arrives; a
    // null message starts it, but nothing is shown.
    LaunchedEffect(message) {
        if (message != null) {
            // showSnackbar suspends until the snackbar is dismissed or times out, so clearError
            // runs only after it is gone; if a new message replaces this one first, the effect is
            // cancelled and this clearError call is skipped.
            scaffoldState.snackbarHostState.showSnackbar(message)
            clearError()
        }
    }
    SpruceTheme {
        ScaffoldWithInsets(
            modifier = Modifier.fillMaxSize(),
            scaffoldState = scaffoldState,
            topBar = { ScaffoldContent(endpointType, navigateToAddBlockedEndpoint)() },
            content = { LazyColumnContent(uiState, endpointType, navigateToAddBlockedEndpoint)(it) },
        )
    }
}

/**
 * One blocked endpoint as shown, with the button that unblocks it.
 */
@Composable
internal fun blockedNumberItem(item: BlockedNumberData) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 8.dp, top = 4.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the text all the width the button leaves, so the unblock button stays at
        // the row's end and a long value wraps instead of pushing the button out.
        Text(
            text = item.formattedNumber,
            modifier = Modifier.weight(1f),
            color = SpruceColorProvider.colors.textPrimary,
            fontSize = 17.sp,
        )
        // item.unblock is passed straight as onClick, so each tap calls that item's own unblock.
        SpruceTextButton(onClick = item.unblock, content = BlockedNumbersSingletons.unblockButtonLambda)
    }
}

/**
 * What blocking this type of endpoint does, under the list.
 */
@Composable
internal fun blockedEndpointsFooter(type: BlockedInboundEndpointType) {
    Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
        BlockEndpointsHeader(type)
    }
}

/**
 * Shown once loading ends with nothing blocked: says so, and offers the add button.
 */
@Composable
internal fun showBlockedEndpointsEmpty(type: BlockedInboundEndpointType, onAddClick: () -> Unit) {
    // Centred both ways in the full area, the message, the explanation and the add button sit as
    // one block in the middle of the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(
                when (type) {
                    BlockedInboundEndpointType.FAX -> R.string.no_blocked_fax_numbers
                    BlockedInboundEndpointType.EMAIL -> R.string.no_blocked_email_addresses
                    else -> R.string.no_blocked_phone_numbers
                }
            ),
            color = SpruceColorProvider.colors.textPrimary,
            fontSize = 17.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        BlockEndpointsHeader(type)
        Spacer(Modifier.height(24.dp))
        // The button spans the full width and is 48 dp tall; its label uses the same type choice
        // as the message above.
        SpruceButton(onAddClick, Modifier.fillMaxWidth().height(48.dp)) {
            Text(
                stringResource(
                    when (type) {
                        BlockedInboundEndpointType.FAX -> R.string.add_blocked_fax_number
                        BlockedInboundEndpointType.EMAIL -> R.string.add_blocked_email
                        else -> R.string.add_blocked_phone_number
                    }
                )
            )
        }
    }
}
