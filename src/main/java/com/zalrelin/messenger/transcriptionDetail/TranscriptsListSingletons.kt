/*
 * Holds ready-made composable lambdas as fields of one object, so the transcripts list screen can
 * hand the same instances to its slots. The preview lambda renders TranscriptsListContent from a
 * fixed screen state of four sample items. The button and dialog lambdas each render one localized
 * string. The bar lambda combines the title lambda and the placeholder lambda.
 */
package com.zalrelin.messenger.transcriptionDetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.TranscriptionError
import com.zalrelin.messenger.ui.compose.NavBackIcon
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTopAppBar as spruceTopAppBar

// Stateless composable lambdas shared by the transcripts list screen
internal object TranscriptsListSingletons {
    /**
     * The four sample items are all CALL_RECORDING but differ in isTranscribed, error, isDeleted
     * and isEntitlementExpired. Items two to four share jobId "job2" under different fileIds. The
     * screen state has isAudioEntitled false and isAuthorized true. createdAt reads the clock
     * whenever this lambda runs, so each composition gets fresh timestamps. Both callbacks do
     * nothing.
     */
    val previewLambda: @Composable () -> Unit = @Composable {
        TranscriptsListContent(
            screenState = TranscriptsListViewModel.ScreenState(
                isAudioEntitled = false,
                audioItems = listOf(
                    TranscriptsListViewModel.AudioItem(
                        fileId = "1",
                        jobId = "job1",
                        title = "Inbound Call",
                        endTime = 6f,
                        createdAt = System.currentTimeMillis(),
                        audioType = TranscriptsListViewModel.AudioType.CALL_RECORDING,
                        isTranscribed = true,
                        error = TranscriptionError.NO_SPOKEN_AUDIO,
                        isDeleted = true,
                        isEntitlementExpired = true,
                        null
                    ),
                    TranscriptsListViewModel.AudioItem(
                        fileId = "2",
                        jobId = "job2",
                        title = "Transfer to (800) 555-0100",
                        endTime = 6f,
                        createdAt = System.currentTimeMillis(),
                        audioType = TranscriptsListViewModel.AudioType.CALL_RECORDING,
                        isTranscribed = true,
                        error = null,
                        isDeleted = false,
                        isEntitlementExpired = false,
                        null
                    ),
                    TranscriptsListViewModel.AudioItem(
                        fileId = "3",
                        jobId = "job2",
                        title = "Transfer to (800) 555-0100",
                        endTime = 6f,
                        createdAt = System.currentTimeMillis(),
                        audioType = TranscriptsListViewModel.AudioType.CALL_RECORDING,
                        isTranscribed = true,
                        error = null,
                        isDeleted = true,
                        isEntitlementExpired = true,
                        null
                    ),
                    TranscriptsListViewModel.AudioItem(
                        fileId = "4",
                        jobId = "job2",
                        title = "Transfer to (800) 555-0100",
                        endTime = 6f,
                        createdAt = System.currentTimeMillis(),
                        audioType = TranscriptsListViewModel.AudioType.CALL_RECORDING,
                        isTranscribed = false,
                        error = null,
                        isDeleted = true,
                        isEntitlementExpired = true,
                        null
                    )
                ),
                isAuthorized = true
            ),
            onClick = { _, _ -> },
            onRestore = { }
        )
    }

    /**
     * The RowScope receiver lets this lambda serve as a button's content slot, since Material
     * button content is typed RowScope.() -> Unit. The string is resolved at composition, so it
     * follows the current locale.
     */
    val cancelButtonLambda: @Composable RowScope.() -> Unit = @Composable {
        Text(text = stringResource(R.string.cancel))
    }

    /**
     * Shares the button-slot shape of the cancel lambda above, so either can fill a dialog's
     * confirm or dismiss slot.
     */
    val restoreButtonLambda: @Composable RowScope.() -> Unit = @Composable {
        Text(text = stringResource(R.string.restore))
    }

    /**
     * The headline style is copied with textPrimary as its color, so the theme's text color
     * replaces whatever color headlineMedium carries.
     */
    val restoreDialogTitleLambda: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(R.string.restore_transcript_dialogue_title),
            style = SpruceTextStyleProvider.textStyle.headlineMedium
                .copy(color = SpruceColorProvider.colors.textPrimary)
        )
    }

    /**
     * Uses the same copy-with-textPrimary approach as the title, but on the paragraph style
     * returned by p().
     */
    val restoreDialogTextLambda: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(R.string.restore_transcript_dialogue_text),
            style = SpruceTextStyleProvider.textStyle.p()
                .copy(color = SpruceColorProvider.colors.textPrimary)
        )
    }

    /**
     * The Column fills the available width and aligns to the top start, so the title sits at the
     * leading edge of its slot.
     */
    val transcriptTitleLambda: @Composable () -> Unit = @Composable {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // Sets size and weight directly instead of taking a theme text style; only the color
            // comes from the theme.
            Text(
                text = stringResource(R.string.transcript),
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }

    /**
     * Passed as the placeholder slot of the app bar below, where it renders NavBackIcon.
     */
    val placeholderLambda: @Composable () -> Unit = @Composable {
        NavBackIcon()
    }

    /**
     * spruceTopAppBar is imported under a lower-case alias and called as an extension on
     * transcriptTitleLambda. The title is the receiver, and the placeholder goes in as the
     * back-icon slot.
     */
    val bottomBarLambda: @Composable () -> Unit = @Composable {
        transcriptTitleLambda.spruceTopAppBar(modifier = Modifier, placeholder = placeholderLambda)
    }

    /**
     * The LazyItemScope receiver lets this be passed directly as a lazy list item's content,
     * adding a fixed 16dp vertical gap.
     */
    val spacerItemLambda: @Composable LazyItemScope.() -> Unit = @Composable {
        Spacer(modifier = Modifier.height(16.dp))
    }
}
