/*
 * Profile setup page in a node flow. It collects first and last name, date of birth and gender,
 * plus gender detail and pronouns when gender is the "other" option, and stores them as flow
 * params before navigating to the saved node. Values are restored from flow params in
 * onViewCreated, and the text fields are refilled whenever the page becomes visible. The text
 * watcher, the date callback and the gender callback each recheck validity to enable the next
 * button. A date giving an age under 13 is rejected with an alert.
 */
package com.zalrelin.messenger.ui.fragments.patient;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.network.requests.Gender;
import app.binding.FragmentSetupProfilePatientBinding;
import com.zalrelin.messenger.ui.fragments.DatePickerFragment;
import com.zalrelin.messenger.ui.fragments.ItemsChooserDialogFragment;
import com.zalrelin.messenger.ui.fragments.NodeFlowFragment;
import com.zalrelin.messenger.utils.BaymaxUtils;
import com.zalrelin.messenger.utils.SimpleTextWatcher;
import com.zalrelin.messenger.utils.TextUtils2;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SetupProfilePatientFragment extends NodeFlowFragment.NodeFlowPageFragment implements DatePickerFragment.OnDateSetListener, ItemsChooserDialogFragment.OnItemChosenListener {

    private FragmentSetupProfilePatientBinding binding;

    /**
     * A value of -1 means no date has been chosen yet; both isFormValid and the date picker
     * default check for it.
     */
    private long dobMillis = -1L;
    /**
     * Holds the canonical Gender.OTHER string for the "other" choice, and otherwise the chosen
     * label text; null until a choice is made or restored.
     */
    private String gender;

    /**
     * Valid only when both names are non-blank, a birth date is set and a gender is chosen;
     * pronouns and gender detail are optional.
     */
    private boolean isFormValid() {
        return !(
                TextUtils2.isBlank(binding.firstName) ||
                TextUtils2.isBlank(binding.lastName) ||
                dobMillis == -1L ||
                gender == null
        );
    }

    private void updateDobText() {
        // Uses the full month name in the device locale, e.g. "March 5, 1990".
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
        binding.dateOfBirth.setText(sdf.format(new Date(dobMillis)));
    }

    private void populateFields() {
        binding.firstName.setText(getFlowParam("first_name"));
        binding.lastName.setText(getFlowParam("last_name"));
        binding.pronouns.setText(getFlowParam("pronouns"));
        binding.genderDetail.setText(getFlowParam("gender_detail"));

        // Uses the current gender field, which can still be null on the first call, so the "other"
        // section stays hidden until gender is restored or chosen.
        updateOtherGenderVisibility();
    }

    private void updateSubmitEnabled() {
        binding.next.setEnabled(isFormValid());
    }

    private void updateOtherGenderVisibility() {
        int visibility = Gender.OTHER.toString().equals(gender) ? View.VISIBLE : View.GONE;
        binding.otherGenderLayout.setVisibility(visibility);
    }

    /**
     * DatePicker months are zero-based like Calendar.MONTH, so they pass through unchanged, and
     * the time of day stays at the current time. For an age under 13 it shows the alert and keeps
     * the previous dobMillis.
     */
    @Override
    public void onDateSet(DatePicker view, int year,int month,int day) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, day);

        int age = BaymaxUtils.yearsSince(c);
        if (age < 13) {
            BaymaxUtils.showAlert(this, getString(R.string.title_age_limit), getString(R.string.msg_age_limit));
            return;
        }

        dobMillis = c.getTimeInMillis();

        updateDobText();
        updateSubmitEnabled();
    }

    @Override
    public void onItemChosen(String item, int position) {
        // The chosen label is compared case-insensitively with the localized "other" label; every
        // other choice is stored as the label itself.
        if (item.equalsIgnoreCase(getString(R.string.gender_other))) {
            this.gender = Gender.OTHER.toString();
            // store the canonical value but show the localized label
            binding.gender.setText(getString(R.string.gender_other));
        } else {
            this.gender = item;
            binding.gender.setText(item);
        }

        updateOtherGenderVisibility();
        updateSubmitEnabled();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parentFragment, Bundle savedState) {
        binding = FragmentSetupProfilePatientBinding.inflate(inflater, parentFragment, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View fragmentView, Bundle savedState) {
        super.onViewCreated(fragmentView, savedState);

        setToolbar(binding.toolbar);
        setToolbarDisplayHomeAsUpEnabled(true);

        SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitEnabled();
            }
        };

        binding.firstName.addTextChangedListener(watcher);
        binding.lastName.addTextChangedListener(watcher);
        binding.pronouns.addTextChangedListener(watcher);
        binding.genderDetail.addTextChangedListener(watcher);

        populateFields();

        binding.dateOfBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no date chosen, the picker opens on today's date 30 years back, e.g. a
                // current year of 2000 gives 1970; otherwise it opens on the chosen date.
                int defaultAge = 30;
                Calendar c = Calendar.getInstance();

                if (dobMillis == -1L) {
                    c.set(Calendar.YEAR, c.get(Calendar.YEAR) - defaultAge);
                } else {
                    c.setTimeInMillis(dobMillis);
                }

                DatePickerFragment.newInstance(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show(getChildFragmentManager(), "DatePickerFragment");
            }
        });

        String dob = getFlowParam("dob");
        if (!TextUtils.isEmpty(dob)) {
            // The saved value is the millisecond string written by the next button, parsed back
            // into dobMillis.
            dobMillis = Long.valueOf(dob);
            updateDobText();
        }

        binding.gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemsChooserDialogFragment.newInstance(getString(R.string.gender), getResources().getStringArray(R.array.gender)).show(getChildFragmentManager(), "ItemsChooserDialogFragment");
            }
        });

        // The saved gender is restored; the canonical "other" value is shown with its localized
        // label.
        String savedGender = getFlowParam("gender");
        if (!TextUtils.isEmpty(savedGender)) {
            gender = savedGender;
            // A saved canonical "other" value is shown with its localized label, matching
            // onItemChosen.
            binding.gender.setText(Gender.OTHER.toString().equals(savedGender) ? getString(R.string.gender_other) : savedGender);
            updateOtherGenderVisibility();
        }

        binding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CharSequence firstName = binding.firstName.getText();
                if (firstName != null) {
                    putFlowParam("first_name", firstName.toString().trim());
                }

                CharSequence lastName = binding.lastName.getText();
                if (lastName != null) {
                    putFlowParam("last_name", lastName.toString().trim());
                }

                // Gender detail and pronouns are saved only for the "other" option. Otherwise they
                // are removed, so values from an earlier choice do not persist in the flow.
                if (Gender.OTHER.toString().equals(gender)) {
                    CharSequence genderDetail = binding.genderDetail.getText();
                    if (genderDetail != null) {
                        putFlowParam("gender_detail", genderDetail.toString().trim());
                    }

                    CharSequence pronouns = binding.pronouns.getText();
                    if (pronouns != null) {
                        putFlowParam("pronouns", pronouns.toString().trim());
                    }
                } else {
                    removeFlowParam("gender_detail");
                    removeFlowParam("pronouns");
                }

                // Date of birth and gender are written every time; the button is enabled only when
                // the form is valid.
                putFlowParam("dob", Long.toString(dobMillis));
                putFlowParam("gender", gender);

                navigateToSavedNode();
            }
        });

        // Starts disabled, then rechecks, because the restored values may already make the form
        // valid.
        binding.next.setEnabled(false);
        updateSubmitEnabled();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Refills only the text fields, and only when a view exists; date of birth and gender are
        // restored just in onViewCreated.
        if (isVisibleToUser && binding != null) {
            populateFields();
        }
    }

}
