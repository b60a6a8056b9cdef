/*
 * Edits one contact custom field in a child screen. It reads the field from the arguments, shows
 * its name and value in two bound inputs, and pops itself off the parent's back stack on back,
 * cancel or save. The two ObservableField holders are the state shared by the binding and the save
 * path, so what the user types is what hasChanges and save read. Saving hands an updated copy to
 * the parent-scoped ViewModel.
 */
package com.zalrelin.messenger.contacts.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.coroutineScope
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import app.binding.EditCustomFieldBinding as FragmentEditCustomFieldBinding
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import com.zalrelin.messenger.utils.KeyboardUtils
import timber.log.Timber
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditCustomField : BaseFragment() {
    private val binding by viewBinding { DataBindingUtil.bind<FragmentEditCustomFieldBinding>(it)!! }
    /**
     * Scoped to the parent fragment, so the parent and this screen share one instance and the
     * update is seen there.
     */
    private val viewModel: ViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { SavedStateViewModelFactory(MessengerApplication.getInstance(), this) }
    )
    private var labelInput = ObservableField<String>()
    private var valueInput = ObservableField<String>()
    /**
     * Read once, on first use, from the "customField" argument; requireArguments throws if the
     * fragment has no arguments, while a missing key gives null.
     */
    private val customField: Controller.CustomField? by lazy {
        requireArguments().getParcelable<Controller.CustomField>("customField")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentEditCustomFieldBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setTransitionName(binding.layout, "custom_field:${customField?.id}")

        // valueInput holds the field's name and labelInput its value; hasChanges and save keep
        // that same pairing.
        valueInput.set(customField?.name)
        labelInput.set(customField?.value)
        binding.secondField = labelInput
        binding.firstField = valueInput

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    parentFragmentManager.popBackStack()
                }
            },
        )

        // Bind pending changes and place the cursor once the view is resumed
        val delayMs = 0L
        val guaranteedRun = false
        viewLifecycleOwner.lifecycle.addObserver(object : BaseLifecycleObserver() {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)

                // Removing itself first means this runs only for the first resume, not again after
                // returning from the background.
                viewLifecycleOwner.lifecycle.removeObserver(this)

                // Without a delay, run right away
                if (delayMs == 0L) {
                    binding.executePendingBindings()
                    placeCursorAtEnd()
                    return
                }

                viewLifecycleOwner.lifecycle.coroutineScope.launch {
                    try {
                        delay(delayMs)

                        // Only run if still resumed, unless the run is guaranteed
                        if (!guaranteedRun && viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return@launch

                        binding.executePendingBindings()
                        placeCursorAtEnd()
                    } catch (e: CancellationException) {
                        Timber.d(e)
                    }
                }
            }
        })

        binding.cancelButton.setOnClickListener(::closeOnCancel)
        binding.saveButton.setOnClickListener(::saveAndClose)
    }

    /**
     * Compares trimmed input, so adding only spaces around the text, e.g. "Home " for "Home",
     * counts as no change.
     */
    private fun hasChanges(): Boolean {
        return customField?.value != labelInput.get()?.trim()?.toString() ||
            customField?.name != valueInput.get()?.trim()?.toString()
    }

    private fun placeCursorAtEnd() {
        // The binding is tied to the view, so after the view is gone there is nothing to focus.
        if (view == null) return

        KeyboardUtils.showKeyboard(binding.secondInput)
        // Puts the cursor after the last character; null text gives position 0.
        binding.secondInput.setSelection(binding.secondInput.text?.length ?: 0)
    }

    private fun closeOnCancel(view: View) {
        parentFragmentManager.popBackStack()
    }

    private fun saveAndClose(view: View) {
        save()
    }

    private fun save() {
        if (!hasChanges()) {
            parentFragmentManager.popBackStack()
            return
        }

        // With no field argument there is nothing to update, and the screen stays open.
        val customField = this.customField ?: return

        // copy keeps the id and other properties; a null input is saved as an empty string.
        viewModel.updateCustomField(customField.copy(name = valueInput.get() ?: "", value = labelInput.get() ?: ""))

        parentFragmentManager.popBackStack()
    }
}
