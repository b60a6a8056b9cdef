/*
 * An AlertDialog that hosts an inflated DatePicker with OK and Cancel buttons. Each date change
 * updates the title: it shows the formatted date while the calendar view is hidden, and a fixed
 * title while it is shown. OK passes the picker's current values to the listener, and the selected
 * date survives instance-state save and restore through the year, month and day keys.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;

import com.zalrelin.messenger.R;

import java.util.Calendar;

/**
 * A simple dialog containing an {@link android.widget.DatePicker}.
 */
public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener,
        DatePicker.OnDateChangedListener {

    private final DatePicker datePicker;
    /**
     * Scratch calendar reused only to turn the picked date into millis for the title.
     */
    private final Calendar calendar;
    private final OnDateSetListener listener;
    /**
     * Tracks whether the title currently shows a date, so the fixed title is set only once when
     * switching to calendar mode.
     */
    private boolean showingDateTitle = true;

    public DatePickerDialog(Context context, int theme, OnDateSetListener listener, int year,
                            int month, int day) {
        super(context, theme);
        this.listener = listener;
        calendar = Calendar.getInstance();
        // getContext returns the theme-wrapped context, so the inflated layout and button labels
        // use the dialog theme.
        final Context themeContext = getContext();
        final LayoutInflater inflater = LayoutInflater.from(themeContext);
        final View view = inflater.inflate(R.layout.date_picker_dialog, null);
        setView(view);
        setButton(BUTTON_POSITIVE, themeContext.getString(R.string.ok), this);
        setButton(BUTTON_NEGATIVE, themeContext.getString(R.string.cancel), this);

        datePicker = view.findViewById(R.id.datePicker);
        // Registers this dialog as the change listener, so every date change goes through
        // onDateChanged.
        datePicker.init(year, month, day, this);
        updateTitle(year, month, day);
    }

    private void updateTitle(int year, int month, int day) {
        // When the calendar view is hidden, the title shows the date with abbreviated weekday and
        // month plus the year, in the locale's format.
        if (!datePicker.getCalendarViewShown()) {
            // Only the date fields are overwritten; the time of day stays from getInstance.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            String title = DateUtils.formatDateTime(getContext(), calendar.getTimeInMillis(),
                    DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE
                            | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_MONTH
                            | DateUtils.FORMAT_ABBREV_WEEKDAY);
            setTitle(title);
            showingDateTitle = true;
        } else if (showingDateTitle) {
            showingDateTitle = false;
            setTitle(R.string.date_picker_dialog_title);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case BUTTON_POSITIVE:
                if (listener != null) {
                    // The month is zero-based, as in Calendar.
                    listener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(),
                            datePicker.getDayOfMonth());
                }
                break;
            case BUTTON_NEGATIVE:
                // cancel runs any cancel listener and then dismisses, so the date listener is not
                // called.
                cancel();
                break;
        }
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        datePicker.init(year, month, day, this);
        // Keeps the title in step with each date change.
        updateTitle(year, month, day);
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        // The date is added to the dialog's own saved bundle under fixed keys that
        // onRestoreInstanceState reads back.
        state.putInt("year", datePicker.getYear());
        state.putInt("month", datePicker.getMonth());
        state.putInt("day", datePicker.getDayOfMonth());
        return state;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 for a missing key.
        int year = savedInstanceState.getInt("year");
        int month = savedInstanceState.getInt("month");
        int day = savedInstanceState.getInt("day");
        datePicker.init(year, month, day, this);
    }

    /**
     * The callback used to indicate the user is done filling in
     * the date.
     */
    public interface OnDateSetListener {
        /**
         * Called when the positive button is clicked.
         *
         * @param view        The view associated with this listener.
         * @param year        The year that was set.
         * @param monthOfYear The month that was set (0-11) for compatibility
         *                    with {@link Calendar}.
         * @param dayOfMonth  The day of the month that was set.
         */
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }
}
