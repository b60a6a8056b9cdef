/*
 * Renders the screen for editing a scheduled message: a top bar with Save, an embedded composer
 * fragment, and buttons to change the date, change the time or delete. The composer is backed by a
 * ComposerViewModel whose Realm draft is set up from the shown message: its schedule time, whether
 * it is scheduled and whether it is internal. The draft is deleted when Delete is pressed or the
 * hosting lifecycle is destroyed. Draft changes go through updateDraft, which waits on the view
 * model's draft LiveData and writes in a Realm transaction only if the delivered draft is valid
 * and loaded. Saving and date or time changes are left to the caller's callbacks; this code only
 * flags saving so a progress dialog appears.
 */
package com.zalrelin.messenger.conversation.messages.scheduled.edit

import app.theme.SpruceColorProvider
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composer.Composer
import com.zalrelin.messenger.composer.ComposerInput
import com.zalrelin.messenger.composer.ComposerMessage
import com.zalrelin.messenger.composer.ComposerViewModel
import com.zalrelin.messenger.composer.models.realm.MessageDraft
import com.zalrelin.messenger.conversation.messages.scheduled.edit.EditScheduledMessage.SimpleScheduledMessage
import com.zalrelin.messenger.domain.apollo.fragment.Message
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.MessageDirection
import com.zalrelin.messenger.domain.apollo.type.MessageStyle
import androidx.fragment.compose.AndroidFragment
import com.zalrelin.messenger.utils.observeOnce
import java.util.Calendar
import app.theme.ScaffoldWithInsets as Scaffold
import app.theme.SpruceTheme

/**
 * With a null message the composer is left out, but the date, time and delete buttons still show
 * and the title uses the message wording.
 */
@Composable
fun EditScheduledMessageScreen(
        simpleScheduledMessage: SimpleScheduledMessage?,
        viewModel: ComposerViewModel,
        onSave: () -> Unit,
        onDelete: () -> Unit,
        onChangeDate: () -> Unit,
        onChangeTime: () -> Unit,
) {
    val scaffoldState = rememberScaffoldState()
    // Only Save sets this and nothing here resets it, so once saving starts the dialog stays up
    // until it is dismissed or this composable leaves composition.
    var isSaving by remember { mutableStateOf(false) }
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    SpruceTheme {
        Scaffold(
                modifier = Modifier.fillMaxHeight().fillMaxWidth(),
                scaffoldState = scaffoldState,
                topBar = {
                    TopAppBar(
                            title = { EditScheduledMessageTitle(simpleScheduledMessage) },
                            backgroundColor = SpruceColorProvider.colors.background,
                            actions = {
                                TextButton(
                                        onClick = {
                                            isSaving = true
                                            onSave()
                                        }
                                ) {
                                    Text(text = context.getString(R.string.save))
                                }
                            }
                    )
                },
                backgroundColor = SpruceColorProvider.colors.background,
                content = { paddingValues ->
                    Column(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
                        // The composer needs a message to seed its input and draft, so it appears
                        // only once one is available.
                        if (simpleScheduledMessage != null) {
                            MessageComposerItem(simpleScheduledMessage, viewModel)
                        }
                        TextButton(onClick = onChangeDate) {
                            Text(text = stringResource(R.string.change_date))
                        }
                        TextButton(onClick = onChangeTime) {
                            Text(text = stringResource(R.string.change_time))
                        }
                        // The draft is deleted before onDelete runs, while the view model still
                        // holds it; deleteDraft does nothing if the draft is missing, invalid or
                        // not yet loaded.
                        TextButton(
                                onClick = {
                                    deleteDraft(viewModel)
                                    onDelete()
                                }
                        ) {
                            Text(text = stringResource(R.string.delete))
                        }
                    }

                    UploadProgressDialogue(isUploading = isSaving, isSending = false, progress = 0f)
                }
        )
    }
}

