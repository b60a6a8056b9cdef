/*
 * Holds composable lambdas for the transfer type sheet, including a close icon drawn from a
 * drawable resource.
 */
package app.call.keypad

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R

/** Composable lambda singletons extracted from [TransferTypeSheet]. */
internal object TransferTypeSheetComposables {

    private val transferTypeContent: @Composable () -> Unit = {
        TransferTypeSheet(
            dismiss = {},
            transferTypeChange = {}
        )
    }

    /**
     * The content description is the fixed, untranslated word "close" rather than a string
     * resource, and the single val means every use of this icon gets the same lambda instance.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_sheet_close),
            contentDescription = "close",
            modifier = androidx.compose.foundation.layout.h2_2.n(Modifier, 16.dp),
        )
    }
}
