/*
 * Supplies ready-made composable content slots for the numbers-to-port screen: an OK label, a back
 * icon, an overflow icon, and edit and delete labels. A preview renders NumbersToPortScreenMain
 * with a fixed, non-loading state and no-op callbacks. Every label is read from string resources
 * when composed, so it follows the current locale.
 */
package com.zalrelin.messenger.portNumber

import app.theme.SpruceColorProvider
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon

/**
 * Composable lambdas used by NumbersToPortScreen, kept as single instances so they are not
 * recreated on every recomposition.
 */
internal object NumbersToPortComposables {

    // Preview of the numbers-to-port screen with two sample phone numbers.
    val previewContent: @Composable () -> Unit = {

        val previewNumber1 = ViewModel.PortNumber(
            number = "+15555550123",
            id = "1",
            type = NumberType.PHONE,
            label = "Home"
        )

        val previewNumber2 = ViewModel.PortNumber(
            number = "+15555550123",
            id = "2",
            type = NumberType.PHONE,
            label = "Work"
        )

        val previewScreenState = ViewModel.ScreenState(
            loading = false,
            portNumbers = listOf(previewNumber1, previewNumber2),
            error = null,
        )

        NumbersToPortScreenMain(
            numberType = NumberType.PHONE,
            screenState = previewScreenState,
            onEdit = {},
            onRemove = {},
            onClick = {},
            onSubmit = {}
        )
    }

    /**
     * The RowScope receiver lets this lambda go straight into any slot typed as row content, such
     * as a button body.
     */
    val okButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.ok))
    }

    /**
     * Draws NavBackIcon with its default arguments; no back action is passed from here.
     */
    val bodyContent: @Composable () -> Unit = {
        NavBackIcon()
    }

    /**
     * Both the tint and the accessibility description are looked up at composition, so they follow
     * theme and locale changes.
     */
    val moreIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = stringResource(R.string.more),
            tint = SpruceColorProvider.colors.iconTint
        )
    }

    /**
     * Row-scoped like the OK label, so it fits the same kind of slot.
     */
    val editItemContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.edit))
    }

    /**
     * Text only; the delete action itself must be supplied by the caller.
     */
    val deleteItemContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.delete))
    }
}
