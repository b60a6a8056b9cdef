/*
 * Holds composable lambdas that are created once and shared by callers: a rating dialog body built
 * with empty data, labels for cancel and submit buttons, and a placeholder for an optional
 * comment. Each label reads its text from string resources when composed, so it follows the
 * current locale.
 */
package com.zalrelin.messenger.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.RateResourceType

object RateResourceSingletons {
    // Rating dialog with empty data, filling the available space.
    private val rateDialogContent: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize()) {
            RateResourceDialogue.Dialog(
                RateResourceDialogue.RateResourceData(
                    "",
                    "",
                    RateResourceType.TRANSCRIPTION,
                ),
                true,
                3,
                {},
            )
        }
    }

    /**
     * The RowScope receiver matches the content slot of Material buttons, so this can be passed
     * straight in as a button's content.
     */
    val cancelButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    val submitButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.submit))
    }

    val optionalCommentPlaceholder: @Composable () -> Unit = {
        Text(stringResource(R.string.optional_comment))
    }
}
