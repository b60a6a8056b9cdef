/*
 * Holds LiveData for an error to display and a refresh signal, each value wrapped in Event.
 */
package com.zalrelin.messenger.patientSettings

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.utils.Event

@Keep
class ViewModel : BaseViewModel() {
  val error = MutableLiveData<Event<Exception>>()
  val refresh = MutableLiveData<Event<Unit>>()
}
