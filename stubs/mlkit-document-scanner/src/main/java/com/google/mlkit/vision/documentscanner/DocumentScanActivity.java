// Stand-in for ML Kit's document scanner (com.google.mlkit:play-services-mlkit-document-scanner): its scan screen. No
// camera runs here, so the scan is one page of the camera's blank frame (a white letter-size page), written as a PDF
// when the scan asked for one, and the screen finishes with it as its result.
package com.google.mlkit.vision.documentscanner;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class DocumentScanActivity extends Activity {
    static final String EXTRA_RESULT_FORMATS = "result_formats";
    static final String EXTRA_PDF = "pdf";
    static final String EXTRA_PAGE_COUNT = "page_count";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent().putExtra(EXTRA_PAGE_COUNT, 1);
        int[] formats = getIntent().getIntArrayExtra(EXTRA_RESULT_FORMATS);
        boolean pdf = false;
        for (int format : formats == null ? new int[0] : formats) pdf |= format == GmsDocumentScannerOptions.RESULT_FORMAT_PDF;
        try {
            if (pdf) {
                File dir = new File(getCacheDir(), "mlkit_docscan");
                dir.mkdirs();
                File file = new File(dir, "scan_" + System.currentTimeMillis() + ".pdf");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(blankPagePdf());
                }
                result.putExtra(EXTRA_PDF, Uri.fromFile(file));
            }
            setResult(RESULT_OK, result);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** A PDF of one blank letter-size page: catalog, page tree, page, and the cross-reference table of their offsets. */
    static byte[] blankPagePdf() {
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << >> >>",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) table.append(String.format("%010d 00000 n \n", offset));
        table.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, table.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        out.write(bytes, 0, bytes.length);
    }
}
