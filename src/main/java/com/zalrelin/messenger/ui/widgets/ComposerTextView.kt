/*
 * Multi-autocomplete text field for composing that tells keyboards it accepts JPEG, PNG and GIF
 * content, hands committed images to imageKeyboardListener, and lets a PasteHandler delegate take
 * over the context-menu paste. Both hooks are optional fields set by the owner; when either is
 * null the widget keeps the stock behaviour.
 */
package com.zalrelin.messenger.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.core.view.inputmethod.EditorInfoCompat

class ComposerTextView(context: Context, attr: AttributeSet) : AppCompatMultiAutoCompleteTextView(context, attr) {
    var delegate: PasteHandler? = null
    var imageKeyboardListener: ImageContentListener? = null

    interface ImageContentListener {
        fun onContentReceived(inputContentInfoCompat: InputContentInfoCompat): Boolean
    }

    /**
     * Re-runs the autocomplete filter over the full current text, passing 0 as the key code.
     */
    fun refreshFiltering() {
        performFiltering(text, 0)
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo?): InputConnection {
        val inputConnection: InputConnection = super.onCreateInputConnection(outAttrs)
        // With no EditorInfo there is nowhere to declare MIME types, so the plain connection is
        // returned and keyboards are not offered image commits.
        if (outAttrs == null) {
            return inputConnection
        }
        EditorInfoCompat.setContentMimeTypes(outAttrs, arrayOf("image/jpeg", "image/png", "image/gif"))

        return InputConnectionCompat.createWrapper(
            inputConnection,
            outAttrs
        ) { inputContentInfoCompat, flags, opts ->
            if (flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
                try {
                    // request read access to the content URI
                    inputContentInfoCompat.requestPermission()
                } catch (e: Exception) {
                    return@createWrapper false
                }
            }

            // Without a listener the content is reported as not handled.
            imageKeyboardListener?.onContentReceived(inputContentInfoCompat) ?: false
        }
    }

    interface PasteHandler {
        fun handlePaste(): Boolean
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        val handleCustomPaste = delegate ?: return super.onTextContextMenuItem(id)

        // A delegate returning false falls through to the stock paste, so it only needs to claim
        // the pastes it handles itself.
        return if (id == android.R.id.paste) {
            handleCustomPaste.handlePaste() || super.onTextContextMenuItem(id)
        } else {
            super.onTextContextMenuItem(id)
        }
    }
}
