/*
 * Bottom sheet for switching message scheduling on or off and choosing when the message is sent.
 * scheduledTime holds the chosen moment: it starts from the initialTime argument or defaults to
 * 9:00 the next day, and the date and time rows open pickers that each change only their half of
 * it. Accepted picks, switch toggles and cancelling the sheet all report the state to the parent
 * fragment when it implements ScheduleMessageBottomSheetListener. Each report passes a separate
 * Calendar rather than scheduledTime itself.
 */
package com.zalrelin.messenger.composer

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.binding.BottomSheetScheduleMessageBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.afollestad.materialdialogs.datetime.timePicker
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.fragments.BaseBottomSheet
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ScheduleMessageBottomSheet: BaseBottomSheet() {

    companion object

    /**
     * Both formatters use a fixed US locale, so day names, month names and the AM/PM marker stay
     * in English whatever the device language is.
     */
    private val dateFormat = SimpleDateFormat("EEE, MMM d, yyyy", Locale.US)
    private val timeFormat = SimpleDateFormat("h:mm a", Locale.US)
    private val scheduledTime = Calendar.getInstance()
    /**
     * Scratch calendar loaded from scheduledTime just before a picker opens, so the picker starts
     * on the current choice while scheduledTime changes only after the past-time check.
     */
    private val selectedDate = Calendar.getInstance()
    /**
     * Last switch state, kept so onCancel can report it again.
     */
    private var scheduled = false

    override fun onCreateContentView(): View {
        val inflater = LayoutInflater.from(context)
        val binding = BottomSheetScheduleMessageBinding.inflate(inflater, null, false)

        // -1 marks a missing argument; for example, at 14:30 on the 5th with no argument, the
        // default becomes 9:00:00.000 on the 6th.
        val initialTime = getArgsOrEmpty().getLong("initialTime", -1)
        if (initialTime != -1L) {
            scheduledTime.timeInMillis = initialTime
        } else {
            scheduledTime.add(Calendar.DAY_OF_MONTH, 1)
            scheduledTime.set(Calendar.HOUR_OF_DAY, 9)
            scheduledTime.set(Calendar.MINUTE, 0)
            scheduledTime.set(Calendar.SECOND, 0)
            scheduledTime.set(Calendar.MILLISECOND, 0)
        }

        binding.titleText.setOnClickListener {
            val today = Calendar.getInstance()
            selectedDate.timeInMillis = scheduledTime.timeInMillis
            MaterialDialog(requireContext()).show {
                // The picker's lower bound is today, and the current choice is passed only when it
                // is not earlier than now; the callback keeps the existing hour, minute and
                // second.
                datePicker(
                    today,
                    null,
                    if (today.after(selectedDate)) null else selectedDate,
                    false
                ) { _, date ->
                    val newScheduleTime =
                        Calendar.getInstance().apply {
                            set(
                                date.get(Calendar.YEAR),
                                date.get(Calendar.MONTH),
                                date.get(Calendar.DATE),
                                scheduledTime.get(Calendar.HOUR_OF_DAY),
                                scheduledTime.get(Calendar.MINUTE),
                                scheduledTime.get(Calendar.SECOND),
                            )
                        }
                    // A valid date can still give a past moment; for example, at 10:00, picking
                    // today with 9:00 kept shows the warning and leaves scheduledTime unchanged.
                    if (Date().after(newScheduleTime.time)) {
                        MaterialDialog(requireContext()).show {
                            title(
                                text =
                                    getString(
                                        R.string.time_in_past_title,
                                        timeFormat.format(newScheduleTime.time),
                                    ),
                            )
                            message(R.string.time_in_past)
                            positiveButton(R.string.okay)
                        }
                    } else {
                        scheduledTime.timeInMillis = newScheduleTime.timeInMillis

                        updateDateText(binding)
                        updateTimeText(binding)
                        // A clone is sent so the listener cannot change scheduledTime through the
                        // reference it receives.
                        notifyListener(true, scheduledTime.clone() as Calendar)
                    }
                }
            }
        }

        binding.messageText.setOnClickListener {
            selectedDate.timeInMillis = scheduledTime.timeInMillis
            MaterialDialog(requireContext()).show {
                // The callback keeps scheduledTime's year, month and day and takes only the hour,
                // minute and second from the picked time.
                timePicker(
                    selectedDate,
                    false,
                    false,
                ) { _, time ->
                    val newScheduleTime =
                        Calendar.getInstance().apply {
                            set(
                                scheduledTime.get(Calendar.YEAR),
                                scheduledTime.get(Calendar.MONTH),
                                scheduledTime.get(Calendar.DATE),
                                time.get(Calendar.HOUR_OF_DAY),
                                time.get(Calendar.MINUTE),
                                time.get(Calendar.SECOND)
                            )
                        }
                    val now = Date()
                    // This is the same past-time check as the date picker; for example, with today
                    // scheduled, picking a time an hour ago shows the warning instead of applying
                    // it.
                    if (now.after(newScheduleTime.time)) {
                        MaterialDialog(requireContext()).show {
                            title(
                                text =
                                    getString(
                                        R.string.time_in_past_title,
                                        timeFormat.format(newScheduleTime.time),
                                    ),
                            )
                            message(R.string.time_in_past)
                            positiveButton(R.string.okay)
                        }
                    } else {
                        scheduledTime.timeInMillis = newScheduleTime.timeInMillis
                        // Only the time row is refreshed because the date part has not changed.
                        updateTimeText(binding)
                        notifyListener(true, scheduledTime.clone() as Calendar)
                    }
                }
            }
        }

        // setInterceptTouch always receives the opposite of the switch state, both here and in the
        // initial setup below, so the two stay in step.
        binding.scheduleSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.setScheduleEnabled(isChecked)
            binding.container.setInterceptTouch(!isChecked)

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = scheduledTime.timeInMillis
            scheduled = isChecked
            notifyListener(isChecked, calendar)
        }

        // The listener is already attached at this point, so setting the switch to true can run it
        // and report the initial state to the parent.
        val initialScheduled = arguments?.getBoolean("scheduled", false) ?: false
        binding.scheduleSwitch.isChecked = initialScheduled
        scheduled = initialScheduled
        binding.container.setInterceptTouch(!initialScheduled)
        updateDateText(binding)
        updateTimeText(binding)

        return binding.root
    }

    /**
     * Cancelling the sheet still reports the last switch state and time, so the parent gets the
     * final choice even though nothing was confirmed.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = scheduledTime.timeInMillis
        notifyListener(scheduled, calendar)
    }

    private fun getArgsOrEmpty(): Bundle {
        return arguments ?: Bundle.EMPTY
    }

    /**
     * The listener is looked up only through parentFragment; if there is no parent or it does not
     * implement the interface, the change is dropped.
     */
    private fun notifyListener(scheduled: Boolean, date: Calendar) {
        val listener = parentFragment
        if (listener is ScheduleMessageBottomSheetListener) {
            listener.onScheduleChanged(scheduled, date)
        }
    }

    private fun updateDateText(binding: BottomSheetScheduleMessageBinding) {
        binding.titleText.text = dateFormat.format(scheduledTime.time)
    }

    private fun updateTimeText(binding: BottomSheetScheduleMessageBinding) {
        binding.messageText.text = timeFormat.format(scheduledTime.time)
    }

    /**
     * Implemented by the hosting parent fragment; enabled is the switch state and scheduleTime is
     * a Calendar the receiver may keep.
     */
    interface ScheduleMessageBottomSheetListener {
        fun onScheduleChanged(enabled: Boolean, scheduleTime: Calendar)
    }
}
