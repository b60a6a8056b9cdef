/*
 * Collects profile fields and stores them in the shared flow data. nameInput goes to "firstName",
 * emailInput to "lastName" and phoneInput to "title". The save button leads to the create-account
 * screen. Save is enabled only when the first two fields are non-blank, so the third is optional.
 * The keyboard's Next action moves focus through the fields in order, and on the last field it
 * submits when save is enabled. The stored values are restored after the watchers are attached, so
 * restoring also sets the button state.
 */
package com.zalrelin.messenger.nux.provider

import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.viewBinding as viewBindingDelegate
import app.binding.ProviderProfileSetupBinding as FragmentSetupProviderProfileBinding
import com.zalrelin.messenger.nux.BaseAccountCreationFlowFragment
import com.zalrelin.messenger.utils.SimpleTextWatcher

// Set up your profile
class SetupProviderProfileFragment : BaseAccountCreationFlowFragment() {
    private val binding: FragmentSetupProviderProfileBinding by viewBindingDelegate { view -> bindView(view) }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentSetupProviderProfileBinding.inflate(inflater, container, false).root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nameInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // checkFormEmpty reads both required fields, so editing one re-checks it against
                // the other's current text.
                binding.saveButton.isEnabled = !checkFormEmpty()
                flowViewModel.flowData.set("firstName", s.toString())
            }
        })
        binding.emailInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                binding.saveButton.isEnabled = !checkFormEmpty()
                flowViewModel.flowData.set("lastName", s.toString())
            }
        })
        binding.phoneInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // This field is not required, so it does not change the save button's state.
                flowViewModel.flowData.set("title", s.toString())
            }
        })
        binding.nameInput.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // Consuming the action moves focus to the next field instead of leaving it to
                // default handling.
                binding.emailInput.requestFocus()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.emailInput.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.phoneInput.requestFocus()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.phoneInput.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            // Next on the last field submits when the button is enabled
            if (actionId == EditorInfo.IME_ACTION_NEXT && binding.saveButton.isEnabled) {
                // Handle form submission
                binding.saveButton.performClick()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.saveButton.setOnClickListener {
            // Nothing is written here, because each watcher has already stored its field on every
            // edit.
            findNavController().navigate(R.id.action_setupProviderProfileFragment_to_createAccountFragment)
        }
        // Because the watchers are already attached, each setText stores the restored value and
        // updates the save button.
        populateFields()
    }

    private fun populateFields() {
        binding.nameInput.setText(flowViewModel.flowData.get("firstName") as? String)
        binding.emailInput.setText(flowViewModel.flowData.get("lastName") as? String)
        binding.phoneInput.setText(flowViewModel.flowData.get("title") as? String)
    }

    private fun checkFormEmpty(): Boolean {
        // Whitespace counts as empty. For example, "Ann" and " " return true, which disables save.
        return binding.nameInput.text.isNullOrBlank() ||
                binding.emailInput.text.isNullOrBlank()
    }

    companion object {
        private fun bindView(view: View): FragmentSetupProviderProfileBinding {
            // The non-null assertion throws if the view has no data binding.
            return DataBindingUtil.bind<FragmentSetupProviderProfileBinding>(view)!!
        }
    }
}
