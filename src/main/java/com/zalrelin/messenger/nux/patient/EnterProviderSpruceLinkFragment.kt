/*
 * Collects a provider's invite link during account creation, enabling Submit only when
 * isValidSpruceLink accepts the text. Each edit and each Submit press write the text to flowData
 * under "providerSpruceLink", which is restored into the field when the view is rebuilt. Submit
 * passes the text to flowViewModel.findProvider, and the reply on findProviderResponse chooses the
 * next screen by invite type, the same way the phone-number screen does.
 */
package com.zalrelin.messenger.nux.patient

import app.ui.CharacterFilter
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.domain.apollo.type.InviteType
import com.zalrelin.messenger.nux.BaseAccountCreationFlowFragment
import com.zalrelin.messenger.nux.ViewModel
import com.zalrelin.messenger.nux.YouAreJoiningFragment
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.KeyboardUtils
import com.zalrelin.messenger.utils.SimpleTextWatcher
import com.zalrelin.messenger.utils.isValidSpruceLink
import app.binding.EnterProviderLinkBinding

class EnterProviderSpruceLinkFragment : BaseAccountCreationFlowFragment() {

    private val binding by viewBinding { DataBindingUtil.bind<EnterProviderLinkBinding>(it)!! }

    private fun prefillSpruceLink() {
        binding.linkEditText.setText(flowViewModel.flowData["providerSpruceLink"] as? String)
    }

    private fun isValidLink(link: String): Boolean {
        return isValidSpruceLink(link)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EnterProviderLinkBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Opens the keyboard on the link field as soon as the view exists; tapping the domain
        // label below reopens it.
        KeyboardUtils.showKeyboard(binding.linkEditText)

        // The label is the invite_domain string plus a trailing slash; tapping it only brings the
        // keyboard back to the field.
        binding.errorText.text = "${resources.getString(R.string.invite_domain)}/"
        binding.errorText.setOnClickListener {
            KeyboardUtils.showKeyboard(binding.linkEditText)
        }
        // Marks the container selected while the field has focus, so its drawn state follows the
        // field's focus.
        binding.linkEditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            binding.buttonContainer.isSelected = hasFocus
        }
        // Links never contain spaces, so reject them while typing
        val characterFilter = CharacterFilter { c -> !Character.isSpaceChar(c) }
        // Assigning the array replaces any input filters set on the field earlier, leaving the
        // space filter as the only one.
        binding.linkEditText.filters = arrayOf(characterFilter)
        binding.linkEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                // Re-evaluated after every edit, so Submit stays disabled whenever the text is
                // blank or fails isValidSpruceLink.
                binding.submitButton.isEnabled =
                    editable != null && editable.isNotBlank() && isValidLink(editable.toString())
                flowViewModel.flowData["providerSpruceLink"] = binding.linkEditText.text.toString()
            }
        })
        binding.linkEditText.setOnEditorActionListener { view, actionId, event ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_NEXT && binding.submitButton.isEnabled) {
                binding.submitButton.performClick()
                true
            } else {
                false
            }
        }
        binding.submitButton.setOnClickListener {
            flowViewModel.flowData["providerSpruceLink"] = binding.linkEditText.text.toString()
            // Unlike the phone flow, the link is sent exactly as typed, with no normalisation
            // step.
            flowViewModel.findProvider(binding.linkEditText.text.toString())
        }
        flowViewModel.findProviderResponse.observe(viewLifecycleOwner, EventObserver {
            when (it.inviteType) {
                // An ORGANIZATION_CODE reply with a non-null nested confirmationScreen opens the
                // joining screen with the next action, the screen's fields and the manual-invite
                // flag; a null nested value does nothing, and other invite types go to the
                // how-it-works screen.
                InviteType.ORGANIZATION_CODE -> {
                    it.confirmationScreen?.confirmationScreen?.let { confirmationScreen ->
                        findNavController().navigate(
                            R.id.action_enterProviderSpruceLinkFragment_to_youAreJoiningFragment, ViewModel.createNextActionBundle(R.id.action_youAreJoiningFragment_to_setupPatientProfileFragment).apply {
                            this.putAll(YouAreJoiningFragment.toBundle(confirmationScreen))
                            this.putBoolean("manualInvite", true)
                        }
                        )
                    }
                } else ->
                    findNavController().navigate(R.id.action_enterProviderSpruceLinkFragment_to_howSpruceWorksFragment)
            }
        })

        // Runs after the watcher is registered, so the restored link sets Submit's state; a
        // missing value clears the field and stores an empty string.
        prefillSpruceLink()
    }

    companion object
}
