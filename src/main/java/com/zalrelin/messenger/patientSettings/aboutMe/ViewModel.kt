/*
 * Holds the patient's editable profile in LiveData and sends it to the server as an update
 * mutation. updatePatientEntityInfo reads the current PatientData, trims every text field and
 * shifts the zero-based month up by one. It then collects the mutation's responses with
 * PatientUpdateCollector inside launchAndTrackProgress on viewModelScope. A response reporting
 * success calls SessionUtils.updateMeSilent and then posts an updated event, while any exception
 * thrown along the way is logged and posted to error.
 */
package com.zalrelin.messenger.patientSettings.aboutMe

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.UpdatePatientEntityInfoMutation
import com.zalrelin.messenger.domain.apollo.type.DateInput
import com.zalrelin.messenger.domain.apollo.type.Gender
import com.zalrelin.messenger.domain.apollo.type.UpdatePatientEntityInfo
import com.zalrelin.messenger.domain.apollo.type.UpdatePatientEntityInfoInput
import com.zalrelin.messenger.domain.interactor.UpdatePatientEntityInfoUseCase
import com.zalrelin.messenger.utils.stringInputOf
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

@Keep
class ViewModel(private val savedState: SavedStateHandle) : BaseViewModel() {

    /**
     * Each failure is wrapped in its own Event.
     */
    val error = MutableLiveData<Event<Exception>>()
    /**
     * Set only when a response reports success; responses without success post nothing here or to
     * error.
     */
    val updated = MutableLiveData<Event<Unit>>()

    /**
     * PatientData fields are vars, so editing them in place changes what the next update sends
     * without notifying observers.
     */
    val patientData = MutableLiveData<PatientData>()

    fun updatePatientEntityInfo(updatePatientEntityInfo: UpdatePatientEntityInfoUseCase): Job {
        return viewModelScope.launchAndTrackProgress {
            try {
                // Without data nothing is sent, and the returned Job simply completes.
                val model = patientData.value ?: return@launchAndTrackProgress
                updatePatientEntityInfo.execute(
                    UpdatePatientEntityInfoInput(
                        entityInfo = UpdatePatientEntityInfo(
                            dob = Optional.presentIfNotNull(model.dob?.run {
                                // A null dob becomes Optional.Absent through presentIfNotNull, so
                                // the date is left out of the input; otherwise a stored month 2 is
                                // sent as 3.
                                DateInput(
                                    day = day,
                                    month = month + 1, // adjust for zero offset of calendar
                                    year = year
                                )
                            }),
                            firstName = Optional.present(model.firstName.trim().stringInputOf()),
                            gender = Optional.present(model.gender),
                            genderDetail = Optional.present(model.genderDetail.trim().stringInputOf()),
                            lastName = Optional.present(model.lastName.trim().stringInputOf()),
                            middleName = Optional.present(model.middleName.trim().stringInputOf()),
                            pronouns = Optional.present(model.pronouns.trim().stringInputOf()),
                        )
                    )
                ).collect(PatientUpdateCollector(this@ViewModel))
            } catch (e: Exception) {
                // Catches failures from building the input, executing the mutation and collecting
                // its responses, including any thrown inside PatientUpdateCollector.
                Timber.d(e)
                error.value = Event(e)
            }
        }
    }

    private class PatientUpdateCollector(private val model: ViewModel) :
        FlowCollector<ApolloResponse<UpdatePatientEntityInfoMutation.Data>> {
        override suspend fun emit(value: ApolloResponse<UpdatePatientEntityInfoMutation.Data>) {
            // Responses that carry no data are skipped.
            val v = value.data ?: return
            if (v.updatePatientEntityInfo?.success == true) {
                // Called before updated is posted.
                SessionUtils.updateMeSilent()
                model.updated.value = Event(Unit)
            }
        }
    }

    /**
     * The month in dob is zero-based like Calendar's; only the mutation input converts it.
     */
    data class PatientData(
        var firstName: String,
        var middleName: String,
        var lastName: String,
        var dob: DateInput?,
        var gender: Gender,
        var genderDetail: String,
        var pronouns: String,
    )
}
