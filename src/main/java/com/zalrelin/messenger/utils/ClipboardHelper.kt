/*
 * Wraps the system clipboard for reading text and URLs, copying with a sensitivity flag, and
 * clearing it. Every read goes through getPrimaryClip or getClipDescription, which catch failures
 * and yield null, so the public readers return null or false instead of throwing. getText checks
 * the item count, then the MIME types, then returns the first item's text. getUrl and the pre-S
 * branch of hasUrlText build on getText, while copy writes the clip and, on older releases,
 * confirms with a snackbar.
 */
package com.zalrelin.messenger.utils

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.PersistableBundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.zalrelin.messenger.MessengerApplication
import timber.log.Timber
import android.util.Patterns

class ClipboardHelper(
    private val context: Context
) {

    data class ClipboardParams(val view: View, @StringRes val resId: Int)

    /**
     * Looked up once at construction, and the !! throws there if the service is missing.
     */
    private val clipboardManager: ClipboardManager =
        ContextCompat.getSystemService(context, ClipboardManager::class.java)!!

    /**
     * Returns null for a clip with no items or when the read fails, and otherwise returns item 0.
     */
    private fun getFirstClipItem(clipboardManager: ClipboardManager): ClipData.Item? {
        return try {
            getPrimaryClip(clipboardManager)
                ?.takeIf {
                    it.itemCount > 0
                }?.let {
                    getPrimaryClip(clipboardManager)?.getItemAt(0)
                }
        } catch (e: Exception) {
            Timber.i("Fetching clipboard content failed with: $e")
            null
        }
    }

    private fun getClipDescription(clipboardManager: ClipboardManager): ClipDescription? {
        return try {
            clipboardManager.primaryClipDescription
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    private fun getPrimaryClip(clipboardManager: ClipboardManager): ClipData? {
        return try {
            clipboardManager.primaryClip
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * A missing clip counts as not empty, so getText falls through to the MIME checks, which then
     * decide the result.
     */
    private fun isClipEmpty(clipboardManager: ClipboardManager): Boolean {
        return getPrimaryClip(clipboardManager)?.let {
            it.itemCount == 0
        } ?: false
    }

    private fun hasHtmlText(clipboardManager: ClipboardManager): Boolean {
        return getClipDescription(clipboardManager)?.let {
            it.hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML)
        } ?: false
    }

    private fun hasPlainText(clipboardManager: ClipboardManager): Boolean {
        return getClipDescription(clipboardManager)?.let {
            it.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)
        } ?: false
    }

    private fun hasMozUrlText(clipboardManager: ClipboardManager): Boolean {
        return getClipDescription(clipboardManager)?.let {
            it.hasMimeType("text/x-moz-url")
        } ?: false
    }

    /**
     * Before API 28 there is no clear call, so the clip is overwritten with an empty plain-text
     * clip. Failures are reported, not thrown.
     */
    fun clearClipboard() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                clipboardManager.clearPrimaryClip()
            } else {
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""))
            }
        } catch (e: Exception) {
            MessengerApplication.reportThrowable(RuntimeException("Failed to clear clipboard ${e.message}"))
        }
    }

    fun hasUrlText(): Boolean {
        // From API 31 the description carries text-classifier confidence scores, and 0.7 is the
        // cutoff, so a URL score of 0.65 gives false while 0.7 gives true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val confidence = getClipDescription(clipboardManager)?.let {
                try {
                    it.getConfidenceScore("url")
                } catch (e: IllegalStateException) {
                    0.0f
                }
            } ?: 0.0f

            return confidence >= 0.7f
        } else {
            return getText()?.let {
                // matches() needs the whole text to be a URL, so "see example.com now" gives false
                // while "example.com" gives true.
                Patterns.WEB_URL.matcher(it).matches()
            } ?: false
        }
    }

    fun getUrl(): String? {
        if (hasUrlText()) {
            return getText()
        } else
            return null
    }

    fun getText(): String? {
        return if (isClipEmpty(clipboardManager)) {
            null
        } else {
            // A clip whose only text type is text/x-moz-url is read as text too.
            if (hasPlainText(clipboardManager) ||
                hasHtmlText(clipboardManager) ||
                hasMozUrlText(clipboardManager)
            ) {
                getFirstClipItem(clipboardManager)?.text?.toString()
            } else {
                null
            }
        }
    }

    fun copy(
        clipData: ClipData,
        params: ClipboardParams? = null,
        sensitive: Boolean = false
    ) {
        // Replaces any extras already on the description, marking the clip sensitive or not.
        clipData.description.extras = PersistableBundle().apply {
            putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, sensitive)
        }

        clipboardManager.setPrimaryClip(clipData)

        // From API 33 the system shows its own copy confirmation, so the snackbar appears only on
        // API 32 and below, and only when params are given.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 && params != null) {
            Snackbar.make(params.view, params.resId, Snackbar.LENGTH_SHORT).show()
        }
    }

}
