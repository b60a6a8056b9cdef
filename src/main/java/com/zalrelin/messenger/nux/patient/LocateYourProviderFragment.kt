/*
 * Lets the user choose how to find their provider, by link or by phone number, remembering the
 * choice in flowData under "locateProviderChoice" as the id of the chosen option. Each chip stores
 * its id, opens the matching entry screen and re-syncs both chips; the bottom button skips to the
 * how-it-works screen without storing anything.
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
import app.binding.LocateDoctorBinding

class LocateYourProviderFragment : BaseAccountCreationFlowFragment() {

    private val binding by viewBinding { DataBindingUtil.bind<LocateDoctorBinding>(it)!! }

    private fun restoreChoice() {
        // With nothing stored the chips keep their layout state; a non-Int value unchecks both,
        // and an Int checks only the chip whose id it equals, e.g. R.id.enterPhone checks chip2
        // and unchecks chip1.
        val choice = flowViewModel.flowData["locateProviderChoice"]

        if (choice != null) {
            binding.chip1.isChecked = choice is Int && R.id.enterLink == choice
            binding.chip2.isChecked = choice is Int && R.id.enterPhone == choice
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LocateDoctorBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        restoreChoice()

        binding.chip1.setOnClickListener {
            flowViewModel.flowData["locateProviderChoice"] = R.id.enterLink
            findNavController().navigate(R.id.action_locateYourProviderFragment_to_enterProviderSpruceLinkFragment)
            // Re-reads the value just stored, so the tapped chip ends up checked and the other one
            // cleared.
            restoreChoice()
        }
        binding.chip2.setOnClickListener {
            flowViewModel.flowData["locateProviderChoice"] = R.id.enterPhone
            findNavController().navigate(R.id.action_locateYourProviderFragment_to_enterProviderMobileNumberFragment)
            restoreChoice()
        }
        binding.button.setOnClickListener {
            findNavController().navigate(R.id.action_locateYourProviderFragment_to_howSpruceWorksFragment)
        }
    }

    companion object
}
