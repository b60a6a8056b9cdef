/*
 * Parcelable holder for editable address fields, each defaulting to empty, so an address can pass
 * through a Bundle.
 */
package com.zalrelin.messenger.contacts.profiles.clinic.edit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address(
    var street: String = "",
    var street1: String = "",
    var city: String = "",
    var stateCode: String = "",
    var country: String = "",
    var zipCode: String = ""
) : Parcelable
