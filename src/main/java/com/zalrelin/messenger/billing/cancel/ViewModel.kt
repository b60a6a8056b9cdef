/*
 * Holds the cancellation screen's state in one MutableStateFlow, which the two collectors update
 * directly as responses arrive. Each network action sets loading first and then collects its flow,
 * while exceptions thrown from the flow are caught and stored as error until the UI calls
 * errorShown. The user's chosen reason, free-text reason and transfer option are stored as given,
 * without checks.
 */
package com.zalrelin.messenger.billing.cancel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.type.CancelSpruceSubscriptionInput
import com.zalrelin.messenger.domain.interactor.CancelSpruceSubscriptionUseCase
import com.zalrelin.messenger.domain.interactor.SubscriptionCancellationReasonsInteractor
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Keep
@HiltViewModel
class ViewModel @Inject constructor(
  val savedState: SavedStateHandle,
  val cancelSpruceSubscription: CancelSpruceSubscriptionUseCase,
  val getCancellationReasons: SubscriptionCancellationReasonsInteractor,
) : BaseViewModel() {

  /**
   * id is the list index, or R.id.other_reason for the first "Other" entry, as assigned by
   * CancellationReasonsCollector.
   */
  data class ReasonOption(val id: Int, val reason: String)

  data class ScreenState(
    val cancelSubscriptionResponse: CancelSubscriptionResponse? = null,
    val cancelSubscriptionError: CancelSubscriptionError? = null,
    val loading: Boolean = false,
    val initialized: Boolean = true,
    val error: Exception? = null,
    val selectedTransferOption: TransferOption? = null,
    val reasons: ImmutableList<ReasonOption> = persistentListOf(),
    val selectedReason: ReasonOption? = null,
    val otherReason: String? = null,
  )

  val screenState = MutableStateFlow(ScreenState())

  fun cancelSubscription(
    input: CancelSpruceSubscriptionInput,
  ): Job {
    /**
     * The returned Job lets the caller await or cancel the request.
     */
    return viewModelScope.launchAndTrackProgress {
      try {
        screenState.update {
          it.copy(
            loading = true,
          )
        }
        cancelSpruceSubscription.cancelSpruceSubscription(
          input,
        ).collect(CancelSubscriptionCollector(this@ViewModel))
      } catch (e: Exception) {
        // A failure sets both cancelSubscriptionError and error: errorShown clears only error,
        // while reset clears cancelSubscriptionError.
        screenState.update {
          it.copy(
            cancelSubscriptionError = CancelSubscriptionError(e),
            loading = false,
            error = e,
          )
        }
      }
    }
  }

  /**
   * Call after the UI has displayed error so it is not shown again, with all other fields left
   * unchanged.
   */
  fun errorShown() {
    screenState.update {
      it.copy(
        error = null,
      )
    }
  }

  fun fetchSubscriptionCancellationReasons(): Job {
    return viewModelScope.launchAndTrackProgress {
      try {
        screenState.update {
          it.copy(
            loading = true,
          )
        }
        // On success, loading is cleared only by the collector, which runs its update only when
        // the reasons path is fully present.
        getCancellationReasons.execute()
          .collect(CancellationReasonsCollector(this@ViewModel))
      } catch (e: Exception) {
        // Unlike cancelSubscription, a failure here sets only the generic error.
        screenState.update {
          it.copy(
            loading = false,
            error = e,
          )
        }
      }
    }
  }

  /**
   * Clears the cancellation outcome so a new attempt starts fresh, keeping the reasons, selections
   * and error.
   */
  fun reset() {
    screenState.update {
      it.copy(
        cancelSubscriptionResponse = null,
        cancelSubscriptionError = null,
        loading = false,
      )
    }
  }

  fun updateReason(reason: ReasonOption) {
    screenState.update {
      it.copy(
        selectedReason = reason,
      )
    }
  }

  fun updateOtherReason(otherReason: String) {
    screenState.update {
      it.copy(
        otherReason = otherReason,
      )
    }
  }

  fun updateSelectedTransferOption(option: TransferOption) {
    screenState.update {
      it.copy(
        selectedTransferOption = option,
      )
    }
  }

  /**
   * success is false whenever the response lacked the success field, not only when the server
   * reported false.
   */
  data class CancelSubscriptionResponse(
    val success: Boolean,
  )

  data class CancelSubscriptionError(
    val error: Exception,
  )
}
