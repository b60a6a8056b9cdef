package com.zalrelin.messenger.nux

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.binding.AccountTypeFragmentBinding
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents

class ChooseAccountTypeFragment : BaseAccountCreationFlowFragment() {

    private val bindingDelegate = viewBinding { bindBinding(it) }
    private val binding by bindingDelegate

    private fun updateSelectedChip() {
        flowViewModel.flowData["accountTypeChoice"]?.let {
            // The stored choice is compared to layout ids, so a value that is missing or not an
            // Int leaves both chips unchecked rather than throwing.
            binding.businessChip.isChecked = it is Int && R.id.provider == it
            binding.personalChip.isChecked = it is Int && R.id.patient == it
        }
    }

    /**
     * Fails fast if the view was not inflated through data binding; onCreateView always inflates
     * AccountTypeFragmentBinding, so the lookup succeeds.
     */
    private fun bindBinding(view: View) = DataBindingUtil.getBinding<AccountTypeFragmentBinding>(view)!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = AccountTypeFragmentBinding.inflate(inflater, container, false)
        // The layout's root (the binding's `root` field is a view inside it of that name).
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateSelectedChip()
        binding.businessChip.setOnClickListener {
            // Clearing first drops every answer from a previous branch, so switching account type
            // never carries stale fields into the new path.
            flowViewModel.flowData.clear()
            flowViewModel.flowData["accountTypeChoice"] = R.id.provider
            findNavController().navigate(R.id.action_chooseAccountTypeFragment_to_createNewOrJoinExistingOrgFragment)
            updateSelectedChip()
        }
        binding.personalChip.setOnClickListener {
            flowViewModel.flowData.clear()
            flowViewModel.flowData["accountTypeChoice"] = R.id.patient
            findNavController().navigate(R.id.action_chooseAccountTypeFragment_to_enterMobileNumberFragment)
            updateSelectedChip()
        }
        binding.businessButton.setOnClickListener {
            flowViewModel.flowData.clear()
            updateSelectedChip()
            // The flow data is wiped before leaving, so the login screen starts without any
            // half-entered signup values.
            requireActivity().finish()
            startActivity(ScreenIntents.loginIntent(requireContext(), false))
        }
    }
}
