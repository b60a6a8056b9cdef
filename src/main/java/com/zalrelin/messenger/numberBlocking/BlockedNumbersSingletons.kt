/*
 * Keeps Compose content lambdas as single shared instances: a back navigation icon, two
 * fixed-height spacers, and an unblock button label that uses Locale.ROOT, so the uppercased text
 * does not change with the device locale.
 */
package com.zalrelin.messenger.numberBlocking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon
import java.util.Locale

internal object BlockedNumbersSingletons {
    /**
     * Stored once in the object, so each caller gets the same lambda instance.
     */
    val bodyLambda: @Composable () -> Unit = {
        NavBackIcon()
    }

    /**
     * Its LazyItemScope receiver means it runs as a lazy list item.
     */
    val firstItemSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    /**
     * This gap is twice the first spacer's.
     */
    val secondItemSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(32.dp))
    }

    // Content of the unblock text button.
    val unblockButtonLambda: @Composable RowScope.() -> Unit = {
        val unblockText = stringResource(R.string.unblock).uppercase(Locale.ROOT)
        Text(unblockText)
    }
}
