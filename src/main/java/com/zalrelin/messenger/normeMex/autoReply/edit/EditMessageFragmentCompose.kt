package com.zalrelin.messenger.normeMex.autoReply.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.zalrelin.messenger.normeMex.autoWelcome.edit.EditNormeMex
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.ViewBindingDelegates
import com.zalrelin.messenger.composer.ComposerViewModel
import com.zalrelin.messenger.composer.models.realm.MessageDraft
import com.zalrelin.messenger.utils.observeOnce
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import app.binding.ComposeFragmentBinding
import app.theme.SpruceTheme as spruceTheme

/**
 * Fragment hosting the Compose editor for an auto reply message, wiring the shared auto responder
 * state and a composer bound to the auto reply's fake thread.
 */
@AndroidEntryPoint
class EditMessageFragmentCompose :
    Hilt_EditMessageFragmentCompose() {
    /**
     * Activity scoped, so screen state is shared with the other auto responder screens rather than
     * reset with this fragment.
     */
    internal val normeMexViewModel: NormeMexEditViewModel by activityViewModels()
    internal val autoReplyViewModel: EditNormeMex.ComposerThreadViewModel by activityViewModels()
    /**
     * Fragment scoped, so the bound draft lives as long as this screen and survives configuration
     * changes.
     */
    internal val draftViewModel: DraftViewModel by viewModels()

    // Created through its assisted factory for the auto reply's fake composer thread
    internal val composerViewModel: ComposerViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ComposerViewModel.ComposerViewModelFactory> { factory ->
                factory.create(
                    autoReplyViewModel.composerFakeThreadId,
                    forceShowExplosionOption = true,
                    forShareExtension = false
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
        // This local binding shadows the delegated property; the delegate is never touched here.
        val binding: ComposeFragmentBinding = ComposeFragmentBinding.inflate(inflater, container, false)

        binding.composeView.apply {
            // Keeps the composition alive until the view tree's lifecycle is destroyed, which
            // matches the fragment's view rather than its window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val screenState by normeMexViewModel.screenState.collectAsState()
                val draftUIState by draftViewModel.emptyState.collectAsState()

                spruceTheme {
                    EditMessageContent(screenState, draftUIState)
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //The load draft should only happen once
        val loadedDraft = draftViewModel.loadedDraft

        // A retained view model already holds a draft after recreation; observing again would
        // rebind it and overwrite the user's edits.
        if (loadedDraft == null) {
            // Only the first emitted draft is taken, so later composer updates never rebind the
            // view model.
            composerViewModel.draftLiveData.observeOnce(viewLifecycleOwner) {
                saveDraft(it)
            }
        }
    }

    private fun saveDraft(draft: MessageDraft) {
        //bind DraftViewModel
        draftViewModel.bindDraft(draft)
    }
}
