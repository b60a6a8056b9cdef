/*
 * Lets a dialog host receive results, dismissals, and tag matches.
 */
package app.ui;

import android.os.Bundle;

public interface DialogCallbacks {
    void onDialogResult(int which, Bundle extras);
    void onDialogDismissed(int which, Bundle extras);
    boolean isDialogTagged(String tag);
}
