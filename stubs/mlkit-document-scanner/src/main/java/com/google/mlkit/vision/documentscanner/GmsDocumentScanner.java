// Stand-in for ML Kit's document scanner (com.google.mlkit:play-services-mlkit-document-scanner): the client that
// starts a scan, here the stand-in's own scan screen (DocumentScanActivity).
package com.google.mlkit.vision.documentscanner;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GmsDocumentScanner {
    private final GmsDocumentScannerOptions options;

    GmsDocumentScanner(GmsDocumentScannerOptions options) {
        this.options = options;
    }

    /** The scan screen to start for a result; its result reads back with GmsDocumentScanningResult.fromActivityResultIntent. */
    public Task<IntentSender> getStartScanIntent(Activity activity) {
        Intent scan = new Intent(activity, DocumentScanActivity.class)
                .putExtra(DocumentScanActivity.EXTRA_RESULT_FORMATS, options.resultFormats);
        PendingIntent pending = PendingIntent.getActivity(activity, 0, scan, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        return Tasks.forResult(pending.getIntentSender());
    }
}
