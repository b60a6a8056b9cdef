/*
 * Carries a picked year, month and day to observers through LiveData held in a ViewModel, with
 * each value wrapped in Event.
 */
package com.zalrelin.messenger.ui.fragments

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalrelin.messenger.utils.Event

@Keep
class DatePickerViewModel: ViewModel() {

    data class PickedDate(
        val year: Int,
        val monthOfYear: Int,
        val dayOfMonth: Int
    )

    val onDateSet = MutableLiveData<Event<PickedDate>>()
}
