/*
 * Holds shared composable lambdas for the outbound endpoint selection sheet: a search icon built
 * from drawable and string resources, and a minimize icon. Because they are vals on an object,
 * every use of them receives the same lambda instances.
 */
package app.call.keypad

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R

/** Composable lambda singletons extracted from [OutboundEndpointSelectionSheet]. */
internal object OutboundEndpointSheetComposables {

    val searchIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_search_new),
            contentDescription = stringResource(R.string.search),
        )
    }

    /**
     * Uses a fixed, untranslated content description, unlike searchIcon, which reads its label
     * from string resources.
     */
    val minimizeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = l0.a_2.a(k0.a_2.a_3.a),
            contentDescription = "minimize",
            modifier = androidx.compose.foundation.layout.h2_2.n(Modifier, 16.dp),
        )
    }
}
