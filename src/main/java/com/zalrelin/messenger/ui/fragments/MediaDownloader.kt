/*
 * Wraps an activity-result launcher so a fragment can start the attachment download screen and
 * then open the returned file in another app. An instance exists only through register, which
 * binds the launcher to the fragment. download launches the screen, and the result flows through
 * onDownloadResult and handleResult to openFile. A result other than RESULT_OK, or one without the
 * fileData extra, is ignored.
 */
package com.zalrelin.messenger.ui.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrelin.messenger.R
import com.zalrelin.messenger.SpruceFileProvider
import com.zalrelin.messenger.conversation.carousel.CarouselActivity
import com.zalrelin.messenger.utils.ActivityLauncher
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents

/** Lets a fragment start a media download and then open the
 *  downloaded file with an app that can view it.
 */
class MediaDownloader private constructor() {

    /**
     * Set only by register, and the private constructor allows no other way to build an instance,
     * so download never meets an uninitialised launcher.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    fun download(context: Context, url: String, args: Bundle) {
        val intent = ScreenIntents.attachmentIntent(context, url.toUri(), args)
        resultLauncher.launch(intent)
    }

    companion object {

        private fun onDownloadResult(fragment: Fragment, result: ActivityResult) {
            handleResult(result, fragment.requireContext())
        }

        private fun handleResult(result: ActivityResult, context: Context) {
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getParcelableExtra<CarouselActivity.FileData>("fileData")?.let {
                    // A content Uri under the FileProvider authority lets another app read the
                    // file without a raw path.
                    val contentUri = FileProvider.getUriForFile(
                        context,
                        SpruceFileProvider.AUTHORITY,
                        it.file,
                    )
                    openFile(contentUri, it.fileUrl, context)
                }
            }
        }

        private fun openFile(uri: Uri, fileUrl: String, context: Context) {
            // The type can be null for an unknown file, and the intent is then sent with no type.
            val mimeType: String? = context.contentResolver.getType(uri)

            val openFileIntent = Intent(Intent.ACTION_VIEW)
            // Without this read grant, the receiving app could not open the content Uri.
            openFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            openFileIntent.putExtra(Intent.EXTRA_STREAM, uri)
            openFileIntent.setDataAndType(uri, mimeType)
            try {
                context.startActivity(openFileIntent)
            } catch (exception: ActivityNotFoundException) {
                val error = IllegalStateException("No app found to open:$fileUrl")
                timber.log.Timber.d(error)
                MaterialDialog(context).show {
                    title(text = context.getString(R.string.no_app_found))
                    message(text = context.getString(R.string.please_install_app))
                    positiveButton(text = context.getString(R.string.search_play_store)) {
                        searchPlayStore(context, mimeType, it)
                    }
                    negativeButton(R.string.cancel)
                }
            }
        }

        private fun searchPlayStore(context: Context, mimeType: String?, dialog: MaterialDialog) {
            ActivityLauncher.searchPlayStoreFor(context, mimeType)
        }

        /**
         * Must run while AndroidX still allows activity-result registration, before the fragment
         * is started. The callback uses requireContext, so the fragment must be attached when the
         * result arrives.
         */
        fun register(fragment: Fragment): MediaDownloader {
            val downloader = MediaDownloader()
            downloader.resultLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onDownloadResult(fragment, result)
            }
            return downloader
        }
    }
}
