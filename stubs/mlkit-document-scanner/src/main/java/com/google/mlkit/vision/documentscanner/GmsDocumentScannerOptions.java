// Stand-in for ML Kit's document scanner (com.google.mlkit:play-services-mlkit-document-scanner), whose Play-services
// screen isn't served here: the options a scan is started with.
package com.google.mlkit.vision.documentscanner;

/**
 * What a scan gives back (JPEG pages, a PDF), whether it may import from the gallery, and the scanner's mode. The
 * stand-in's scan screen has no gallery and one mode (a page of the camera's frame), so it reads the result formats.
 */
public class GmsDocumentScannerOptions {
    public static final int RESULT_FORMAT_JPEG = 101;
    public static final int RESULT_FORMAT_PDF = 102;
    public static final int SCANNER_MODE_FULL = 1;
    public static final int SCANNER_MODE_BASE_WITH_FILTER = 2;
    public static final int SCANNER_MODE_BASE = 3;

    final boolean galleryImportAllowed;
    final int[] resultFormats;
    final int scannerMode;

    private GmsDocumentScannerOptions(Builder builder) {
        galleryImportAllowed = builder.galleryImportAllowed;
        resultFormats = builder.resultFormats;
        scannerMode = builder.scannerMode;
    }

    public static class Builder {
        private boolean galleryImportAllowed;
        private int[] resultFormats = {RESULT_FORMAT_JPEG, RESULT_FORMAT_PDF};
        private int scannerMode = SCANNER_MODE_FULL;

        public Builder setGalleryImportAllowed(boolean allowed) {
            galleryImportAllowed = allowed;
            return this;
        }

        public Builder setResultFormats(int resultFormat, int... additionalResultFormats) {
            resultFormats = new int[additionalResultFormats.length + 1];
            resultFormats[0] = resultFormat;
            System.arraycopy(additionalResultFormats, 0, resultFormats, 1, additionalResultFormats.length);
            return this;
        }

        public Builder setScannerMode(int mode) {
            scannerMode = mode;
            return this;
        }

        public GmsDocumentScannerOptions build() {
            return new GmsDocumentScannerOptions(this);
        }
    }
}
