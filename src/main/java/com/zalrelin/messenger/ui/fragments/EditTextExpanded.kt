package com.zalrelin.messenger.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.base.viewBinding
import app.binding.ExpandedEditTextFragmentBinding as FragmentEditTextExpandedBinding
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.KeyboardUtils
import com.zalrelin.messenger.utils.hideIfEmpty
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class EditTextExpanded : BaseFragment() {

    companion object {

        private val KEY_PREFIX: String = "prefix"
        private val KEY_INITIAL_TEXT: String = "text"
        private val KEY_LABEL: String = "label"
        private val KEY_REQUEST_ID: String = "requestId"
        private val DEFAULT_INT: Int = -1
    }

    class EditTextViewModel : BaseViewModel() {

        private val _results = MutableLiveData<Event<Text>>()
        val readOnlyResults: LiveData<Event<Text>> = _results

        data class Text(
            val id: Int,
            val text: String
        )

        var validator: ((Text) -> Boolean)? = null

        fun publish(text: Text) {
            _results.value = Event(text)
        }

        fun validate(text: Text): Boolean {
            // A null validator, or one returning true, accepts the text. Only an explicit false
            // rejects it.
            return validator?.invoke(text) != false
        }
    }

    class ExpandedState : BaseViewModel() {

        var initialized: Boolean = false
            set(value) {
                field = value
            }
    }

    private val binding: FragmentEditTextExpandedBinding by viewBinding {
        DataBindingUtil.getBinding<FragmentEditTextExpandedBinding>(it)!!
    }

    /**
     * Scoped to the activity so the published result outlives this fragment's pop. The request ID
     * tells callers which request it answers.
     */
    private val viewModel: EditTextViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so the flag survives view recreation while the fragment stays
     * alive.
     */
    private val state: ExpandedState by viewModels()

    private val initialText by lazy { requireArguments().getString(KEY_INITIAL_TEXT) ?: "" }
    private val prefix by lazy { requireArguments().getString(KEY_PREFIX) ?: "" }
    private val label by lazy { requireArguments().getString(KEY_LABEL) ?: "" }
    /**
     * A missing request ID is published as -1.
     */
    private val requestId by lazy { requireArguments().getInt(KEY_REQUEST_ID, DEFAULT_INT) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentEditTextExpandedBinding.inflate(inflater, container, false).run { root }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.hideKeyboardFor(binding.input)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Seed the input only on the first view creation, so recreating the view keeps the user's
        // edits.
        if (!state.initialized) {
            binding.input.setText(initialText)
            state.initialized = true
        }

        binding.label.text = label
        binding.label.hideIfEmpty()
        binding.inputLayout.prefixText = prefix

        binding.input.setOnEditorActionListener { _, actionId, _ ->
            if (!isAdded) return@setOnEditorActionListener false
            when (actionId) {
                EditorInfo.IME_ACTION_GO,
                EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_DONE -> {
                    submit()
                    true
                }
                else -> false
            }
        }

        viewLifecycleOwner.lifecycle.run { addObserver(object : BaseLifecycleObserver() {

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)

                // Removes itself so the keyboard and cursor move happen only on the first resume
                // of this view.
                viewLifecycleOwner.lifecycle.removeObserver(this)
                val delayMs: Long = 0
                val guaranteedRun: Boolean = false

                if (delayMs == 0L) {
                    binding.executePendingBindings()
                    focusTextEnd()
                } else {
                    viewLifecycleOwner.lifecycleScope.launch {
                        try {
                            delay(delayMs)
                            if (guaranteedRun || viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                                binding.executePendingBindings()
                                focusTextEnd()
                            }
                        } catch (e: CancellationException) {
                            Timber.d(e)
                        }
                    }
                }
            }
        }) }

        binding.cancelButton.setOnClickListener { onCancelClick() }
        binding.saveButton.setOnClickListener { onDoneClick() }
    }

    private fun submit() {
        val trimmed = binding.input.text?.toString()?.trim()
        // Only the input is trimmed. Initial "abc" with input " abc " closes without publishing,
        // but initial " abc" left untouched publishes "abc".
        if (initialText == trimmed) {
            parentFragmentManager.popBackStack()
            return
        }

        val event = EditTextViewModel.Text(
            id = requestId,
            text = trimmed ?: "",
        )
        // When validation fails, the screen stays open and nothing is published.
        if (viewModel.validate(event)) {
            viewModel.publish(event)
            parentFragmentManager.popBackStack()
        }
    }

    private fun focusTextEnd() {
        // Called from lifecycle callbacks, so bail out when the view is already gone.
        view ?: return

        KeyboardUtils.showKeyboard(binding.input)
        binding.input.setSelection(binding.input.text?.length ?: 0) // move cursor to end
    }

    private fun onDoneClick() = submit()

    /**
     * Cancel closes without validating or publishing.
     */
    private fun onCancelClick() = parentFragmentManager.popBackStack()
}
