/*
 * Parcelable pair of editable title and body; the id is fixed at creation and defaults to -1.
 */
package com.zalrelin.messenger.contacts.profiles.clinic.edit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Section(var title: String = "", var body: String = "", val id: Int = -1) :
    Parcelable
