/*
 * Dialog fragment that shows a DatePickerDialog starting at the year, month and day from its
 * arguments. A chosen date goes to the parent fragment if that parent implements OnDateSetListener
 * and the picker is shown. It is also always posted as a one-shot Event to a DatePickerViewModel
 * scoped to the parent fragment. It must be shown as a child of a fragment, because onCreate calls
 * requireParentFragment.
 */
package com.zalrelin.messenger.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.lifecycle.ViewModelProvider;

import app.ui.DatePickerDialog;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.camera.WindowUtils;
import com.zalrelin.messenger.utils.Event;

/**
 * A simple {@code Fragment} subclass.
 * Use the {@link DatePickerFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DatePickerFragment extends SpruceAnalyticsDialogFragment implements DatePickerDialog.OnDateSetListener {
    private DatePickerViewModel viewModel;

    /**
     * Stores the initial date under "year", "month" and "day_of_month", which onCreateDialog reads
     * back.
     */
    public static DatePickerFragment newInstance(int year, int month, int dayOfMonth) {
        final DatePickerFragment fragment = new DatePickerFragment();
        final Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        args.putInt("day_of_month", dayOfMonth);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The direct callback runs only while the picker view is shown, but the view model update
        // below runs either way.
        if (view.isShown() && getParentFragment() instanceof OnDateSetListener) {
            ((OnDateSetListener) getParentFragment()).onDateSet(view, year, monthOfYear, dayOfMonth);
        }
        viewModel.getOnDateSet().setValue(new Event<>(new DatePickerViewModel.PickedDate(year, monthOfYear, dayOfMonth)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the parent fragment so the parent can observe the same view model instance.
        viewModel = new ViewModelProvider(requireParentFragment()).get(DatePickerViewModel.class);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        return new DatePickerDialog(getActivity(), R.style.AppDatePickerTheme, this, args.getInt("year"),
                args.getInt("month"), args.getInt("day_of_month"));
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Applies WindowUtils window settings after the base dialog setup.
        WindowUtils.configureWindow(dialog.getWindow());
    }

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }
}
