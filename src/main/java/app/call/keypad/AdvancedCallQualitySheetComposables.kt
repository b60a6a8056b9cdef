/*
 * Holds prebuilt composable lambdas for a call-quality sheet: a close icon, a rate-call label for
 * a row, and two private lambdas that render fixed sample states. Because they are vals on an
 * object, each lambda is created once and every caller gets the same instance.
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
import com.zalrelin.messenger.domain.apollo.type.SignalStrength

internal object AdvancedCallQualitySheetComposables {
    /**
     * The contentDescription is the literal "close" rather than a string resource, and the 16dp
     * padding widens the icon's bounds.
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
     * The RowScope receiver lets this be passed as a Row-based content slot, such as a button's
     * content.
     */
    val rateCallButtonLambda: @Composable RowScope.() -> Unit =
        {
            Text(stringResource(R.string.rate_call))
        }

    /**
     * Shows SignalStrengthSlider pinned to SignalStrength.GREAT.
     */
    private val signalStrengthLambda: @Composable () -> Unit =
        {
            SignalStrengthSlider(SignalStrength.GREAT)
        }

    /**
     * Shows Score at a fixed level of 4.
     */
    private val previewLambda: @Composable () -> Unit =
        {
            Score(level = 4)
        }
}
