/*
 * Collects the clinic name during account creation, keeps it in the shared flow data under
 * "clinicName", and moves on to the profile setup screen. onCreateView inflates the layout, and
 * the binding delegate turns that view into a binding through bindView. onViewCreated then wires a
 * text watcher, a click handler and a keyboard action, and finally restores any name stored
 * earlier. The next button is enabled only while the input holds non-blank text.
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
import app.binding.NameYourClinicBinding as FragmentNameYourClinicBinding
import com.zalrelin.messenger.nux.BaseAccountCreationFlowFragment
import com.zalrelin.messenger.utils.SimpleTextWatcher

// Name your clinic
class NameYourClinicFragment : BaseAccountCreationFlowFragment() {
    private val binding: FragmentNameYourClinicBinding by viewBindingDelegate { view -> bindView(view) }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentNameYourClinicBinding.inflate(inflater, container, false).root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nameInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                // A whitespace-only name such as "  " counts as blank, so the button stays
                // disabled.
                binding.nextButton.isEnabled = editable != null && !editable.isBlank()
                // Storing on every edit keeps the typed name in flow data even if the user leaves
                // without pressing next.
                flowViewModel.flowData.set("clinicName", binding.nameInput.text.toString())
            }
        })
        binding.nextButton.setOnClickListener {
            // The value is written again right before navigating, so the stored name matches the
            // field's current text.
            flowViewModel.flowData.set("clinicName", binding.nameInput.text.toString())
            findNavController().navigate(R.id.action_nameYourClinicFragment_to_setupProviderProfileFragment)
        }
        binding.nameInput.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            // Next on the keyboard submits when the button is enabled
            if (actionId == EditorInfo.IME_ACTION_NEXT && binding.nextButton.isEnabled) {
                // Handle form submission
                binding.nextButton.performClick()
                // Returning true consumes the action. Returning false leaves it to the default
                // editor handling.
                return@setOnEditorActionListener true
            }
            false
        }

        // This runs after the watcher is attached, so setText fires afterTextChanged. That sets
        // the button state and writes the value back. With nothing stored, the safe cast yields
        // null, the field ends up empty, the button is disabled, and an empty string is stored.
        populateClinicName()
    }

    private fun populateClinicName() {
        binding.nameInput.setText(flowViewModel.flowData.get("clinicName") as? String)
    }

    companion object {
        private fun bindView(view: View): FragmentNameYourClinicBinding {
            // The non-null assertion throws if the view was not inflated from a data-binding
            // layout.
            return DataBindingUtil.bind<FragmentNameYourClinicBinding>(view)!!
        }
    }
}
