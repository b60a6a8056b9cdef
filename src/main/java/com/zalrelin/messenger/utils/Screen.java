package com.zalrelin.messenger.utils;

import android.os.Parcelable;

/**
 * Parcelable so it can travel in a Bundle or Intent, and carries a title and a tag.
 */
public interface Screen extends Parcelable {
    String getTitle();

    String getTag();
}
