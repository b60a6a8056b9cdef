/*
 * Keeps the status screen's view of notification channels, runtime permissions, battery
 * optimization and app hibernation in one MutableStateFlow of ScreenState. Callers push readings
 * in through the two update methods. Each method rewrites only its own fields with copy inside
 * update, so the other group's values survive. fetchData drives loading around collecting the
 * interactor's flow and keeps any failure in error until errorShown clears it.
 */
package com.zalrelin.messenger.status

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.interactor.AllowVoipDeskPhonesInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Keep
@HiltViewModel
class ViewModel @Inject constructor(
  val savedState: SavedStateHandle,
  val sampleQuery: AllowVoipDeskPhonesInteractor
) : BaseViewModel() {

  /**
   * An immutable snapshot. Notification flags start true, and permission or exemption flags start
   * false until the update methods report real values.
   */
  data class ScreenState(

    val loading: Boolean = false,

    val deviceNotificationsEnabled: Boolean = true,
    val audioCallChannelActive: Boolean = true,
    val videoCallChannelActive: Boolean = true,
    val defaultChannelActive: Boolean = true,
    val fullScreenNotificationEnabled: Boolean = true,

    val microphonePermissionsGranted: Boolean = false,
    val readPhoneStatePermissionGranted: Boolean = false,
    val callPhonePermissionGranted: Boolean = false,
    val cameraPermissionsGranted: Boolean = false,
    val ignoringBatteryOptimizations: Boolean = false,
    val showAppHibernationSettings: Boolean = false,
    val exemptFromAppHibernation: Boolean = false,

    val initialized: Boolean = false,
    val error: Exception? = null,
  )

  val screenState = MutableStateFlow(ScreenState())

  fun updateNotificationsData(
    deviceNotificationsEnabled: Boolean,
    audioCallChannelActive: Boolean,
    videoCallChannelActive: Boolean,
    defaultChannelActive: Boolean,
    fullScreenNotificationEnabled: Boolean,
    microphonePermissionsGranted: Boolean,
    readPhoneStatePermissionGranted: Boolean,
    callPhonePermissionGranted: Boolean,
    cameraPermissionsGranted: Boolean,
    ignoringBatteryOptimizations: Boolean
  ) = screenState.update {
    /**
     * copy starts from the latest value that update passes in, and update may retry it, so
     * hibernation fields set by the other method are kept.
     */
    it.copy(
      deviceNotificationsEnabled = deviceNotificationsEnabled,
      audioCallChannelActive = audioCallChannelActive,
      videoCallChannelActive = videoCallChannelActive,
      defaultChannelActive = defaultChannelActive,
      fullScreenNotificationEnabled = fullScreenNotificationEnabled,
      microphonePermissionsGranted = microphonePermissionsGranted,
      readPhoneStatePermissionGranted = readPhoneStatePermissionGranted,
      callPhonePermissionGranted = callPhonePermissionGranted,
      cameraPermissionsGranted = cameraPermissionsGranted,
      ignoringBatteryOptimizations = ignoringBatteryOptimizations
    )
  }

  fun updateAppHibernationData(
    showAppHibernationSettings: Boolean,
    exemptFromAppHibernation: Boolean
  ) = screenState.update {
    it.copy(
      showAppHibernationSettings = showAppHibernationSettings,
      exemptFromAppHibernation = exemptFromAppHibernation
    )
  }

  /**
   * Clears error after it has been displayed, so a later collection of screenState does not
   * present the same exception again.
   */
  fun errorShown() {
    screenState.update {
      it.copy(error = null)
    }
  }

  fun fetchData() =
    viewModelScope.launchAndTrackProgress {
      try {

        // This is set inside try, so a failure anywhere after this point still reaches the catch
        // that turns loading off.
        screenState.update {
          it.copy(loading = true)
        }
        // every response received ends the loading state
        sampleQuery.fetchAllowVoipDeskPhones().collect {
          screenState.update {
            it.copy(
              loading = false,
            )
          }
        }
      } catch (e: Exception) {
        // Clears loading and stores the exception in one step. For example, a throw while
        // collecting leaves loading false and error set until errorShown is called.
        screenState.update {
          it.copy(loading = false, error = e)
        }
      }
    }
}
