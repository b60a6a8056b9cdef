/*
 * Shows a time picker dialog that starts at the hour and minute stored in the fragment's arguments
 * by newInstance. When the parent fragment implements TimePickerDialog.OnTimeSetListener, the
 * chosen time is passed on to it. In setupDialog, the dialog window goes to
 * WindowUtils.configureWindow after the superclass has set the dialog up.
 */
package com.zalrelin.messenger.ui.fragments;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.camera.WindowUtils;

public class TimePickerFragment extends SpruceAnalyticsDialogFragment implements TimePickerDialog.OnTimeSetListener {

    public static TimePickerFragment newInstance(int hourOfDay, int minute) {

        TimePickerFragment fragment = new TimePickerFragment();
        Bundle args = new Bundle();
        args.putInt("hourOfDay", hourOfDay);
        args.putInt("minute", minute);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        int hourOfDay = args.getInt("hourOfDay");
        int minute = args.getInt("minute");
        // The final false selects the 12-hour clock with AM/PM. Arguments must come from
        // newInstance, since getArguments() is read without a null check.
        return new TimePickerDialog(
                getActivity(),
                R.style.AppDatePickerTheme,
                this,
                hourOfDay,
                minute,
                false);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        WindowUtils.configureWindow(dialog.getWindow());
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // When there is no parent fragment, or the parent is not a listener, the chosen time is
        // dropped without notice.
        if ( getParentFragment() instanceof TimePickerDialog.OnTimeSetListener) {
            ( (TimePickerDialog.OnTimeSetListener) getParentFragment() )
                    .onTimeSet(view, hourOfDay, minute);
        }
    }
}
