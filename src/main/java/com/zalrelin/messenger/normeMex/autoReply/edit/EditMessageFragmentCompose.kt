/*
 * Hosts a Compose screen that edits one message in a composer bound to a fake thread, then writes
 * the result back to an activity-scoped view model. onCreateView builds the UI from two state
 * flows: the edit screen state and the draft's empty flag, which disables both save controls.
 * onViewCreated records the composer's first emitted draft in DraftViewModel, but only while no
 * loaded draft exists yet. On save, the current composer draft is applied to
 * NormeMexEditViewModel, messageSaved is set and the back stack is popped. When the composer is
 * destroyed without a save, the loaded draft is written back to Realm.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.zalrelin.messenger.normeMex.autoWelcome.edit.EditNormeMex
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.ViewBindingProperty as ViewBindingDelegates
import com.zalrelin.messenger.composer.ComposerInput
import com.zalrelin.messenger.utils.executeTransactionIfRealmPresent
import com.zalrelin.messenger.composer.ComposerViewModel
import com.zalrelin.messenger.composer.models.realm.MessageDraft
import com.zalrelin.messenger.utils.observeOnce
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import app.binding.ComposeFragmentBinding
import app.theme.SpruceTheme as spruceTheme
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTopAppBar
import app.theme.ScaffoldWithInsets as scaffoldWithInsets
import app.theme.SpruceButton as spruceButton

@AndroidEntryPoint
class EditMessageFragmentCompose :
    Hilt_EditMessageFragmentCompose() {
    /**
     * Activity-scoped, so the screen state and the applied draft outlive this fragment and are
     * shared with whatever screen pops back into view.
     */
    internal val normeMexViewModel: NormeMexEditViewModel by activityViewModels()
    /**
     * Also activity-scoped; its composerFakeThreadId is read both when creating the composer view
     * model and when building the screen.
     */
    internal val autoReplyViewModel: EditNormeMex.ComposerThreadViewModel by activityViewModels()
    /**
     * Fragment-scoped, so loadedDraft survives configuration changes; onViewCreated relies on that
     * to avoid capturing the snapshot a second time.
     */
    internal val draftViewModel: DraftViewModel by viewModels()

    // Created through its assisted factory for the auto reply's fake composer thread
    internal val composerViewModel: ComposerViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ComposerViewModel.ComposerViewModelFactory> { factory ->
                factory.create(
                    autoReplyViewModel.composerFakeThreadId,
                    standAlone = true,
                    // The editor's own draft of the fake thread (saveInitialDraft: not single-use) is the one to edit.
                    secureThread = false
                )
            }
        }
    )
    private val binding: ComposeFragmentBinding by ViewBindingDelegates(this) {
        DataBindingUtil.bind<ComposeFragmentBinding>(it)!!
    }

    override fun getTransitionType() = BaseFragment.TransitionType.SHARED_AXIS_X
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        val binding: ComposeFragmentBinding = ComposeFragmentBinding.inflate(inflater, container, false)

        binding.composeView.apply {
            // The composition is tied to the fragment's view lifecycle rather than to window
            // attachment, so composer state is kept while the view is temporarily detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each emission recomposes the screen; loading disables the composer, and
                // normeMexData seeds its first message.
                val screenState by normeMexViewModel.screenState.collectAsState()
                // This Boolean is passed as isSaveDisabled, so an empty draft greys out both the
                // top-bar and the bottom save controls.
                val draftUIState by draftViewModel.emptyState.collectAsState()

                spruceTheme {
                    EditMessageContent(screenState, draftUIState)
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The null check keeps the first snapshot: after recreation loadedDraft is already set, so
        // the edited draft never replaces the copy used for restoring.
        super.onViewCreated(view, savedInstanceState)

        //The load draft should only happen once
        val loadedDraft = draftViewModel.loadedDraft

        if (loadedDraft == null) {
            // observeOnce takes only the first draft the composer emits, i.e. the state before any
            // typing.
            composerViewModel.draft.observeOnce(viewLifecycleOwner) {
                saveDraft(it)
            }
        }
    }

    /**
     * Only hands the draft to DraftViewModel.bindDraft; nothing is written to storage here.
     */
    private fun saveDraft(draft: MessageDraft) {
        //bind DraftViewModel
        draftViewModel.bindDraft(draft)
    }

    /** Set by save, so leaving after a save keeps the edited draft. */
    private var messageSaved = false

    /**
     * The composer edits the fake thread's draft that the auto-reply editor reads back. Save hands
     * the draft to the editor's state and goes back; leaving without saving puts back the copy
     * taken when the screen opened.
     */
    @Composable
    private fun EditMessageContent(screenState: NormeMexEditViewModel.ScreenState, isDraftEmpty: Boolean) {
        // setComposerInput seeds the composer with the first stored message converted by
        // toComposerMessage; if normeMex or its messages are null or empty the message is null,
        // and the composer starts blank with the write_a_message hint.
        EditMessageScreen(
            threadId = composerViewModel.threadId,
            fakeThreadId = autoReplyViewModel.composerFakeThreadId,
            isComposerEnabled = !screenState.loading,
            screenState = screenState,
            setComposerInput = {
                composerViewModel.composerInput.value = ComposerInput(
                    message = screenState.normeMexData.normeMex?.messages?.firstOrNull()?.let { toComposerMessage(it) },
                    hint = R.string.write_a_message,
                )
            },
            onComposerDestroy = {
                val loaded = draftViewModel.loadedDraft
                if (!messageSaved && loaded != null) {
                    // copyToRealmOrUpdate replaces the stored draft with the same primary key, so
                    // edits made in the composer are undone when leaving without a save.
                    executeTransactionIfRealmPresent { realm -> realm.copyToRealmOrUpdate(loaded) }
                }
            },
            save = {
                composerViewModel.currentDraft()?.let { normeMexViewModel.applyMessageDraft(it) }
                messageSaved = true
                parentFragmentManager.popBackStack()
            },
            isSaveDisabled = isDraftEmpty,
        )
    }
}

