package com.zalrelin.messenger.ui.fragments

import android.location.Location
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A geocoded place: the device location and the address looked up for it, handed from the
 * practice search to the no-practices screen.
 */
@Parcelize
data class LocationAddress(val location: Location?, val address: String?) : Parcelable
