/*
 * Holds the referral screen's state in a MutableStateFlow and starts loading the referral metadata
 * as soon as it is created. fetchData sets loading and collects the interactor's flow through a
 * ReferralMetadataCollector, which writes each result into screenState. Any exception becomes the
 * error field, and errorShown clears that field again.
 */
package com.zalrelin.messenger.referral

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.interactor.ReferralMetadataInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Keep
@HiltViewModel
class ViewModel @Inject constructor(
    val savedState: SavedStateHandle,
    val referralMetadata: ReferralMetadataInteractor,
) : BaseViewModel() {

    /**
     * Public and mutable so ReferralMetadataCollector can write to it. It starts as not loading,
     * not initialized, with no error and default metadata.
     */
    val screenState = MutableStateFlow(ScreenState())

    init {
        fetchData()
    }

    fun errorShown() {
        screenState.update { it.copy(error = null) }
    }

    /**
     * Each call launches a separate coroutine, and the returned Job lets a caller cancel that
     * load.
     */
    fun fetchData(): Job = viewModelScope.launchAndTrackProgress {
        screenState.update { it.copy(loading = true) }

        try {
            // Suspends until the flow completes, handing each emission to the collector.
            referralMetadata.fetchReferralMetadata().collect(ReferralMetadataCollector(this@ViewModel))
        } catch (ex: Exception) {
            // An exception ends the collection and is stored with loading cleared. Metadata and
            // initialized keep their previous values.
            screenState.update { it.copy(loading = false, error = ex) }
        }
    }

    data class ScreenState(
        val loading: Boolean = false,
        val initialized: Boolean = false,
        val error: Exception? = null,
        val referralMetadata: Metadata = Metadata(),
    )

    /**
     * Amounts are whole dollars, derived from cents by ReferralMetadataCollector.
     */
    data class Metadata(
        val activeProgramReferredCreditDollars: Int = 0,
        val activeProgramReferringCreditDollars: Int = 0,
        val allowReferrals: Boolean = false,
        val earnedCreditDollars: Int = 0,
        val pendingCreditDollars: Int = 0,
        val referralURL: String = "",
        val title: String = "",
        val description: String = "",
    )
}
