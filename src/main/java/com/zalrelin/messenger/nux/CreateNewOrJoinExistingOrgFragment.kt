/*
 * Asks a provider whether to create a new organization or join an existing one. The choice is
 * stored as a layout resource id under "providerOrganizationTypeChoice" in the shared flowData,
 * and the matching next step is opened. restoreChoiceSelection keeps the two chips in step with
 * that stored value. It runs when the view is created and again after each button action. The
 * continue button clears all of flowData, finishes the activity and starts the login screen.
 */
package com.zalrelin.messenger.nux

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.viewBinding as bind
import app.binding.CreateOrJoinOrgBinding as FragmentCreateNewOrJoinExistingOrgBinding
import com.zalrelin.messenger.utils.IntentFactory

class CreateNewOrJoinExistingOrgFragment : BaseAccountCreationFlowFragment() {
    private val binding by bind { DataBindingUtil.bind<FragmentCreateNewOrJoinExistingOrgBinding>(it)!! }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binder = FragmentCreateNewOrJoinExistingOrgBinding.inflate(inflater, container, false)
        return binder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restoreChoiceSelection()

        binding.primaryChip.setOnClickListener {
            onCreateNewOrgClicked()
        }
        binding.secondaryChip.setOnClickListener {
            onJoinExistingClicked()
        }
        binding.continueButton.setOnClickListener {
            onExitFlowClicked()
        }
    }

    /**
     * A missing value leaves both chips as they are. Any other value checks at most one chip:
     * stored R.id.joinExisting gives primary unchecked and secondary checked, and a non-Int value
     * or a different id unchecks both.
     */
    private fun restoreChoiceSelection() {
        val organizationTypeChoice =
            flowViewModel.flowData["providerOrganizationTypeChoice"]
        if (organizationTypeChoice != null) {
            binding.primaryChip.isChecked =
                organizationTypeChoice is Int &&
                    R.id.createNewOrganization == organizationTypeChoice
            binding.secondaryChip.isChecked =
                organizationTypeChoice is Int && R.id.joinExisting == organizationTypeChoice
        }
    }

    private fun onCreateNewOrgClicked() {
        flowViewModel.flowData["providerOrganizationTypeChoice"] =
            R.id.createNewOrganization
        findNavController().navigate(R.id.createNewOrJoinExistingOrgFragment_to_enterMobileNumberFragment)
        // Runs after the choice is stored, so the chips show it if the user comes back to this
        // screen.
        restoreChoiceSelection()
    }

    private fun onJoinExistingClicked() {
        flowViewModel.flowData["providerOrganizationTypeChoice"] =
            R.id.joinExisting
        findNavController().navigate(R.id.createNewOrJoinExistingOrgFragment_to_joinExistingOrganizationFragment)
        restoreChoiceSelection()
    }

    private fun onExitFlowClicked() {
        // This wipes every key the flow has stored, not only this screen's choice. Because the
        // choice key is then missing, the restoreChoiceSelection call that follows leaves the
        // chips unchanged.
        flowViewModel.flowData.clear()
        restoreChoiceSelection()
        requireActivity().finish()
        startActivity(IntentFactory.loginIntent(requireContext(), false))
    }
}
