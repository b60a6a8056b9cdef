package com.zalrelin.messenger.contacts.profiles.clinic.edit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A profile text section while it is edited: the about-us text, a teammate's bio or one of the
 * clinic's own sections. [index] is the section's position in the profile's section list; -1 marks
 * a section that isn't in the list yet (or the about-us text, which has no position).
 */
@Parcelize
data class AboutSectionEdit(
    var title: String = "",
    var content: String = "",
    val index: Int = -1,
) : Parcelable
