/*
 * Hosts another fragment, named by the "frame_class" argument, inside its own layout and picks its
 * animation from the "transition_type" argument. onCreate applies the transition, onCreateView
 * inflates the container layout, and onViewCreated creates the child with the same arguments and
 * places it in the frame.
 */
package com.zalrelin.messenger.contacts.edit

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import com.zalrelin.messenger.utils.applyFadeThroughTransition
import com.zalrelin.messenger.utils.applySharedAxisXTransition
import com.zalrelin.messenger.utils.applySharedAxisYTransition
import com.zalrelin.messenger.utils.applySharedAxisZTransition

@AndroidEntryPoint
class Frame : Hilt_Frame() {
    @get:JvmName("argumentTransitionType")
    private val transitionType: BaseFragment.TransitionType
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("transition_type", BaseFragment.TransitionType::class.java)
                ?: BaseFragment.TransitionType.SHARED_AXIS_Z
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("transition_type") as? BaseFragment.TransitionType
                ?: BaseFragment.TransitionType.SHARED_AXIS_Z
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when (transitionType) {
            BaseFragment.TransitionType.SHARED_AXIS_Z -> {
                this.applySharedAxisZTransition()
            }
            BaseFragment.TransitionType.SHARED_AXIS_Y -> {
                this.applySharedAxisYTransition()
            }
            BaseFragment.TransitionType.SHARED_AXIS_X -> {
                this.applySharedAxisXTransition()
            }
            BaseFragment.TransitionType.FADE_THROUGH -> {
                this.applyFadeThroughTransition()
            }
            // NONE applies no transition here.
            BaseFragment.TransitionType.NONE -> {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.frame_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only on first creation; after a restore the child fragment manager brings back the
        // existing child, and replacing again would discard its state.
        if (savedInstanceState == null) {
            val frameClass = childFragmentManager.fragmentFactory.instantiate(
                requireContext().classLoader,
                requireArguments().getString("frame_class", "")
            )
            // The child receives the host's arguments, including frame_class and transition_type.
            frameClass.arguments = arguments

            childFragmentManager.beginTransaction().replace(R.id.frame, frameClass).commit()
        }
    }

    companion object
}
