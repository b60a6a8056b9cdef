/*
 * Stores the first deletion step's top-bar title as a composable lambda in an object, so the
 * scaffold receives the same lambda instance on every recomposition.
 */
package com.zalrelin.messenger.accountManagement.patient.deletion

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

internal object DeleteAccountScreen1Singletons {

    val title: @Composable () -> Unit = {
        Text(text = stringResource(R.string.delete_account))
    }
}
