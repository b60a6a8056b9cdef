/*
 * Shows a transcript and summary detail screen built in Compose inside an inflated layout, and
 * lets the user save an audio file from a URL to a document they choose. The screen's onIgnoreText
 * callback hands a URL to launchSaveDialog, which stores it in the url field and opens a
 * create-document picker with a derived file name. The picker result reads that stored url back
 * and passes both to downloadAudioToUri, which fetches on an IO coroutine and writes into the
 * chosen Uri. The isDownloading state is set true when a download starts and false on its success,
 * failure and error paths, and it drives the screen's isLoading.
 */
package com.zalrelin.messenger.transcriptionDetail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.viewBinding
import com.zalrelin.messenger.communication.network.Api
import app.binding.ComposeFragmentBinding as FragmentWithComposeBinding
import com.zalrelin.messenger.domain.apollo.type.RateResourceType
import com.zalrelin.messenger.ui.RateResourceDialogue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SummaryTranscriptDetailFragment : Hilt_SummaryTranscriptDetailFragment() {

    override fun getTransitionType(): BaseFragment.TransitionType =
        BaseFragment.TransitionType.SHARED_AXIS_X

    /**
     * Scoped to this fragment; the same instance is handed to the Compose screen, which reads
     * screenState from it.
     */
    private val viewModel by viewModels<ViewModel>()
    /**
     * Serves as the Snackbar anchor via binding.root, so the download result messages need the
     * fragment's view to exist.
     */
    val binding by viewBinding { DataBindingUtil.bind<FragmentWithComposeBinding>(it)!! }

    /**
     * Carries the URL across the picker round trip, because the picker result only supplies the
     * destination Uri. It is not saved in instance state, so a recreated fragment sees null here.
     */
    private var url: String? = null

    /**
     * A Compose state object, so reading its value inside setContent makes the screen recompose
     * when a download starts or ends.
     */
    private var isDownloading = mutableStateOf(false)

    /**
     * Registered as a property initializer, during construction, which the Activity Result API
     * requires to happen before the fragment is started.
     */
    private val saveLauncher =
        registerForActivityResult(ActivityResultContracts.CreateDocument("audio/mpeg")) { uri ->
            val safeUrl = url
            // uri is null when the user cancels the picker; either null ends the flow without
            // downloading.
            if (safeUrl == null || uri == null) return@registerForActivityResult

            downloadAudioToUri(safeUrl, uri)
        }

    private fun launchSaveDialog(url: String) {
        this.url = url
        val fileName = buildFileName(url)
        saveLauncher.launch(fileName)
    }

    private fun buildFileName(url: String, fileName: String? = null): String {
        val parsedUri = Uri.parse(url)
        val prefix = parsedUri.pathSegments.getOrNull(1)
        val fileName = fileName ?: parsedUri.lastPathSegment ?: "audio.mp3"
        return if (prefix != null) "${prefix}_$fileName" else fileName
    }

    private fun downloadAudioToUri(
        url: String,
        destinationUri: Uri,
    ) {
        isDownloading.value = true

        // execute() blocks, so it runs on Dispatchers.IO; lifecycleScope cancels the work when the
        // fragment's lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Call the Retrofit API
                val response = Api.getMediaService().downloadFile(url).execute()

                // A non-2xx response shows an error and returns. The switch to Main is needed
                // because the state and the Snackbar touch the UI.
                if (!response.isSuccessful) {
                    withContext(Dispatchers.Main) {
                        isDownloading.value = false
                        Snackbar.make(
                            binding.root,
                            R.string.error_downloading_file,
                            Snackbar.LENGTH_SHORT,
                        ).show()
                    }
                    return@launch
                }

                // Copy the file stream to the Uri
                val body = response.body()
                // Both use blocks close their streams after copying, even if the copy throws.
                body?.byteStream()?.use { input ->
                    requireContext().contentResolver.openOutputStream(destinationUri)?.use { output ->
                        input.copyTo(output)
                    }
                }

                withContext(Dispatchers.Main) {
                    isDownloading.value = false
                    Snackbar
                        .make(
                            binding.root,
                            R.string.file_downloaded,
                            Snackbar.LENGTH_LONG,
                        ).setAction(R.string.open) {
                            // Opens the saved document with the MIME type the resolver reports for
                            // it. The read-permission flag lets the receiving app read this
                            // content Uri.
                            val openIntent =
                                Intent(Intent.ACTION_VIEW).apply {
                                    setDataAndType(
                                        destinationUri,
                                        requireContext().contentResolver.getType(destinationUri),
                                    )
                                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                }
                            // startActivity throws when no app can handle the intent; that case is
                            // only logged.
                            try {
                                startActivity(openIntent)
                            } catch (e: Exception) {
                                Timber.d(e)
                            }
                        }.show()
                }
            } catch (e: Exception) {
                // Network and stream exceptions end up here and show the same error as an
                // unsuccessful response.
                withContext(Dispatchers.Main) {
                    isDownloading.value = false
                    Snackbar
                        .make(
                            binding.root,
                            R.string.error_downloading_file,
                            Snackbar.LENGTH_SHORT,
                        ).show()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // This local binding shadows the binding property; the view it returns is what that
        // property later binds to.
        val binding =
            FragmentWithComposeBinding.inflate(
                inflater,
                container,
                false,
            )

        binding.composeView.apply {
            // Ties disposal of the composition to the view tree lifecycle, so it is released with
            // the fragment's view and not with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val screenState by viewModel.screenState.collectAsState()
                // onDeleted sets RESULT_OK and finishes the host activity. onRestored only sets
                // RESULT_OK and leaves the screen open. onIgnoreText starts the save flow.
                SummaryTranscriptDetailScreen(
                    screenState = screenState,
                    viewModel = viewModel,
                    isLoading = isDownloading.value,
                    onRateTranscript = { resourceId ->
                        Session.getEntityId()?.let {
                            // Shown only when Session.getEntityId() is non-null; otherwise the tap
                            // does nothing. The fragment serves as both lifecycle and saved-state
                            // owner for the dialog.
                            RateResourceDialogue.show(
                                context = requireContext(),
                                rateResourceData =
                                    RateResourceDialogue.RateResourceData(
                                        entityId = it,
                                        resourceId = resourceId,
                                        resourceType = RateResourceType.TRANSCRIPTION,
                                    ),
                                isRating = true,
                                onDismiss = { },
                                lifecycleOwner = this@SummaryTranscriptDetailFragment,
                                savedStateRegistryOwner = this@SummaryTranscriptDetailFragment,
                            )
                        }
                    },
                    onRateAiSummary = { resourceId ->
                        Session.getEntityId()?.let {
                            // Same dialog as the transcript rating, but the resource type is
                            // AI_SUMMARIZATION.
                            RateResourceDialogue.show(
                                context = requireContext(),
                                rateResourceData =
                                    RateResourceDialogue.RateResourceData(
                                        entityId = it,
                                        resourceId = resourceId,
                                        resourceType = RateResourceType.AI_SUMMARIZATION,
                                    ),
                                isRating = true,
                                onDismiss = { },
                                lifecycleOwner = this@SummaryTranscriptDetailFragment,
                                savedStateRegistryOwner = this@SummaryTranscriptDetailFragment,
                            )
                        }
                    },
                    onDeleted = {
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    },
                    onRestored = {
                        activity?.setResult(Activity.RESULT_OK)
                    },
                    onIgnoreText = { url ->
                        launchSaveDialog(url)
                    },
                )
            }
        }

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object
}
