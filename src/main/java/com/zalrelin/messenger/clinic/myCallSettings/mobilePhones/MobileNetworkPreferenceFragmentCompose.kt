/*
 * Shows a Compose screen for choosing how calls are routed on the mobile phone, drawing its state
 * from two view models scoped to the activity. When the user picks a route, the choice goes to the
 * clinic settings view model as a call-preferences update. Picking SOFTPHONE also leaves a Bugsnag
 * breadcrumb and starts a permission request, whose result may open an app-status dialog through
 * the dialog queue.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.apollographql.apollo3.api.Optional
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.audioCall.AudioCallPermissionsHelper
import com.zalrelin.messenger.base.BaseFragment.TransitionType
import com.zalrelin.messenger.clinic.myCallSettings.ViewModel as ClinicViewModel
import com.zalrelin.messenger.domain.apollo.type.CallPreferencesInput
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import com.zalrelin.messenger.domain.apollo.type.CallRouteInput
import com.zalrelin.messenger.ui.DialogQueue
import com.zalrelin.messenger.utils.PermissionUtils
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding

/** Screen where the user picks how calls are routed on their mobile phone. */
@AndroidEntryPoint
class MobileNetworkPreferenceFragmentCompose : Hilt_MobileNetworkPreferenceFragmentCompose() {
    override fun getTransitionType() = TransitionType.SHARED_AXIS_X
    /**
     * activityViewModels scopes these instances to the host activity, so other fragments in that
     * activity share them and their state outlives this fragment's view.
     */
    private val viewModel: ViewModel by activityViewModels()
    private val clinicViewModel: ClinicViewModel by activityViewModels()
    private val audioCallViewModel: DialogQueue by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeFragmentBinding.inflate(inflater, container, false).apply {
            // Disposing when the view tree lifecycle is destroyed ties the composition to the
            // fragment's view lifecycle, so it is torn down whenever the view is destroyed even if
            // the fragment itself stays alive.
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            composeView.setContent {
                // collectAsState makes the screen recompose whenever either flow emits, and .value
                // reads the current snapshot.
                val screenState = viewModel.screenState.collectAsState().value
                val currentClinicScreenState = clinicViewModel.screenState.collectAsState().value

                // The null-safe chain below makes callRoute null whenever any level of the clinic
                // preferences is missing.
                MobileNetworkPreferenceScreen(
                    screenState = screenState,
                    settingsScreenState = currentClinicScreenState,
                    settingsViewModel = clinicViewModel,
                    callRoute = currentClinicScreenState.entityPreferences?.callPreferences?.mobilePhonePreferences?.mobilePhonePreferences?.callRouteMobile,
                    onCallRouteSelected = ::onRouteSelected,
                )
            }
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /** Handles the result of the system permission request. */
    private fun handlePermissionResult(permissions: Map<String, Boolean>) {
        val evaluation =
            PermissionUtils.fromPermissionMap(requireActivity(), permissions)
        // Nothing more is needed once every requested permission is granted.
        if (evaluation.isAllGranted) {
            return
        }

        val notificationPermission =
            evaluation.getDetail("android.permission.POST_NOTIFICATIONS")
        // If the notification detail is missing, both checks are false and no dialog is shown.
        if (notificationPermission?.isGranted == true || notificationPermission?.isDenied == true) {
            AudioCallPermissionsHelper.showOpenAppStatusDialog(
                requireContext(),
                this,
                audioCallViewModel,
            )
        }
    }

    /** Requests the permissions needed when the softphone route is selected. */
    private val permissionRequester = AudioCallPermissionsHelper.createForFragment(
        this,
        ::handlePermissionResult
    )

    private fun onRouteSelected(route: CallRoute) {
        // Only callRouteMobile is passed explicitly, so the other fields of the input keep the
        // constructor's defaults.
        clinicViewModel.updateCallPreferences(
            CallPreferencesInput(
                callRouteMobile = Optional.present(
                    CallRouteInput(route)
                )
            )
        )
        // Only SOFTPHONE triggers a permission request; other routes just update the preferences.
        if (route == CallRoute.SOFTPHONE) {
            Bugsnag.leaveBreadcrumb(
                "MobileNetworkPreference",
                mapOf("softphone permissions requested" to "true"),
                BreadcrumbType.LOG,
            )
            // The trailing callback is empty, so results are handled only through
            // handlePermissionResult, which was given when the requester was created.
            permissionRequester.requestPermissions(this, requireActivity()) { }
        }
    }
}
