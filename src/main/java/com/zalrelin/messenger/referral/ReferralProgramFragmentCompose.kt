/*
 * Hosts the referral program Compose screen inside a data-bound fragment layout and wires up its
 * copy, share and close actions. In onCreateView the fragment collects the activity-scoped
 * ViewModel's screenState flow into Compose State. It passes the current snapshot and the
 * callbacks to ReferralProgramFragmentScreen. The copy and share callbacks read that same State
 * when they are tapped, so they use whatever metadata is current at that moment, which is the
 * default metadata until the fetch delivers data.
 */
package com.zalrelin.messenger.referral

import android.content.ClipData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.ShareCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.utils.ClipboardHelper

class ReferralProgramFragmentCompose : Hilt_ReferralProgramFragmentCompose() {

    /**
     * Scoped to the host activity, so the instance outlives this fragment and is shared with any
     * other fragment of that activity.
     */
    private val viewModel by activityViewModels<ViewModel>()

    override fun getTransitionType(): BaseFragment.TransitionType {
        return BaseFragment.TransitionType.SHARED_AXIS_X
    }

    /**
     * bind returns null when the view is not the root of a data-binding layout, and the !! turns
     * that case into an exception.
     */
    val binding by viewBinding { DataBindingUtil.bind<FragmentWithComposeBinding>(it)!! }

    /**
     * Reading value inside composition subscribes the caller to changes, so the screen recomposes
     * on each new ScreenState.
     */
    private fun currentState(state: State<ViewModel.ScreenState>) = state.value

    /**
     * The clipboard entry uses the copy-label resource as its label and the referral URL as its
     * text. The root view and the confirmation message resource go to ClipboardHelper.
     */
    private fun copyReferralLink(state: State<ViewModel.ScreenState>) {
        val copyData = ClipData.newPlainText(
            getString(R.string.referral_link_copy_label),
            currentState(state).referralMetadata.referralURL
        )
        val clipboardParams = ClipboardHelper.ClipboardParams(binding.root, R.string.link_copied_clipboard)
        ClipboardHelper(requireContext()).copy(copyData, clipboardParams)
    }

    private fun shareReferralLink(state: State<ViewModel.ScreenState>) {
        val creditDollars = currentState(state).referralMetadata.activeProgramReferredCreditDollars
        // The body is the share text formatted with the referred credit, then a blank line, then
        // the URL. For example, a credit of 25 gives the formatted text with 25, then "\n\n", then
        // the link.
        val bodyText = getString(R.string.referral_link_share_text, creditDollars) + "\n\n" +
            (currentState(state).referralMetadata.referralURL)

        // Opens the system chooser for plain text. The chooser title and the subject both use the
        // copy-label resource formatted with the same credit amount.
        ShareCompat.IntentBuilder(requireActivity())
            .setType("text/plain")
            .setChooserTitle(getString(R.string.referral_link_copy_label, creditDollars))
            .setSubject(getString(R.string.referral_link_copy_label, creditDollars))
            .setText(bodyText)
            .startChooser()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentWithComposeBinding.inflate(inflater, container, false).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view is detached from the window.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                // Starts from the flow's current value and triggers recomposition on every later
                // update.
                val state = viewModel.screenState.collectAsState()
                ReferralProgramFragmentScreen(
                    screenState = currentState(state),
                    viewModel = viewModel,
                    onCopyLinkClicked = { copyReferralLink(state) },
                    onShareLinkClicked = { shareReferralLink(state) },
                    onFinish = { requireActivity().finish() },
                )
            }
        }.root
    }
}
