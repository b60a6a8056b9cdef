/*
 * Shows the mobile phone call routing preference screen in Compose inside a fragment, reading
 * state from two view models scoped to the activity. When the user picks a route, the route is
 * first saved through the preferences view model. Choosing SOFTPHONE then runs a permission check
 * through AudioCallManager, which may show a rationale or settings prompt before the system
 * permission dialog opens. The permission launcher is registered when the fragment is constructed,
 * and its result is ignored.
 */
package com.zalrelin.messenger.clinic.myPreferences.incomingCall.mobilePhones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.BreadcrumbType
import com.zalrelin.messenger.audioCall.AudioCallManager
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding

@AndroidEntryPoint
class MobileNetworkPreferenceFragmentCompose : Hilt_MobileNetworkPreferenceFragmentCompose() {
  private val viewModel: ViewModel by activityViewModels()
  private val preferencesViewModel: com.zalrelin.messenger.clinic.myPreferences.ViewModel by
      activityViewModels()
  /**
   * Lazy, because requireActivity() throws until the fragment is attached; the manager is built on
   * first use, after a route is picked.
   */
  private val audioCallManager by lazy { AudioCallManager(requireActivity()) }

  /**
   * Registered as a property initializer so that registration happens during construction, since
   * registering after the fragment is created throws.
   */
  private val permissionLauncher =
      registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        onPermissionResult(result)
      }

  /** Requests the permissions the softphone still lacks. */
  private fun requestCallPermissions() {
    // Read once and reused by every branch, so each launch requests the same set.
    val missingPermissions = audioCallManager.missingPermissions()
    val hasPermissions = audioCallManager.hasPermissions()
    val showRationale = audioCallManager.shouldShowRationale()
    val permanentlyDenied = audioCallManager.isPermanentlyDenied()

    // Does nothing when all permissions are already granted.
    if (!hasPermissions) {
      when {
        showRationale -> {
          // Show rationale before requesting
          audioCallManager.showRationale {
            permissionLauncher.launch(missingPermissions.toTypedArray())
          }
        }
        // Checked only when no rationale is due; if both flags are true, the rationale branch
        // wins.
        permanentlyDenied -> {
          audioCallManager.showSettingsRationale {
            permissionLauncher.launch(missingPermissions.toTypedArray())
          }
        }
        else -> {
          // Only the direct-request branch leaves a breadcrumb.
          Bugsnag.leaveBreadcrumb(
              "MobileNetworkPreference", SoftphoneMetadata(), BreadcrumbType.LOG)
          permissionLauncher.launch(missingPermissions.toTypedArray())
        }
      }
    }
  }

  // The permission result is not used here.
  private fun onPermissionResult(result: Map<String, @JvmSuppressWildcards Boolean>) {}

  override fun getTransitionType(): BaseFragment.TransitionType = BaseFragment.TransitionType.SHARED_AXIS_X

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View =
      FragmentWithComposeBinding.inflate(inflater, container, false)
          .apply {
            // Disposes the composition when the view lifecycle is destroyed, so it does not
            // outlive the view while the fragment sits on the back stack.
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
              val viewState = viewModel.screenState.collectAsState()
              val preferencesState = preferencesViewModel.screenState.collectAsState()
              // The current route is null when any link in the preferences chain is null.
              MobileNetworkPreferenceScreen(
                  viewState.value,
                  preferencesState.value,
                  preferencesViewModel,
                  preferencesState.value.result.preferences
                      ?.callPreferences
                      ?.mobilePhonePreferences
                      ?.mobilePhonePreferences
                      ?.callRouteMobile,
                  { route ->
                    preferencesViewModel.updateCallRoute(route)
                    // The route is saved before permissions are requested, so it stays SOFTPHONE
                    // even if the user denies them.
                    if (route == CallRoute.SOFTPHONE) {
                      requestCallPermissions()
                    }
                  })
            }
          }
          .root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
  }
}
