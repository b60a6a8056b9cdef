/*
 * Callback that receives a DialogInterface and an accompanying Bundle.
 */
package com.zalrelin.messenger.ui;

import android.content.DialogInterface;
import android.os.Bundle;

public interface DialogResultListener {
    void onDialogResult(DialogInterface dialogInterface, Bundle bundle);
}
