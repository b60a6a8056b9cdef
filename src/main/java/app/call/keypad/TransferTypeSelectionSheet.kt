/*
 * Shows a scrollable sheet where the user picks how to transfer a call. A header row holds a close
 * button wired to onDismiss and a bold title. Below it, two Item rows separated by a divider each
 * report one TransferType through onTransferType. The sheet keeps no state of its own and never
 * closes itself, so the caller decides what follows either callback.
 */
package app.call.keypad

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTheme

/**
 * onDismiss defaults to a no-op, so a caller that omits it gets a close button that does nothing
 * when tapped. onTransferType has no default and must always be supplied.
 */
@Composable
fun TransferTypeSelectionSheet(
    onDismiss: () -> Unit = {},
    onTransferType: (TransferType) -> Unit,
) {
    SpruceTheme {
        // verticalScroll lets the content scroll whenever the available height is smaller than the
        // header plus both option rows.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
        ) {
            // Header with dismiss button and title
            Row(
                modifier = Modifier
                    .heightIn(min = 0.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The fixed 56dp square gives the close button a steady touch area at the start of
                // the row, ahead of the title.
                IconButton(
                    onClick = { onDismiss() },
                    modifier = Modifier.size(56.dp),
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                    )
                }
                Text(
                    text = stringResource(R.string.transfer),
                    modifier = Modifier,
                    color = SpruceColorProvider.colors.textPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // The warm-transfer option reports TransferType.ASK_FIRST.
            Item(
                title = stringResource(R.string.warm_transfer),
                description = stringResource(R.string.warm_transfer_selection_description),
                onClick = { onTransferType(TransferType.ASK_FIRST) }
            )
            Divider()
            // The cold-transfer option reports TransferType.DIRECT.
            Item(
                title = stringResource(R.string.cold_transfer),
                description = stringResource(R.string.cold_transfer_selection_description),
                onClick = { onTransferType(TransferType.DIRECT) }
            )
        }
    }
}

/**
 * Draws one selectable option: a title above a smaller description, inset 16dp on each side, with
 * 16dp spacers above and below. Each option is therefore 32dp taller than its two lines of text.
 */
@Composable
private fun Item(
    title: String,
    description: String,
    onClick : () -> Unit,
) {
    // The click handler sits on the outer Row, so a tap anywhere in the option, padding and
    // spacers included, triggers onClick.
    Row(modifier = Modifier
        .clickable(onClick = onClick)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = title,
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                    color = SpruceColorProvider.colors.textPrimary
                ),
            )
            // The smaller style and secondary color set the description visually below its title.
            Text(
                text = description,
                style = SpruceTextStyleProvider.textStyle.bodySmall.copy(
                    color = SpruceColorProvider.colors.textSecondary
                ),
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
