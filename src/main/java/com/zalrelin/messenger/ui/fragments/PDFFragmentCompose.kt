/*
 * Shows a PDF given by file path inside a Compose screen and lets the user share it. onCreate
 * reads the file_path and title arguments and turns the path into a content URI through
 * SpruceFileProvider, finishing the activity when no path is given. onCreateView hosts
 * PdfViewerScreen in a ComposeView and hands it a renderer callback that pushes loading, progress,
 * loaded and error state into an activity-scoped PdfViewerViewModel. The share action sends the
 * stored URI and title through a system chooser, so it relies on onCreate having set them first.
 */
package com.zalrelin.messenger.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.rajat.pdfviewer.PdfRendererView
import com.zalrelin.messenger.R
import com.zalrelin.messenger.SpruceFileProvider
import com.zalrelin.messenger.base.BaseFragment
import app.binding.ComposeFragmentBinding as FragmentPdfComposeBinding
import java.io.File

class PDFFragmentCompose : BaseFragment() {
    /**
     * Scoped to the host activity, so any other fragment of that activity that asks for
     * PdfViewerViewModel sees the same loading and error state.
     */
    private val viewModel by activityViewModels<PdfViewerViewModel>()

    /**
     * Stays null when file_path is missing, because onCreate returns before building it.
     */
    private var fileUri: Uri? = null
    private var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filePath = getArgumentsOrEmpty().getString("file_path")
        if (filePath == null) {
            activity?.finish()
            return
        }
        title = getArgumentsOrEmpty().getString("title")
        val file = File(filePath)
        // TextUtils.isEmpty is true for null as well as "", so a missing or blank title gives the
        // display name "file".
        fileUri = SpruceFileProvider.getFileUri(context, SpruceFileProvider.AUTHORITY, file, if (TextUtils.isEmpty(title)) "file" else title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPdfComposeBinding.inflate(inflater, container, false)
        // Disposes the composition when the fragment's view lifecycle is destroyed, rather than
        // when the ComposeView is detached from the window.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.composeView.setContent {
            PdfViewerScreen(
                title = title,
                viewModel = viewModel,
                filepath = getArgumentsOrEmpty().getString("file_path") ?: "",
                onShareClick = this@PDFFragmentCompose::shareFile,
                pdfRendererListener = remember {
                    // Forwards PDF loading events to the shared view model
                    object : PdfRendererView.StatusCallBack {

                        override fun onPdfLoadSuccess(absolutePath: String) {
                            super.onPdfLoadSuccess(absolutePath)
                            // Together with the two calls below, the net effect is that loading
                            // ends and loaded becomes true.
                            viewModel.updateLoading(false)
                            // This renderer reports no render events of its own: rendering
                            // starts and ends with the load.
                            onPdfRenderStart()
                            onPdfRenderSuccess()
                        }

                        fun onPdfRenderSuccess() {
                            viewModel.updateLoading(false)
                            viewModel.setLoaded(true)
                        }

                        override fun onPdfLoadStart() {
                            super.onPdfLoadStart()
                            viewModel.updateLoading(true)
                        }

                        override fun onPdfLoadProgress(index: Int, count: Long, total: Long?) {
                            super.onPdfLoadProgress(index, count, total)
                            // Only the page index reaches the view model; count and total are
                            // dropped.
                            viewModel.updateProgress(index)
                        }

                        fun onPdfRenderStart() {
                            viewModel.updateLoading(false)
                        }

                        override fun onPageChanged(first: Int, second: Int) {
                            // Page changes are not forwarded, so the view model holds no current
                            // page.
                            super.onPageChanged(first, second)
                        }

                        override fun onError(error: Throwable) {
                            super.onError(error)
                            viewModel.showError(error)
                        }
                    }
                }
            )
        }
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun shareFile() {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "application/pdf"
        share.putExtra(Intent.EXTRA_TITLE, title)
        share.putExtra(Intent.EXTRA_EMAIL, "")
        share.putExtra(Intent.EXTRA_STREAM, fileUri)
        // Plain assignment replaces any other flags; the read grant lets the chosen app open the
        // content URI placed in EXTRA_STREAM.
        share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // createChooser shows the app picker even when the user has set a default handler for
        // ACTION_SEND.
        startActivity(Intent.createChooser(share, getString(R.string.share)))
    }

    companion object
}
