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
import databinding.FragmentPdfComposeBinding
import java.io.File

/**
 * Shows a PDF passed in by file path, using a view model shared with the host activity, and offers
 * to share it through a content URI.
 */
class PDFFragmentCompose : BaseFragment() {
    private val viewModel by activityViewModels<PdfViewerViewModel>()

    private var fileUri: Uri? = null
    private var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filePath = args.getString("file_path")
        // Without a path there is nothing to show, so the host activity is closed; fileUri then
        // stays null.
        if (filePath == null) {
            activity?.finish()
            return
        }
        title = args.getString("title")
        val file = File(filePath)
        // An empty or null title falls back to "file" as the display name given to the provider.
        fileUri = SpruceFileProvider.getFileUri(context, SpruceFileProvider.PUBLIC_ATTACHMENT, file, if (TextUtils.isEmpty(title)) "file" else title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPdfComposeBinding.inflate(inflater, container, false)
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.e.b
        )
        binding.composeView.setContent {
            PdfViewerScreen(
                title = title,
                viewModel = viewModel,
                filepath = args.getString("file_path") ?: "",
                onShareClick = this@PDFFragmentCompose::shareFile,
                pdfRendererListener = remember {
                    // Forwards PDF loading events to the shared view model
                    object : PdfRendererView.a {

                        override fun a(absolutePath: String) {
                            super.a(absolutePath)
                            viewModel.updateLoading(false)
                        }

                        override fun b() {
                            super.b()
                            viewModel.updateLoading(false)
                            // Only this callback marks the document as loaded; the other
                            // completion callbacks just clear the loading flag.
                            viewModel.setLoaded(true)
                        }

                        override fun c() {
                            super.c()
                            viewModel.updateLoading(true)
                        }

                        override fun d(index: Int, count: Long, total: Long?) {
                            super.d(index, count, total)
                            // Progress is reported by index alone; count and total are ignored
                            // here.
                            viewModel.updateProgress(index)
                        }

                        override fun e() {
                            super.e()
                            viewModel.updateLoading(false)
                        }

                        override fun f(first: Int, second: Int) {
                            super.f(first, second)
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
        // Lets the chosen app read the content URI without holding storage permission of its own.
        share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivity(Intent.createChooser(share, getString(R.string.share)))
    }

    companion object
}
