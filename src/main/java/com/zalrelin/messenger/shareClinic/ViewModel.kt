/*
 * Holds the screen state for sharing clinic links as LiveData: the practice links, one-shot error
 * events and a downloaded QR code image file. fetchPracticeLinks collects the use case's flow
 * through PracticeLinksCollector, which fills practiceLinks. prepareFileUri loads an image with
 * Glide on the IO dispatcher, writes it as a PNG and posts the file. Both run through
 * launchAndTrackProgress in viewModelScope and send any exception to error after logging it.
 */
package com.zalrelin.messenger.shareClinic

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.zalrelin.messenger.base.BaseViewModel
import com.zalrelin.messenger.domain.apollo.PracticeLinksQuery
import com.zalrelin.messenger.domain.interactor.PracticeLinksUseCase
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream

@Keep
class ViewModel(private val savedState: SavedStateHandle) : BaseViewModel() {

    val practiceLinks = MutableLiveData<List<PracticeLinksQuery.PracticeLink>>()
    val error = MutableLiveData<Event<Exception>>()
    val imageFile = MutableLiveData<Event<File>>()

    fun fetchPracticeLinks(
        fetchData: PracticeLinksUseCase,
        input: PracticeLinksQuery
    ): Job = viewModelScope.launchAndTrackProgress {
        try {
            // collect suspends until the flow completes, so failures during collection also reach
            // the catch below.
            fetchData.execute(input)
                .apply { collect(PracticeLinksCollector(this@ViewModel)) }
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
        }
    }

    fun prepareFileUri(qrCodeURL: String, context: Context): Job = viewModelScope.launchAndTrackProgress {
        try {
            // Download the QR code image and store it as a PNG in the share directory
            val imgFile = withContext(Dispatchers.IO) {
                val futureTarget =
                    Glide.with(context)
                        .asBitmap()
                        .load(qrCodeURL)
                        .submit()
                try {
                // get() blocks until Glide finishes loading, which is why this block runs on
                // Dispatchers.IO.
                val bitmap: Bitmap = futureTarget.get()
                val dir = FileUtils.getShareDirectory(context)
                // The name is the URL's last path segment plus .png, so loading the same URL again
                // overwrites the earlier file.
                File(dir, Uri.parse(qrCodeURL).lastPathSegment + "." + "png").apply {
                    FileOutputStream(this).use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        outputStream.flush()
                    }
                }
                } finally {
                    // Releases the Glide request whether the load or the write succeeded or threw.
                    Glide.with(context).clear(futureTarget)
                }
            }

            // This runs after withContext returns, back on the launching dispatcher, so the
            // LiveData is set from there.
            imageFile.value = Event(imgFile)
        } catch (e: Exception) {
            Timber.d(e)
            error.value = Event(e)
        }
    }
}
