/*
 * Text field for a card expiry in MM/yy form that also serves Android autofill as a date. A text
 * watcher records the text before each edit. Only when the text grows does it route the text
 * through an outside formatting call, rewrite the field and tell the callback whether the date is
 * complete or was cut short. Autofill writes a date in by formatting it, with settingText raised
 * so the watcher skips that text. Reading back parses the text and copies month and year onto a
 * calendar.
 */
package com.zalrelin.messenger.ui.widgets;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.autofill.AutofillValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalrelin.messenger.utils.SimpleTextWatcher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CreditCardDate extends AppCompatEditText {
    private CreditCardDateCallback callback;

    /**
     * US locale keeps month digits ASCII whatever the device locale; the pattern is two month
     * digits, a slash and two year digits, five characters in all.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/yy", Locale.US);
    /**
     * Set only by autofill, so a later getAutofillValue keeps that value's day and time of day.
     */
    private Calendar expirationCalendar;

    public CreditCardDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextWatcher();
    }

    /**
     * True only around the setText in autofill, so the watcher leaves autofilled text unformatted.
     */
    private boolean settingText;

    public interface CreditCardDateCallback {
        void onDateComplete();
        void onDateCleared();
    }

    private void addTextWatcher() {
        addTextChangedListener(new ExpiryTextWatcher());
    }

    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public void autofill(AutofillValue value) {
        if (value != null && value.isDate()) {
            long dateValue = value.getDateValue();
            expirationCalendar = Calendar.getInstance();
            expirationCalendar.setTimeInMillis(dateValue);
            String expireDateString = dateFormat.format(expirationCalendar.getTime());
            settingText = true;
            setText(expireDateString);
            settingText = false;
        }
    }

    @SuppressLint("WrongConstant")
    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public int getAutofillType() {
        return AUTOFILL_TYPE_DATE;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.O)
    public AutofillValue getAutofillValue() {
        Date expirationDate = getExpirationDate();
        if (expirationDate == null) {
            return null;
        }
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.setTime(expirationDate);

        // Without an earlier autofill the day of month and time come from the current time; only
        // month and year are replaced.
        Calendar calendarToUse = expirationCalendar == null ? Calendar.getInstance() : expirationCalendar;
        calendarToUse.set(Calendar.MONTH, newCalendar.get(Calendar.MONTH));
        calendarToUse.set(Calendar.YEAR, newCalendar.get(Calendar.YEAR));

        return AutofillValue.forDate(calendarToUse.getTimeInMillis());
    }

    public Date getExpirationDate() {
        String dateString = getText().toString();
        if (TextUtils.isEmpty(dateString)) {
            return null;
        }

        try {
            // Text that cannot be parsed throws and yields null, just as empty text does.
            Date parsed = dateFormat.parse(dateString);
            return parsed;
        } catch (ParseException exception) {
            return null;
        }
    }

    public void setCreditCardDateCallBack(CreditCardDateCallback callback) {
        this.callback = callback;
    }

    private class ExpiryTextWatcher extends SimpleTextWatcher {

        String previousText;

        /**
         * The listener is removed first because setText would otherwise re-enter afterTextChanged;
         * finally re-adds it even when formatting fails.
         */
        private void reformat(String s) {
            // clear the listener
            removeTextChangedListener(this);

            try {
                // The field is replaced with whatever this call returns for the raw text, and the
                // cursor is then moved to its end.
                String cardNumber = f.e.a.h.c.c(s);
                setText(cardNumber);

                // Set the cursor at the end.
                setSelection(cardNumber.length());

                if (callback != null) {
                    // Length 5 is a full MM/yy; a result shorter than the typed text is reported
                    // as cleared.
                    if (cardNumber.length() == 5) {
                        callback.onDateComplete();
                    } else if (cardNumber.length() < s.length()) {
                        callback.onDateCleared();
                    }
                }

            } catch (Exception e) {
                // Clear the field if the input could not be formatted.
                setText("");
            } finally {
                // set the listener back
                addTextChangedListener(this);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);

            if (settingText) {
                return;
            }

            String s = editable.toString();

            // Only growth triggers reformatting, so deletions are left as typed; previousText
            // comes from beforeTextChanged for the same edit.
            if (s.length() > previousText.length()) {
                reformat(s);
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);

            previousText = s.toString();
        }

    }
}
