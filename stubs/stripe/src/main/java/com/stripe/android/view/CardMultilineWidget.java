// Stand-in for the Stripe Android SDK's CardMultilineWidget (com.stripe:payments-core): card
// number, expiry (MM/YY) and CVC fields, read back as CardParams.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.CardParams;

public class CardMultilineWidget extends LinearLayout {
    private final EditText numberField;
    private final EditText expiryField;
    private final EditText cvcField;

    public CardMultilineWidget(Context context) {
        this(context, null);
    }

    public CardMultilineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        numberField = addField(context, "Card number");
        expiryField = addField(context, "MM/YY");
        cvcField = addField(context, "CVC");
    }

    private EditText addField(Context context, String hint) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(field);
        return field;
    }

    /** The entered card, or null while the number, expiry or CVC is incomplete. */
    public CardParams getCardParams() {
        String number = numberField.getText().toString().replace(" ", "");
        String[] expiry = expiryField.getText().toString().split("/");
        String cvc = cvcField.getText().toString();
        // Only the lengths and the month are checked here, and any year passes, whereas the SDK's
        // widget also rejects a number that fails its checksum and a card that has expired.
        if (number.length() < 12 || expiry.length != 2 || cvc.length() < 3) return null;
        try {
            int month = Integer.parseInt(expiry[0].trim());
            int year = Integer.parseInt(expiry[1].trim());
            if (month < 1 || month > 12) return null;
            return new CardParams(number, month, year < 100 ? 2000 + year : year, cvc);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
