/*
 * Shows the dialpad in a ComposeView and, once the view exists, checks whether a phone number is
 * provisioned. Tapping the route settings in the dialpad opens the mobile network preference
 * screen through mobileNetworkLauncher. An OK result carrying a MobileNetworkPreferenceResult is
 * passed to the activity-scoped DialpadViewModel through updateRoutes. onViewCreated runs behind
 * full-screen progress. With a number, it may open that same preference screen on its own; without
 * one, it shows a number education dialog, and every way out of that dialog finishes the activity.
 * On first creation it also warns about a call already in progress.
 */
package com.zalrelin.messenger.dialpad

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.audioCall.AudioCallService
import com.zalrelin.messenger.audioCall.GlobalCallGroups
import com.zalrelin.messenger.audioCall.ui.ProvideLimitedDensity
import com.zalrelin.messenger.base.viewBinding
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.dialpad.networkPreference.MobileNetworkPreferenceFragmentCompose
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.interactor.UpdateProviderUserEducationUseCase
import com.zalrelin.messenger.manageNumbers.PhoneNumberEducation
import com.zalrelin.messenger.portNumber.NumberType
import com.zalrelin.messenger.ui.ProgressViewModel
import com.zalrelin.messenger.utils.NavigationIntents as ActivityIntents
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import com.zalrelin.messenger.utils.DialogUtils
import javax.inject.Inject

class DialpadFragment :
    Hilt_DialpadFragment() {

    @Inject
    lateinit var domainInteractor: UpdateProviderUserEducationUseCase

    /**
     * Scoped to the activity, so the route read when building the intent and the route updated
     * from the result belong to the same instance.
     */
    private val dialerViewModel: DialpadViewModel by activityViewModels()
    private val progressViewModel: ProgressViewModel by activityViewModels()

    /**
     * onCreateView inflates its own local binding, which shadows this delegate.
     */
    private val binding by viewBinding { DataBindingUtil.bind<FragmentWithComposeBinding>(it)!! }

    /**
     * Registered as a property initializer, before the fragment is created, which
     * registerForActivityResult requires. A cancelled result, or one with no data, leaves the
     * routes unchanged.
     */
    val mobileNetworkLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            // A missing extra, or one of another type under this key, gives null and is ignored
            // below.
            val mobileNetworkResult = it.data!!.getParcelableExtra<MobileNetworkPreferenceFragmentCompose.MobileNetworkPreferenceResult>(
                "mobileNetworkPreferenceResult",
            )
            if (mobileNetworkResult != null) {
                dialerViewModel.updateRoutes(
                    mobileNetworkResult.callRoute,
                    mobileNetworkResult.forceCallRoute,
                )
            }
        }
    }

    /**
     * Returns false when there are no arguments or the key is absent. The value is passed to
     * DialpadScreen as enabled.
     */
    fun shouldShowRoutingInterstitial(): Boolean =
        arguments?.getBoolean("showRoutingInterstitial", false) ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentWithComposeBinding.inflate(inflater, container, false)

        binding.composeView.apply {
            // Disposes the composition with the fragment's view lifecycle rather than the
            // fragment's own. A fragment on the back stack can outlive its views.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ProvideLimitedDensity {
                    DialpadScreen(
                        enabled = shouldShowRoutingInterstitial(),
                        onTapOpenOutboundCallSettings = {
                            mobileNetworkLauncher.launch(
                                ActivityIntents.createMobileNetworkIntent(
                                    context,
                                    dialerViewModel.screenState.value.currentRoute,
                                    dialerViewModel.screenState.value.forceCallRoute,
                                ),
                            )
                        },
                    )
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The block may suspend until provisioning is known, with full-screen progress shown in
        // the meantime.
        dialerViewModel.launchWithFullScreenProgress(viewLifecycleOwner, progressViewModel) {
            if (SessionUtils.awaitHasProviderProvisionedOfType(ContactType.PHONE)) {
                val providerOrganization = SessionUtils.getProviderOrganization()

                // Both conditions must hold. A null organization or null education data counts as
                // false. The screen does not open during a connected or held call. The extra true
                // argument marks this automatic launch, which the tap path does not pass.
                if ((providerOrganization?.providerUserEducation?.showMobileSoftphonesCallingPreferencePromptBeforeCall == true) &&
                    !GlobalCallGroups.hasConnectedOrHeldCall()
                ) {
                    mobileNetworkLauncher.launch(
                        ActivityIntents.createMobileNetworkIntent(
                            requireContext(),
                            dialerViewModel.screenState.value.currentRoute,
                            dialerViewModel.screenState.value.forceCallRoute,
                            true,
                        ),
                    )
                }
            } else {
                // No phone number is provisioned yet: offer to get or port one instead of the dialpad.
                val dialog = MaterialDialog(requireContext())
                // Taps outside are ignored, but back still cancels. Cancelling reaches onDismiss
                // and finishes the activity.
                dialog.cancelOnTouchOutside(false)
                dialog.cancelable(true)
                DialogUtils.setComposeContent(
                    dialog,
                    lifecycleOwner = this@DialpadFragment,
                    savedStateRegistryOwner = this@DialpadFragment,
                    context = requireContext(),
                    content = {
                        PhoneNumberEducation(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            onGetANewNumber = {
                                startActivity(ScreenIntents.numberGatingIntent(dialog.context, null))
                                requireActivity().finish()
                            },
                            onTransferExistingNumber = {
                                startActivity(
                                    ActivityIntents.createPortNumberIntent(requireContext(), NumberType.PHONE),
                                )
                                requireActivity().finish()
                            },
                        )
                    },
                )
                // Any dismissal finishes the host activity, so the user never stays on a dialpad
                // with no number.
                dialog.onDismiss { requireActivity().finish() }
                // Ties the dialog to this fragment's lifecycle.
                dialog.lifecycleOwner(this@DialpadFragment)
                dialog.show()
            }
        }

        dialerViewModel.bindProgress(
            viewLifecycleOwner,
            progressViewModel,
        )

        // savedInstanceState is null only on first creation, so recreating the fragment, such as
        // after rotation, does not show the dialog again. Closing it finishes the activity.
        if (savedInstanceState == null && GlobalCallGroups.hasConnectedOrHeldCall()) {
            AudioCallService.showInProgressDialog(requireContext(), this) { requireActivity().finish() }
        }
    }

    companion object
}
