/*
 * Deprecated callback that splits dialog outcomes into positive and negative, each receiving the
 * dialog, the button, and an input bundle.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;

@Deprecated
public interface DialogResultCallback {
    void onDialogPositive(DialogInterface dialog, int which, Bundle dialogInput);
    void onDialogNegative(DialogInterface dialog, int which, Bundle dialogInput);
}
