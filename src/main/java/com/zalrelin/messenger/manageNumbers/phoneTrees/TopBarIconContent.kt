/*
 * Supplies the top bar's back-arrow icon, wrapped in h with onNavigateUp as its click handler and
 * "Go back" as the icon's content description.
 */
package com.zalrelin.messenger.manageNumbers.phoneTrees

import androidx.compose.material.Icon
import androidx.compose.material.h
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

internal class TopBarIconContent(
    private val onNavigateUp: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        h(onClick = onNavigateUp) {
            Icon(Icons.Default.ArrowBack, "Go back")
        }
    }

}
