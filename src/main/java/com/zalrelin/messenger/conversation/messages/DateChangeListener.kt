/*
 * Handles a date change by recording the new date in a shared reference and forcing the messages
 * controller to rebuild its models.
 */
package com.zalrelin.messenger.conversation.messages

import com.zalrelin.messenger.utils.DateChangedReceiver
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference

class DateChangeListener(private val placeHolder: AtomicReference<Calendar?>, private val feature: Messages) : DateChangedReceiver() {
    override fun onDateChanged(previousDate: Calendar, newDate: Calendar) {
        // Calendar equality compares time and settings, so a repeat notice for the already
        // recorded date causes no rebuild.
        if (newDate != placeHolder.get()) {
            placeHolder.set(newDate)
            feature.controller.requestForcedModelBuild()
        }
    }
}
