package com.zalrelin.messenger.utils

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.communication.network.Api
import java.io.IOException

/** The text in red, for a dialog button that deletes or blocks. */
fun String.toDestructiveSpannable(): Spannable =
    SpannableString(this).apply { setSpan(ForegroundColorSpan(Color.RED), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }

/** Lets the links of [textView]'s text be tapped. */
fun makeLinksClickable(textView: TextView) {
    textView.movementMethod = LinkMovementMethod.getInstance()
}

/** Downloads [url] through the media service into [uri]; blocking, so call it off the main thread. */
fun downloadToUri(context: Context, url: String, uri: Uri) {
    val response = Api.getMediaService().downloadFile(url).execute()
    if (!response.isSuccessful) throw IOException("Download failed: ${response.code()}")
    response.body()?.byteStream()?.use { input ->
        context.contentResolver.openOutputStream(uri)?.use { output -> input.copyTo(output) }
    }
}

/** Observes only the non-null values. */
fun <T> LiveData<T?>.observeNotNull(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { value -> value?.let(observer) }
}

/**
 * Edits the current value in place, as the receiver of [edit], then sets it again so observers
 * hear of the change; nothing happens while there is no value.
 */
inline fun <T> MutableLiveData<T>.mutate(edit: T.() -> Unit) {
    value?.let {
        it.edit()
        value = it
    }
}

/** An input field sent only when there is a value: absent for null. */
fun <T> T?.asAbsent(): Optional<T?> = Optional.presentIfNotNull(this)
