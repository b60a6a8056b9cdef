package com.zalrelin.messenger.utils;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * Makes the link spans of a view's text open when tapped.
 */
public final class TextLinker {
    private TextLinker() {
    }

    public static void linkify(TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