/**
 * Lays out a scrolling column (label, composer, full-width save button) under a top bar with a
 * close icon and a second save action; both save controls share one enabled flag and one callback.
 */
@Composable
private fun EditMessageFragmentContent(
    threadId: String,
    fakeThreadId: String,
    isComposerEnabled: Boolean,
    screenState: NormeMexEditViewModel.ScreenState,
    setComposerInput: () -> Unit,
    onComposerDestroy: () -> Unit,
    save: () -> Unit,
    isSaveDisabled: Boolean
) {
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }

    scaffoldWithInsets (
        modifier = Modifier.fillMaxHeight().fillMaxWidth(),
        scaffoldState = scaffoldState,
        content = { paddingValues ->
            Box(
                modifier = Modifier.padding(paddingValues),
                contentAlignment = Alignment.TopStart
            ) {
                // Modifier order matters: verticalScroll comes before the IME inset padding, so
                // the keyboard's bottom height becomes padding inside the scrolled content and the
                // save button can be scrolled above the keyboard.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(horizontal = 16.dp)
                        .verticalScroll(state = rememberScrollState(), enabled = true)
                        .windowInsetsPadding(WindowInsets.ime.only(WindowInsetsSides.Bottom)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = stringResource(R.string.auto_reply_message),
                        style = SpruceTextStyleProvider.textStyle.labelMedium.copy(
                            color = SpruceColorProvider.colors.textSecondary
                        )
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // The composer is skipped in previews
                    if (!LocalInspectionMode.current) {
                        // isEnabled follows !screenState.loading, so input is blocked until the
                        // screen data has loaded; group may be null when no message exists yet.
                        EditAutoReplyComposer(
                            threadId = threadId,
                            fakeThreadId = fakeThreadId,
                            isEnabled = isComposerEnabled,
                            group = screenState.normeMexData.normeMex,
                            setComposerInput = setComposerInput,
                            onComposerDestroy = onComposerDestroy
                        )
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                    // Same enabled state and save callback as the top-bar action, so the two
                    // controls can't disagree.
                    spruceButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        enabled = !isSaveDisabled,
                        onClick = { save() }
                    ) {
                        // LocalContentColor here comes from the button, so the label colour tracks
                        // the enabled state.
                        Text(
                            text = stringResource(R.string.save),
                            color = LocalContentColor.current,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
        },
        topBar = {
            SpruceTopAppBar(
                title = {
                    Text(text = stringResource(R.string.auto_reply_message))
                },
                modifier = Modifier,
                navigationIcon = {
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickable { context.findFragmentActivity()?.onBackPressedDispatcher?.onBackPressed() }
                            .border(
                                width = 1.dp,
                                color = LocalContentColor.current,
                                shape = CircleShape
                            )
                            .padding(4.dp)
                    ) {
                        // The circular box around this icon sends a back press through the
                        // activity's dispatcher; if no FragmentActivity is found in the context
                        // chain, the click does nothing.
                        Icon(
                            painter = painterResource(R.drawable.ic_x),
                            contentDescription = "Clear Text",
                        )
                    }
                },
                actions = {
                    IconButton(
                        enabled = !isSaveDisabled,
                        onClick = { save() }
                    ) {
                        // contentColor returns a State, hence the by delegate; it is shown only
                        // when disabled, while the enabled label uses the theme's primary colour.
                        val contentColor by ButtonDefaults.buttonColors().contentColor(enabled = !isSaveDisabled)
                        Text(
                            text = stringResource(R.string.save),
                            color = if (isSaveDisabled) contentColor else SpruceColorProvider.colors.primary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            )
        }
    )
}

/**
 * Internal entry point that forwards every argument unchanged to the private layout composable.
 */
@Composable
internal fun EditMessageScreen(
    threadId: String,
    fakeThreadId: String,
    isComposerEnabled: Boolean,
    screenState: NormeMexEditViewModel.ScreenState,
    setComposerInput: () -> Unit,
    onComposerDestroy: () -> Unit,
    save: () -> Unit,
    isSaveDisabled: Boolean
) {
    EditMessageFragmentContent(
        threadId = threadId,
        fakeThreadId = fakeThreadId,
        isComposerEnabled = isComposerEnabled,
        screenState = screenState,
        setComposerInput = setComposerInput,
        onComposerDestroy = onComposerDestroy,
        save = save,
        isSaveDisabled = isSaveDisabled
    )
}

/**
 * The FragmentActivity branch must come first, because an activity is itself a ContextWrapper and
 * would otherwise be unwrapped past. For example, a ContextThemeWrapper around the activity takes
 * one recursive step through baseContext and returns the activity. A chain that ends in a plain
 * Context yields null.
 */
private tailrec fun Context.findFragmentActivity(): FragmentActivity? = when (this) {
    is FragmentActivity -> this
    is ContextWrapper -> baseContext.findFragmentActivity()
    else -> null
}
