/*
 * Shows the screen reached when no invite is found. Its single button finishes the hosting
 * activity instead of navigating within the flow.
 */
package com.zalrelin.messenger.nux.provider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zalrelin.messenger.base.viewBinding as viewBindingDelegate
import app.binding.ProviderNoInviteBinding as FragmentProviderNoInviteDetectedBinding
import com.zalrelin.messenger.nux.BaseAccountCreationFlowFragment

// No invite detected; the button closes the flow
class NoInviteDetectedFragment : BaseAccountCreationFlowFragment() {
    private val binding: FragmentProviderNoInviteDetectedBinding by viewBindingDelegate { view -> bindView(view) }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentProviderNoInviteDetectedBinding.inflate(inflater, container, false).root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.inviteButton.setOnClickListener {
            // Finishing the activity closes the whole account creation flow, not just this screen.
            requireActivity().finish()
        }
    }

    companion object {
        private fun bindView(view: View): FragmentProviderNoInviteDetectedBinding {
            // The non-null assertion throws if the view has no data binding.
            return DataBindingUtil.bind<FragmentProviderNoInviteDetectedBinding>(view)!!
        }
    }
}
