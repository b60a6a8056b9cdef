package com.zalrelin.messenger.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.util.Calendar

/**
 *  BroadcastReceiver listens when the Date has changed and let's the callback let know when a new day is created.
 *
 *
 */
abstract class DateChangedReceiver : BroadcastReceiver() {

    /**
     * Fires the callback only when the calendar day differs from the stored one, so time or zone
     * changes within the same day are ignored. The shared date is updated before the callback
     * runs.
     */
    private fun onReceiveDateChanged(newDate: Calendar) {
        if (sameDay(newDate, Companion.currentDate).not()) {
            val oldDate = Companion.currentDate
            Companion.currentDate = newDate
            onDateChanged(oldDate, newDate)
        }
    }

    /**
     * Listen to when the date changes.
     * This might be called if the time is changed, but it might not actually be a new day.
     */
    abstract fun onDateChanged(oldDate: Calendar, newDate: Calendar)

    override fun onReceive(context: Context, intent: Intent) {
        // Every received action is reduced to today's date at midnight before comparing, so all
        // three actions are handled the same way.
        onReceiveDateChanged(clearTime(Calendar.getInstance()))
    }

    /**
     * The last seen date is kept in the companion, so it is shared by every receiver instance and
     * is overwritten by each register call.
     */
    companion object {
        /**
         * Holds the last date. This way if the time is changed, we can compare the dates and see if we actually have a different day.
         */
        @JvmStatic
        private var currentDate: Calendar = clearTime(Calendar.getInstance())

        /**
         * Are these in the same day?
         */
        @JvmStatic
        private fun sameDay(cal1: Calendar, cal2: Calendar) : Boolean {
            // Compares only year, month and day fields; both calendars are in whatever zone
            // Calendar.getInstance used when they were created.
            return cal1[Calendar.YEAR] == cal2[Calendar.YEAR] && cal1[Calendar.MONTH] == cal2[Calendar.MONTH] && cal1[Calendar.DAY_OF_MONTH] == cal2[Calendar.DAY_OF_MONTH]
        }

        /**
         * Clears time in a Calendar for only date portion
         */
        @JvmStatic
        private fun clearTime(cal: Calendar) : Calendar {
            // Mutates and returns the same instance; callers that must keep their original pass a
            // clone.
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.MILLISECOND] = 0
            return cal
        }

        /**
         * Registers the BroadcastReceiver
         */
        @JvmStatic
        fun register(dateChangedBroadcastReceiver: DateChangedReceiver, context: Context, date: Calendar) {
            // A clone is stored so that clearing the time does not change the caller's date, which
            // is still passed as oldDate below.
            currentDate = clearTime(date.clone() as Calendar)

            val iFilter = IntentFilter()
            iFilter.addAction(Intent.ACTION_TIME_CHANGED)
            iFilter.addAction(Intent.ACTION_DATE_CHANGED)
            iFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED)

            // From API 33 a runtime-registered receiver must declare an export flag; older
            // versions use the two-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(dateChangedBroadcastReceiver, iFilter, Context.RECEIVER_EXPORTED)
            } else {
                context.registerReceiver(dateChangedBroadcastReceiver, iFilter)
            }

            val newDate = Calendar.getInstance()
            clearTime(newDate)

            // Catches a day change that happened before registration, such as a screen reopened on
            // a later day, since no broadcast will arrive for it.
            if (sameDay(newDate, Companion.currentDate).not()) {
                currentDate = newDate.clone() as Calendar
                // oldDate is the caller's original date with its time intact, not the cleared
                // copy.
                dateChangedBroadcastReceiver.onDateChanged(date, newDate)
            }
        }

        /**
         * Registers the BroadcastReceiver
         */
        @JvmStatic
        fun registerForLifecycle(broadcastReceiver: DateChangedReceiver, activity: FragmentActivity, date: Calendar, fragment: Fragment?) {
            register(broadcastReceiver, activity, date)
            // A fragment's lifecycle is preferred when given, but the receiver is always
            // registered on and unregistered from the activity.
            val lifecycle = fragment?.lifecycle ?: activity.lifecycle
            lifecycle.addObserver(DateChangedObserver(lifecycle, activity, broadcastReceiver))
        }

        private class DateChangedObserver(
            private val lifecycle: Lifecycle, private val activity: FragmentActivity,
            private val broadcastReceiver: DateChangedReceiver
        ) : LifecycleObserver {

            /**
             * Unregisters on the first ON_STOP and detaches itself, so after a restart register
             * must be called again to resume listening.
             */
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                lifecycle.removeObserver(this)
                activity.unregisterReceiver(broadcastReceiver)
            }
        }
    }
}
