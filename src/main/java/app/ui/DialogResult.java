/*
 * Immutable record of a dialog outcome: a result code compared against the DialogInterface button
 * constants, plus the which value, a tag, and extras.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

public class DialogResult {
    private final int resultCode;
    private final int which;
    private final Bundle extras;
    private final String tag;

    public DialogResult(int resultCode, int which, String tag, Bundle extras) {
        this.resultCode = resultCode;
        this.which = which;
        this.tag = tag;
        this.extras = extras;
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getWhich() {
        return which;
    }

    public boolean isCancelled() {
        // Only BUTTON_NEGATIVE counts as cancelled. Any other code, such as BUTTON_NEUTRAL, makes
        // both isCancelled and isPositive false.
        return resultCode == DialogInterface.BUTTON_NEGATIVE;
    }

    public boolean hasTag(String tag) {
        // TextUtils.equals handles null, so a null tag matches a null stored tag.
        return TextUtils.equals(tag, this.tag);
    }

    public boolean isPositive() {
        return resultCode == DialogInterface.BUTTON_POSITIVE;
    }
}
