/*
 * Shows a confirmation message taken from the fragment's arguments, with a Done button under a
 * toolbar titled with the billing string. Both Done and the system back press call exitToHome,
 * which finishes the hosting activity and starts the home screen.
 */
package com.zalrelin.messenger.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.utils.IntentFactory
import app.binding.ConfirmationBinding

class ConfirmationFragment : BaseFragment() {
    private val binding by viewBinding { DataBindingUtil.bind<ConfirmationBinding>(it)!! }

    override fun getTransitionType() = BaseFragment.TransitionType.NONE

    fun exitToHome() {
        requireActivity().finish()
        startActivity(IntentFactory.homeIntent(context))
    }

    /**
     * Inflates a new binding only to return its root; the binding property later gets its own
     * instance by binding that view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ConfirmationBinding.inflate(inflater, container, false).root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            binding.toolbar.root as Toolbar,
            ToolbarConfig(getString(R.string.billing))
        )

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed. Passing
        // true enables it at once, so back presses reach exitToHome.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = exitToHome()
            }
        )

        binding.done.setOnClickListener { exitToHome() }
        // Null when there are no arguments or no "confirmation" key, which leaves the message
        // empty.
        binding.message.text = arguments?.getString("confirmation")
    }
}
