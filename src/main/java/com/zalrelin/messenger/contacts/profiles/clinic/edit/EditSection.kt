/*
 * Hosts a screen for editing one about-section's title and body, working on a copy held in an
 * ObservableField that the layout is bound to and that survives recreation through the saved
 * state. On save, both fields must be non-blank, and a fresh section is then posted to a view
 * model scoped to the activity together with the caller's requestId. Cancel, Back and a successful
 * save all pop the back stack. On the first resume only, pending bindings are flushed and the
 * keyboard opens on the first editable field.
 */
package com.zalrelin.messenger.contacts.profiles.clinic.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.coroutineScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.base.viewBinding
import app.binding.FragmentEditSectionBinding
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.KeyboardUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.CancellationException

class EditSection : BaseFragment() {

    private val binding: FragmentEditSectionBinding by viewBinding {
        // The view is inflated through FragmentEditSectionBinding.inflate in onCreateView, so a
        // binding is attached to it; the non-null assertion depends on that.
        DataBindingUtil.getBinding<FragmentEditSectionBinding>(it)!!
    }

    /**
     * Scoped to the activity, so any other fragment in the same activity that observes sectionData
     * gets the result after this fragment is popped.
     */
    private val sectionViewModel by activityViewModels<SectionViewModel> {
        SavedStateViewModelFactory(MessengerApplication.getInstance(), this)
    }

    /**
     * Falls back to -1 when the caller passes no id; the value is only echoed back in SectionData
     * so the receiver can match the result to its request.
     */
    private val requestId by lazy { requireArguments().getInt("requestId", -1) }
    private val editableTitle by lazy { requireArguments().getBoolean("editableTitle", true) }
    /**
     * May be null, in which case editing starts from an empty AboutSectionEdit.
     */
    private val section by lazy { requireArguments().getParcelable<AboutSectionEdit>("section") }
    /**
     * The working copy that onSaveInstanceState stores and saveSection reads.
     */
    private val sectionHolder = ObservableField<AboutSectionEdit>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentEditSectionBinding.inflate(inflater, container, false).root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        sectionHolder.get()?.let {
            // Read back under the same key in onViewCreated; if nothing was stored, restoration
            // yields an empty section, not the passed argument.
            outState.putParcelable("key_section", it)
        }
    }

    override fun onStop() {
        super.onStop()
        // findFocus may return null when no view is focused or the view is gone.
        KeyboardUtils.hideKeyboard(view?.findFocus())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyWindowInsets(view)

        // Lets a shared-element transition match the button layout by the name "section".
        ViewCompat.setTransitionName(binding.buttonLayout, "section")

        // Restore the edits from the saved state, otherwise start from a copy of the passed section
        sectionHolder.set(
            savedInstanceState?.let {
                // Once any saved state exists, the passed section is ignored, even if this key is
                // missing.
                it.getParcelable<AboutSectionEdit>("key_section") ?: AboutSectionEdit()
            } ?: section?.copy() ?: AboutSectionEdit()
        )

        binding.section = sectionHolder

        // When editableTitle is false the title field is disabled and cannot take focus.
        binding.titleInput.isEnabled = editableTitle
        binding.titleInput.isFocusable = editableTitle

        with(requireActivity().onBackPressedDispatcher) {
            // Handle the Back button click
            addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                // Leaves without posting anything, so unsaved edits are dropped; the callback is
                // tied to viewLifecycleOwner and goes away with the view.
                override fun handleOnBackPressed() {
                    parentFragmentManager.popBackStack()
                }
            })
        }

        // Runs once on the first resume: flush the bindings and focus the input
        viewLifecycleOwner.lifecycle.addObserver(object : BaseLifecycleObserver() {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // Removing itself before doing the work makes this run on the first resume only.
                viewLifecycleOwner.lifecycle.removeObserver(this)

                val delayMs = 0L
                val guaranteedRun = false

                if (delayMs == 0L) {
                    // Pushes the section's values into the inputs before focus is requested.
                    binding.executePendingBindings()
                    // A restored screen keeps whatever focus it had rather than reopening the
                    // keyboard.
                    if (savedInstanceState == null) {
                        requestInitialFocus()
                    }
                } else {
                    viewLifecycleOwner.lifecycle.coroutineScope.launch {
                        try {
                            delay(delayMs)
                        } catch (e: CancellationException) {
                            Timber.d(e)
                            return@launch
                        }
                        try {
                            if (!guaranteedRun && viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) {
                                return@launch
                            }
                            binding.executePendingBindings()
                            if (savedInstanceState == null) {
                                requestInitialFocus()
                            }
                        } catch (e: CancellationException) {
                            Timber.d(e)
                        }
                    }
                }
            }
        })

        binding.cancelButton.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.saveButton.setOnClickListener { saveSection() }
    }

    private fun applyWindowInsets(view: View) {
        val scrollView = view.findViewById<ScrollView?>(R.id.scrollView)
        // Pads the scroll view by the largest of the system-bar, cutout and keyboard insets, so
        // the inputs stay above the keyboard; the insets are returned unconsumed for child views.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets: WindowInsetsCompat ->
            val keyboardInset = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout() or
                    WindowInsetsCompat.Type.ime()
            )

            scrollView?.setPadding(keyboardInset.left, keyboardInset.top, keyboardInset.right, keyboardInset.bottom)
            insets
        }
    }

    private fun requestInitialFocus() {
        view?.let {
            // Picks titleInput when editableTitle is true and bodyInput otherwise, matching the
            // enablement set in onViewCreated.
            KeyboardUtils.showKeyboard(if (editableTitle) binding.titleInput else binding.bodyInput)
        }
    }

    private fun saveSection() {
        val section = sectionHolder.get() ?: return

        // validateNotBlank returns true on failure; e.g. a title of "  " trims to "", shows
        // title_is_required and stops, so the body is not checked.
        if (validateNotBlank(section.title.trim(), R.string.title_is_required)) {
            return
        }
        if (validateNotBlank(section.content.trim(), R.string.body_is_required)) {
            return
        }

        val requestId = this.requestId
        // Builds a fresh object carrying only title, body and the section's position.
        val updatedSection = AboutSectionEdit(
            title = section.title,
            content = section.content,
            index = section.index
        )

        // LiveData.setValue must run on the main thread, which holds here because this is reached
        // from a click listener.
        sectionViewModel.postSection(SectionViewModel.SectionData(requestId, updatedSection))
        parentFragmentManager.popBackStack()
    }

    /**
     * Returns true when the input is blank, after showing a dialog that is tied to the view
     * lifecycle and so closes with the view.
     */
    private fun validateNotBlank(input: String, @StringRes stringRes: Int): Boolean {
        if (input.isBlank()) {
            MaterialDialog(requireContext()).apply {
                message(stringRes)
                positiveButton(R.string.okay)
                lifecycleOwner(viewLifecycleOwner)
            }.show()
            return true
        }
        return false
    }

    /**
     * Carries saved sections out of this screen, each one wrapped in an Event.
     */
    class SectionViewModel : BaseViewModel() {

        data class SectionData(val requestId: Int, val section: AboutSectionEdit)

        private val _sectionData = MutableLiveData<Event<SectionData>>()
        val sectionData: LiveData<Event<SectionData>> = _sectionData

        fun postSection(section: SectionData) {
            _sectionData.value = Event(section)
        }
    }

    companion object
}
