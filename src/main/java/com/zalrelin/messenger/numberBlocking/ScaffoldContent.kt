/*
 * Builds the top app bar for the blocked-endpoint screen of one endpoint type. invoke passes
 * SpruceTopAppBar a bold title chosen by type, a plain Modifier,
 * BlockedNumbersSingletons.bodyLambda, and an actions slot holding a plus icon button. The button
 * calls onAddClick. LazyColumnContent takes a callback of the same shape for its own add button.
 */
package com.zalrelin.messenger.numberBlocking

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import app.theme.SpruceColorProvider
import app.theme.SpruceTopAppBar

/**
 * Like LazyColumnContent, this class is a composable function value, here taking no parameters, so
 * it can be handed over as a slot lambda.
 */
internal class ScaffoldContent(
    private val type: BlockedInboundEndpointType,
    private val onAddClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SpruceTopAppBar(
            {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // The title follows type. Since the when is an expression it must cover every
                    // constant, and UNKNOWN__ resolves R.string.empty.
                    val stringRes = when (type) {
                        BlockedInboundEndpointType.PHONE -> R.string.blocked_numbers
                        BlockedInboundEndpointType.FAX -> R.string.blocked_fax_numbers
                        BlockedInboundEndpointType.EMAIL -> R.string.blocked_email_addresses
                        BlockedInboundEndpointType.UNKNOWN__ -> R.string.empty
                    }
                    // The color is read from SpruceColorProvider.colors during composition, so it
                    // follows whatever palette that provider supplies.
                    Text(
                        stringResource(stringRes),
                        color = SpruceColorProvider.colors.textPrimary,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            },
            Modifier,
            BlockedNumbersSingletons.bodyLambda,
            {
                IconButton(onClick = onAddClick) {
                    // The icon's content description reuses the add strings shown on
                    // LazyColumnContent's button, so accessibility services announce the same
                    // action. For UNKNOWN__ the description is R.string.empty.
                    val stringRes = when (type) {
                        BlockedInboundEndpointType.PHONE -> R.string.add_blocked_phone_number
                        BlockedInboundEndpointType.FAX -> R.string.add_blocked_fax_number
                        BlockedInboundEndpointType.EMAIL -> R.string.add_blocked_email
                        BlockedInboundEndpointType.UNKNOWN__ -> R.string.empty
                    }
                    Icon(
                        painter = painterResource(R.drawable.ic_plus),
                        contentDescription = stringResource(stringRes),
                    )
                }
            },
        )
    }
}