// Shows a progress dialog while uploading or sending until the user dismisses it
@Composable
private fun UploadProgressDialogue(isUploading: Boolean, isSending: Boolean, progress: Float) {
    // Remembered per call site, so after one dismissal the dialog stays hidden even if saving is
    // triggered again.
    var dismissed by remember { mutableStateOf(false) }

    // The screen passes isUploading from its saving flag and isSending as false, so what appears
    // is a linear bar fixed at 0 progress.
    if ((isUploading || isSending) && !dismissed) {
        Box(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                contentAlignment = Alignment.Center
        ) {
            // Dismissing only hides the dialog; the caller's saving flag is left unchanged.
            Dialog(onDismissRequest = { dismissed = true }) {
                Card(modifier = Modifier, shape = RoundedCornerShape(4.dp)) {
                    Column(
                            modifier = Modifier.padding(16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // When both flags are true, sending takes precedence and a spinner shows
                        // instead of the bar.
                        when {
                            isSending -> CircularProgressIndicator()
                            isUploading -> LinearProgressIndicator(progress = progress)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun MessageComposerItem(
        simpleScheduledMessage: SimpleScheduledMessage,
        composerViewModel: ComposerViewModel
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // remember has no key, so this keeps reading the first message passed in, not later copies.
    val isInternal by remember { derivedStateOf { simpleScheduledMessage.isInternal } }

    // The observer deletes the draft when the host lifecycle is destroyed; it is removed when this
    // item leaves composition or the owner changes, and is then added again for the new owner.
    DisposableEffect(lifecycleOwner) {
        val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                deleteDraft(composerViewModel)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Reruns for each new message object, such as a copy with a new date or time, rewriting the
    // draft's schedule and internal flag; isScheduled is always passed as true, and setupDraft
    // clears it when the time is missing or past.
    LaunchedEffect(simpleScheduledMessage) {
        setupDraft(
                composerViewModel,
                lifecycleOwner,
                true,
                simpleScheduledMessage.scheduledFor,
                simpleScheduledMessage.isInternal
        )
    }

    // The composer's input and arguments are set up once per shown message, before the embedded
    // composer fragment is created from them; a changed time (a copy with the same message) keeps what was typed.
    val arguments = remember(simpleScheduledMessage.message) {
        // The composer reads its seeded message, post options and hint from this view model state,
        // with the preview kept hidden.
        composerViewModel.composerInput.value = ComposerInput(
                message = simpleScheduledMessage.message.toComposerMessage(),
                postOptions = simpleScheduledMessage.postOptions,
                hint = R.string.write_a_message,
                isPreviewVisible = false
        )
        // These become the Composer fragment's arguments, so the keys and the layout id must match
        // what that fragment reads.
        val bundle = Bundle()
        bundle.putBoolean("stand_alone_composer", true)
        bundle.putBoolean("scrolling_container", true)
        bundle.putInt(
                "stand_alone_composer_layout",
                R.layout.fragment_composer_standalone_edit_scheduled_message
        )
        bundle.putString("thread_id", composerViewModel.threadId)
        bundle
    }
    // Because the bundle is remembered by message, recompositions hand the fragment the same
    // arguments object.
    AndroidFragment<Composer>(
            modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                            if (isInternal) SpruceColorProvider.colors.surface
                            else SpruceColorProvider.colors.surface
                    ),
            arguments = arguments,
    )
}

// Builds a minimal message holding only the parts the composer needs
private fun Message.toComposerMessage(): ComposerMessage {
    // The source is built from fixed literal values and is not taken from this message.
    val source = Message.Source(
            ChannelType.UNKNOWN__,
            "id",
            "addressableValue",
            "displayValue",
            false,
            "Source"
    )
    // Only textMarkup, the attachments and summaryMarkup come from this message; every other field
    // is null, empty or a fixed value. A null attachment list stays null, and each attachment
    // present is rewrapped under the "Attachment" type name.
    val message = Message(
            textMarkup,
            emptyList(),
            null,
            null,
            null,
            null,
            MessageDirection.NONE,
            MessageStyle.UNKNOWN__,
            null,
            null,
            source,
            null,
            null,
            attachments?.map { Message.Attachment("Attachment", it.attachment) },
            summaryMarkup,
            false,
            null,
            -1
    )
    return ComposerMessage(message, true)
}

private fun setupDraft(
        viewModel: ComposerViewModel,
        lifecycleOwner: LifecycleOwner,
        isScheduled: Boolean,
        scheduledFor: Calendar?,
        isInternal: Boolean
) {
    updateDraft(viewModel, lifecycleOwner) {
        it.scheduled = isScheduled
        // Example: a time one hour ahead stores its millis and leaves scheduled true; a time one
        // minute past, or null, sets scheduled false and leaves the old schedule value in place.
        if (scheduledFor != null && scheduledFor.after(Calendar.getInstance())) {
            it.schedule = scheduledFor.timeInMillis
        } else {
            it.scheduled = false
        }
        it.`internal` = isInternal
    }
}

/**
 * Hands the draft to block through observeOnce on the view model's draft LiveData; a draft that is
 * invalid or not loaded when delivered is skipped, and block does not run for it.
 */
private fun observeDraft(
        viewModel: ComposerViewModel,
        lifecycleOwner: LifecycleOwner,
        block: (MessageDraft) -> Unit
) {
    viewModel.draft.observeOnce(lifecycleOwner) { draft ->
        if (draft.isValid && draft.isLoaded) {
            block(draft)
        }
    }
}

/**
 * Realm managed objects can only be changed inside a write transaction, so block runs within one.
 */
private fun updateDraft(
        viewModel: ComposerViewModel,
        lifecycleOwner: LifecycleOwner,
        block: (MessageDraft) -> Unit
) {
    observeDraft(viewModel, lifecycleOwner) { draft ->
        viewModel.realm.executeTransaction { block(draft) }
    }
}

/**
 * Reads the draft's current value right away, unlike updateDraft; if none is loaded yet, nothing
 * is deleted and no later deletion is queued.
 */
private fun deleteDraft(viewModel: ComposerViewModel) {
    val value = viewModel.draft.value
    // isValid guards against a draft already removed, for example by Delete followed by onDestroy,
    // since Realm rejects deleting an invalid object.
    if (value != null && value.isValid && value.isLoaded) {
        viewModel.realm.executeTransaction { value.deleteFromRealm() }
    }
}
