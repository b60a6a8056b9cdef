package com.zalrelin.messenger.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher for callers that only react to afterTextChanged (they call super first); the two
 * calls before and during a change do nothing. Written in Java so that Kotlin callers may override
 * afterTextChanged with a nullable or a non-null Editable.
 */
public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
