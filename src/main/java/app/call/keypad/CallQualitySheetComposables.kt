/*
 * Holds two prebuilt composable lambdas for a call-quality sheet: a close icon and a rate-call
 * label. Being vals on an object, each is created once and shared by every caller.
 */
package app.call.keypad

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R

internal object CallQualitySheetComposables {
    /**
     * The 16dp padding enlarges the icon's bounds, and the description is the literal "close", not
     * a resource.
     */
    val closeIconLambda: @Composable () -> Unit =
        {
            Icon(
                painter = androidx.compose.ui.res.painterResource(R.drawable.ic_sheet_close),
                contentDescription = "close",
                modifier = Modifier.padding(16.dp)
            )
        }

    /**
     * The RowScope receiver fits a Row-based content slot such as a button.
     */
    val rateCallButtonLambda: @Composable RowScope.() -> Unit =
        {
            Text(stringResource(R.string.rate_call))
        }
}
