/*
 * Exposes a picked contact selection, wrapped in Event, as LiveData; @Keep stops code shrinking
 * from removing the class.
 */
package com.zalrelin.messenger.contacts

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalrelin.messenger.utils.Event
import app.contacts.selection.ContactSelection

@Keep
class ContactPickerViewModel : ViewModel() {
    val contactPicked = MutableLiveData<Event<ContactSelection>>()
}
