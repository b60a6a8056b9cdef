// Stand-in for ML Kit's document scanner (com.google.mlkit:play-services-mlkit-document-scanner): a scan's result, read
// from the scan screen's result intent.
package com.google.mlkit.vision.documentscanner;

import android.content.Intent;
import android.net.Uri;

public class GmsDocumentScanningResult {
    private final Pdf pdf;

    private GmsDocumentScanningResult(Pdf pdf) {
        this.pdf = pdf;
    }

    /** The scan in the result of the scan screen, or null when the intent holds none. */
    public static GmsDocumentScanningResult fromActivityResultIntent(Intent data) {
        if (data == null || !data.hasExtra(DocumentScanActivity.EXTRA_PAGE_COUNT)) return null;
        Uri pdf = data.getParcelableExtra(DocumentScanActivity.EXTRA_PDF);
        return new GmsDocumentScanningResult(pdf == null ? null : new Pdf(pdf, data.getIntExtra(DocumentScanActivity.EXTRA_PAGE_COUNT, 0)));
    }

    /** The scan as one PDF, when the scan was asked for RESULT_FORMAT_PDF. */
    public Pdf getPdf() {
        return pdf;
    }

    public static class Pdf {
        private final Uri uri;
        private final int pageCount;

        Pdf(Uri uri, int pageCount) {
            this.uri = uri;
            this.pageCount = pageCount;
        }

        public Uri getUri() {
            return uri;
        }

        public int getPageCount() {
            return pageCount;
        }
    }
}
