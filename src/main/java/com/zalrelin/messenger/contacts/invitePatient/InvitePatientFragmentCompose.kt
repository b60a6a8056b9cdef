/*
 * Fragment hosting the invite-patient Compose screen inside a data-binding layout, using a view
 * model shared with its activity. Picks come in two ways. Device contacts arrive through a
 * fragment-scoped picker view model, and app contacts come back as an activity result. Both are
 * passed to the shared view model. After an invite is sent, a modal dialog either closes the
 * activity or opens the invited contact and then closes it.
 */
package com.zalrelin.messenger.contacts.invitePatient

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding as bind
import com.zalrelin.messenger.contacts.ContactPicker
import com.zalrelin.messenger.contacts.ContactPickerViewModel
import com.zalrelin.messenger.contacts.edit.CreateNewOrEdit
import com.zalrelin.messenger.contacts.edit.Frame
import com.zalrelin.messenger.conversation.SimpleEntity
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.IntentFactory

class InvitePatientFragmentCompose : Hilt_InvitePatientFragmentCompose() {
    /**
     * Scoped to the activity, so other screens in the same activity see this state.
     */
    private val viewModel: ViewModel by activityViewModels()
    private val contactPickerViewModel: ContactPickerViewModel by viewModels()
    private val binding: FragmentWithComposeBinding by bind { binding ->
        DataBindingUtil.bind<FragmentWithComposeBinding>(binding)!!
    }

    /**
     * Registered as a field initializer because AndroidX requires launchers to be registered
     * before the fragment is created.
     */
    private val contactPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleContactPickerResult(result)
    }

    override fun getTransitionType(): BaseFragment.TransitionType =
        BaseFragment.TransitionType.SHARED_AXIS_X

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = FragmentWithComposeBinding.inflate(inflater, container, false)

        // Ties disposal of the composition to the fragment's view lifecycle, so it is released on
        // onDestroyView rather than kept with the fragment.
        view.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.composeView.setContent {
            // Collecting as state makes the screen recompose each time the view model publishes a
            // new screen state.
            val screenState = viewModel.screenState.collectAsState().value
            renderInvitePatientScreen(
                screenState,
                viewModel,
                ::onPickClicked,
                ::onEntitySelected,
                ::showInviteSentDialog
            )
        }
        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle owner so the observer is dropped when the view is
        // destroyed.
        contactPickerViewModel.contactPicked.observe(viewLifecycleOwner, EventObserver {
            viewModel.onDeviceContactPicked(it)
        })
    }

    private fun onPickClicked(pickReplaceable: Boolean) {
        // When existing data would be replaced, the picker opens only after the user confirms;
        // cancelling does nothing.
        if (pickReplaceable) {
            MaterialDialog(requireContext()).apply {
                message(R.string.replace_data_description)
                positiveButton(R.string.replace) {
                    ContactPicker.showAlternateContactPicker(childFragmentManager)
                }
                negativeButton(R.string.cancel)
                lifecycleOwner(viewLifecycleOwner)
            }.show()
        } else {
            ContactPicker.showAlternateContactPicker(childFragmentManager)
        }
    }

    private fun onEntitySelected(entity: SimpleEntity) {
        launchFrameForEntity(entity)
    }

    private fun launchFrameForEntity(entity: SimpleEntity) {
        val context = requireContext()
        val intent = Intent()
        // The "entity", "requestPick" and "frame_class" keys are merged into the intent extras
        // next to "theme" and "fragment_class".
        val bundle = Bundle().apply {
            putParcelable("entity", entity)
            putBoolean("requestPick", true)
        }
        intent.setClass(context, FrameActivity::class.java)
        intent.putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
        intent.putExtra("fragment_class", Frame::class.java.name)
        bundle.putString("frame_class", CreateNewOrEdit::class.java.name)
        intent.putExtras(bundle)
        // Launching through the registered launcher sends the result to handleContactPickerResult.
        contactPickerLauncher.launch(intent)
    }

    private fun handleContactPickerResult(result: ActivityResult) {
        // A cancelled result, or one without an "entity" extra, is silently ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getParcelableExtra<SimpleEntity>("entity")?.let {
                viewModel.onSpruceContactPicked(entity = it)
            }
        }
    }

    private fun showInviteSentDialog(invitedEntity: SimpleEntity) {
        val context = requireContext()
        MaterialDialog(context).show {
            // Not cancelable, so the user must press one of the two buttons, and both finish the
            // host activity.
            this.cancelable(false)
            message(R.string.invite_sent_patient)
            negativeButton(R.string.dismiss, click = {
                activity?.finish()
            })
            // Starts the detail screen with the dialog's context before finishing this activity.
            positiveButton(R.string.view_contact, click = {
                startActivity(IntentFactory.entityDetailIntent(this@show.context, invitedEntity))
                activity?.finish()
            })
            lifecycleOwner(viewLifecycleOwner)
        }
    }
}
