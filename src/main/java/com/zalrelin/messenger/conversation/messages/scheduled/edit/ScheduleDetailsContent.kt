/*
 * Renders the detail pane for editing a scheduled message. It watches the view model's reschedule
 * WorkInfo list and folds it into a percent value and visibility flags. It then shows a
 * determinate or indeterminate bar above the message, its date and time rows, and a delete action.
 * The caller supplies the padding, the message (null shows a spinner instead of the pane), a
 * progress flag it owns and the callbacks the rows and delete button invoke. Each recomposition
 * recomputes everything from the latest observed work list.
 */
package com.zalrelin.messenger.conversation.messages.scheduled.edit

import app.theme.SpruceColorProvider
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.work.WorkInfo
import com.zalrelin.messenger.R
import com.zalrelin.messenger.accountManagement.SectionHeader
import com.zalrelin.messenger.audioCall.ui.ClickableValueRow
import com.zalrelin.messenger.communication.network.jobs.UpdateScheduledMessage
import com.zalrelin.messenger.composer.ViewModel
import app.theme.CRIMSON as DestructiveColor
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Implements the composable function type taking PaddingValues, so an instance can be passed
 * wherever such a content lambda is expected; its constructor values stay fixed for the instance's
 * life.
 */
internal class ScheduleDetailsContent(
    private val viewModel: ViewModel,
    private val simpleScheduledMessage: EditScheduledMessage.SimpleScheduledMessage?,
    private val showIndeterminateProgressDelegate: MutableState<Boolean>,
    private val onChangeDate: () -> Unit,
    private val onChangeTime: () -> Unit,
    private val onDelete: () -> Unit
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(it: PaddingValues) {
        Box(modifier = Modifier.padding(it)) {
            // Null until the LiveData first emits; each later emission triggers recomposition and
            // a fresh pass over the list.
            val scheduledMessageWorkers = viewModel.rescheduleWorkInfos.observeAsState()

            // True only for a non-null list whose entries all succeeded, an empty list included; a
            // null list yields false through the == true check.
            val pendingWork = workInfos(scheduledMessageWorkers)?.all { it.state == WorkInfo.State.SUCCEEDED } == true
            val didFail = workInfos(scheduledMessageWorkers)?.any { it.state == WorkInfo.State.FAILED } == true

            // Whenever this is true, showUploadProgress below is false whatever the percent.
            val showTopIndicator = pendingWork && !didFail

            // WorkInfo.State.isFinished is true for SUCCEEDED, FAILED and CANCELLED, so the first
            // list holds finished work; a null list becomes two empty lists.
            val (inProgress, completed) = workInfos(scheduledMessageWorkers)?.partition {
                it.state.isFinished
            } ?: (listOf<WorkInfo>() to listOf())

            // Finished work counts as fully done; the rest reports its own progress
            val progress = (
                inProgress.map { 100f } +
                    completed
                        .filter { !it.tags.contains(UpdateScheduledMessage::class.java.name) }
                        .map {
                            // Unfinished entries tagged with the UpdateScheduledMessage class name
                            // are dropped before this and don't weigh on the average. A missing
                            // "progress" key counts as 0. Example: one finished entry plus one
                            // unfinished at 40 gives (100 + 40) / 2 = 70.
                            it.progress.getInt("progress", 0).toFloat()
                        }
                ).average().toFloat()

            // Keyed on progress and showTopIndicator so the flag is recomputed only when either
            // changes. An empty input makes average() NaN, and NaN > 0f is false, so nothing is shown.
            val showUploadProgress =
                remember(progress, showTopIndicator) { mutableStateOf(progress > 0f && !showTopIndicator) }

            // Composed before the null check on the message, so it gets the flags and percent even
            // while the message is loading.
            UploadProgressDialogue(
                showIndeterminateProgressDelegate.value,
                showUploadProgress.value,
                progress
            )

            if (simpleScheduledMessage == null) {
                CircularProgressIndicator()
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                ) {
                    // The determinate bar wins over the indeterminate one. LinearProgressIndicator
                    // takes a fraction from 0 to 1, so a progress of 70 animates the bar toward
                    // 0.7.
                    if (showUploadProgress.value) {
                        val animatedProgress by animateFloatAsState(
                            progress / 100,
                            ProgressIndicatorDefaults.ProgressAnimationSpec
                        )
                        LinearProgressIndicator(
                            animatedProgress,
                            Modifier.fillMaxWidth()
                        )
                    } else if (showIndeterminateProgressDelegate.value) {
                        LinearProgressIndicator(Modifier.fillMaxWidth())
                    }

                    // The header label depends on isInternalNote.
                    SectionHeader(
                        if (simpleScheduledMessage.isInternalNote) {
                            stringResource(
                                R.string.internal_note
                            )
                        } else {
                            stringResource(R.string.message)
                        }
                    )

                    messageComposerItem(simpleScheduledMessage, viewModel)

                    SectionHeader(
                        stringResource(R.string.scheduled_for)
                    )
                    // Remembered so the formatters are built once for this position rather than on
                    // every recomposition. Locale.US fixes the weekday and month names whatever
                    // the device locale is.
                    val dateFormatter =
                        remember { mutableStateOf(SimpleDateFormat("EEE, MMM d, yyyy", Locale.US)) }
                    val timeFormatter = remember { mutableStateOf(SimpleDateFormat("h:mm a", Locale.US)) }

                    // Shows scheduledAt through the date pattern. The click action is remembered
                    // and keyed on onChangeDate, so a new action object is made only when that
                    // callback changes.
                    ClickableValueRow(
                        Modifier
                            .background(SpruceColorProvider.colors.surface)
                            .padding(16.dp),
                        dateFormatter.value.format(simpleScheduledMessage.scheduledAt.time),
                        SpruceColorProvider.colors.textPrimary,
                        remember(onChangeDate) { ChangeDateAction(onChangeDate) }
                    )

                    Divider()

                    // Same as the date row, but uses the 12-hour "h:mm a" pattern with an AM/PM
                    // marker and is keyed on onChangeTime.
                    ClickableValueRow(
                        Modifier
                            .background(SpruceColorProvider.colors.surface)
                            .padding(16.dp),
                        timeFormatter.value.format(simpleScheduledMessage.scheduledAt.time),
                        SpruceColorProvider.colors.textPrimary,
                        remember(onChangeTime) { ChangeTimeAction(onChangeTime) }
                    )

                    Spacer(
                        modifier = Modifier.height(52.dp)
                    )

                    // Content inside the delete button that reads LocalContentColor gets
                    // DestructiveColor without passing it in.
                    CompositionLocalProvider(
                        LocalContentColor provides DestructiveColor,
                        content = DeleteButtonContent(simpleScheduledMessage, onDelete)
                    )
                }
            }
        }
    }

    /**
     * Returns the State's current value; the three calls above read it within one composition
     * pass.
     */
    private fun workInfos(workInfos: State<List<WorkInfo>?>) =
        workInfos.value
}
