/*
 * Shows the invite-teammate screen as Compose content inside a fragment. It renders from the state
 * flows of the invite view model and the billing view model, and passes two callbacks to the
 * screen. The first opens the contact picker, asking for confirmation first when data would be
 * replaced. The second shows the invite-sent dialog. Contacts picked in the fragment-scoped picker
 * view model are observed in onViewCreated and forwarded to the invite view model. Plans are
 * loaded there if none are present yet.
 */
package com.zalrelin.messenger.inviteTeammate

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
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.billing.compose.AddPaymentViewModel as BillingViewModel
import com.zalrelin.messenger.contacts.ContactPicker
import com.zalrelin.messenger.contacts.ContactPickerViewModel
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InviteTeammateFragmentCompose : Hilt_InviteTeammateFragmentCompose() {

    /**
     * Activity-scoped, so this instance and its plans are shared with other fragments of the same
     * activity.
     */
    private val billingViewModel by activityViewModels<BillingViewModel>()
    private val viewModel by activityViewModels<ViewModel>()
    /**
     * Fragment-scoped, unlike the two above, so it is recreated with this fragment.
     */
    private val contactPickerViewModel by viewModels<ContactPickerViewModel>()

    /**
     * Binds an already inflated view; onCreateView inflates its own local binding under the same
     * name, which shadows this property.
     */
    private val binding by viewBinding { DataBindingUtil.bind<FragmentWithComposeBinding>(it)!! }

    override fun getTransitionType(): BaseFragment.TransitionType =
        BaseFragment.TransitionType.SHARED_AXIS_X

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false).also {
            // Disposes the composition when the view's lifecycle is destroyed, so it does not
            // outlive the view while the fragment sits on the back stack.
            it.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            it.composeView.setContent {
                // Either flow emitting triggers recomposition with the latest value of both
                // states.
                val viewModelState by viewModel.screenState.collectAsState()
                val billingViewModelState by billingViewModel.screenState.collectAsState()
                InviteTeammateFragmentScreen(
                        billingViewModelState,
                        viewModelState,
                        viewModel,
                        { isChecked ->
                            if (isChecked) {
                                MaterialDialog(requireContext()).show {
                                    message(R.string.replace_data_description)
                                    positiveButton(R.string.replace) {
                                        ContactPicker.showContactPicker(childFragmentManager)
                                    }
                                    negativeButton(R.string.cancel)
                                    // Ties the dialog to the view lifecycle so it is dismissed
                                    // with the view.
                                    lifecycleOwner(viewLifecycleOwner)
                                }
                            } else {
                                ContactPicker.showContactPicker(childFragmentManager)
                            }
                        },
                        {
                            MaterialDialog(requireContext()).show {
                                // Not cancelable, so the user must choose: sending another invite
                                // only closes the dialog, while Finish ends the hosting activity
                                // (a no-op if detached).
                                cancelable(false)
                                message(R.string.invite_sent)
                                negativeButton(R.string.send_another_invite)
                                positiveButton(R.string.finish) { activity?.finish() }
                                lifecycleOwner(viewLifecycleOwner)
                            }
                        },
                )
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with viewLifecycleOwner so the observer is removed when the view is destroyed.
        contactPickerViewModel.contactPicked.observe(
            viewLifecycleOwner,
            EventObserver { contactSelection ->
                viewModel.onContactPicked(contactSelection)
            }
        )

        // Loads plans from assets only when the shared list is empty, so recreating this view does
        // not reload them.
        if (billingViewModel.screenState.value.plans.isEmpty()) {
            billingViewModel.loadPlans(resources.assets)
        }
    }
}
