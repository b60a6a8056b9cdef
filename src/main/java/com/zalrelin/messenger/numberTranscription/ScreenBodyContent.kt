/*
 * Draws the transcription settings screen as a composable lambda: a scaffold with a single-line
 * bold title and a back icon, and a body chosen from the screen state. While the first load is
 * still running, the body is only a centered loading text. Otherwise a lazy list shows one radio
 * row per option, then the custom-instructions card in summarize-and-transcribe mode, then a
 * closing note. The selected row is the one whose option equals the state's transcription mode.
 * Each row's click handler is an OptionSelectAction built from the option, the state, the
 * selection callback and the three mutable flags, so the flags are shared with whoever built this
 * class.
 */
package com.zalrelin.messenger.numberTranscription

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.ui.GeneralRadioButtonNew
import com.zalrelin.messenger.clinic.aiTranscription.TranscriptionOption
import com.zalrelin.messenger.clinic.aiTranscription.TranscriptionOptionItem
import com.zalrelin.messenger.notificationSettings.ListDivider
import app.theme.LazyColumnWithInsets
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTopAppBar
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.ui.compose.NavBackIcon
import app.theme.ScaffoldWithInsets as scaffoldWithInsets

/**
 * Every input is a fixed constructor value, so showing a changed ScreenState needs a new instance.
 */
internal class ScreenBodyContent(
    private val snackbarHostState: ScaffoldState,
    private val state: NumberTranscriptionViewModel.ScreenState,
    private val options: List<TranscriptionOptionItem>,
    private val onOptionSelected: (TranscriptionOption, AudioType) -> Unit,
    private val aiFeatureFlag: MutableState<Boolean>,
    private val summarizeFlag: MutableState<Boolean>,
    private val customFlag: MutableState<Boolean>,
    private val onFooterClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    fun renderBody() {
        // The scaffold state is passed through so its snackbar host shows over this screen. The
        // inner padding the scaffold reports is applied to the content, which keeps it clear of
        // the top bar.
        scaffoldWithInsets(
            Modifier.fillMaxHeight().fillMaxWidth(),
            scaffoldState = snackbarHostState,
            topBar = {
                SpruceTopAppBar(
                    title = {
                        Text(
                            stringResource(R.string.ai_transcription_and_summarization),
                            color = SpruceColorProvider.colors.textPrimary,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    },
                    navigationIcon = { NavBackIcon() },
                )
            }
        ) { innerPadding ->
            renderContent(innerPadding)
        }
    }

    @Composable
    private fun renderContent(values: PaddingValues) {
        Box(Modifier.padding(values)) {
            // The bare loading text appears only before the first successful load. For example,
            // initialized=true with loading=true keeps the list visible and adds the progress bar
            // above it instead.
            if (!state.initialized && state.loading) {
                // Nothing to show yet: only a centered loading text
                Box(Modifier.fillMaxWidth().fillMaxHeight(), contentAlignment = Alignment.Center) {
                    Text(stringResource(R.string.loading))
                }
            } else {
                LazyColumnWithInsets(Modifier.fillMaxWidth().fillMaxHeight()) {
                    // Rows are keyed by the option enum's name, so each option may appear only
                    // once. Compose's lazy list throws on duplicate keys.
                    itemsIndexed(options, key = { index, option -> options[index].option.name }) { index, option ->
                        GeneralRadioButtonNew(
                            Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                            option.option == state.transcriptionMode,
                            option.enabled,
                            OptionSelectAction(option, state, onOptionSelected, aiFeatureFlag, summarizeFlag, customFlag)
                        ) {
                            // Disabled rows draw both the title and the description in the
                            // inactive color. Enabled rows use the primary color for the title and
                            // the secondary color for the description.
                            val titleColor = if (option.enabled) {
                                SpruceColorProvider.colors.textPrimary
                            } else {
                                SpruceColorProvider.colors.inactive
                            }
                            val descriptionColor = if (option.enabled) {
                                SpruceColorProvider.colors.textSecondary
                            } else {
                                SpruceColorProvider.colors.inactive
                            }
                            Text(
                                option.title,
                                style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = titleColor)
                            )
                            Spacer(Modifier.height(4.dp))
                            Text(
                                option.description,
                                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = descriptionColor)
                            )
                        }
                        // Divider between options, none after the last one
                        if (index < options.size - 1) {
                            Divider()
                        }
                    }
                    // The custom-instructions card follows the options only in
                    // summarize-and-transcribe mode. It receives the enabled flag, the
                    // instructions text and the footer click callback.
                    if (state.transcriptionMode == TranscriptionOption.SUMMARIZE_AND_TRANSCRIBE) {
                        item {
                            Spacer(Modifier.height(16.dp))
                            ListDivider()
                            CustomInstructionsCard(state.customInstructionsEnabled, state.customInstructions, onFooterClick)
                        }
                    }
                    // The note is the final item in every mode.
                    item {
                        ListDivider()
                        Text(
                            stringResource(R.string.ai_transcription_note),
                            Modifier.padding(16.dp),
                            style = SpruceTextStyleProvider.textStyle.bodySmall.copy(color = SpruceColorProvider.colors.textSecondary)
                        )
                    }
                }
                // Drawn after the list inside the same Box and aligned to its top, so the bar
                // overlays the list's top edge during a reload.
                if (state.loading) {
                    LinearProgressIndicator(Modifier.fillMaxWidth().align(Alignment.TopCenter))
                }
            }
        }
    }

    @Composable
    override fun invoke() {
        renderBody()
    }
}
