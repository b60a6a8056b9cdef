/*
 * Holds the port-in gating screen state: why port-in is disallowed and whether a refresh is
 * running. refreshData turns the loading flag on, refreshes the session user, then reads the
 * reason again and turns loading off.
 */
package com.zalrelin.messenger.portNumber.gate

import androidx.annotation.Keep
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.communication.network.responses.DisallowPortInPhoneNumberReason
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Keep
class ViewModel : BaseViewModel() {
  /**
   * The default reason is read from the session when the state is built. It falls back to UNKNOWN
   * if the organization, permission or reason is null.
   */
  data class ScreenState(
    val disallowReason: DisallowPortInPhoneNumberReason =
      SessionUtils.getProviderOrganization()?.allowPortInPhoneNumberPermission?.disallowReason
        ?: DisallowPortInPhoneNumberReason.UNKNOWN,
    val loading: Boolean = false,
  )

  val screenState = MutableStateFlow(ScreenState())

  /**
   * Each call launches its own coroutine, and the returned Job lets callers wait on it or cancel
   * it.
   */
  fun refreshData(): Job =
    viewModelScope.launch {
      screenState.update { it.copy(loading = true) }

      /**
       * The refresh runs before the re-read so the new reason comes from updated session data.
       */
      SessionUtils.updateMeSilent()

      /**
       * The reason and loading=false are set in one update, so observers never see loading end
       * with the old reason.
       */
      screenState.update { it ->
        it.copy(
          disallowReason =
            SessionUtils.getProviderOrganization()?.allowPortInPhoneNumberPermission?.disallowReason
              ?: DisallowPortInPhoneNumberReason.UNKNOWN,
          loading = false,
        )
      }
    }
}
