/*
 * Runs a one-shot document scan: on create it builds a scanner client from the intent's gallery
 * flag, asks it for a start intent and launches that through an activity result launcher. The scan
 * result is checked step by step, and only a PDF is kept, wrapped as a picked media item and
 * copied inside lifecycleScope. Every failure path, whether starting the scanner, a non-OK result,
 * or a missing result or PDF, finishes with RESULT_CANCELED. Only a finished copy returns
 * RESULT_OK with the files under "result_files".
 */
package com.zalrelin.messenger.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.IOUtils
import com.zalrelin.messenger.utils.applyCancelable as setDismissible
import com.google.mlkit.vision.documentscanner.GmsDocumentScanner
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches the document scanner immediately on create, copies the resulting PDF to a local
 * directory, and finishes with a result containing the copied files.
 */
class DocumentScannerActivity : AppCompatActivity() {

    companion object Launcher {
        fun createIntent(context: Context, allowGallery: Boolean): Intent {
            return Intent(context, DocumentScannerActivity::class.java).apply {
                // onCreate reads this key with a default of true, so an intent not built here
                // allows gallery import.
                putExtra("allow_gallery", allowGallery)
            }
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the activity result API requires.
     */
    private val scannerLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult()) { result ->
        handleScanResult(result)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val allowGallery = intent.getBooleanExtra("allow_gallery", true)
        val options = GmsDocumentScannerOptions.Builder()
            .setGalleryImportAllowed(allowGallery)
            .setResultFormats(102)
            .setScannerMode(1)
            .build()
        val scanner: GmsDocumentScanner = GmsDocumentScanning.getClient(options)
        // This runs on every onCreate, so a recreated activity asks for a new scan as well.
        scanner.getStartScanIntent(this)
            .addOnSuccessListener { intentSender -> launchScanner(intentSender) }
            .addOnFailureListener { e: Exception -> showStartError(e) }
    }

    private fun launchScanner(sender: IntentSender) {
        scannerLauncher.launch(androidx.activity.result.IntentSenderRequest.Builder(sender).build())
    }

    private fun showStartError(e: Exception) {
        timber.log.Timber.e(e, "Failed to start document scanner")
        // Falls back to the generic scanner error text when the exception has no message.
        val message = e.message ?: getString(R.string.scanner_error)
        MaterialDialog(this).show {
            setDismissible(false)
            title(R.string.error)
            message(text = message)
            positiveButton(R.string.ok)
            // Any dismissal of the dialog ends the activity with RESULT_CANCELED.
            onDismiss { onErrorDialogDismissed() }
        }
    }

    private fun onErrorDialogDismissed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun handleScanResult(result: androidx.activity.result.ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        val scanningResult = GmsDocumentScanningResult.fromActivityResultIntent(result.data)
        if (scanningResult == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        // Only the PDF is read from the scanning result.
        val pdf = scanningResult.pdf
        if (pdf == null) {
            timber.log.Timber.w("No PDF file found in scanning result")
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        val files: MutableList<MediaBrokerActivity.PickedMedia> = ArrayList()
        // The MIME type and display name are fixed, so every scan is returned as
        // scanned_document.pdf.
        files.add(MediaBrokerActivity.PickedMedia(pdf.uri, "application/pdf", "scanned_document.pdf"))

        copyFileToLocalDirectoryAndFinish(files)
    }

    private fun copyFileToLocalDirectoryAndFinish(filesList: List<MediaBrokerActivity.PickedMedia>): Job =
        lifecycleScope.launch {
            val files = IOUtils.copyToLocalDirectory(filesList)
            val intent = Intent()
            // The result is set and the activity finished only after copyToLocalDirectory returns,
            // so callers get its output rather than the scanner's URI.
            intent.putParcelableArrayListExtra("result_files", java.util.ArrayList(files))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
}
