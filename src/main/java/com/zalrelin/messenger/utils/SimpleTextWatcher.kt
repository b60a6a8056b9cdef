package com.zalrelin.messenger.utils

import android.text.TextWatcher

/**
 * A TextWatcher for callers that only react to afterTextChanged (they call super first); the two
 * calls before and during a change do nothing.
 */
abstract class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: android.text.Editable?) {}
}
