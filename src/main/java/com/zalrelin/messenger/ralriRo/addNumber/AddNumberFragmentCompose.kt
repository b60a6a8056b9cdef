/*
 * Shows a Compose screen that adds a number to one ring list and returns the added value to the
 * calling activity. The list id and the teammate flag come from the fragment arguments, and the
 * view model is keyed by the list id. When the screen reports a number, finishWithResult stores it
 * as an extra and closes the activity. Errors from the view model are shown through an event
 * observer tied to the view lifecycle.
 */
package com.zalrelin.messenger.ralriRo.addNumber

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.showError
import dagger.hilt.android.AndroidEntryPoint
import app.theme.SpruceTheme as appTheme

@AndroidEntryPoint
class AddNumberFragmentCompose : Hilt_AddNumberFragmentCompose() {

    /**
     * The list id alone serves as the store key, so each ring list has its own view model.
     */
    private val viewModel: AddNumberViewModel by lazy {
        ViewModelProvider(this)
            .get(
                ringListId,
                AddNumberViewModel::class.java
            )
    }

    private val binding by viewBinding { DataBindingUtil.bind<FragmentWithComposeBinding>(it)!! }

    private val ringListId: String
        get() = requireArguments().getString("ring_list_id") ?: ""

    private val encourageTeammateIdAddition: Boolean
        get() = requireArguments().getBoolean("encourageTeammateIdAddition", true)

    override fun getTransitionType() = BaseFragment.TransitionType.NONE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)

        binding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                appTheme {
                    // The flag read from the arguments becomes the screen's enabled parameter.
                    AddNumberToRingScreen(
                        viewModel = viewModel,
                        ralriRoId = ringListId,
                        onNumberAdded = {
                            finishWithResult(it)
                        },
                        enabled = encourageTeammateIdAddition
                    )
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty id means no ring list was given, so the host activity closes before any
        // observer is registered.
        if (ringListId.isEmpty()) {
            requireActivity().finish()
            return
        }

        // EventObserver wraps showError, and each error emission is shown as long as the view
        // lifecycle is active.
        viewModel.error
            .observe(viewLifecycleOwner, EventObserver(this::showError))

        // This result carries no data, and it stays in effect if the user leaves without adding a
        // number.
        activity?.setResult(Activity.RESULT_OK)
    }

    /**
     * Replaces the earlier plain OK result with one holding an Int under "AddNumberResult", then
     * finishes, so the caller receives the added value.
     */
    private fun finishWithResult(result: Int) {
        val activity = requireActivity()
        activity.setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra(
                    "AddNumberResult",
                    result,
                )
            }
        )
        requireActivity().finish()
    }

    private fun showError(throwable: Throwable) {
        throwable.showError(requireContext())
    }

    companion object
}
