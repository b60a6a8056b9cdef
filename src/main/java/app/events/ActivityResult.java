/*
 * Activity result record. The codes are final, but data is a public mutable field that can be
 * replaced after construction.
 */
package app.events;

import android.content.Intent;

public class ActivityResult {
    public Intent data;
    public final int requestCode;
    public final int resultCode;

    public ActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public String toString() {
        return "ActivityResult{requestCode=" + this.requestCode + ", resultCode=" + this.resultCode + ", data=" + this.data + "}";
    }
}
