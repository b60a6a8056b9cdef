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
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.util.Calendar

/**
 * A broadcast receiver that receives intents when the time/timezone/date on
 * the user's phone changes.
 */
abstract class DateChangedBroadcastReceiver : BroadcastReceiver() {
    /**
     * lastDate lives in the companion, so every receiver instance and every register call read and
     * overwrite the same value.
     */
    companion object {
        /**
         * The last observed date, set to midnight.
         */
        private var lastDate: Calendar = Calendar.getInstance().midnight()
            private set

        /**
         * Register this broadcast receiver
         *
         * @param context Context
         * @param date The date. A copy set to midnight is assigned to [lastDate].
         */
        fun register(receiver: DateChangedBroadcastReceiver, context: Context, date: Calendar) {
            // midnight() changes its receiver in place, so it runs on a clone to leave the
            // caller's Calendar untouched.
            lastDate = (date.clone() as Calendar).midnight()

            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_TIME_CHANGED)
            intentFilter.addAction(Intent.ACTION_DATE_CHANGED)
            intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
            // From API 33 the export flag is passed explicitly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED)
            } else {
                context.registerReceiver(receiver, intentFilter)
            }

            // If the day turned between the caller reading date and now, report it at once,
            // because no date broadcast will arrive for that change.
            val newDate = Calendar.getInstance()
            newDate.midnight()
            if (!newDate.sameDay(lastDate)) {
                lastDate = newDate.clone() as Calendar
                // Here oldDate is the caller's own date with its time of day, not the midnight
                // copy.
                receiver.onDateChanged(date, newDate)
            }
        }

        /**
         * Registers [broadcastReceiver] now and unregisters it when the lifecycle of
         * [fragment], or of [activity] if there is no fragment, stops.
         */
        fun registerOnStart(
            broadcastReceiver: DateChangedBroadcastReceiver,
            activity: FragmentActivity,
            date: Calendar,
            fragment: Fragment?
        ) {
            // The receiver is registered immediately. Each call adds a new observer, so each call
            // needs its own stop to undo it.
            register(broadcastReceiver, activity, date)
            val lifecycleOwner: LifecycleOwner = fragment ?: activity
            val lifecycle = lifecycleOwner.lifecycle
            lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                fun onStop() {
                    // The observer removes itself so a later stop cannot unregister again.
                    // Unregistering a receiver that is not registered throws
                    // IllegalArgumentException.
                    lifecycle.removeObserver(this)
                    activity.unregisterReceiver(broadcastReceiver)
                }
            })
        }

        /**
         * Each calendar's fields are read in its own time zone.
         */
        private fun Calendar.sameDay(other: Calendar): Boolean =
            get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
                get(Calendar.MONTH) == other.get(Calendar.MONTH) &&
                get(Calendar.DAY_OF_MONTH) == other.get(Calendar.DAY_OF_MONTH)

        // Clears the time of day in place and returns the same instance.
        private fun Calendar.midnight(): Calendar {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.MILLISECOND, 0)
            return this
        }
    }

    abstract fun onDateChanged(oldDate: Calendar, newDate: Calendar)

    override fun onReceive(context: Context, intent: Intent) {
        // A time or time zone change can leave the day unchanged. For example, moving the clock
        // from 23:50 to 00:10 gives a new day, but 10:00 to 11:00 does not.
        val date = Calendar.getInstance()
        date.midnight()
        if (!date.sameDay(Companion.lastDate)) {
            // The previous value is kept before lastDate is replaced, so the callback gets both
            // days.
            val previous = Companion.lastDate
            Companion.lastDate = date
            onDateChanged(previous, date)
        }
    }
}
