/*
 * Composable content that picks a transfer-request string resource from the number type and shows
 * it as a bold 20sp line in the primary text colour. The line sits in a full-width column passed
 * to MessengerTheme, together with an info icon.
 */
package com.zalrelin.messenger.portNumber

import app.theme.SpruceColorProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import app.theme.SpruceTopAppBar as MessengerTheme

class TransferRequestContent(private val numberType: NumberType): @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // Because this when is used as an expression, it must cover every NumberType value, so a
        // new value breaks compilation until it gets a branch.
        val transferMessageResource = when (numberType) {
            NumberType.PHONE -> R.string.number_transfer_request
            NumberType.FAX -> R.string.fax_transfer_request
        }

        // The arguments are positional: the column is the first content slot, then a plain
        // Modifier, then an info icon with a null content description, which screen readers skip.
        MessengerTheme(
            {
                Column(
                    modifier = Modifier.Companion.fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(
                            id = transferMessageResource
                        ),
                        color = SpruceColorProvider.colors.textPrimary,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Companion.Bold
                    )
                }
            },
            Modifier,
            { Icon(Icons.Default.Info, contentDescription = null) }
        )
    }
}
