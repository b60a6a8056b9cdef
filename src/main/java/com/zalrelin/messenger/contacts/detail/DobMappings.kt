/*
 * Converts date-of-birth values from two GraphQL result types into the editor's
 * Controller.AndroidDate, moving the month down by one: March arrives as 3 and is stored as 2.
 */
package com.zalrelin.messenger.contacts.detail

import com.zalrelin.messenger.contacts.edit.Controller
import com.zalrelin.messenger.domain.apollo.EntityQuery
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail

fun EntityQuery.Dob.toEditableDob(): Controller.AndroidDate {
    return Controller.AndroidDate(
        day = this.day,
        month = this.month - 1, // months are offset from 0
        year = this.year
    )
}

/**
 * Same conversion for the fragment type, so the two should be kept in step.
 */
fun EntityDetail.Dob.toEditableDob(): Controller.AndroidDate {
    return Controller.AndroidDate(
        day = this.day,
        month = this.month - 1, // months are offset from 0
        year = this.year
    )
}
