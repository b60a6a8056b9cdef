/*
 * Shows an explanatory step in the account-creation flow whose single button continues to patient
 * profile setup.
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
import app.binding.HowItWorksBinding

class HowSpruceWorksFragment : BaseAccountCreationFlowFragment() {

    private val binding by viewBinding { DataBindingUtil.bind<HowItWorksBinding>(it)!! }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        HowItWorksBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        // The provider screens send users here when no organisation invite applies or when they
        // skip the lookup; this button is the screen's only way onward.
        binding.button.setOnClickListener {
            findNavController().navigate(R.id.action_howSpruceWorksFragment_to_setupPatientProfileFragment)
        }
    }
}
