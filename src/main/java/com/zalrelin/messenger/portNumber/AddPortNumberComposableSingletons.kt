/*
 * Keeps composable lambdas as fixed values on a singleton object, so every call site that uses
 * them gets the same lambda instance instead of building a new one.
 */
package com.zalrelin.messenger.portNumber

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon

object AddPortNumberComposableSingletons {
    private val phoneNumberTypeContent: @Composable () -> Unit = {
        AddPortNumberContent(NumberType.PHONE, null) {}
    }

    val navBackIcon: @Composable () -> Unit = {
        NavBackIcon()
    }

    val transferNumberLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.transfer_number_label))
    }
}
