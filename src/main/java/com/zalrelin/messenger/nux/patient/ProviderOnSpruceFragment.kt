/*
 * Records whether the user picks the existing-clinic or the new-clinic option, storing it in
 * flowData under "providerOnSpruce" as R.id.existingClinic or R.id.newClinic. The existing-clinic
 * chip leads to choosing how to locate the provider, and the new-clinic chip goes to the
 * how-it-works screen. restoreChoice reapplies the stored answer to both chips when the view is
 * created and after each tap.
 */
package com.zalrelin.messenger.nux.patient

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.nux.BaseAccountCreationFlowFragment
import app.binding.ProviderOnSpruceBinding

class ProviderOnSpruceFragment : BaseAccountCreationFlowFragment() {

    private val binding by viewBinding { DataBindingUtil.bind<ProviderOnSpruceBinding>(it)!! }

    private fun restoreChoice() {
        // A missing value leaves the chips as laid out; a stored value that is not an Int, or
        // matches neither id, leaves both unchecked.
        val choice = flowViewModel.flowData["providerOnSpruce"]

        if (choice != null) {
            binding.firstChip.isChecked = choice is Int && R.id.existingClinic == choice
            binding.secondChip.isChecked = choice is Int && R.id.newClinic == choice
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProviderOnSpruceBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        restoreChoice()

        binding.firstChip.setOnClickListener {
            // Stored before navigating, so returning to this screen restores the chosen chip.
            flowViewModel.flowData["providerOnSpruce"] = R.id.existingClinic
            findNavController().navigate(R.id.action_providerOnSpruceFragment_to_locateYourProviderFragment)
            restoreChoice()
        }
        binding.secondChip.setOnClickListener {
            flowViewModel.flowData["providerOnSpruce"] = R.id.newClinic
            findNavController().navigate(R.id.action_providerOnSpruceFragment_to_howSpruceWorksFragment)
            restoreChoice()
        }
    }
}
