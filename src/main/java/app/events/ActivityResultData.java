/*
 * Immutable pair of a request code and a result Intent; carries no result code.
 */
package app.events;

import android.content.Intent;

public class ActivityResultData {
    public final Intent data;
    public final int requestCode;

    public ActivityResultData(int requestCode, Intent data) {
        this.requestCode = requestCode;
        this.data = data;
    }
}
