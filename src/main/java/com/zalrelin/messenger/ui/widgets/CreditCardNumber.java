/*
 * Extends d_2 so the view takes part in Android autofill. From Android O it marks itself important
 * for autofill and tells the AutofillManager after each edit of its cc_card child. Autofilled text
 * is handed to c with true. The value offered to autofill comes from getCreditCard().a(), and is
 * null when that text is empty or any exception is thrown.
 */
package com.zalrelin.messenger.ui.widgets;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;
import android.widget.TextView;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.SimpleTextWatcher;

import f.e.a.i.d_2;

public class CreditCardNumber extends d_2 {
    public CreditCardNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAutofill();
    }

    @SuppressLint("WrongConstant")
    private void setupAutofill() {
        // The autofill APIs exist only from Android O, so older versions skip every call below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
        // This runs after the superclass constructor, so a child with id cc_card must already
        // exist; otherwise addTextChangedListener is called on null.
        TextView editText = findViewById(R.id.cc_card);
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @TargetApi(Build.VERSION_CODES.O)
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                AutofillManager autofillManager = getContext().getSystemService(AutofillManager.class);
                if (autofillManager == null) {
                    return;
                }
                // Reporting each change lets the autofill service see the current number, for
                // example when offering to save it.
                autofillManager.notifyValueChanged(CreditCardNumber.this);
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public void autofill(AutofillValue value) {
        if (value != null && value.isText()) {
            String creditCardNumber = value.getTextValue().toString();
            c(creditCardNumber, true);
        }
    }

    @SuppressLint("WrongConstant")
    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public int getAutofillType() {
        return AUTOFILL_TYPE_TEXT;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.O)
    public AutofillValue getAutofillValue() {
        // Any failure while reading the card turns into "no value" instead of an exception.
        try {
            String createCardString = getCreditCard().a();
            if (TextUtils.isEmpty(createCardString)) {
                return null;
            }
            return AutofillValue.forText(createCardString);
        } catch (Exception e) {
            return null;
        }
    }

}
