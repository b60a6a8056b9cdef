/*
 * Fragment that hosts the port-number gating screen. It inflates a layout with a ComposeView and
 * collects the ViewModel's screen state. It then passes the number type from the arguments and the
 * current disallow reason to PortNumberGatingScreen, whose callback finishes the activity. The
 * ViewModel is refreshed each time the view lifecycle resumes. The three nested producers make
 * createViewModelLazy take the store, creation extras and factory from the host activity, so
 * fragments in the same activity get the same ViewModel instance.
 */
package com.zalrelin.messenger.portNumber.gate

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.portNumber.NumberType
import com.zalrelin.messenger.utils.BaseLifecycleObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PortNumberGatingCompose : Hilt_PortNumberGatingCompose() {
    /**
     * Binds an already inflated view through DataBindingUtil instead of inflating a new layout.
     */
    private val binding by viewBinding { fragmentView: View ->
        bindView(fragmentView)
    }

    private val viewModel: ViewModel by createViewModelLazy(
        ViewModel::class,
        ViewModelStoreProducer(this),
        CreationExtrasProducer(null, this),
        ViewModelFactoryProducer(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getTransitionType(): BaseFragment.TransitionType {
        return BaseFragment.TransitionType.SHARED_AXIS_X
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)
        binding.composeView.run {
            // With this strategy the composition stays alive across detach and reattach of the
            // view and is disposed only when the view tree's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val screenState: ViewModel.ScreenState by viewModel.screenState.collectAsState()
                // Keyed on the reason, so the state holder is recreated only when disallowReason
                // changes and is reused across other recompositions.
                val disallowReason by remember(screenState.disallowReason) {
                    mutableStateOf(
                        screenState.disallowReason
                    )
                }

                PortNumberGatingScreen(
                    resolveNumberType(),
                    disallowReason
                ) { activity?.finish() }
            }
        }

        return binding.root
    }

    /**
     * On Android 13 and later the argument is read with the typed getSerializable call, and on
     * older versions with a cast. A missing or mismatched value falls back to PHONE, while
     * requireArguments throws if there is no arguments bundle.
     */
    private fun resolveNumberType(): NumberType {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(
                "NumberType",
                NumberType::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable("NumberType") as? NumberType
        } ?: NumberType.PHONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        // Registered on viewLifecycleOwner, so refreshData runs on the first resume and on every
        // later return to the foreground while this view exists.
        viewLifecycleOwner.lifecycle.addObserver(object : BaseLifecycleObserver() {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                viewModel.refreshData()
            }
        })
    }

    private fun bindView(view: View): FragmentWithComposeBinding {
        // The non-null assertion throws if no data binding is attached to the view.
        return DataBindingUtil.bind<ViewDataBinding>(view)!! as FragmentWithComposeBinding
    }

    class ViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
    }

    class CreationExtrasProducer(
        private val extrasProducer: (() -> CreationExtras)?,
        private val fragment: Fragment
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            // An explicit producer takes precedence. With null, as the fragment passes, the
            // activity's default extras are used.
            return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
        }
    }

    class ViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
    }
}
