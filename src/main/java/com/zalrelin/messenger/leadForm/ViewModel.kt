/*
 * Holds lead-form state for the signup flow and submits it as a create-lead request, reporting the
 * outcome through two LiveData event streams. createLead reads everything from leadFormData,
 * builds a CreateLeadInput and hands each response to LeadCreatedCollector, which posts to
 * leadCreated. Any Exception along the way is logged and posted to error.
 */
package com.zalrelin.messenger.leadForm

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.type.CreateLeadInput
import com.zalrelin.messenger.domain.apollo.type.LeadFeatures
import com.zalrelin.messenger.domain.apollo.type.LeadPracticeType
import com.zalrelin.messenger.domain.apollo.type.LeadSource
import com.zalrelin.messenger.domain.interactor.CreateLeadInteractor
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.toOptional
import kotlinx.coroutines.Job
import timber.log.Timber

@Keep
class ViewModel(private val savedState: SavedStateHandle) : BaseViewModel() {

    val leadCreated = MutableLiveData<Event<Unit>>()
    val error = MutableLiveData<Event<Exception>>()
    var practiceCategory: Controller.ContactItem? = null
        private set
    var practiceType: LeadPracticeType? = null
        private set
    var selectedOptions: MutableList<Controller.CustomField> = mutableListOf()
    var leadFormData = LeadFormData()

    fun createLead(createLead: CreateLeadInteractor): Job = viewModelScope.launchAndTrackProgress {
        try {
            // If no LinkedEntityItem was selected, the coroutine returns quietly and no error
            // event is posted.
            val practiceTypeValue = leadFormData
                .selectedOptions.filterIsInstance<Controller.LinkedEntityItem>()
                .firstOrNull()?.key ?: return@launchAndTrackProgress

            // valueOf throws IllegalArgumentException for a key that names no constant, and that
            // exception lands in the catch below.
            val practiceTypeFormattedValue =
                Controller.EditableInfo.valueOf(practiceTypeValue).position

            val selectedPracticeType = leadFormData.practiceType ?: return@launchAndTrackProgress

            // No lead is created unless at least one feature was selected
            val featuresKeys = leadFormData.selectedOptions
                .filterIsInstance<Controller.FeatureOption>()
                .takeIf { it.isNotEmpty() }
                ?.map { LeadFeatures.safeValueOf(it.key) }
                ?: return@launchAndTrackProgress

            val params = CreateLeadInput(
                featureInterests = featuresKeys.toOptional(),
                formID = Optional.present("android_nux"),
                leadSource = Optional.present(LeadSource.APP_SIGNUP),
                organizationID = Optional.present(Session.getOrganizationId()),
                practiceType = selectedPracticeType.toOptional(),
                providerCount = practiceTypeFormattedValue.toOptional(),
            )
            // collect suspends until the request flow completes. A DetailedException thrown by the
            // collector ends collection and reaches the catch below.
            createLead
                .createLead(params)
                .collect(LeadCreatedCollector(this@ViewModel))
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
        }
    }

    /**
     * createLead reads this object, not the top-level practiceType and selectedOptions fields of
     * the view model.
     */
    data class LeadFormData(
        val practiceCategory: Controller.ContactItem? = null,
        val practiceType: LeadPracticeType? = null,
        var selectedOptions: MutableList<Controller.CustomField> = mutableListOf()
    )
}
